/*
 * Generates a void dimension with floating islands. Each chunk fill calls generateIslands, which
 * seeds a Random from the chunk coordinates alone. That Random drives generateIsland for a fixed
 * main island in chunk (0,0) and up to three random islands. Block states are resolved lazily into
 * static fields by initStates at the start of each fill. Carving, surface building and mob
 * spawning do nothing, and the height and sampling overrides return fixed values instead of
 * reading the islands.
 */
package com.renbevo.sky.dimension;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.renbevo.RenbeVoMod;
import com.renbevo.sky.ModSkyItems;

import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.class_1966;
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
 * 天之域区块生成器
 * - 虚空为主，随机生成浮空岛
 * - 区块 (0,0) 的 Y=120 处生成带海晶灯装饰的天堂草主岛
 * - 岛内石头中掺有天堂矿
 */
public class SkyChunkGenerator extends class_2794 {
    /**
     * Serializes only the biome source, so a saved generator carries no other settings.
     */
    public static final Codec<SkyChunkGenerator> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            class_1966.field_24713.fieldOf("biome_source").forGetter(gen -> gen.field_12761)
    ).apply(instance, SkyChunkGenerator::new));

    /**
     * GRASS_BLOCK doubles as the done flag for initStates: null means the states are not loaded
     * yet.
     */
    private static class_2680 GRASS_BLOCK;
    private static class_2680 DIRT;
    private static class_2680 STONE;
    private static class_2680 AIR;
    private static class_2680 SEA_LANTERN;
    private static class_2680 PARADISE_ORE;

    /**
     * Synchronized so that concurrent fills load the states only once. Either mod block falls back
     * to a stock block state if reading it throws an Exception.
     */
    private static synchronized void initStates() {
        if (GRASS_BLOCK == null) {
            try { GRASS_BLOCK = ModSkyItems.PARADISE_GRASS_BLOCK.method_9564(); }
            catch (Exception e) { GRASS_BLOCK = class_2246.field_10219.method_9564(); }
            DIRT = class_2246.field_10566.method_9564();
            STONE = class_2246.field_10340.method_9564();
            AIR = class_2246.field_10124.method_9564();
            SEA_LANTERN = class_2246.field_10174.method_9564();
            try { PARADISE_ORE = ModSkyItems.PARADISE_ORE.method_9564(); }
            catch (Exception e) { PARADISE_ORE = class_2246.field_27159.method_9564(); }
        }
    }

    public SkyChunkGenerator(class_1966 biomeSource) {
        super(biomeSource);
    }

    @Override protected Codec<? extends class_2794> method_28506() { return CODEC; }

    // ==================== 不挖洞 ====================
    @Override public void method_12108(class_3233 chunkRegion, long seed, class_7138 noiseConfig,
                                       class_4543 biomeAccess, class_5138 structureAccessor,
                                       class_2791 chunk, class_2893.class_2894 step) { }

    // ==================== 不构建地表 ====================
    @Override public void method_12110(class_3233 region, class_5138 structureAccessor,
                                       class_7138 noiseConfig, class_2791 chunk) { }

    // ==================== 不生成实体 ====================
    @Override public void method_12107(class_3233 region) { }

    @Override public int method_12104() { return 384; }

    // ==================== 核心：填充区块 ====================
    @Override
    public CompletableFuture<class_2791> method_12088(Executor executor, class_6748 blender,
                                                      class_7138 noiseConfig,
                                                      class_5138 structureAccessor,
                                                      class_2791 chunk) {
        // The fill runs as a task on the given executor, and the future completes with the same
        // chunk object, modified in place.
        return CompletableFuture.supplyAsync(() -> {
            initStates();
            generateIslands(chunk);
            return chunk;
        }, executor);
    }

    private void generateIslands(class_2791 chunk) {
        int chunkX = chunk.method_12004().field_9181;
        int chunkZ = chunk.method_12004().field_9180;
        // Only the chunk coordinates feed the seed, not the world seed, so every world gets the
        // same islands in the same chunk; chunk (0,0) gets seed 0.
        long seed = (long) chunkX * 341873128712L + (long) chunkZ * 132897987541L;
        Random rand = new Random(seed);

        // 关键区块：在区块 (0,0) 的 Y=120 生成天堂草平台
        if (chunkX == 0 && chunkZ == 0) {
            // Radius 14 around local (8,8) reaches past the chunk's 16-block width, so only the
            // columns inside this chunk are written.
            generateIsland(chunk, 8, 120, 8, 14, rand, true);
        }

        // 其他随机岛（开阔天空）
        if (rand.nextInt(5) == 0) {
            // One chunk in five gets a large island at y 75 to 174 with radius 5 to 14. All draws
            // come from one Random in sequence, so each roll depends on every earlier one.
            int lx = rand.nextInt(16), lz = rand.nextInt(16);
            int y = 75 + rand.nextInt(100);
            int r = 5 + rand.nextInt(10);
            generateIsland(chunk, lx, y, lz, r, rand, false);
        }
        if (rand.nextInt(3) == 0) {
            // One chunk in three gets an island at y 60 to 189 with radius 3 to 7.
            int lx = rand.nextInt(16), lz = rand.nextInt(16);
            int y = 60 + rand.nextInt(130);
            int r = 3 + rand.nextInt(5);
            generateIsland(chunk, lx, y, lz, r, rand, false);
        }
        if (rand.nextInt(4) == 0) {
            // One chunk in four gets an island at y 80 to 159 with radius 2 to 5.
            int lx = rand.nextInt(16), lz = rand.nextInt(16);
            int y = 80 + rand.nextInt(80);
            int r = 2 + rand.nextInt(4);
            generateIsland(chunk, lx, y, lz, r, rand, false);
        }
    }

    private void generateIsland(class_2791 chunk, int cx, int cy, int cz, int radius,
                                 Random rand, boolean hasSpawnDecor) {
        int bottom = chunk.method_31607();
        int top = bottom + chunk.method_31605() - 1;

        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                int bx = cx + x, bz = cz + z;
                // Columns outside local 0..15 are skipped, so an island is cut off at its own
                // chunk's edges.
                if (bx < 0 || bx >= 16 || bz < 0 || bz >= 16) continue;

                double hDist = Math.sqrt(x * x + z * z);
                if (hDist > radius) continue;

                // Thickness shrinks linearly with distance. For radius 14, the centre column gets
                // top 8 and bottom 16, spanning y 104 to 128 at cy 120. A column 7 out gets top 4
                // and bottom 8, and an edge column gets 0 and 0, a single grass block at cy.
                double hFactor = 1.0 - (hDist / radius);
                int islandTop = (int)(hFactor * radius * 0.6);
                int islandBottom = (int)(hFactor * radius * 1.2);

                for (int dy = -islandBottom; dy <= islandTop; dy++) {
                    int by = cy + dy;
                    if (by < bottom || by > top) continue;

                    class_2338 pos = new class_2338(bx, by, bz);

                    if (dy == islandTop) {
                        // 顶层 → 天堂草方块
                        chunk.method_12010(pos, GRASS_BLOCK, false);
                        // 海晶灯装饰
                        if (hasSpawnDecor && rand.nextInt(12) == 0) {
                            // Only the main island gets lamps, each one block above a grass block,
                            // with a chance of 1 in 12 per grass block.
                            class_2338 lamp = new class_2338(bx, by + 1, bz);
                            if (lamp.method_10264() <= top) {
                                chunk.method_12010(lamp, SEA_LANTERN, false);
                            }
                        }
                    } else if (dy >= islandTop - 2) {
                        // The two layers directly under the top block are dirt.
                        chunk.method_12010(pos, DIRT, false);
                    } else {
                        // Each stone position has a 1 in 40 chance of ore. These draws share rand
                        // with island placement, so changing them shifts every later roll.
                        boolean isOre = rand.nextInt(40) == 0;
                        chunk.method_12010(pos, isOre ? PARADISE_ORE : STONE, false);
                    }
                }
            }
        }
    }

    // ==================== 高度与采样 ====================
    @Override public int method_16398() { return -64; }
    @Override public int method_33730() { return -64; }
    /**
     * Every column reports height 128 for every heightmap type, whatever the chunk actually holds.
     */
    @Override public int method_16397(int x, int z, class_2902.class_2903 heightmap, class_5539 world, class_7138 noiseConfig) { return 128; }
    @Override public class_4966 method_26261(int x, int z, class_5539 world, class_7138 noiseConfig) {
        // Builds an all-air column as tall as the world, starting at its bottom, so sampling never
        // sees island blocks.
        class_2680[] states = new class_2680[world.method_31605()];
        Arrays.fill(states, class_2246.field_10124.method_9564());
        return new class_4966(world.method_31607(), states);
    }

    @Override
    public void method_40450(List<String> text, class_7138 noiseConfig, class_2338 pos) { }

    public static void register() {
        // Adds CODEC to the registry at field_41157 under renbevo:sky_generator.
        class_2378.method_10230(class_7923.field_41157,
                new class_2960("renbevo", "sky_generator"), CODEC);
        RenbeVoMod.LOGGER.info("天之域区块生成器已注册（含天堂矿生成）");
    }
}
