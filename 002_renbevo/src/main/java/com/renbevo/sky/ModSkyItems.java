/*
 * Registers the sky realm's blocks, their held items, an ingot and four armor pieces in the game
 * registries, each under the renbevo namespace. All registration runs in static field
 * initializers. These execute top to bottom when the class is first initialized, so each block is
 * registered before the item that wraps it. The nested armor material supplies durability,
 * protection and repair data to the four armor pieces. register() lets callers force that
 * initialization at a chosen point.
 */
package com.renbevo.sky;

import com.renbevo.RenbeVoMod;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_1856;
import net.minecraft.class_1935;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_7923;

/**
 * 天之域物品注册
 * 方块：天堂矿 → 天堂草方块（平台）
 * 材料：天堂锭基础材料
 * 装备：天堂全套防具
 */
public class ModSkyItems {

    // ==================== 天堂矿 ====================
    public static final class_2248 PARADISE_ORE = class_2378.method_10230(
            class_7923.field_41175,
            new class_2960("renbevo", "paradise_ore"),
            new class_2248(FabricBlockSettings.copyOf(class_2246.field_10442)
                    .strength(4.0f, 6.0f)
                    .requiresTool() // 必须用正确工具挖
                    .luminance(s -> 4) // 发微光
            )
    );
    /**
     * Uses the same path as the block but in the item registry, so the two ids do not clash. It
     * wraps PARADISE_ORE, which is already set only because its initializer sits above this one.
     */
    public static final class_1792 PARADISE_ORE_ITEM = class_2378.method_10230(
            class_7923.field_41178,
            new class_2960("renbevo", "paradise_ore"),
            new class_1747(PARADISE_ORE, new FabricItemSettings()
                    .rarity(class_1814.field_8903))
    );

    // ==================== 天堂草方块（天之域地表）====================
    public static final class_2248 PARADISE_GRASS_BLOCK = class_2378.method_10230(
            class_7923.field_41175,
            new class_2960("renbevo", "paradise_grass_block"),
            new class_2248(FabricBlockSettings.copyOf(class_2246.field_10219)
                    .strength(0.6f)
                    .sounds(class_2498.field_11535)
            )
    );
    /**
     * Same pattern as the ore item, wrapping the grass block declared just above.
     */
    public static final class_1792 PARADISE_GRASS_BLOCK_ITEM = class_2378.method_10230(
            class_7923.field_41178,
            new class_2960("renbevo", "paradise_grass_block"),
            new class_1747(PARADISE_GRASS_BLOCK, new FabricItemSettings()
                    .rarity(class_1814.field_8907))
    );

    // ==================== 天堂锭（装备基础材料）====================
    public static final class_1792 PARADISE_INGOT = class_2378.method_10230(
            class_7923.field_41178,
            new class_2960("renbevo", "paradise_ingot"),
            new class_1792(new FabricItemSettings()
                    .rarity(class_1814.field_8904)
                    .fireproof())
    );

    // ==================== 天堂装备（4件套）====================
    public static final class_1792 PARADISE_HELMET = class_2378.method_10230(
            class_7923.field_41178,
            new class_2960("renbevo", "paradise_helmet"),
            new class_1738(ParadiseArmorMaterial.INSTANCE, class_1738.class_8051.field_41934,
                    new FabricItemSettings().maxCount(1)
                            .rarity(class_1814.field_8904)
                            .fireproof())
    );

    /**
     * The four armor pieces differ only in the slot constant passed in, and maxCount(1) keeps each
     * one unstackable.
     */
    public static final class_1792 PARADISE_CHESTPLATE = class_2378.method_10230(
            class_7923.field_41178,
            new class_2960("renbevo", "paradise_chestplate"),
            new class_1738(ParadiseArmorMaterial.INSTANCE, class_1738.class_8051.field_41935,
                    new FabricItemSettings().maxCount(1)
                            .rarity(class_1814.field_8904)
                            .fireproof())
    );

    public static final class_1792 PARADISE_LEGGINGS = class_2378.method_10230(
            class_7923.field_41178,
            new class_2960("renbevo", "paradise_leggings"),
            new class_1738(ParadiseArmorMaterial.INSTANCE, class_1738.class_8051.field_41936,
                    new FabricItemSettings().maxCount(1)
                            .rarity(class_1814.field_8904)
                            .fireproof())
    );

    public static final class_1792 PARADISE_BOOTS = class_2378.method_10230(
            class_7923.field_41178,
            new class_2960("renbevo", "paradise_boots"),
            new class_1738(ParadiseArmorMaterial.INSTANCE, class_1738.class_8051.field_41937,
                    new FabricItemSettings().maxCount(1)
                            .rarity(class_1814.field_8904)
                            .fireproof())
    );

    // ==================== 装备材料 ====================
    public static class ParadiseArmorMaterial implements class_1741 {
        /**
         * One shared instance is passed to all four armor constructors above, and referencing it
         * there initializes this nested class.
         */
        public static final ParadiseArmorMaterial INSTANCE = new ParadiseArmorMaterial();

        /**
         * Both arrays are indexed by method_5927() of the piece's slot, so they need an entry for
         * every index that method yields; each has four. Durability is 4500 whatever the slot.
         */
        private static final int[] DURABILITY = {4500, 4500, 4500, 4500};
        private static final int[] PROTECTION = {4, 7, 9, 4};

        @Override public int method_48402(class_1738.class_8051 type) {
            return DURABILITY[type.method_48399().method_5927()];
        }
        /**
         * Protection comes from the same index; for example, the slot whose index is 2 gets 9.
         */
        @Override public int method_48403(class_1738.class_8051 type) {
            return PROTECTION[type.method_48399().method_5927()];
        }
        @Override public int method_7699() { return 30; }
        @Override public class_3414 method_7698() { return class_3417.field_21866; }
        /**
         * Repair accepts only PARADISE_INGOT, and the static field is read at each call rather
         * than stored.
         */
        @Override public class_1856 method_7695() {
            return class_1856.method_8091(new class_1935[]{PARADISE_INGOT});
        }
        @Override public String method_7694() { return "paradise"; }
        @Override public float method_7700() { return 5.0f; }
        @Override public float method_24355() { return 0.3f; }
    }

    // ==================== 注册完成日志 ====================
    public static void register() {
        // The body only logs, but calling any static method of this class first triggers its
        // initialization, which performs every registration above.
        RenbeVoMod.LOGGER.info("天之域物品注册完成: 天堂矿, 天堂草方块, 天堂锭, 天堂套装");
    }
}
