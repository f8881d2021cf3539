/*
 * Creates and registers the blocks, items, armour, entity types and spawn eggs of the twilight
 * dimension under the renbevo namespace. Blocks and items are registered by static field
 * initializers, which run in source order when the class is first loaded, so each block field is
 * set before the block item that wraps it. Entity types stay null until register() assigns them.
 * register() then adds their default attributes, their spawn eggs and the chunk generator codec.
 * TwilightChunkGenerator's static block states read fields of this class, so they rely on these
 * registrations having run.
 */
package com.renbevo.twilight.dimension;

import com.renbevo.RenbeVoMod;
import com.renbevo.item.weapon.TwilightArmorItem;
import com.renbevo.item.weapon.TwilightBowItem;
import com.renbevo.item.weapon.TwilightSwordItem;
import com.renbevo.twilight.entity.ForestWolfEntity;
import com.renbevo.twilight.entity.TwilightHydraEntity;
import com.renbevo.twilight.entity.TwilightLichEntity;
import com.renbevo.twilight.entity.TwilightNagaEntity;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1738;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_1826;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_3620;
import net.minecraft.class_4048;
import net.minecraft.class_7923;

/**
 * 暮光森林全量注册表（统一入口）
 *
 * 内容：
 *  - 方块：暮光草、暮光泥土、晨曦晶矿、暮光精华矿、传送门方块、传送框架
 *  - 物品：晨曦之晶、暮光精华、暮光点火器、暮光剑、暮光弓
 *  - 盔甲：暮光套装（头盔、胸甲、护腿、靴子）
 *  - Boss：twilight_lich · twilight_naga · twilight_hydra
 *  - 生物：forest_wolf
 *  - 生成蛋 × 4
 */
public class TwilightRegistry {

    // ══════════════════════════════════════════
    //  方块
    // ══════════════════════════════════════════

    public static final class_2248 TWILIGHT_DIRT = class_2378.method_10230(
            class_7923.field_41175,
            new class_2960("renbevo", "twilight_dirt"),
            new class_2248(FabricBlockSettings.copyOf(class_2246.field_10566).strength(0.5f)
                    .mapColor(class_3620.field_16014))
    );

    /**
     * Each block starts from FabricBlockSettings.copyOf of an existing block and changes only the
     * settings chained after it. Anything not overridden follows the copied block.
     */
    public static final class_2248 TWILIGHT_GRASS = class_2378.method_10230(
            class_7923.field_41175,
            new class_2960("renbevo", "twilight_grass"),
            new class_2248(FabricBlockSettings.copyOf(class_2246.field_10219).strength(0.6f)
                    .mapColor(class_3620.field_16029))
    );

    /**
     * strength(3.0f, 6.0f) sets hardness and blast resistance separately. requiresTool makes drops
     * depend on using a suitable tool, and the luminance lambda returns light level 5 for every
     * state.
     */
    public static final class_2248 TWILIGHT_CRYSTAL_ORE = class_2378.method_10230(
            class_7923.field_41175,
            new class_2960("renbevo", "twilight_crystal_ore"),
            new class_2248(FabricBlockSettings.copyOf(class_2246.field_10442).strength(3.0f, 6.0f)
                    .requiresTool().luminance(state -> 5))
    );

    /**
     * Copies a different base block than the crystal ore, with higher hardness and resistance, and
     * light level 10.
     */
    public static final class_2248 TWILIGHT_ESSENCE_ORE = class_2378.method_10230(
            class_7923.field_41175,
            new class_2960("renbevo", "twilight_essence_ore"),
            new class_2248(FabricBlockSettings.copyOf(class_2246.field_10013).strength(4.0f, 8.0f)
                    .requiresTool().luminance(state -> 10))
    );

    /**
     * noCollision lets entities pass through the portal block. It gives light level 12, and its
     * sounds are replaced with class_2498.field_11537.
     */
    public static final class_2248 TWILIGHT_PORTAL_BLOCK = class_2378.method_10230(
            class_7923.field_41175,
            new class_2960("renbevo", "twilight_portal_block"),
            new class_2248(FabricBlockSettings.copyOf(class_2246.field_10316)
                    .noCollision().luminance(state -> 12).sounds(class_2498.field_11537))
    );

    /**
     * Resistance 12.0 makes the frame the hardest block here to blast, and it gives off light
     * level 3.
     */
    public static final class_2248 TWILIGHT_FRAME = class_2378.method_10230(
            class_7923.field_41175,
            new class_2960("renbevo", "twilight_frame"),
            new class_2248(FabricBlockSettings.copyOf(class_2246.field_27159).strength(4.0f, 12.0f)
                    .requiresTool().luminance(state -> 3))
    );

