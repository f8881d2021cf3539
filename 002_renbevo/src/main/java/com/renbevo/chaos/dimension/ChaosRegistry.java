/*
 * Registers the chaos realm's blocks, items and two boss entity types under the renbevo namespace
 * through static field initializers, so they are all registered when the class is first
 * initialised. register() references both entity fields, which triggers that initialisation. It
 * then attaches default attributes to both bosses and calls ChaosChunkGenerator.register().
 * Calling register() during setup therefore covers the field registrations, the attributes and the
 * chunk generator in one step.
 */
package com.renbevo.chaos.dimension;

import com.renbevo.RenbeVoMod;
import com.renbevo.entity.boss.CelestialEmperorEntity;
import com.renbevo.entity.boss.ChaosLordEntity;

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
 * 注册混沌裂界的所有内容
 */
public class ChaosRegistry {

    /**
     * Copies field_10540's settings, then sets hardness 6 and blast resistance 1200, needs the
     * correct tool for drops, and gives light level 4 in every state.
     */
    public static final class_2248 CHAOS_ORE_BLOCK = class_2378.method_10230(
        class_7923.field_41175, new class_2960("renbevo", "chaos_ore_block"),
        new ChaosOreBlock(FabricBlockSettings.copyOf(class_2246.field_10540)
            .strength(6.0f, 1200.0f)
            .requiresTool()
            .luminance(s -> 4))
    );

    /**
     * Copies field_23869's settings with hardness 2.5 and resistance 8, and also needs the correct
     * tool.
     */
    public static final class_2248 CHAOS_STONE = class_2378.method_10230(
        class_7923.field_41175, new class_2960("renbevo", "chaos_stone"),
        new class_2248(FabricBlockSettings.copyOf(class_2246.field_23869)
            .strength(2.5f, 8.0f)
            .requiresTool())
    );

    /**
     * Copies field_10316's settings but turns off collision, so entities pass through it; light
     * level is 11 in every state.
     */
    public static final class_2248 CHAOS_PORTAL_BLOCK = class_2378.method_10230(
        class_7923.field_41175, new class_2960("renbevo", "chaos_portal_block"),
        new class_2248(FabricBlockSettings.copyOf(class_2246.field_10316)
            .noCollision()
            .luminance(s -> 11)
            .sounds(class_2498.field_11537))
    );

    /**
     * Block items reuse the block identifiers, so each block and its item share one id in their
     * separate registries.
     */
    public static final class_1792 CHAOS_ORE_BLOCK_ITEM = class_2378.method_10230(
        class_7923.field_41178, new class_2960("renbevo", "chaos_ore_block"),
        new class_1747(CHAOS_ORE_BLOCK, new FabricItemSettings().rarity(class_1814.field_8904))
    );

    public static final class_1792 CHAOS_STONE_ITEM = class_2378.method_10230(
        class_7923.field_41178, new class_2960("renbevo", "chaos_stone"),
        new class_1747(CHAOS_STONE, new FabricItemSettings())
    );

    /**
     * The item ChaosOreBlock drops; fireproof keeps the dropped item from burning in fire or lava.
     */
    public static final class_1792 CHAOS_CORE = class_2378.method_10230(
        class_7923.field_41178, new class_2960("renbevo", "chaos_core"),
        new class_1792(new FabricItemSettings()
            .rarity(class_1814.field_8904)
            .fireproof()
            .maxCount(64))
    );

    /**
     * Essence and the igniter use the rarity field_8903 instead of field_8904, and the igniter
     * stacks only to 4.
     */
    public static final class_1792 CHAOS_ESSENCE = class_2378.method_10230(
        class_7923.field_41178, new class_2960("renbevo", "chaos_essence"),
        new class_1792(new FabricItemSettings()
            .rarity(class_1814.field_8903)
            .fireproof()
            .maxCount(64))
    );

    // 混沌点火器
    public static final class_1792 CHAOS_IGNITER = class_2378.method_10230(
        class_7923.field_41178, new class_2960("renbevo", "chaos_igniter"),
        new class_1792(new FabricItemSettings()
            .rarity(class_1814.field_8903)
            .fireproof()
            .maxCount(4))
    );
    
    // 注册混沌领主实体
    public static final class_1299<ChaosLordEntity> CHAOS_LORD = class_2378.method_10230(
        class_7923.field_41177, new class_2960("renbevo", "chaos_lord"),
        FabricEntityTypeBuilder.create(class_1311.field_6302, ChaosLordEntity::new)
            .dimensions(class_4048.method_18385(1.2f, 3.0f))
            .trackRangeChunks(10)
            .build()
    );

    /**
     * The two ints are the egg's base and spot colours in 0xRRGGBB form.
     */
    public static final class_1792 CHAOS_LORD_SPAWN_EGG = class_2378.method_10230(
        class_7923.field_41178, new class_2960("renbevo", "chaos_lord_spawn_egg"),
        new class_1826(CHAOS_LORD, 0x1A0033, 0xAA00FF, 
            new FabricItemSettings().rarity(class_1814.field_8904))
    );

    // 注册天界帝王实体
    public static final class_1299<CelestialEmperorEntity> CELESTIAL_EMPEROR = class_2378.method_10230(
        class_7923.field_41177, new class_2960("renbevo", "celestial_emperor"),
        FabricEntityTypeBuilder.create(class_1311.field_6302, CelestialEmperorEntity::new)
            .dimensions(class_4048.method_18385(1.0f, 2.5f))
            .trackRangeChunks(10)
            .build()
    );

    /**
     * Built the same way as the chaos lord's egg, with its own colour pair.
     */
    public static final class_1792 CELESTIAL_EMPEROR_SPAWN_EGG = class_2378.method_10230(
        class_7923.field_41178, new class_2960("renbevo", "celestial_emperor_spawn_egg"),
        new class_1826(CELESTIAL_EMPEROR, 0xFFD700, 0xFFF0A0,
            new FabricItemSettings().rarity(class_1814.field_8904))
    );
    
    /**
     * Referencing CHAOS_LORD and CELESTIAL_EMPEROR here loads this class and runs every static
     * registration above before the attributes are attached.
     */
    public static void register() {
        RenbeVoMod.LOGGER.info("注册混沌裂界内容...");
        
        // 注册混沌领主属性
        FabricDefaultAttributeRegistry.register(CHAOS_LORD, ChaosLordEntity.createAttributes());

        // 注册天界帝王属性
        FabricDefaultAttributeRegistry.register(CELESTIAL_EMPEROR, CelestialEmperorEntity.createAttributes());

        // 注册混沌区块生成器
        ChaosChunkGenerator.register();

        RenbeVoMod.LOGGER.info("混沌裂界内容注册完成！(方块x3 物品x5 实体x2)");
    }
}
