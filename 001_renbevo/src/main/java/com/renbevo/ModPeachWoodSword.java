package com.renbevo;

import com.renbevo.item.PeachWoodSwordItem;
import com.renbevo.item.UltimatePeachWoodSwordItem;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Both swords are built when the class loads but registered only by register(), under renbevo
 * names that must not collide with ModNewItems or ModRails. Durability differs: maxDamage is 2000
 * for the base sword and 5000 for the ultimate one.
 */
public class ModPeachWoodSword {
    
    // 桃木剑物品
    public static final class_1792 PEACH_WOOD_SWORD = new PeachWoodSwordItem(
        new FabricItemSettings()
            .maxCount(1)
            .maxDamage(2000)
            .rarity(class_1814.field_8904)
            .fireproof()
    );
    
    // 终极桃木剑物品
    public static final class_1792 ULTIMATE_PEACH_WOOD_SWORD = new UltimatePeachWoodSwordItem(
        new FabricItemSettings()
            .maxCount(1)
            .maxDamage(5000)
            .rarity(class_1814.field_8904)
            .fireproof()
    );
    
    /**
     * 注册所有桃木剑相关物品
     */
    public static void register() {
        // 注册基础桃木剑
        class_2378.method_10230(
            class_7923.field_41178,
            new class_2960("renbevo", "peach_wood_sword"),
            PEACH_WOOD_SWORD
        );
        
        // 注册终极桃木剑
        class_2378.method_10230(
            class_7923.field_41178,
            new class_2960("renbevo", "ultimate_peach_wood_sword"),
            ULTIMATE_PEACH_WOOD_SWORD
        );
        
        RenbeVoMod.LOGGER.info("桃木剑系统注册完成!");
    }
}
