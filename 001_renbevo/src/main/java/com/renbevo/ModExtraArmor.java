/*
 * Builds four enhanced armor items in static fields when the class loads, but adds them to the
 * item registry only when register() runs, each under a "renbevo" id. All four use the same
 * settings: a stack size of 1, one rarity constant and fireproof(). The first constructor argument
 * picks which piece each item is.
 */
package com.renbevo;

import com.renbevo.item.NetheriteEnhancedArmorItem;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * 额外盔甲注册类
 * 
 * 注册下界合金强化盔甲
 */
public class ModExtraArmor {
    
    // 下界合金强化盔甲
    public static final class_1792 NETHERITE_ENHANCED_HELMET = new NetheriteEnhancedArmorItem(
        class_1738.class_8051.field_41934,
        new FabricItemSettings()
            .maxCount(1)
            .rarity(class_1814.field_8904)
            .fireproof()
    );
    
    /**
     * maxCount(1) stops these pieces from stacking in inventory slots. fireproof() lets the
     * dropped item survive fire and lava.
     */
    public static final class_1792 NETHERITE_ENHANCED_CHESTPLATE = new NetheriteEnhancedArmorItem(
        class_1738.class_8051.field_41935,
        new FabricItemSettings()
            .maxCount(1)
            .rarity(class_1814.field_8904)
            .fireproof()
    );
    
    public static final class_1792 NETHERITE_ENHANCED_LEGGINGS = new NetheriteEnhancedArmorItem(
        class_1738.class_8051.field_41936,
        new FabricItemSettings()
            .maxCount(1)
            .rarity(class_1814.field_8904)
            .fireproof()
    );
    
    public static final class_1792 NETHERITE_ENHANCED_BOOTS = new NetheriteEnhancedArmorItem(
        class_1738.class_8051.field_41937,
        new FabricItemSettings()
            .maxCount(1)
            .rarity(class_1814.field_8904)
            .fireproof()
    );
    
    /**
     * Unlike the entity fields, these items are created without being registered. They stay
     * unknown to the registry until this method runs, so it must run before any code looks them up
     * by their renbevo ids.
     */
    public static void register() {
        class_2378.method_10230(class_7923.field_41178, new class_2960("renbevo", "netherite_enhanced_helmet"),
            NETHERITE_ENHANCED_HELMET);
        class_2378.method_10230(class_7923.field_41178, new class_2960("renbevo", "netherite_enhanced_chestplate"),
            NETHERITE_ENHANCED_CHESTPLATE);
        class_2378.method_10230(class_7923.field_41178, new class_2960("renbevo", "netherite_enhanced_leggings"),
            NETHERITE_ENHANCED_LEGGINGS);
        class_2378.method_10230(class_7923.field_41178, new class_2960("renbevo", "netherite_enhanced_boots"),
            NETHERITE_ENHANCED_BOOTS);
        
        RenbeVoMod.LOGGER.info("额外盔甲注册完成");
    }
}
