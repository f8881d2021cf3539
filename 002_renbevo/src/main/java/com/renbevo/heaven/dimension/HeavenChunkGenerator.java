/*
 * Lays flat terrain with no noise: method_12110 writes three ground layers at Y100 to Y102,
 * scattered blocks at Y103 and short columns at Y95 to Y99. The noise stage returns the chunk
 * unchanged, and the height queries return fixed numbers. Its codec yields one generator built
 * over HeavenBiomeSource.INSTANCE.
 */
package com.renbevo.heaven.dimension;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2680;
import net.minecraft.class_2791;
import net.minecraft.class_2794;
import net.minecraft.class_2893;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3233;
import net.minecraft.class_4543;
import net.minecraft.class_4966;
import net.minecraft.class_5138;
import net.minecraft.class_5539;
import net.minecraft.class_6748;
import net.minecraft.class_7138;
import net.minecraft.class_7923;

/**
 * 天庭维度区块生成器 —— 固定高度的平台地面 + 装饰 + 云海
 */
public class HeavenChunkGenerator extends class_2794 {

    /**
     * stable wraps one instance made when the codec is built, so decoding reads no fields and
     * returns that same object.
     */
    public static final Codec<HeavenChunkGenerator> CODEC = RecordCodecBuilder.create(
            inst -> inst.stable(new HeavenChunkGenerator())
    );

    public HeavenChunkGenerator() {
        super(HeavenBiomeSource.INSTANCE);
    }

    public static void register() {
        // Called from HeavenRegistry.register to add the codec under the id
        // renbevo:heaven_generator.
        class_2378.method_10230(
                class_7923.field_41157,
                new class_2960("renbevo", "heaven_generator"),
                CODEC
        );
    }

    @Override
    protected Codec<? extends class_2794> method_28506() {
        return CODEC;
    }

    @Override
    public void method_12110(class_3233 chunkRegion, class_5138 structureAccessor, class_7138 noiseConfig, class_2791 chunk) {
        class_2338.class_2339 pos = new class_2338.class_2339();
        int minX = chunk.method_12004().method_8326();
        int minZ = chunk.method_12004().method_8328();

        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                // Y100~Y102: 地面层（不用石英块：传送门数的就是脚边的石英块）
                chunk.method_12010(pos.method_10103(minX + x, 100, minZ + z), class_2246.field_10107.method_9564(), false);
                chunk.method_12010(pos.method_10103(minX + x, 101, minZ + z), class_2246.field_10491.method_9564(), false);
                chunk.method_12010(pos.method_10103(minX + x, 102, minZ + z), class_2246.field_10107.method_9564(), false);

                // 天宫核心装饰
                if ((x * 31 + z * 17 + minX + minZ) % 8 == 0) {
                    chunk.method_12010(pos.method_10103(minX + x, 103, minZ + z), class_2246.field_10271.method_9564(), false);
                }

                // 云海
                if ((x + z) % 4 == 0) {
                    for (int y = 95; y < 100; y++) {
                        chunk.method_12010(pos.method_10103(minX + x, y, minZ + z), class_2246.field_10446.method_9564(), false);
                    }
                }
            }
        }
    }

    @Override
    public CompletableFuture<class_2791> method_12088(Executor executor, class_6748 blender, class_7138 noiseConfig, class_5138 structureAccessor, class_2791 chunk) {
        // Hands back the chunk as a completed future without changes, so among these overrides
        // only method_12110 places blocks.
        return CompletableFuture.completedFuture(chunk);
    }

    @Override
    public int method_16397(int x, int z, class_2902.class_2903 heightmap, class_5539 world, class_7138 noiseConfig) {
        // Gives 103 for every column and heightmap type, one above the ground layers, whether or
        // not a Y103 block was placed there.
        return 103;
    }

    @Override
    public class_4966 method_26261(int x, int z, class_5539 world, class_7138 noiseConfig) {
        // Describes each column as a single block of the ground-layer state at Y102, not the full
        // stack that method_12110 writes.
        return new class_4966(102, new class_2680[]{class_2246.field_10107.method_9564()});
    }

    @Override
    public void method_40450(List<String> text, class_7138 noiseConfig, class_2338 blockPos) {}

    @Override
    public void method_12108(class_3233 chunkRegion, long seed, class_7138 noiseConfig, class_4543 biomeAccess, class_5138 structureAccessor, class_2791 chunk, class_2893.class_2894 statusChangeSpawns) {}

    @Override
    public void method_12107(class_3233 chunkRegion) {}

    @Override public int method_12104() { return 384; }
    @Override public int method_16398() { return 102; }
    @Override public int method_33730() { return 0; }
}
