/*
 * Builds four armor items when the class initializes, one per class_1738.class_8051 slot constant.
 * Each has a stack size of 1, the same rarity constant (class_1814.field_8904) and the fireproof
 * flag. The items are registered under fixed "renbevo" ids only when register() is called. Until
 * then the static fields hold constructed items that are not yet in the registry behind
 * class_7923.field_41178, so register() has to run before anything looks them up by id.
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
 * 额外盔甲中心
 * 注册 4 件狱髓强化盔甲。
 */
public class ModExtraArmor {

    // ===== 狱髓强化盔甲 =====

    // 狱髓强化头盔
    public static final class_1792 NETHERITE_ENHANCED_HELMET = new NetheriteEnhancedArmorItem(
            class_1738.class_8051.field_41934,
            new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof());

    // 狱髓强化胸甲
    public static final class_1792 NETHERITE_ENHANCED_CHESTPLATE = new NetheriteEnhancedArmorItem(
            class_1738.class_8051.field_41935,
            new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof());

    // 狱髓强化护腿
    public static final class_1792 NETHERITE_ENHANCED_LEGGINGS = new NetheriteEnhancedArmorItem(
            class_1738.class_8051.field_41936,
            new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof());

    // 狱髓强化鞋子
    public static final class_1792 NETHERITE_ENHANCED_BOOTS = new NetheriteEnhancedArmorItem(
            class_1738.class_8051.field_41937,
            new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof());

    /**
     * Registers the static final instances built at class load, so the object stored under each id
     * is the same one other code reads through these fields. The calls run in a fixed order,
     * helmet through boots.
     */
    public static void register() {
        // These paths are the item ids under the "renbevo" namespace. They are set only in
        // this method, not next to the fields.
        class_2378.method_10230(class_7923.field_41178, new class_2960("renbevo", "netherite_enhanced_helmet"), NETHERITE_ENHANCED_HELMET);
        class_2378.method_10230(class_7923.field_41178, new class_2960("renbevo", "netherite_enhanced_chestplate"), NETHERITE_ENHANCED_CHESTPLATE);
        class_2378.method_10230(class_7923.field_41178, new class_2960("renbevo", "netherite_enhanced_leggings"), NETHERITE_ENHANCED_LEGGINGS);
        class_2378.method_10230(class_7923.field_41178, new class_2960("renbevo", "netherite_enhanced_boots"), NETHERITE_ENHANCED_BOOTS);
        // This log line runs only after all four registration calls have returned, so its
        // appearance shows that none of them threw.
        RenbeVoMod.LOGGER.info("额外盔甲注册完成");
    }
}
