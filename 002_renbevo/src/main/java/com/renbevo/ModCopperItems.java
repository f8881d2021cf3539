/*
 * Creates nine copper items when the class loads: four armor pieces on CopperArmorMaterial.COPPER
 * and five tools on CopperToolMaterial.COPPER. They enter the item registry only when register()
 * is called. Building and registering are separate steps, so the fields exist but stay
 * unregistered until register() runs.
 */
package com.renbevo;

import com.renbevo.item.CopperArmorMaterial;
import com.renbevo.item.CopperToolMaterial;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1738;
import net.minecraft.class_1743;
import net.minecraft.class_1792;
import net.minecraft.class_1794;
import net.minecraft.class_1810;
import net.minecraft.class_1821;
import net.minecraft.class_1829;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModCopperItems {
    // 铜盔甲
    public static final class_1792 COPPER_HELMET = new class_1738(CopperArmorMaterial.COPPER, class_1738.class_8051.field_41934, 
        new FabricItemSettings().maxCount(1));
    /**
     * The four armor pieces differ only in their class_1738.class_8051 slot constant, and each
     * caps its stack at 1 through maxCount(1).
     */
    public static final class_1792 COPPER_CHESTPLATE = new class_1738(CopperArmorMaterial.COPPER, class_1738.class_8051.field_41935, 
        new FabricItemSettings().maxCount(1));
    public static final class_1792 COPPER_LEGGINGS = new class_1738(CopperArmorMaterial.COPPER, class_1738.class_8051.field_41936, 
        new FabricItemSettings().maxCount(1));
    public static final class_1792 COPPER_BOOTS = new class_1738(CopperArmorMaterial.COPPER, class_1738.class_8051.field_41937, 
        new FabricItemSettings().maxCount(1));
    
    // 铜工具
    public static final class_1792 COPPER_PICKAXE = new class_1810(CopperToolMaterial.COPPER, 1, -2.8F, 
        new FabricItemSettings());
    /**
     * Each tool passes the shared material and two numeric arguments straight to its constructor.
     * Unlike the armor, the tools use default FabricItemSettings with no maxCount.
     */
    public static final class_1792 COPPER_AXE = new class_1743(CopperToolMaterial.COPPER, 5.5F, -3.0F, 
        new FabricItemSettings());
    public static final class_1792 COPPER_SHOVEL = new class_1821(CopperToolMaterial.COPPER, 1.5F, -3.0F, 
        new FabricItemSettings());
    public static final class_1792 COPPER_HOE = new class_1794(CopperToolMaterial.COPPER, -2, 0.0F, 
        new FabricItemSettings());
    public static final class_1792 COPPER_SWORD = new class_1829(CopperToolMaterial.COPPER, 3, -2.4F, 
        new FabricItemSettings());
    
    /**
     * Registers armor first, then tools, each under "renbevo:copper_<part>". The ids come
     * from these string literals, not from the field names.
     */
    public static void register() {
        // Matches the "renbevo" literal that the other registration classes use for their ids.
        String modId = "renbevo";
        
        // 注册盔甲
        class_2378.method_10230(class_7923.field_41178, new class_2960(modId, "copper_helmet"), COPPER_HELMET);
        class_2378.method_10230(class_7923.field_41178, new class_2960(modId, "copper_chestplate"), COPPER_CHESTPLATE);
        class_2378.method_10230(class_7923.field_41178, new class_2960(modId, "copper_leggings"), COPPER_LEGGINGS);
        class_2378.method_10230(class_7923.field_41178, new class_2960(modId, "copper_boots"), COPPER_BOOTS);
        
        // 注册工具
        class_2378.method_10230(class_7923.field_41178, new class_2960(modId, "copper_pickaxe"), COPPER_PICKAXE);
        class_2378.method_10230(class_7923.field_41178, new class_2960(modId, "copper_axe"), COPPER_AXE);
        class_2378.method_10230(class_7923.field_41178, new class_2960(modId, "copper_shovel"), COPPER_SHOVEL);
        class_2378.method_10230(class_7923.field_41178, new class_2960(modId, "copper_hoe"), COPPER_HOE);
        class_2378.method_10230(class_7923.field_41178, new class_2960(modId, "copper_sword"), COPPER_SWORD);
        
        // The 4 + 5 counts in this message are literal text, so adding a piece means editing this
        // line too.
        RenbeVoMod.LOGGER.info("铜制装备注册完成! (4盔甲+5工具)");
    }
}
