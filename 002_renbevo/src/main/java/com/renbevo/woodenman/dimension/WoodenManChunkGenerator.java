/*
 * Builds every chunk of a flat world from fixed layers and a repeating pattern on world
 * coordinates, and registers its codec so the generator can be built from data. method_12110
 * writes all blocks in one pass over the chunk's 16×16 columns. A second pass then lays the gold
 * plaza over that result. A random source seeded from the chunk drives ore choice, so a given
 * chunk gets the same ores each time. method_26261 rebuilds one column's base layers from the same
 * rules without that random, and the other overrides return constants or do nothing.
 */
package com.renbevo.woodenman.dimension;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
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
import net.minecraft.class_2919;
import net.minecraft.class_2960;
import net.minecraft.class_3233;
import net.minecraft.class_4543;
import net.minecraft.class_4966;
import net.minecraft.class_5138;
import net.minecraft.class_5539;
import net.minecraft.class_5820;
import net.minecraft.class_6748;
import net.minecraft.class_7138;
import net.minecraft.class_7923;

/**
 * 木头人维度的自定义区块生成器。
 *
 * 特性：
 * - 木板地面与原木小房子
 * - 公路 GPS：每 8 格一条公路，在公路格子点放置木栅栏和灯笼
 * - 出生点附近的金块广场和箱子
 */
public class WoodenManChunkGenerator extends class_2794 {

    /**
     * The codec keeps only the biome source, under the key "biome_source". It reads it back
     * through field_12761 and passes it to the one-argument constructor, so every other setting of
     * this generator is hard-coded rather than serialized.
     */
    public static final Codec<WoodenManChunkGenerator> CODEC =
            RecordCodecBuilder.create(instance -> instance.group(
                    class_1966.field_24713.fieldOf("biome_source")
                            .forGetter(gen -> gen.field_12761)
            ).apply(instance, WoodenManChunkGenerator::new));

    @SuppressWarnings("unused")
    private static final class_2680 PLANKS = class_2246.field_10161.method_9564();
    @SuppressWarnings("unused")
    private static final class_2680 LOG = class_2246.field_10431.method_9564();
    @SuppressWarnings("unused")
    private static final class_2680 FENCE = class_2246.field_10620.method_9564();
    @SuppressWarnings("unused")
    private static final class_2680 DIRT = class_2246.field_10566.method_9564();
    @SuppressWarnings("unused")
    private static final class_2680 BEDROCK = class_2246.field_9987.method_9564();
    @SuppressWarnings("unused")
    private static final class_2680 STONE = class_2246.field_10340.method_9564();
    @SuppressWarnings("unused")
    private static final class_2680 AIR = class_2246.field_10124.method_9564();
    @SuppressWarnings("unused")
    private static final class_2680 TRAPDOOR = class_2246.field_10137.method_9564();
    @SuppressWarnings("unused")
    private static final class_2680 CHEST = class_2246.field_10034.method_9564();
    @SuppressWarnings("unused")
    private static final class_2680 GOLD = class_2246.field_10205.method_9564();
    @SuppressWarnings("unused")
    private static final class_2680 LANTERN = class_2246.field_16541.method_9564();
    @SuppressWarnings("unused")
    private static final class_2680 GRASS = class_2246.field_10219.method_9564();

    public WoodenManChunkGenerator(class_1966 biomeSource) {
        super(biomeSource);
    }

    @Override
    protected Codec<? extends class_2794> method_28506() {
        return CODEC;
    }

    @Override
    public void method_12108(class_3233 region,
                             long seed,
                             class_7138 noiseConfig,
                             class_4543 biome,
                             class_5138 structures,
                             class_2791 chunk,
                             class_2893.class_2894 step) {
        // 不雕刻洞穴
    }

