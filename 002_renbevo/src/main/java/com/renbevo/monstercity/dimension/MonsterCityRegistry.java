/*
 * Holds the key for the renbevo:monster_city world. register() logs before and after registering
 * the chunk generator codec. getWorld looks that key up on a running server.
 */
package com.renbevo.monstercity.dimension;

import com.renbevo.RenbeVoMod;

import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

/**
 * 怪物之城维度注册器
 *
 * 职责：
 *   1. 注册区块生成器（MonsterCityChunkGenerator）
 *   2. 提供 getWorld() 工具方法
 */
public class MonsterCityRegistry {

    /** 维度ServerWorld Key，供外部获取世界 */
    public static final class_5321<class_1937> WORLD_KEY = class_5321.method_29179(
            class_7924.field_41223,
            new class_2960("renbevo", "monster_city")
    );

    /** 注册区块生成器 */
    public static void register() {
        RenbeVoMod.LOGGER.info("注册怪物之城维度...");
        MonsterCityChunkGenerator.register();
        RenbeVoMod.LOGGER.info("怪物之城注册完成！");
    }

    /** 获取怪物之城ServerWorld */
    public static class_3218 getWorld(MinecraftServer server) {
        // The result depends on which worlds the server has under WORLD_KEY.
        return server.method_3847(WORLD_KEY);
    }
}
