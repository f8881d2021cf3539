/*
 * Defines the Heaven world key, which HeavenDimension compares against and looks up. register logs
 * before and after adding the chunk generator's codec.
 */
package com.renbevo.heaven.dimension;

import com.renbevo.RenbeVoMod;

import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

/**
 * 天庭维度注册器 —— 天庭维度键和区块生成器注册
 */
public class HeavenRegistry {

    /** 天庭维度的 RegistryKey<World> */
    public static final class_5321<class_1937> HEAVEN_WORLD_KEY = class_5321.method_29179(
            class_7924.field_41223,
            new class_2960("renbevo", "heaven")
    );

    /**
     * 注册天庭维度
     */
    public static void register() {
        RenbeVoMod.LOGGER.info("注册天庭维度 (天宫/浴池/炼丹炉)...");

        // 注册区块生成器
        HeavenChunkGenerator.register();

        RenbeVoMod.LOGGER.info("✓ 天庭维度注册完成");
    }
}
