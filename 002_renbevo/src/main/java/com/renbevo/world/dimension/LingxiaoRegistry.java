/*
 * Registers the Lingxiao content into the game registries as static field initializers. The
 * content is three blocks, a block item for each, two standalone items, one entity type and its
 * spawn egg. These registrations run when the class is first initialized, which calling register()
 * triggers. register() itself adds the entity's default attributes and then calls
 * LingxiaoChunkGenerator.register(). Items are built from the block and entity fields above them,
 * so field order matters: each block or entity must be declared before the item that wraps it.
 */
package com.renbevo.world.dimension;

import com.renbevo.RenbeVoMod;
import com.renbevo.block.celestial.CelestialOreBlock;
import com.renbevo.block.celestial.CloudBlock;
import com.renbevo.entity.celestial.GoldenSoldierEntity;
import com.renbevo.item.celestial.CelestialMaterialItem;
import com.renbevo.item.celestial.FairyTotemItem;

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
 * 凌霄幻域注册中心
 * 注册方块、物品、实体及世界生成器
 */
public class LingxiaoRegistry {
    
    // ========== 方块（3个） ==========
    
    public static final class_2248 CELESTIAL_ORE = class_2378.method_10230(
        class_7923.field_41175,
        new class_2960("renbevo", "celestial_ore"),
        new CelestialOreBlock(FabricBlockSettings.copyOf(class_2246.field_27159)
            .strength(4.0f, 6.0f)
            .requiresTool()
            .luminance(state -> 6))
    );
    
    /**
     * Copies the same base block settings as SOLID_CLOUD_BLOCK and uses the same CloudBlock class.
     * In these settings the two differ only in strength (0.3 against 0.5) and in this one being
     * marked nonOpaque.
     */
    public static final class_2248 CLOUD_BLOCK = class_2378.method_10230(
        class_7923.field_41175,
        new class_2960("renbevo", "cloud_block"),
        new CloudBlock(FabricBlockSettings.copyOf(class_2246.field_10446)
            .strength(0.3f)
            .sounds(class_2498.field_11543)
            .nonOpaque())
    );
    
    /**
     * Also a CloudBlock, but without nonOpaque and with a higher strength. It is a separate
     * registry entry, so it has its own item below.
     */
    public static final class_2248 SOLID_CLOUD_BLOCK = class_2378.method_10230(
        class_7923.field_41175,
        new class_2960("renbevo", "solid_cloud_block"),
        new CloudBlock(FabricBlockSettings.copyOf(class_2246.field_10446)
            .strength(0.5f)
            .sounds(class_2498.field_11543))
    );
    
    // ========== 物品（5个） ==========
    
    public static final class_1792 CELESTIAL_ORE_ITEM = class_2378.method_10230(
        class_7923.field_41178,
        new class_2960("renbevo", "celestial_ore"),
        new class_1747(CELESTIAL_ORE, new FabricItemSettings().rarity(class_1814.field_8903))
    );
    
    /**
     * Uses the same id as its block. Block and item entries go into different registries
     * (field_41175 and field_41178), so the shared name does not clash.
     */
    public static final class_1792 CLOUD_BLOCK_ITEM = class_2378.method_10230(
        class_7923.field_41178,
        new class_2960("renbevo", "cloud_block"),
        new class_1747(CLOUD_BLOCK, new FabricItemSettings())
    );
    
    /**
     * Block item for SOLID_CLOUD_BLOCK, under the same id as the block and with default item
     * settings.
     */
    public static final class_1792 SOLID_CLOUD_BLOCK_ITEM = class_2378.method_10230(
        class_7923.field_41178,
        new class_2960("renbevo", "solid_cloud_block"),
        new class_1747(SOLID_CLOUD_BLOCK, new FabricItemSettings())
    );
    
    /**
     * A standalone item not tied to any block. It is fireproof and uses a different rarity
     * constant from the ore item.
     */
    public static final class_1792 CELESTIAL_MATERIAL = class_2378.method_10230(
        class_7923.field_41178,
        new class_2960("renbevo", "celestial_material"),
        new CelestialMaterialItem(new FabricItemSettings()
            .rarity(class_1814.field_8904)
            .fireproof())
    );
    
    /**
     * Same settings as CELESTIAL_MATERIAL, plus a stack limit of 16 instead of the default.
     */
    public static final class_1792 FAIRY_TOTEM = class_2378.method_10230(
        class_7923.field_41178,
        new class_2960("renbevo", "fairy_totem"),
        new FairyTotemItem(new FabricItemSettings()
            .maxCount(16)
            .rarity(class_1814.field_8904)
            .fireproof())
    );
    
    // ========== 实体（1个） ==========
    
    public static final class_1299<GoldenSoldierEntity> GOLDEN_SOLDIER = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("renbevo", "golden_soldier"),
        FabricEntityTypeBuilder.create(class_1311.field_6302, GoldenSoldierEntity::new)
            .dimensions(class_4048.method_18385(0.6f, 1.95f))
            .trackRangeChunks(8)
            .build()
    );
    
    // ========== 刷怪蛋（1个） ==========
    
    public static final class_1792 GOLDEN_SOLDIER_SPAWN_EGG = class_2378.method_10230(
        class_7923.field_41178,
        new class_2960("renbevo", "golden_soldier_spawn_egg"),
        new class_1826(GOLDEN_SOLDIER, 0xFFD700, 0xDAA520, 
            new FabricItemSettings().rarity(class_1814.field_8903))
    );
    
    // ========== 初始化 ==========
    
    public static void register() {
        // Reaching this line has already run all the static registrations above, because calling a
        // static method initializes the class first.
        RenbeVoMod.LOGGER.info("注册凌霄幻域内容...");
        
        // 注册实体属性
        FabricDefaultAttributeRegistry.register(GOLDEN_SOLDIER, GoldenSoldierEntity.createAttributes());
        
        // 注册维度生成器
        LingxiaoChunkGenerator.register();
        
        // The counts in this message are literal text. They do not follow the fields and must be
        // edited by hand when content is added or removed.
        RenbeVoMod.LOGGER.info("凌霄幻域内容注册完成！(方块x3 物品x5 实体x1 世界生成器x1)");
    }
}