    @Override
    public void method_12110(class_3233 region,
                             class_5138 structures,
                             class_7138 noiseConfig,
                             class_2791 chunk) {
        // 用确定性随机数给木头人建筑撒种
        class_2919 random = new class_2919(
                new class_5820(chunk.method_12004().method_8324())
        );

        // wx and wz add the local 0..15 offsets to these values. Every pattern test below uses the
        // world values, so roads, houses and posts line up across chunk borders.
        int startX = chunk.method_12004().method_8326();
        int startZ = chunk.method_12004().method_8328();

        // ==================== 地形 ====================
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                int wx = startX + x;
                int wz = startZ + z;

                // 基岩
                for (int y = 0; y <= 3; y++) {
                    chunk.method_12010(new class_2338(x, y, z), BEDROCK, false);
                }

                // 泥土 + 石头 + 矿脉
                for (int y = 4; y < 63; y++) {
                    class_2680 bs = (y < 60) ? STONE : DIRT;
                    // The checks form one else-if chain, so each block gets at most one
                    // replacement and earlier checks shadow later ones. At y 15, for example, a
                    // block first has a 1 in 50 draw, only on a miss a 1 in 100 draw, then a 1 in
                    // 180 draw. All ranges end by y 55, inside the stone layer (y 4..59).
                    if (y >= 10 && y <= 45 && bs == STONE && random.method_43048(50) == 0) {
                        bs = class_2246.field_10212.method_9564(); // 铁矿
                    } else if (y >= 5 && y <= 20 && bs == STONE && random.method_43048(100) == 0) {
                        bs = class_2246.field_10571.method_9564(); // 金矿
                    } else if (y >= 5 && y <= 15 && bs == STONE && random.method_43048(180) == 0) {
                        bs = class_2246.field_10442.method_9564();
                    } else if (y >= 20 && y <= 55 && bs == STONE && random.method_43048(70) == 0) {
                        bs = class_2246.field_10166.method_9564();
                    }
                    chunk.method_12010(new class_2338(x, y, z), bs, false);
                }

                // ==================== 公路（GPS） ====================
                // 在 wx 或 wz 模 8 余 0~1 的列建公路（floorMod 让负坐标也按同样的网格）
                boolean isRoad = (Math.floorMod(wx, 8) < 2) || (Math.floorMod(wz, 8) < 2);
                // Roads are two columns wide every 8. wx = 8 or 9 is road (remainders 0 and 1), wx
                // = 10 is not, and wx = -7 gives floorMod 1, so it is road too.
                if (isRoad) {
                    // 公路表面
                    chunk.method_12010(new class_2338(x, 63, z), class_2246.field_10519.method_9564(), false);
                } else {
                    // 普通地面：木板
                    chunk.method_12010(new class_2338(x, 63, z), PLANKS, false);
                }

                // 坐标为 12 的倍数且不在公路上时放个木头人房子
                if (Math.floorMod(wx, 12) == 0 && Math.floorMod(wz, 12) == 0 && !isRoad) {
                    // A multiple of 12 leaves remainder 0 or 4 mod 8, so only wx and wz of the
                    // form 24k + 12 (such as 12, 36 or -12) pass the off-road test. The 3-wide
                    // footprint then covers remainders 4..6, never road. With chunks starting at
                    // multiples of 16 the local origin is 4 or 12, so no part gets clipped.
                    buildHouse(chunk, x, 64, z, random);
                }

                // 在公路格子点放栅栏和灯笼（GPS 参考点）
                if (Math.floorMod(wx, 8) == 1 && Math.floorMod(wz, 8) == 1) {
                    // Remainder 1 on both axes picks one column per 8×8 cell, such as (1, 1) or
                    // (9, -7). These columns are road columns, so the fence, fence, lantern stack
                    // stands at y 64..66 on the road surface.
                    chunk.method_12010(new class_2338(x, 64, z), FENCE, false);
                    chunk.method_12010(new class_2338(x, 65, z), FENCE, false);
                    chunk.method_12010(new class_2338(x, 66, z), LANTERN, false);
                }
            }
        }

        // ==================== 中央广场 ====================
        // 出生点附近一个金块广场
        for (int x = 0; x < 16; x++) {
            // This runs after the terrain pass so that GOLD overwrites the road or plank surface
            // at y 63. The 11×11 square from -5 to 5 spans the four chunks meeting at the origin,
            // and each chunk fills only its own columns.
            for (int z = 0; z < 16; z++) {
                int wx = startX + x;
                int wz = startZ + z;
                if (Math.abs(wx) <= 5 && Math.abs(wz) <= 5) {
                    chunk.method_12010(new class_2338(x, 63, z), GOLD, false);
                    // 广场四个角附近各放一个箱子
                    if (Math.abs(wx) == 3 && Math.abs(wz) == 3) {
                        // Exactly four columns match, (±3, ±3). The post at (1, 1) lies inside the
                        // square and keeps its fence and lantern, because only y 63 is replaced.
                        chunk.method_12010(new class_2338(x, 64, z), CHEST, false);
                    }
                }
            }
        }
    }

    // ==================== 木头人小房子 ====================
    private void buildHouse(class_2791 chunk, int x, int y, int z, class_2919 random) {
        // Builds a 3×3 box, 4 layers tall, whose lowest layer is at y. For dy 0..2 only the eight
        // edge columns get LOG, leaving the centre column open, and dy = 3 puts PLANKS over all
        // nine. With y = 64 that gives logs at 64..66 and a roof at 67. Columns outside local
        // 0..15 are skipped.
        final int w = 3, h = 4;
        for (int dx = 0; dx < w; dx++) {
            for (int dz = 0; dz < w; dz++) {
                for (int dy = 0; dy < h; dy++) {
                    int bx = x + dx;
                    int bz = z + dz;
                    if (bx >= 0 && bx < 16 && bz >= 0 && bz < 16) {
                        boolean isEdge = dx == 0 || dx == w - 1 || dz == 0 || dz == w - 1;
                        if (isEdge || dy == h - 1) {
                            chunk.method_12010(
                                    new class_2338(bx, y + dy, bz),
                                    (dy == h - 1) ? PLANKS : LOG,
                                    false
                            );
                        }
                    }
                }
            }
        }
    }

    // ==================== 接口方法 ====================

    @Override
    public CompletableFuture<class_2791> method_12088(Executor executor,
                                                      class_6748 blender,
                                                      class_7138 noiseConfig,
                                                      class_5138 structures,
                                                      class_2791 chunk) {
        // Hands back the same chunk in an already-completed future, writing no blocks here.
        return CompletableFuture.completedFuture(chunk);
    }

    @Override
    public int method_16398() { return 63; }

    @Override
    public int method_12104() { return 384; }

    @Override
    public int method_33730() { return 0; }

    @Override
    public int method_16397(int x, int z, class_2902.class_2903 heightmapType,
                            class_5539 world, class_7138 noiseConfig) {
        // The same value for every column and every heightmap type: the first free y above the
        // y 63 surface layer.
        return 64;
    }

    @Override
    public class_4966 method_26261(int x, int z, class_5539 world,
                                   class_7138 noiseConfig) {
        // 64 entries cover y 0 through 63 inclusive, matching the terrain layers placed above.
        class_2680[] column = new class_2680[64];
        // These are the same layer bounds as method_12110, but without the random ore draws, so
        // ore blocks never show up here. Houses, posts and chests sit above index 63 and are
        // absent too.
        for (int y = 0; y < 63; y++) {
            column[y] = (y <= 3) ? BEDROCK : (y < 60) ? STONE : DIRT;
        }
        boolean isRoad = (Math.floorMod(x, 8) < 2) || (Math.floorMod(z, 8) < 2);
        // The plaza test comes first. At (3, 0), floorMod(0, 8) = 0 would make the column road,
        // yet the surface reported is GOLD, as in the second pass of method_12110.
        column[63] = (Math.abs(x) <= 5 && Math.abs(z) <= 5) ? GOLD
                : isRoad ? class_2246.field_10519.method_9564() : PLANKS;
        return new class_4966(0, column);
    }

    @Override
    public void method_40450(List<String> text, class_7138 noiseConfig,
                             class_2338 pos) {
        // DebugInfo
    }

    @Override
    public void method_12107(class_3233 region) {
        // 不生成生物
    }

    public static void register() {
        // Adds CODEC to field_41157 under renbevo:wooden_man_chunk_generator.
        // WoodenManRegistry.register calls this as its last registration.
        class_2378.method_10230(
                class_7923.field_41157,
                new class_2960("renbevo", "wooden_man_chunk_generator"),
                CODEC
        );
    }
}
