/*
 * Registers two entity types and their spawn eggs in static field initializers, so they enter
 * their registries when the class is first initialized. Calling register() forces that
 * initialization; it then binds each type's default attributes from its createAttributes() and has
 * DeepDarkChunkGenerator.register() add the generator codec.
 */
package com.renbevo.deepdark.dimension;

import com.renbevo.RenbeVoMod;
import com.renbevo.entity.boss.SculkSovereignEntity;
import com.renbevo.entity.boss.VoidWatcherEntity;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_1826;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_7923;

/**
 * 深暗之域 - 注册入口
 */
public class DeepDarkRegistry {

    // === 生物 ===
    public static final class_1299<VoidWatcherEntity> VOID_WATCHER = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960("renbevo", "void_watcher"),
            FabricEntityTypeBuilder.create(class_1311.field_6302, VoidWatcherEntity::new)
                    .dimensions(class_4048.method_18385(1.0f, 2.9f))
                    .trackRangeChunks(12)
                    .build()
    );

    /**
     * Both types share the category field_6302 and a 12-chunk tracking range; only the two size
     * arguments differ, 1.2 and 3.2 here against 1.0 and 2.9 for VOID_WATCHER.
     */
    public static final class_1299<SculkSovereignEntity> SCULK_SOVEREIGN = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960("renbevo", "sculk_sovereign"),
            FabricEntityTypeBuilder.create(class_1311.field_6302, SculkSovereignEntity::new)
                    .dimensions(class_4048.method_18385(1.2f, 3.2f))
                    .trackRangeChunks(12)
                    .build()
    );

    // === 刷怪蛋 ===
    public static final class_1792 VOID_WATCHER_SPAWN_EGG = class_2378.method_10230(
            class_7923.field_41178,
            new class_2960("renbevo", "void_watcher_spawn_egg"),
            new class_1826(VOID_WATCHER, 0x050510, 0x3030AA, new FabricItemSettings().rarity(class_1814.field_8904))
    );

    /**
     * Each egg takes an entity type field directly, so it must be declared after that field:
     * static fields initialize in textual order, and an egg placed earlier would see a null type.
     */
    public static final class_1792 SCULK_SOVEREIGN_SPAWN_EGG = class_2378.method_10230(
            class_7923.field_41178,
            new class_2960("renbevo", "sculk_sovereign_spawn_egg"),
            new class_1826(SCULK_SOVEREIGN, 0x3300, 0xFF88, new FabricItemSettings().rarity(class_1814.field_8904))
    );

    /**
     * 注册所有深暗之域内容
     */
    public static void register() {
        RenbeVoMod.LOGGER.info("注册深暗之域内容...");

        // 实体属性
        FabricDefaultAttributeRegistry.register(VOID_WATCHER, VoidWatcherEntity.createAttributes());
        // These calls run inside register(), after the static initializers above have already
        // registered both types.
        FabricDefaultAttributeRegistry.register(SCULK_SOVEREIGN, SculkSovereignEntity.createAttributes());

        // 世界生成器
        DeepDarkChunkGenerator.register();

        RenbeVoMod.LOGGER.info("深暗之域注册完成！(实体x2, 刷怪蛋x2, 世界生成器x1)");
    }
}
