/*
 * Fills each chunk directly with a layered cave: a bedrock floor, a noise-shaped ground, amethyst
 * formations, freestanding pillars, small sculk veins and a hanging ceiling capped with bedrock.
 * method_12088 runs the private generate steps in a fixed order and passes them one shared random
 * source, so later steps overwrite or test blocks placed by earlier ones, and any extra draw
 * shifts every feature after it. Heights come from valueNoise over world coordinates, so terrain
 * lines up across chunk edges, while placement rolls come from the per-chunk random. The codec
 * stores only the biome source, and register() puts it into a registry.
 */
package com.renbevo.deepdark.dimension;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.renbevo.RenbeVoMod;

import java.util.Arrays;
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
 * 深暗之域 - 自定义世界生成器
 * 
 * 特点：
 * - 起伏的幽匿地面
 * - 高耸的独立幽匿柱
 * - 紫水晶晶簇
 * - 带下垂石柱的天花板
 */
public class DeepDarkChunkGenerator extends class_2794 {

    /**
     * Serializes one field, biome_source, which is read through field_12761 and passed back to the
     * one-argument constructor; method_28506 returns this same codec, and register() files it
     * under renbevo:deep_dark_generator.
     */
    public static final Codec<DeepDarkChunkGenerator> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    class_1966.field_24713.fieldOf("biome_source").forGetter(gen -> gen.field_12761)
            ).apply(instance, DeepDarkChunkGenerator::new)
    );

    // 方块状态
    private static final class_2680 DEEPSLATE = class_2246.field_28888.method_9564();
    private static final class_2680 COBBLED_DEEPSLATE = class_2246.field_29031.method_9564();
    private static final class_2680 REINFORCED_DEEPSLATE = class_2246.field_38420.method_9564();
    private static final class_2680 SCULK = class_2246.field_37568.method_9564();
    private static final class_2680 SCULK_VEIN = class_2246.field_37569.method_9564();
    private static final class_2680 SCULK_SENSOR = class_2246.field_28108.method_9564();
    private static final class_2680 SCULK_SHRIEKER = class_2246.field_37571.method_9564();
    private static final class_2680 SCULK_CATALYST = class_2246.field_37570.method_9564();
    private static final class_2680 AMETHYST = class_2246.field_27159.method_9564();
    private static final class_2680 AMETHYST_CLUSTER = class_2246.field_27161.method_9564();
    private static final class_2680 BEDROCK = class_2246.field_9987.method_9564();
    private static final class_2680 AIR = class_2246.field_10124.method_9564();
    private static final class_2680 OBSIDIAN = class_2246.field_10540.method_9564();
    private static final class_2680 CRYING_OBSIDIAN = class_2246.field_22423.method_9564();
    private static final class_2680 SOUL_SAND = class_2246.field_10114.method_9564();
    private static final class_2680 GLOWSTONE = class_2246.field_10171.method_9564();
    private static final class_2680 ANCIENT_DEBRIS = class_2246.field_22109.method_9564();
    private static final class_2680 ECHO_SHARD_ORE = class_2246.field_37568.method_9564(); // 替代回声碎片

    // 地形参数
    private static final int BASE_HEIGHT = 75;        // 基础地面高度
    /**
     * valueNoise stays within -1 to 1, so ground tops land at BASE_HEIGHT plus noise times 12 (63
     * to 87) and ceiling bottoms at this value plus noise times 10 (195 to 215), which always
     * leaves open space between them.
     */
    private static final int CEILING_HEIGHT = 205;     // 基础天花板高度

    public DeepDarkChunkGenerator(class_1966 biomeSource) {
        super(biomeSource);
    }

    @Override
    protected Codec<? extends class_2794> method_28506() {
        return CODEC;
    }

    @Override
    public void method_12108(class_3233 region, long seed, class_7138 noiseConfig,
                                     class_4543 biomes, class_5138 structureAccessor,
                                     class_2791 chunk, class_2893.class_2894 step) {
        // 不进行雕刻
    }

    @Override
    public void method_12110(class_3233 region, class_5138 structureAccessor,
                                        class_7138 noiseConfig, class_2791 chunk) {
        // 空实现
    }

    @Override
    public void method_12107(class_3233 region) {
        // 空实现
    }

    @Override
    public int method_12104() {
        return 256; // 世界高度
    }

    @Override
    public int method_16398() {
        return 0; // 海平面
    }

    @Override
    public int method_33730() {
        return 0; // 最小构建高度
    }

    @Override
    public int method_16397(int x, int z, class_2902.class_2903 heightmap,
                                      class_5539 world, class_7138 noiseConfig) {
        // The same value is returned for every column and every heightmap type.
        return 80;
    }

    @Override
    public class_4966 method_26261(int x, int z, class_5539 world,
                                                              class_7138 noiseConfig) {
        // 返回下方 80 格为幽匿块的柱体
        var states = new class_2680[256];
        // Builds the same column for every x and z: indices 0 to 79 are SCULK and 80 to 255 are
        // AIR, starting at height 0, which matches the constant 80 from method_16397; valueNoise
        // is not sampled here.
        Arrays.fill(states, AIR);
        for (int y = 0; y < 80; y++) {
            states[y] = SCULK;
        }
        return new class_4966(0, states);
    }

    @Override
    public void method_40450(List<String> text, class_7138 noiseConfig, class_2338 pos) {
    }

    @Override
    public CompletableFuture<class_2791> method_12088(Executor executor,
                                                                                class_6748 blender,
                                                                                class_7138 noiseConfig,
                                                                                class_5138 structureAccessor,
                                                                                class_2791 chunk) {
        // These are chunk coordinates, not block coordinates; the generate steps multiply them by
        // 16 to get world positions for the noise.
        int chunkX = chunk.method_12004().field_9181;
        int chunkZ = chunk.method_12004().field_9180;

        // The only inputs to this random are the constant 0L and the chunk coordinates, so a given
        // chunk position always gets the same sequence of rolls.
        class_2919 random = new class_2919(new class_5820(0L));
        random.method_12661(0L, chunkX, chunkZ);

        // 生成地形
        generateBase(chunk, chunkX, chunkZ, random);

        // 生成附加特征
        generateSculkDecorations(chunk, chunkX, chunkZ, random);
        // Decorations scan for the surface before the clusters and pillars are added, and the
        // ceiling runs last, so it overwrites anything earlier steps raised into its range.
        generateAmethystClusters(chunk, chunkX, chunkZ, random);
        generateSculkPillars(chunk, chunkX, chunkZ, random);
        generateRareOres(chunk, chunkX, chunkZ, random);

        // 生成天花板
        generateCeiling(chunk, chunkX, chunkZ, random);

        // All the work runs on the calling thread, and the future is already complete when it is
        // returned.
        return CompletableFuture.completedFuture(chunk);
    }

    /**
     * 生成地形基础
     */
    private void generateBase(class_2791 chunk, int chunkX, int chunkZ, class_2919 random) {
        // Each of the 16×16 columns gets bedrock at y 0 to 3 and then ground from y 4 up to
        // groundHeight. Each block is picked by its depth band and by noise that also varies with
        // y, so the bands look streaked rather than flat.
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                int worldX = chunkX * 16 + x;
                int worldZ = chunkZ * 16 + z;

                // 基岩层
                for (int y = 0; y <= 3; y++) {
                    chunk.method_12010(new class_2338(x, y, z), BEDROCK, false);
                }

                // 地形高度（基于噪声）
                double noise = valueNoise(worldX * 0.035, worldZ * 0.035);
                // Example: noise 0.5 gives (int)(75 + 6) = 81, and noise -1 gives 63. The 0.035
                // scale stretches one noise cell over about 29 blocks.
                int groundHeight = (int)(BASE_HEIGHT + noise * 12);

                // 地面层
                for (int y = 4; y <= groundHeight; y++) {
                    // Adding y to the x input shifts the pattern with height, so the blocks in one
                    // column change from level to level.
                    double layerNoise = valueNoise(worldX * 0.08 + y * 0.04, worldZ * 0.08);
                    double sculkNoise = valueNoise(worldX * 0.15 + y * 0.08, worldZ * 0.12);

                    class_2680 state;
                    // Below y 20, a block is REINFORCED_DEEPSLATE above 0.5, OBSIDIAN above 0.2
                    // and DEEPSLATE otherwise.
                    if (y < 20) { // 深层
                        if (layerNoise > 0.5) {
                            state = REINFORCED_DEEPSLATE;
                        } else if (layerNoise > 0.2) {
                            state = OBSIDIAN;
                        } else {
                            state = DEEPSLATE;
                        }
                    } else if (y < 55) { // 中层
                        if (sculkNoise > 0.45) {
                            state = SCULK;
                        } else if (sculkNoise > 0.1) {
                            state = COBBLED_DEEPSLATE;
                        } else {
                            state = DEEPSLATE;
                        }
                    } else { // 浅层
                        // groundHeight is at least 63, so the top block of every column falls in
                        // this band and is always SCULK.
                        if (y == groundHeight) {
                            state = SCULK; // 顶部覆盖
                        } else {
                            state = sculkNoise > 0.3 ? SCULK : DEEPSLATE;
                        }
                    }

                    chunk.method_12010(new class_2338(x, y, z), state, false);
                }
            }
        }
    }

    /**
     * 生成幽匿特征
     */
    private void generateSculkDecorations(class_2791 chunk, int chunkX, int chunkZ, class_2919 random) {
        // The surface is the highest state from y 100 down to y 11 that method_26215 does not
        // report as empty; since generateBase has already filled to 63–87, this finds the ground
        // top. Columns with nothing in that range are skipped.
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                // 找到地面
                int surfaceY = -1;
                for (int y = 100; y > 10; y--) {
                    var state = chunk.method_8320(new class_2338(x, y, z));
                    if (!state.method_26215()) {
                        surfaceY = y;
                        break;
                    }
                }

                if (surfaceY < 0) continue;

                // 幽匿感测器
                if (random.method_43048(8) == 0) {
                    // The sensor, shrieker and catalyst all go at surfaceY + 1, so when several
                    // rolls hit the same column the later one overwrites the earlier: catalyst
                    // over shrieker over sensor.
                    int senY = surfaceY + 1;
                    if (senY < 160) {
                        chunk.method_12010(new class_2338(x, senY, z), SCULK_SENSOR, false);
                    }
                }

                // 幽匿尖啸体
                if (random.method_43048(25) == 0) {
                    int shrY = surfaceY + 1;
                    if (shrY < 160) {
                        chunk.method_12010(new class_2338(x, shrY, z), SCULK_SHRIEKER, false);
                    }
                }

                // 幽匿催化器
                if (random.method_43048(80) == 0) {
                    int catY = surfaceY + 1;
                    if (catY < 160) {
                        chunk.method_12010(new class_2338(x, catY, z), SCULK_CATALYST, false);
                    }
                }

                // 灵魂沙
                if (random.method_43048(30) == 0 && surfaceY > 30) {
                    // Soul sand replaces the surface block itself, not the block above, so a block
                    // placed at surfaceY + 1 can end up resting on it.
                    chunk.method_12010(new class_2338(x, surfaceY, z), SOUL_SAND, false);
                }
            }
        }
    }

    /**
     * 生成晶簇
     */
    private void generateAmethystClusters(class_2791 chunk, int chunkX, int chunkZ, class_2919 random) {
        // If method_43048(n) yields 0 to n−1, as the pillar radius comment reads it, this gives 1
        // to 3 formations, and the ranges given below follow the same reading.
        int cCount = 1 + random.method_43048(3);

        for (int i = 0; i < cCount; i++) {
            // Centers stay within 1 to 14, so most of the 3×3 base fits; the bounds check drops
            // any cells that fall outside 0 to 15.
            int centerX = 1 + random.method_43048(14);
            int centerZ = 1 + random.method_43048(14);
            int baseY = 30 + random.method_43048(50);
            // Heights run from 5 to 16, starting at y 30 to 79. The lower height/3 levels form a
            // 3×3 AMETHYST base and the rest a single AMETHYST_CLUSTER column; for example, height
            // 8 gives wide levels at h 0 and 1 and thin ones from h 2 to 7.
            int height = 5 + random.method_43048(12);

            for (int h = 0; h < height; h++) {
                int y = baseY + h;
                if (y >= 180) break;

                if (h < height / 3) {
                    for (int dx = -1; dx <= 1; dx++) {
                        for (int dz = -1; dz <= 1; dz++) {
                            int px = centerX + dx;
                            int pz = centerZ + dz;
                            if (px >= 0 && px < 16 && pz >= 0 && pz < 16) {
                                chunk.method_12010(new class_2338(px, y, pz), AMETHYST, false);
                            }
                        }
                    }
                } else {
                    chunk.method_12010(new class_2338(centerX, y, centerZ), AMETHYST_CLUSTER, false);
                }
            }
        }

        // 散落晶簇
        for (int i = 0; i < 6; i++) {
            // There are six attempts, each hitting one time in three, and each only replaces a
            // non-empty block between y 40 and 119, so these blocks never float in open air.
            if (random.method_43048(3) == 0) {
                int x = random.method_43048(16);
                int y = 40 + random.method_43048(80);
                int z = random.method_43048(16);

                if (!chunk.method_8320(new class_2338(x, y, z)).method_26215()) {
                    chunk.method_12010(new class_2338(x, y, z), AMETHYST, false);
                }
            }
        }
    }

    /**
     * 生成幽匿柱
     */
    private void generateSculkPillars(class_2791 chunk, int chunkX, int chunkZ, class_2919 random) {
        // Draws 0 to 2 pillars per chunk, so many chunks get none.
        int pCount = random.method_43048(3);

        for (int i = 0; i < pCount; i++) {
            int centerX = 1 + random.method_43048(14);
            int centerZ = 1 + random.method_43048(14);
            int topY = 80 + random.method_43048(120);

            // 柱子半径
            int radius = random.method_43048(2); // 0 = 1x1, 1 = 2x2

            // Pillars start at y 4 and overwrite ground and air alike up to topY (80 to 199), so
            // the tallest ones reach into the ceiling band.
            for (int y = 4; y <= topY; y++) {
                class_2680 state;
                // The %5 test runs first, so y 15 and y 30 become REINFORCED_DEEPSLATE, y 9 and y
                // 12 become CRYING_OBSIDIAN, and other heights are SCULK.
                if (y % 5 == 0) {
                    state = REINFORCED_DEEPSLATE;
                } else if (y % 3 == 0) {
                    state = CRYING_OBSIDIAN;
                } else {
                    state = SCULK;
                }

                if (radius == 0) {
                    chunk.method_12010(new class_2338(centerX, y, centerZ), state, false);
                } else {
                    // 2x2
                    for (int dx = 0; dx <= 1; dx++) {
                        for (int dz = 0; dz <= 1; dz++) {
                            // A 2×2 pillar grows toward +x and +z from its center; this check
                            // keeps it within the chunk's 0 to 15 range.
                            if (centerX + dx < 16 && centerZ + dz < 16) {
                                chunk.method_12010(new class_2338(centerX + dx, y, centerZ + dz), state, false);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 生成稀有矿石
     */
    private void generateRareOres(class_2791 chunk, int chunkX, int chunkZ, class_2919 random) {
        // 矿脉（以幽匿块替代矿石）
        for (int i = 0; i < 10; i++) {
            // Places ten veins, each made of 2 to 5 tries around a point at y 5 to 49; each try
            // moves −1 to 1 on every axis.
            int x = random.method_43048(16);
            int y = 5 + random.method_43048(45);
            int z = random.method_43048(16);

            // 生成小型矿脉
            int veinSize = 2 + random.method_43048(4);
            for (int v = 0; v < veinSize; v++) {
                int vx = x + random.method_43048(3) - 1;
                int vy = y + random.method_43048(3) - 1;
                int vz = z + random.method_43048(3) - 1;

                // Keeps each try inside the chunk, above the bedrock layers and below 55, the top
                // of the middle ground band, and converts only blocks that are already non-empty.
                if (vx >= 0 && vx < 16 && vz >= 0 && vz < 16 && vy > 4 && vy < 55) {
                    var state = chunk.method_8320(new class_2338(vx, vy, vz));
                    if (!state.method_26215()) {
                        chunk.method_12010(new class_2338(vx, vy, vz), SCULK, false); // 替代矿石
                    }
                }
            }
        }

        // 古代残骸（真正稀有）
        if (random.method_43048(12) == 0) {
            // Has one chance in 12 per chunk, at y 8 to 21 in the deep band, and only replaces a
            // non-empty block.
            int x = random.method_43048(16);
            int y = 8 + random.method_43048(14);
            int z = random.method_43048(16);
            if (!chunk.method_8320(new class_2338(x, y, z)).method_26215()) {
                chunk.method_12010(new class_2338(x, y, z), ANCIENT_DEBRIS, false);
            }
        }
    }

    /**
     * 生成天花板
     */
    private void generateCeiling(class_2791 chunk, int chunkX, int chunkZ, class_2919 random) {
        // For each column this places bedrock at y 255, a noisy fill from ceilingStart to 254 and
        // optional decorations just below ceilingStart. Every column draws three rolls in the same
        // order, plus a fourth when a hanging column is placed.
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                int worldX = chunkX * 16 + x;
                int worldZ = chunkZ * 16 + z;

                double ceilingNoise = valueNoise(worldX * 0.025, worldZ * 0.025);
                // Example: ceilingNoise −0.4 gives (int)(205 − 4) = 201, so y 201 to 254 are
                // filled. The 0.025 scale makes the ceiling change more slowly than the ground.
                int ceilingStart = (int)(CEILING_HEIGHT + ceilingNoise * 10);

                // 顶部基岩
                chunk.method_12010(new class_2338(x, 255, z), BEDROCK, false);

                // 天花板层
                for (int y = ceilingStart; y <= 254; y++) {
                    double noise = valueNoise(worldX * 0.07 + y * 0.03, worldZ * 0.07);
                    class_2680 state = noise > 0.3 ? SCULK : DEEPSLATE;
                    chunk.method_12010(new class_2338(x, y, z), state, false);
                }

                // 天花板装饰
                if (random.method_43048(35) == 0) {
                    // Glowstone and the sensor share ceilingStart − 1; the sensor is written
                    // second, so it wins when both rolls hit.
                    chunk.method_12010(new class_2338(x, ceilingStart - 1, z), GLOWSTONE, false);
                }
                if (random.method_43048(20) == 0) {
                    chunk.method_12010(new class_2338(x, ceilingStart - 1, z), SCULK_SENSOR, false);
                }

                // 下垂石柱
                if (random.method_43048(10) == 0) {
                    // Lengths run from 2 to 11, hanging down from ceilingStart − 1. The first
                    // block is SCULK and overwrites any glowstone or sensor there, and blocks at y
                    // 160 or lower are skipped.
                    int len = 2 + random.method_43048(10);
                    for (int l = 0; l < len; l++) {
                        int y = ceilingStart - 1 - l;
                        if (y > 160) {
                            chunk.method_12010(new class_2338(x, y, z), l == 0 ? SCULK : DEEPSLATE, false);
                        }
                    }
                }
            }
        }
    }

    /**
     * 简化噪声
     */
    private double valueNoise(double x, double y) {
        // Uses floor rather than a cast to find the lattice cell, so for x = −0.3 the cell is −1
        // and xf is 0.7; this keeps xf and yf in [0, 1) for negative world coordinates too.
        long xi = (long) Math.floor(x);
        long yi = (long) Math.floor(y);
        double xf = x - xi;
        double yf = y - yi;

        // The corner values from hash2d lie in [0, 1], so the blend below stays in that range
        // until the final remap.
        double aa = hash2d(xi, yi);
        double ba = hash2d(xi + 1, yi);
        double ab = hash2d(xi, yi + 1);
        double bb = hash2d(xi + 1, yi + 1);

        // Smoothstep weights 3t² − 2t³ flatten the slope at cell edges; t = 0.5 gives 0.5, and t =
        // 0.25 gives 0.15625.
        double u = xf * xf * (3 - 2 * xf);
        double v = yf * yf * (3 - 2 * yf);

        // Blends the four corners bilinearly with weights u and v, then maps [0, 1] to [−1, 1];
        // callers scale the result into block offsets, such as ±12 for the ground.
        return (aa + u * (ba - aa) + v * (ab - aa) + u * v * (aa - ba - ab + bb)) * 2 - 1;
    }

    /**
     * Mixes the two lattice indices with wrapping long arithmetic, keeps the low 31 bits so the
     * value is non-negative, and divides by Integer.MAX_VALUE to give 0 to 1 inclusive. Equal
     * inputs always give equal outputs, which keeps terrain consistent between neighbouring
     * chunks.
     */
    private double hash2d(long x, long y) {
        long h = x * 374761393L + y * 668265263L;
        h = (h ^ (h >> 13)) * 1274126177L;
        return ((h & 0x7FFFFFFFL) / (double) Integer.MAX_VALUE);
    }

    /**
     * 注册
     */
    public static void register() {
        // Puts CODEC into the field_41157 registry under renbevo:deep_dark_generator;
        // DeepDarkRegistry.register() calls this.
        class_2378.method_10230(
                class_7923.field_41157,
                new class_2960("renbevo", "deep_dark_generator"),
                CODEC
        );
        RenbeVoMod.LOGGER.info("深暗之域世界生成器已注册");
    }
}