    // ══════════════════════════════════════════
    //  方块物品
    // ══════════════════════════════════════════

    public static final class_1792 TWILIGHT_DIRT_ITEM = class_2378.method_10230(
            class_7923.field_41178,
            new class_2960("renbevo", "twilight_dirt"),
            new class_1747(TWILIGHT_DIRT, new FabricItemSettings())
    );

    /**
     * Each block item reuses its block's id in the item registry, which is separate from the block
     * registry, so the ids do not clash. The wrapped block field must already be assigned when
     * this initializer runs, which the source order guarantees.
     */
    public static final class_1792 TWILIGHT_GRASS_ITEM = class_2378.method_10230(
            class_7923.field_41178,
            new class_2960("renbevo", "twilight_grass"),
            new class_1747(TWILIGHT_GRASS, new FabricItemSettings())
    );

    public static final class_1792 TWILIGHT_CRYSTAL_ORE_ITEM = class_2378.method_10230(
            class_7923.field_41178,
            new class_2960("renbevo", "twilight_crystal_ore"),
            new class_1747(TWILIGHT_CRYSTAL_ORE, new FabricItemSettings())
    );

    public static final class_1792 TWILIGHT_ESSENCE_ORE_ITEM = class_2378.method_10230(
            class_7923.field_41178,
            new class_2960("renbevo", "twilight_essence_ore"),
            new class_1747(TWILIGHT_ESSENCE_ORE, new FabricItemSettings())
    );

    public static final class_1792 TWILIGHT_FRAME_ITEM = class_2378.method_10230(
            class_7923.field_41178,
            new class_2960("renbevo", "twilight_frame"),
            new class_1747(TWILIGHT_FRAME, new FabricItemSettings())
    );

    // ══════════════════════════════════════════
    //  物品
    // ══════════════════════════════════════════

    public static final class_1792 TWILIGHT_CRYSTAL = class_2378.method_10230(
            class_7923.field_41178,
            new class_2960("renbevo", "twilight_crystal"),
            new class_1792(new FabricItemSettings().rarity(class_1814.field_8903))
    );

    public static final class_1792 TWILIGHT_ESSENCE = class_2378.method_10230(
            class_7923.field_41178,
            new class_2960("renbevo", "twilight_essence"),
            new class_1792(new FabricItemSettings().rarity(class_1814.field_8904))
    );

    /**
     * maxCount(1) makes the igniter unstackable.
     */
    public static final class_1792 TWILIGHT_IGNITER = class_2378.method_10230(
            class_7923.field_41178,
            new class_2960("renbevo", "twilight_igniter"),
            new class_1792(new FabricItemSettings().rarity(class_1814.field_8907).maxCount(1))
    );

    // ── 暮光剑 ──
    public static final class_1792 TWILIGHT_SWORD = class_2378.method_10230(
            class_7923.field_41178,
            new class_2960("renbevo", "twilight_sword"),
            new TwilightSwordItem()
    );

    // ── 暮光弓 ──
    public static final class_1792 TWILIGHT_BOW = class_2378.method_10230(
            class_7923.field_41178,
            new class_2960("renbevo", "twilight_bow"),
            new TwilightBowItem()
    );

    // ── 暮光套装 ──
    public static final class_1792 TWILIGHT_HELMET = class_2378.method_10230(
            class_7923.field_41178,
            new class_2960("renbevo", "twilight_helmet"),
            new TwilightArmorItem(class_1738.class_8051.field_41934)
    );

    /**
     * TwilightArmorItem takes the slot constant, so the four armour pieces differ only in that
     * argument.
     */
    public static final class_1792 TWILIGHT_CHESTPLATE = class_2378.method_10230(
            class_7923.field_41178,
            new class_2960("renbevo", "twilight_chestplate"),
            new TwilightArmorItem(class_1738.class_8051.field_41935)
    );

    public static final class_1792 TWILIGHT_LEGGINGS = class_2378.method_10230(
            class_7923.field_41178,
            new class_2960("renbevo", "twilight_leggings"),
            new TwilightArmorItem(class_1738.class_8051.field_41936)
    );

    public static final class_1792 TWILIGHT_BOOTS = class_2378.method_10230(
            class_7923.field_41178,
            new class_2960("renbevo", "twilight_boots"),
            new TwilightArmorItem(class_1738.class_8051.field_41937)
    );

    // ══════════════════════════════════════════
    //  实体（由 register() 赋值）
    // ══════════════════════════════════════════

