/*
 * Declares the renbevo:hell world key and a register entry that logs around registering the hell
 * chunk generator. Nothing here registers a world or a biome source.
 */
package com.renbevo.hell.dimension;

import com.renbevo.RenbeVoMod;

import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

/**
 * 地狱维度注册
 */
public class HellRegistry {

    /**
     * This key is renbevo:hell. HellRealmDimension uses renbevo:hell_realm, which is a
     * different key.
     */
    public static final class_5321<class_1937> HELL_WORLD_KEY =
            class_5321.method_29179(class_7924.field_41223,
                    new class_2960("renbevo", "hell"));

    public static void register() {
        RenbeVoMod.LOGGER.info("注册地狱维度 (地府/奈何桥/阎王殿)...");
        HellChunkGenerator.register();
        RenbeVoMod.LOGGER.info("✓ 地狱维度注册完成");
    }
}
