/*
 * Builds ten tiers of compressed sticks, planks and wooden swords, plus two peach-wood swords,
 * when the class loads. These items reach the item registry only when register() runs. The static
 * block fills the three arrays index by index, taking rarity from tierRarity and sword durability
 * from SWORD_DURABILITIES, so the arrays line up by tier. register() walks them in the same order
 * and maps index i to the id suffix i + 1.
 */
package com.renbevo;

import com.renbevo.item.CompressedWoodenSwordItem;
import com.renbevo.item.PeachWoodSwordItem;
import com.renbevo.item.UltimatePeachWoodSwordItem;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * 压缩木材 + 木剑系统
 * 10 级压缩木棒、木板、木剑，按等级区分稀有度和耐久
 */
public class ModCompressedWood {

    // 10 级压缩木材
    public static final class_1792[] STICKS = new class_1792[10];
    public static final class_1792[] PLANKS = new class_1792[10];
    /**
     * Every slot is null until the static block below fills it. That block runs during class
     * initialization, before any outside code can read these arrays.
     */
    public static final class_1792[] SWORDS = new class_1792[10];

    // 桃木剑
    public static final class_1792 PEACH_WOOD_SWORD = new PeachWoodSwordItem(
            new FabricItemSettings().maxCount(1).maxDamage(2000).rarity(class_1814.field_8904).fireproof());

    // 终极桃木之剑
    public static final class_1792 ULTIMATE_PEACH_WOOD_SWORD = new UltimatePeachWoodSwordItem(
            new FabricItemSettings().maxCount(1).maxDamage(10000).rarity(class_1814.field_8904).fireproof());

    // ── 各级配置 ───────────────────────────────────────────
    // -1 表示不设置耐久
    private static final int[] SWORD_DURABILITIES = {100, 200, 500, 1000, 2000, 5000, 10000, 50000, 100000, -1};
    /**
     * Buckets tier indexes by rarity: 0 to 4 give field_8906, 5 to 6 give field_8907, 7 to 8 give
     * field_8903, and only 9 falls through to field_8904.
     */
    private static class_1814 tierRarity(int index) {
        if (index < 5) return class_1814.field_8906;
        if (index < 7) return class_1814.field_8907;
        if (index < 9) return class_1814.field_8903;
        return class_1814.field_8904; // 终极等级
    }

    static {
        // This block relies on SWORD_DURABILITIES being declared above it; if that array were
        // moved below, it would still be null when the loop reads it.
        for (int i = 0; i < 10; i++) {
            class_1814 rarity = tierRarity(i);
            STICKS[i] = new class_1792(new FabricItemSettings().rarity(rarity));
            PLANKS[i] = new class_1792(new FabricItemSettings().rarity(rarity));
            FabricItemSettings swordSettings = new FabricItemSettings().rarity(rarity);
            // Only index 9 holds -1 and skips maxDamage. For example, i = 6 gets rarity field_8907
            // and durability 10000.
            if (SWORD_DURABILITIES[i] > 0) {
                swordSettings.maxDamage(SWORD_DURABILITIES[i]);
            }
            // Level i + 1 runs from 1 to 10 and matches the id suffix compressed_wooden_sword_<i +
            // 1> that register() uses.
            SWORDS[i] = new CompressedWoodenSwordItem(i + 1, swordSettings);
        }
    }

    /**
     * The items already exist once the class has loaded, but none of them are in the item registry
     * until this method runs.
     */
    public static void register() {
        String modId = "renbevo";
        for (int i = 0; i < 10; i++) {
            // Index 0 becomes renbevo:compressed_stick_1 and index 9 becomes
            // renbevo:compressed_stick_10; the plank and sword loops below use the same mapping.
            class_2378.method_10230(class_7923.field_41178, new class_2960(modId, "compressed_stick_" + (i + 1)), STICKS[i]);
        }
        for (int i = 0; i < 10; i++) {
            class_2378.method_10230(class_7923.field_41178, new class_2960(modId, "compressed_plank_" + (i + 1)), PLANKS[i]);
        }
        for (int i = 0; i < 10; i++) {
            class_2378.method_10230(class_7923.field_41178, new class_2960(modId, "compressed_wooden_sword_" + (i + 1)), SWORDS[i]);
        }
        class_2378.method_10230(class_7923.field_41178, new class_2960(modId, "peach_wood_sword"), PEACH_WOOD_SWORD);
        class_2378.method_10230(class_7923.field_41178, new class_2960(modId, "ultimate_peach_wood_sword"), ULTIMATE_PEACH_WOOD_SWORD);
        RenbeVoMod.LOGGER.info("压缩木材系统注册完成! 包含桃木剑和终极桃木之剑");
    }
}
