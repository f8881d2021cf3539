/*
 * Fills every chunk with a fixed layered column that ignores seed, noise and neighbouring chunks,
 * taking biomes from the single-biome source. All blocks are placed in method_12110, while the
 * noise step returns the chunk untouched and the carving, entity and debug hooks do nothing. The
 * height queries report values matching that layout. The codec carries no fields, so decoding
 * always builds a fresh default generator.
 */
package com.renbevo.hell.dimension;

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
 * 地狱维度区块生成器
 */
public class HellChunkGenerator extends class_2794 {

    public static final Codec<HellChunkGenerator> CODEC = RecordCodecBuilder.create(i ->
            i.stable(new HellChunkGenerator())
    );

    public HellChunkGenerator() {
        super(HellBiomeSource.INSTANCE);
    }

    /**
     * The generator is registered under renbevo:hell_generator. It must be registered before
     * anything decodes a generator by that id.
     */
    public static void register() {
        class_2378.method_10230(class_7923.field_41157,
                new class_2960("renbevo", "hell_generator"), CODEC);
    }

    @Override
    protected Codec<? extends class_2794> method_28506() {
        return CODEC;
    }

    @Override
    public void method_12110(class_3233 region, class_5138 structureAccessor,
                             class_7138 noiseConfig, class_2791 chunk) {
        // One mutable position is reused for every placement instead of allocating one per block;
        // each method_10103 call overwrites all three coordinates.
        class_2338.class_2339 pos = new class_2338.class_2339();
        // Offsets 0–15 are added to the chunk's starting block x and z, so placements use world
        // coordinates, while y stays absolute from 0.
        int cx = chunk.method_12004().method_8326();
        int cz = chunk.method_12004().method_8328();

        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                // 底层基岩
                chunk.method_12010(pos.method_10103(cx + x, 0, cz + z),
                        class_2246.field_9987.method_9564(), false);

                // 填充层 1-7
                for (int y = 1; y < 8; y++) {
                    chunk.method_12010(pos.method_10103(cx + x, y, cz + z),
                            class_2246.field_22120.method_9564(), false);
                }

                // 填充层 8-39，间杂灵魂沙
                for (int y = 8; y < 40; y++) {
                    // Soul sand falls on every seventh diagonal. For x=3, z=4, y=14 the sum 21
                    // divides by 7, while y=15 in the same column gives 22 and uses the filler.
                    class_2680 fill = ((x + z + y) % 7 == 0) ?
                            class_2246.field_10114.method_9564() :
                            class_2246.field_22120.method_9564();
                    chunk.method_12010(pos.method_10103(cx + x, y, cz + z), fill, false);
                }

                // 第 40 层地表
                chunk.method_12010(pos.method_10103(cx + x, 40, cz + z),
                        class_2246.field_22090.method_9564(), false);

                // 顶盖 220-254，255 为基岩
                for (int y = 220; y < 255; y++) {
                    // Layers 41 through 219 are never written and stay empty; the ceiling fills
                    // 220–254 and bedrock caps it at 255.
                    chunk.method_12010(pos.method_10103(cx + x, y, cz + z),
                            class_2246.field_22091.method_9564(), false);
                }
                chunk.method_12010(pos.method_10103(cx + x, 255, cz + z),
                        class_2246.field_9987.method_9564(), false);
            }
        }
    }

    @Override public CompletableFuture<class_2791> method_12088(Executor executor,
            class_6748 blender, class_7138 noiseConfig,
            class_5138 structureAccessor, class_2791 chunk) {
        // Returns the chunk as-is; every block in it comes from method_12110.
        return CompletableFuture.completedFuture(chunk);
    }

    /**
     * 41 is the first empty layer, one above the surface at 40, and it is reported for every
     * column and heightmap type.
     */
    @Override public int method_16397(int x, int z, class_2902.class_2903 heightmap,
            class_5539 world, class_7138 cfg) { return 41; }

    @Override public class_4966 method_26261(int x, int z, class_5539 world,
            class_7138 cfg) {
        // The sample starts at y 0 but holds a single state, so it does not describe the full
        // layered stack.
        return new class_4966(0, new class_2680[]{
            class_2246.field_22090.method_9564()});
    }

    @Override public void method_40450(List<String> text, class_7138 config,
            class_2338 pos) {}

    @Override public void method_12108(class_3233 region, long seed,
            class_7138 config, class_4543 access, class_5138 sa,
            class_2791 chunk, class_2893.class_2894 step) {}

    @Override public void method_12107(class_3233 region) {}

    /**
     * 256, 40 and 0 agree with the built layout: layers 0 through 255, with the surface block at
     * 40.
     */
    @Override public int method_12104() { return 256; }
    @Override public int method_16398() { return 40; }
    @Override public int method_33730() { return 0; }
}
