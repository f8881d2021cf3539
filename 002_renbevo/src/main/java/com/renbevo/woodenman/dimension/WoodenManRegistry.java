/*
 * Registers the wooden man content. Static fields register two blocks and three items when the
 * class initializes, and register() later adds two entity types, their attributes, two spawn eggs
 * and the chunk generator. Static initializers run in textual order, so WOODEN_STONE exists before
 * the item that wraps it. WOODEN_MAN and WOODEN_DRAGON stay null until register() assigns them,
 * and every later step in it reads them, so the type registrations must stay first.
 */
package com.renbevo.woodenman.dimension;

import com.renbevo.RenbeVoMod;
import com.renbevo.woodenman.entity.WoodenDragonEntity;
import com.renbevo.woodenman.entity.WoodenManEntity;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_1826;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_7923;

/**
 * 木头人维度的核心方块、物品和实体注册。
 *
 * 核心方块：
 * - wooden_stone: 木石方块
 * - wooden_portal_block: 木传送门方块
 *
 * 特殊物品：
 * - wooden_heart: 木心
 * - wooden_igniter: 点燃器
 *
 * 实体：
 * - wooden_man: 木头人
 * - wooden_dragon: 木头龙
 */
public class WoodenManRegistry {

    /** 木石方块 */
    public static final class_2248 WOODEN_STONE = class_2378.method_10230(
            class_7923.field_41175,
            new class_2960("renbevo", "wooden_stone"),
            new class_2248(FabricBlockSettings.copyOf(class_2246.field_10161)
                    .strength(2.0f, 6.0f))
    );

    /** 木传送门方块 */
    public static final class_2248 WOODEN_PORTAL_BLOCK = class_2378.method_10230(
            class_7923.field_41175,
            new class_2960("renbevo", "wooden_portal_block"),
            new class_2248(FabricBlockSettings.copyOf(class_2246.field_10316)
                    .noCollision()
                    .luminance(state -> 8)
                    .sounds(class_2498.field_11547))
    );

    /** 木石物品 */
    public static final class_1792 WOODEN_STONE_ITEM = class_2378.method_10230(
            class_7923.field_41178,
            new class_2960("renbevo", "wooden_stone"),
            new class_1747(WOODEN_STONE, new FabricItemSettings())
    );

    /** 木心物品 */
    public static final class_1792 WOODEN_HEART = class_2378.method_10230(
            class_7923.field_41178,
            new class_2960("renbevo", "wooden_heart"),
            new class_1792(new FabricItemSettings()
                    .rarity(class_1814.field_8904)
                    .maxCount(1))
    );

    /** 木头人点燃器 */
    public static final class_1792 WOODEN_IGNITER = class_2378.method_10230(
            class_7923.field_41178,
            new class_2960("renbevo", "wooden_igniter"),
            new class_1792(new FabricItemSettings()
                    .rarity(class_1814.field_8907)
                    .maxCount(1))
    );

    // ==================== 实体类型 ====================

    /** 木头人实体 */
    public static class_1299<WoodenManEntity> WOODEN_MAN;

    /** 木头龙实体 */
    public static class_1299<WoodenDragonEntity> WOODEN_DRAGON;

    /**
     * 注册木头人和木头龙实体、属性、刷怪蛋以及区块生成器。
     */
    public static void register() {
        // 注册实体类型
        WOODEN_MAN = class_2378.method_10230(
                class_7923.field_41177,
                new class_2960("renbevo", "wooden_man"),
                FabricEntityTypeBuilder.create(class_1311.field_6302, WoodenManEntity::new)
                        .dimensions(class_4048.method_18385(0.6f, 1.8f))
                        .build()
        );

        // The dragon uses the same spawn group as the wooden man, but with a 3.0 × 3.0 box instead
        // of 0.6 × 1.8.
        WOODEN_DRAGON = class_2378.method_10230(
                class_7923.field_41177,
                new class_2960("renbevo", "wooden_dragon"),
                FabricEntityTypeBuilder.create(class_1311.field_6302, WoodenDragonEntity::new)
                        .dimensions(class_4048.method_18385(3.0f, 3.0f))
                        .build()
        );

        // 注册实体属性
        FabricDefaultAttributeRegistry.register(WOODEN_MAN, WoodenManEntity.createAttributes());
        // Each type gets the attribute set built by its own entity class's createAttributes, keyed
        // by the field assigned just above.
        FabricDefaultAttributeRegistry.register(WOODEN_DRAGON, WoodenDragonEntity.createAttributes());

        // 注册刷怪蛋
        class_2378.method_10230(
                class_7923.field_41178,
                new class_2960("renbevo", "wooden_man_spawn_egg"),
                new class_1826(WOODEN_MAN, 0x8B4513, 0xFFD700, new FabricItemSettings())
        );

        // Both eggs read their type from the fields set above, so moving them before those
        // assignments would pass null. The dragon egg also carries a rarity setting that the
        // wooden man egg lacks.
        class_2378.method_10230(
                class_7923.field_41178,
                new class_2960("renbevo", "wooden_dragon_spawn_egg"),
                new class_1826(WOODEN_DRAGON, 0x8B4513, 0xFF8C00, new FabricItemSettings()
                        .rarity(class_1814.field_8904))
        );

        // 注册自定义维度区块生成器
        WoodenManChunkGenerator.register();

        // This is reached only if every earlier registration, the chunk generator's included,
        // returned without throwing.
        RenbeVoMod.LOGGER.info("[WoodenManDimension] 木头人维度注册完成");
    }
}