    public static class_1299<TwilightLichEntity>  TWILIGHT_LICH;
    /**
     * These entity type fields are not final and stay null until register() runs, so code that
     * reads them earlier gets null.
     */
    public static class_1299<TwilightNagaEntity>  TWILIGHT_NAGA;
    public static class_1299<TwilightHydraEntity> TWILIGHT_HYDRA;
    /** 暮光森林狼 */
    public static class_1299<ForestWolfEntity>    FOREST_WOLF;

    // ══════════════════════════════════════════
    //  注册方法
    // ══════════════════════════════════════════

    public static void register() {
        // ── Boss ──
        TWILIGHT_LICH = class_2378.method_10230(
                class_7923.field_41177,
                new class_2960("renbevo", "twilight_lich"),
                FabricEntityTypeBuilder.create(class_1311.field_6302,
                                TwilightLichEntity::new)
                        .dimensions(class_4048.method_18385(1.0f, 2.0f))
                        .build()
        );

        // All four types pass the same spawn group, class_1311.field_6302. They differ in their
        // entity constructor and in the two sizes given to method_18385, for example 3.0 by 3.0
        // for the hydra.
        TWILIGHT_NAGA = class_2378.method_10230(
                class_7923.field_41177,
                new class_2960("renbevo", "twilight_naga"),
                FabricEntityTypeBuilder.create(class_1311.field_6302,
                                TwilightNagaEntity::new)
                        .dimensions(class_4048.method_18385(1.5f, 1.5f))
                        .build()
        );

        TWILIGHT_HYDRA = class_2378.method_10230(
                class_7923.field_41177,
                new class_2960("renbevo", "twilight_hydra"),
                FabricEntityTypeBuilder.create(class_1311.field_6302,
                                TwilightHydraEntity::new)
                        .dimensions(class_4048.method_18385(3.0f, 3.0f))
                        .build()
        );

        // ── 森林狼（普通生物，不是 Boss） ──
        FOREST_WOLF = class_2378.method_10230(
                class_7923.field_41177,
                new class_2960("renbevo", "forest_wolf"),
                FabricEntityTypeBuilder.create(class_1311.field_6302,
                                ForestWolfEntity::new)
                        .dimensions(class_4048.method_18385(1.0f, 0.85f))
                        .build()
        );

        // ── 属性注册 ──
        FabricDefaultAttributeRegistry.register(
                TWILIGHT_LICH, TwilightLichEntity.createAttributes());
        // Attributes are registered after the type fields are assigned, since each call passes the
        // type itself; each entity class supplies its own builder through createAttributes().
        FabricDefaultAttributeRegistry.register(
                TWILIGHT_NAGA, TwilightNagaEntity.createAttributes());
        FabricDefaultAttributeRegistry.register(
                TWILIGHT_HYDRA, TwilightHydraEntity.createAttributes());
        FabricDefaultAttributeRegistry.register(
                FOREST_WOLF, ForestWolfEntity.createAttributes());

        // ── 生成蛋 ──
        class_2378.method_10230(
                class_7923.field_41178,
                new class_2960("renbevo", "twilight_lich_spawn_egg"),
                new class_1826(TWILIGHT_LICH, 0x9900CC, 0xFFFFFF,
                        new FabricItemSettings().rarity(class_1814.field_8904))
        );

        // Spawn eggs take the entity type object, so they can only be built after the types above
        // are registered. The egg items are not kept in any field.
        class_2378.method_10230(
                class_7923.field_41178,
                new class_2960("renbevo", "twilight_naga_spawn_egg"),
                new class_1826(TWILIGHT_NAGA, 0x004400, 0x00FF00,
                        new FabricItemSettings().rarity(class_1814.field_8903))
        );

        class_2378.method_10230(
                class_7923.field_41178,
                new class_2960("renbevo", "twilight_hydra_spawn_egg"),
                new class_1826(TWILIGHT_HYDRA, 0x880000, 0xFF4400,
                        new FabricItemSettings().rarity(class_1814.field_8904))
        );

        class_2378.method_10230(
                class_7923.field_41178,
                new class_2960("renbevo", "forest_wolf_spawn_egg"),
                new class_1826(FOREST_WOLF, 0x3B2B1A, 0xAAAAAA,
                        new FabricItemSettings())
        );

        // ── 区块生成器 ──
        TwilightChunkGenerator.register();

        // Reached only if every registration above returned normally; a failing one throws out of
        // register() before this point.
        RenbeVoMod.LOGGER.info("[TwilightForest] \u66ae\u5149\u68ee\u6797\u6ce8\u518c\u5b8c\u6210 \u2014 Boss\u00d73 + \u751f\u7269\u00d71 + \u77ff\u77f3\u00d72");
    }
}
