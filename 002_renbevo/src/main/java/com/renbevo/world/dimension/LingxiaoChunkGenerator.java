/*
 * Fills each chunk with a fixed sky-realm landscape whose layout depends only on the chunk's
 * coordinates. method_12088 runs generateTerrain on the supplied executor. generateTerrain seeds
 * one random from the chunk position and calls the layer builders in a fixed order: cloud floor,
 * floating islands, peach garden, spirit river, south gate, bridge, and last the palace. A later
 * builder overwrites any block an earlier one wrote at the same spot. Shapes come from the
 * deterministic valueNoise/hash2d pair and from that one shared random. Its draws are used up in
 * sequence, so adding, removing or reordering a draw changes every result that follows it.
 */
package com.renbevo.world.dimension;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.renbevo.RenbeVoMod;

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
 * Keeps no state of its own beyond the biome source handed to super, so two instances produce
 * identical terrain for the same chunk position.
 */
public class LingxiaoChunkGenerator extends class_2794 {
    /**
     * Serializes only the "biome_source" field, read back through the inherited field_12761, and
     * rebuilds the generator through the single-argument constructor.
     */
    public static final Codec<LingxiaoChunkGenerator> CODEC = RecordCodecBuilder.create(instance ->
        instance.group(
            class_1966.field_24713.fieldOf("biome_source").forGetter(gen -> gen.field_12761)
        ).apply(instance, LingxiaoChunkGenerator::new)
    );

    /**
     * Each state is built once when the class loads and is reused by every write in every chunk.
     */
    private static final class_2680 CLOUD = class_2246.field_10446.method_9564();
    private static final class_2680 CLOUD_LIGHT = class_2246.field_10174.method_9564();
    private static final class_2680 JADE = class_2246.field_10006.method_9564();
    private static final class_2680 GOLD = class_2246.field_10205.method_9564();
    private static final class_2680 QUARTZ = class_2246.field_10153.method_9564();
    private static final class_2680 PEACH_LOG = class_2246.field_42729.method_9564();
    private static final class_2680 PEACH_LEAVES = class_2246.field_42731.method_9564();
    private static final class_2680 CELESTIAL_ORE = class_2246.field_27159.method_9564();
    private static final class_2680 WATER = class_2246.field_10382.method_9564();
    private static final class_2680 GLASS = class_2246.field_10271.method_9564();
    private static final class_2680 BARRIER = class_2246.field_10499.method_9564();
    private static final class_2680 RAIL = class_2246.field_10425.method_9564();

    public LingxiaoChunkGenerator(class_1966 biomeSource) {
        super(biomeSource);
    }

    @Override
    protected Codec<? extends class_2794> method_28506() {
        return CODEC;
    }

    @Override
    public void method_12108(class_3233 chunkRegion, long seed, class_7138 noiseConfig, class_4543 biomeAccess, class_5138 structureAccessor, class_2791 chunk, class_2893.class_2894 carverStep) {}

    @Override
    public void method_12110(class_3233 region, class_5138 structures, class_7138 noiseConfig, class_2791 chunk) {}

    @Override
    public void method_12107(class_3233 region) {}

    @Override
    public int method_16398() { return 63; }

    /**
     * 384 must match the array length built in method_26261; together with the -64 minimum from
     * method_33730, it covers y from -64 to 319.
     */
    @Override
    public int method_12104() { return 384; }

    @Override
    public int method_33730() { return -64; }

    /**
     * Returns 128 for every column and heightmap type, whatever blocks generateTerrain actually
     * placed there.
     */
    public int method_16397(int x, int z, class_2902.class_2903 heightmap,
            class_5539 world, class_7138 noiseConfig) {
        return 128;
    }

    @Override
    public class_4966 method_26261(int x, int z, class_5539 world, class_7138 noiseConfig) {
        // Builds a uniform 384-entry column starting at y -64, the same for every x and z, so it
        // does not reflect the generated clouds, islands or palace.
        class_2680[] states = new class_2680[384];
        for (int i = 0; i < states.length; i++) {
            states[i] = class_2246.field_10124.method_9564();
        }
        return new class_4966(-64, states);
    }

    @Override
    public void method_40450(List<String> text, class_7138 noiseConfig, class_2338 pos) {}

    @Override
    public CompletableFuture<class_2791> method_12088(Executor executor,
            class_6748 blender, class_7138 noiseConfig,
            class_5138 structureAccessor, class_2791 chunk) {
        // The future completes with the same chunk object it was given, after all blocks are
        // written on the executor's thread.
        return CompletableFuture.supplyAsync(() -> {
            generateTerrain(chunk);
            return chunk;
        }, executor);
    }

    private void generateTerrain(class_2791 chunk) {
        // Chunk coordinates, not block coordinates; multiplying by 16 below gives the world x and
        // z of local column 0.
        int chunkX = chunk.method_12004().field_9181;
        int chunkZ = chunk.method_12004().field_9180;

        // The seed uses only the chunk coordinates, so a given chunk gets the same draws in every
        // world and on every regeneration.
        net.minecraft.class_2919 random = new net.minecraft.class_2919(
            new net.minecraft.class_5820(chunkX * 341873128712L + chunkZ * 132897987541L)
        );

        // 基础层：浮空云层地形（Y=58-62）
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                int worldX = chunkX * 16 + x;
                int worldZ = chunkZ * 16 + z;

                // 单平面地形：全方向平坦，噪声只做细微起伏（±2格）
                double noise = valueNoise(worldX * 0.02, worldZ * 0.02);
                // The cast truncates toward zero, so noise 0.5 gives 62 + 1 = 63 and noise -0.9
                // gives 62 - 2 = 60; the floor always starts at y 58.
                int cloudTop = 62 + (int)(noise * 3);

                // 填充云层
                for (int y = 58; y <= cloudTop; y++) {
                    chunk.method_12010(new class_2338(x, y, z), CLOUD, false);
                }

                // 少量发光云
                if (random.method_43048(80) == 0) {
                    chunk.method_12010(new class_2338(x, 61, z), CLOUD_LIGHT, false);
                }

                // 低概率天界矿石矿点
                if (random.method_43048(200) == 0) {
                    // The extra draw places the ore at y 60, 61 or 62, which is inside the cloud
                    // floor for every column.
                    chunk.method_12010(new class_2338(x, 60 + random.method_43048(3), z), CELESTIAL_ORE, false);
                }
            }
        }

        // 浮空岛屿层：几个悬浮在云海上的岛屿
        generateFloatingIslands(chunk, chunkX, chunkZ, random);

        // 仙桃林：特定区块生成桃树
        if (chunkX % 8 == 0 && chunkZ % 8 == 0 && random.method_43048(3) == 0) {
            generatePeachGarden(chunk, random);
        }

        // 灵河水系：穿越平原的河流
        double riverNoise = valueNoise(chunkX * 0.1, chunkZ * 0.1);
        if (Math.abs(riverNoise) < 0.08) {
            generateSpiritRiver(chunk, chunkX, chunkZ);
        }

        // 南门入口：(0,0)处生成南门
        if (Math.abs(chunkX) <= 1 && Math.abs(chunkZ) <= 1) {
            generateSouthGate(chunk, chunkX, chunkZ);
        }

        // 天桥：沿主轴生成天界桥梁
        if (chunkX % 4 == 0 && chunkZ % 4 == 0 && random.method_43048(5) == 0) {
            generateCelestialBridge(chunk, chunkX, chunkZ, random);
        }

        // 凌霄宫殿区块（chunkX, chunkZ ∈ [-4, 4]）
        if (Math.abs(chunkX) <= 4 && Math.abs(chunkZ) <= 4) {
            generatePalace(chunk, chunkX, chunkZ);
        }
    }

    private void generatePalace(class_2791 chunk, int chunkX, int chunkZ) {
        // Every palace height is an offset from BASE_Y; the walls and gate are measured in world
        // blocks from the origin.
        final int BASE_Y  = 148;
        final int OUTER   = 32; // 外围围墙半径
        final int INNER   = 20; // 宫殿核心结构的参考半径

        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                int wx = chunkX * 16 + x;
                int wz = chunkZ * 16 + z;
                // Works per column in world coordinates, so the palace stays continuous across
                // chunk borders without any state shared between chunks.
                if (wx < -OUTER || wx > OUTER || wz < -OUTER || wz > OUTER) continue;

                // ── 统一平台地层 ──
                for (int dy = -3; dy <= 0; dy++) {
                    // Four layers from BASE_Y-3 to BASE_Y, with a different block on the top
                    // layer; the pool and garden later replace parts of it.
                    chunk.method_12010(new class_2338(x, BASE_Y + dy, z),
                        dy == 0 ? class_2246.field_10153.method_9564()
                                : class_2246.field_9978.method_9564(), false);
                }

                boolean onWall  = wx == -OUTER || wx == OUTER || wz == -OUTER || wz == OUTER;

                // ── 外围围墙（OUTER） ──
                if (onWall) {
                    // Leaves a 9-block opening, wx -4 to 4, in the southern wall at wz 32.
                    boolean isSouthGate = wz == OUTER && wx >= -4 && wx <= 4;
                    if (!isSouthGate) {
                        for (int dy = 1; dy <= 6; dy++)
                            chunk.method_12010(new class_2338(x, BASE_Y + dy, z),
                                dy == 6 ? JADE : class_2246.field_10286.method_9564(), false);
                    }
                    // 四角黄金护栏立柱
                    boolean isCorner = (wx == -OUTER || wx == OUTER) && (wz == -OUTER || wz == OUTER);
                    // The corner posts reach 9 blocks and overwrite the 6-block wall column
                    // beneath them.
                    if (isCorner) {
                        for (int dy = 1; dy <= 9; dy++)
                            chunk.method_12010(new class_2338(x, BASE_Y + dy, z), GOLD, false);
                        chunk.method_12010(new class_2338(x, BASE_Y + 10, z), CLOUD_LIGHT, false);
                    }
                }

                // ── 南门（z>=30, |wx|<=6）两侧护栏 ──
                if (wz >= OUTER - 2 && wz <= OUTER && wx >= -6 && wx <= 6) {
                    if (wx == -6 || wx == 6) {
                        for (int dy = 1; dy <= 12; dy++)
                            chunk.method_12010(new class_2338(x, BASE_Y + dy, z), GOLD, false);
                        chunk.method_12010(new class_2338(x, BASE_Y + 13, z), CLOUD_LIGHT, false);
                    }
                    // 门楣装饰梁
                    if (wz == OUTER && (wx == -6 || wx == 6)) {
                        // The beam spans wx -6 to 6 but is written only into this chunk: the post
                        // at wx -6 in chunk -1 fills local x 10 to 15, and the post at wx 6 in
                        // chunk 0 fills local x 0 to 6.
                        for (int bx = -6; bx <= 6; bx++) {
                            int bxLocal = bx - chunkX * 16;
                            if (bxLocal >= 0 && bxLocal < 16) {
                                chunk.method_12010(new class_2338(bxLocal, BASE_Y + 12, z), JADE, false);
                                chunk.method_12010(new class_2338(bxLocal, BASE_Y + 13, z), QUARTZ, false);
                            }
                        }
                    }
                }

                // ── 宫殿核心结构（wx ∈ [-14, 14], wz ∈ [-20, 5]） ──
                if (wx >= -INNER+6 && wx <= INNER-6 && wz >= -INNER && wz <= INNER-15) {

                    // Corners are also walls, so isCorner is tested first to give them the taller
                    // gold post.
                    boolean isWall   = wx == -INNER+6 || wx == INNER-6|| wz == -INNER || wz == INNER-15;
                    boolean isCorner = (wx == -INNER+6|| wx == INNER-6)
                                    && (wz == -INNER || wz == INNER-15);

                    if (isCorner) {
                        // 四角金柱
                        for (int dy = 1; dy <= 14; dy++)
                            chunk.method_12010(new class_2338(x, BASE_Y + dy, z), GOLD, false);
                        chunk.method_12010(new class_2338(x, BASE_Y + 15, z), CLOUD_LIGHT, false);
                    } else if (isWall) {
                        // 墙（支持梁柱结构）
                        for (int dy = 1; dy <= 10; dy++)
                            chunk.method_12010(new class_2338(x, BASE_Y + dy, z),
                                class_2246.field_10505.method_9564(), false);
                        chunk.method_12010(new class_2338(x, BASE_Y + 11, z), JADE, false);
                    } else {
                        // 地板 + 梁枋顶
                        chunk.method_12010(new class_2338(x, BASE_Y + 1, z),
                            class_2246.field_10093.method_9564(), false);
                        // Interior pillars stand at wx -10, 0 and 10 on rows wz -15 and 0; the
                        // throne at (0,-10) and the 3×3 lights around it are written after the
                        // floor and replace the floor block at BASE_Y+1.
                        chunk.method_12010(new class_2338(x, BASE_Y + 10, z), JADE, false);
                        // 中柱
                        if ((wx == -10 || wx == 10 || wx == 0) && (wz == -15 || wz == 0))
                            for (int dy = 1; dy <= 9; dy++)
                                chunk.method_12010(new class_2338(x, BASE_Y + dy, z), GOLD, false);
                    }

                    // 中央殿堂——大堂内阔层
                    if (wx == 0 && wz == -10) {
                        // 金顶御座
                        chunk.method_12010(new class_2338(x, BASE_Y + 2, z),
                            class_2246.field_10485.method_9564(), false);
                    }
                    // 自发光天空灯（殿内采光）
                    if (Math.abs(wx) <= 1 && Math.abs(wz + 10) <= 1)
                        chunk.method_12010(new class_2338(x, BASE_Y + 1, z),
                            class_2246.field_23873.method_9564(), false);
                }

                // ── 西厢房 ──
                if (wx >= -28 && wx <= -18 && wz >= -15 && wz <= 0) {
                    // Edge columns are 8 high with a cap at BASE_Y+9; inside the edge, only one
                    // floor layer at BASE_Y+1.
                    boolean isEdge = wx == -28 || wx == -18|| wz == -15 || wz == 0;
                    for (int dy = 1; dy <= (isEdge ? 8 : 1); dy++)
                        chunk.method_12010(new class_2338(x, BASE_Y + dy, z),
                            isEdge ? class_2246.field_10286.method_9564()
                                    : class_2246.field_10093.method_9564(), false);
                    if (isEdge) chunk.method_12010(new class_2338(x, BASE_Y + 9, z), JADE, false);
                }

                // ── 东厢房 ──
                if (wx >= 18&& wx <= 28&& wz >= -15 && wz <= 0) {
                    boolean isEdge = wx == 18|| wx == 28|| wz == -15 || wz == 0;
                    for (int dy = 1; dy <= (isEdge ? 8 : 1); dy++)
                        chunk.method_12010(new class_2338(x, BASE_Y + dy, z),
                            isEdge ? class_2246.field_10286.method_9564()
                                    : class_2246.field_10093.method_9564(), false);
                    if (isEdge) chunk.method_12010(new class_2338(x, BASE_Y + 9, z), JADE, false);
                }

                // ── 前庭广场 + 灵池 ──
                if (wx >= -10 && wx <= 10 && wz >= 6 && wz <= 18) {
                    // The pool replaces the platform top at BASE_Y with the GLASS state and puts
                    // water above it; the pool's outer ring of the forecourt keeps the plain
                    // platform.
                    boolean isPool = wx >= -8&& wx <= 8&& wz >= 8 && wz <= 16;
                    if (isPool) {
                        chunk.method_12010(new class_2338(x, BASE_Y + 0, z), GLASS, false);
                        chunk.method_12010(new class_2338(x, BASE_Y + 1, z), WATER, false);
                    }
                    // Java's remainder is 0 for negative multiples of 3 too, so decorations land
                    // at wx -6, -3, 0, 3, 6 and wz 9, 12, 15.
                    if (wx % 3 == 0 && wz % 3 == 0 && isPool)
                        chunk.method_12010(new class_2338(x, BASE_Y + 2, z),
                            class_2246.field_10588.method_9564(), false);
                }

                // ── 白玉御道──
                if (wx >= -4 && wx <= 4 && wz >= 1 && wz <= 6) {
                    // Runs after the core, so for wz 1 to 5 it replaces the core's floor at
                    // BASE_Y+1, and on the wall row wz 5 the lowest wall block.
                    chunk.method_12010(new class_2338(x, BASE_Y + 1, z), QUARTZ, false);
                }

                // ── 后院灵植田 + 桃树 ──
                if (wx >= -20 && wx <= 20 && wz >= -32 && wz <= -21) {
                    // Runs after the outer wall, so along wz -32 it replaces the wall's lowest
                    // block at BASE_Y+1 for wx -20 to 20.
                    chunk.method_12010(new class_2338(x, BASE_Y + 1, z),
                        class_2246.field_28681.method_9564(), false);
                    // Same mixing as hash2d, computed inline and without the shared random, so the
                    // garden layout is fixed per world column whatever else drew from the random.
                    long hx = (long)wx * 374761393L + wz * 668265263L;
                    hx = (hx ^ (hx >> 13)) * 1274126177L;
                    // Masking to 31 bits keeps the value non-negative before the remainder; values
                    // 0, 1 and 2 each take about 1 column in 20, and the rest stay bare.
                    int rnd = (int)((hx & 0x7fffffffL) % 20);
                    if (rnd == 0)
                        chunk.method_12010(new class_2338(x, BASE_Y + 2, z),
                            class_2246.field_10573.method_9564(), false);
                    else if (rnd == 1)
                        chunk.method_12010(new class_2338(x, BASE_Y + 2, z),
                            class_2246.field_10315.method_9564(), false);
                    else if (rnd == 2) {
                        // The tree is a 4-block trunk from BASE_Y+2 to BASE_Y+5 with a single leaf
                        // block on top.
                        for (int dy = 2; dy <= 5; dy++)
                            chunk.method_12010(new class_2338(x, BASE_Y + dy, z), PEACH_LOG, false);
                        chunk.method_12010(new class_2338(x, BASE_Y + 6, z), PEACH_LEAVES, false);
                    }
                }
            }
        }
    }

    /**
     * Five fixed layers; each is either fully skipped or fully considered for this chunk.
     */
    private void generateFloatingIslands(class_2791 chunk, int chunkX, int chunkZ, net.minecraft.class_2919 random) {
        // 岛屿配置: [顶面Y, 最大半径]
        int[][] islandConfigs = {{90, 6}, {110, 8}, {140, 5}, {170, 7}, {200, 4}};

        for (int[] cfg : islandConfigs) {
            int baseY = cfg[0];
            int maxR = cfg[1];

            // 岛屿存在条件：基于区块坐标和Y层的噪声
            double islandNoise = valueNoise(chunkX * 0.05 + baseY * 0.01, chunkZ * 0.05 + baseY * 0.01);
            // Adding baseY*0.01 to both coordinates samples a different noise spot per layer, so
            // layers appear independently.
            if (islandNoise > 0.3) {
                for (int x = 0; x < 16; x++) {
                    for (int z = 0; z < 16; z++) {
                        int worldX = chunkX * 16 + x;
                        int worldZ = chunkZ * 16 + z;
                        double dist = valueNoise(worldX * 0.08 + baseY, worldZ * 0.08 + baseY);
                        if (dist > 0.2) {
                            // Example: dist 0.7 with maxR 8 gives (0.5*16) = 8, a column from
                            // baseY-8 to baseY. When dist is just above 0.2, depth is 0 and only
                            // the top block is placed.
                            int depth = (int)((dist - 0.2) * maxR * 2);
                            for (int dy = -depth; dy <= 0; dy++) {
                                class_2680 state;
                                if (dy == 0) {
                                    state = class_2246.field_10219.method_9564(); // 草地表面
                                } else if (dy > -3) {
                                    state = class_2246.field_10566.method_9564(); // 泥土
                                } else {
                                    state = class_2246.field_10340.method_9564(); // 石头底部
                                }
                                chunk.method_12010(new class_2338(x, baseY + dy, z), state, false);
                            }

                            // 岛屿上零星矿石
                            if (depth > 3 && random.method_43048(30) == 0) {
                                // depth > 3 ensures the spot one above the bottom lies in the
                                // stone part below the two dirt layers.
                                chunk.method_12010(new class_2338(x, baseY - depth + 1, z), CELESTIAL_ORE, false);
                            }

                            // 岛屿上花花草草
                            if (random.method_43048(5) == 0) {
                                // The first draw decides whether a plant grows; the boolean draw
                                // picks which of two plants, so each qualifying column consumes
                                // one or two draws.
                                chunk.method_12010(new class_2338(x, baseY + 1, z),
                                    random.method_43056() ? class_2246.field_10573.method_9564() : class_2246.field_10315.method_9564(), false);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes a 12×12 ground patch at y 115 in local x and z 2 to 13, with no world-coordinate
     * logic.
     */
    private void generatePeachGarden(class_2791 chunk, net.minecraft.class_2919 random) {
        int baseY = 115;
        for (int x = 2; x < 14; x++) {
            for (int z = 2; z < 14; z++) {
                // 地面
                chunk.method_12010(new class_2338(x, baseY, z), class_2246.field_28681.method_9564(), false);

                // 桃树
                if (random.method_43048(12) == 0) {
                    // Trunk runs y 116 to 119; leaves at y 120 sit right on top.
                    for (int ty = 1; ty <= 4; ty++) {
                        chunk.method_12010(new class_2338(x, baseY + ty, z), PEACH_LOG, false);
                    }
                    for (int lx = -2; lx <= 2; lx++) {
                        for (int lz = -2; lz <= 2; lz++) {
                            int nx = x + lx, nz = z + lz;
                            // lx²+lz² ≤ 5 keeps the 5×5 square minus its 4 corners, 21 blocks;
                            // with x and z in 2 to 13, every offset stays inside 0 to 15.
                            if (nx >= 0 && nx < 16 && nz >= 0 && nz < 16 && lx*lx + lz*lz <= 5) {
                                chunk.method_12010(new class_2338(nx, baseY + 5, nz), PEACH_LEAVES, false);
                                if (random.method_43048(3) == 0) {
                                    // At offset (0,0) this extra layer replaces the top trunk
                                    // block at y 119.
                                    chunk.method_12010(new class_2338(nx, baseY + 4, nz), PEACH_LEAVES, false);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Per column, rechecks finer-scale noise, so only a narrow band near the noise zero line
     * becomes water.
     */
    private void generateSpiritRiver(class_2791 chunk, int chunkX, int chunkZ) {
        int riverY = 100;
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                int wx = chunkX * 16 + x;
                int wz = chunkZ * 16 + z;
                double rn = valueNoise(wx * 0.05, wz * 0.05);
                // The GLASS state sits under the water at y 99 and water at y 100.
                if (Math.abs(rn) < 0.06) {
                    chunk.method_12010(new class_2338(x, riverY - 1, z), GLASS, false);
                    chunk.method_12010(new class_2338(x, riverY, z), WATER, false);
                }
            }
        }
    }

    /**
     * Local and world coordinates match in chunk (0,0), so the gate sits at world x 4 to 12, z 8.
     */
    private void generateSouthGate(class_2791 chunk, int chunkX, int chunkZ) {
        // 南门在(0,0)区块，门在z=8方向
        if (chunkX == 0 && chunkZ == 0) {
            int gateY = 130;
            // 门柱（金色）
            for (int y = gateY; y < gateY + 15; y++) {
                chunk.method_12010(new class_2338(4, y, 8), GOLD, false);
                chunk.method_12010(new class_2338(12, y, 8), GOLD, false);
            }
            // 门楣
            for (int x = 4; x <= 12; x++) {
                chunk.method_12010(new class_2338(x, gateY + 15, 8), JADE, false);
                chunk.method_12010(new class_2338(x, gateY + 16, 8), QUARTZ, false);
            }
            // 门前石阶（地面）
            for (int x = 2; x <= 14; x++) {
                for (int z = 6; z <= 10; z++) {
                    chunk.method_12010(new class_2338(x, gateY - 1, z), QUARTZ, false);
                }
            }
        }
    }

    private void generateCelestialBridge(class_2791 chunk, int chunkX, int chunkZ, net.minecraft.class_2919 random) {
        // Height is drawn first, giving y 120 to 159; the axis draw follows, and this order fixes
        // which draw decides what.
        int bridgeY = 120 + random.method_43048(40);
        boolean isXAxis = random.method_43056();

        for (int i = 0; i < 16; i++) {
            int x = isXAxis ? i : 7;
            int z = isXAxis ? 7 : i;
            // 桥面
            for (int w = -1; w <= 1; w++) {
                // Deck lies along local row or column 7 and is 3 blocks wide; with offsets up to
                // ±2 around 7, the bounds check always passes.
                int bx = isXAxis ? x : x + w;
                int bz = isXAxis ? z + w : z;
                if (bx >= 0 && bx < 16 && bz >= 0 && bz < 16) {
                    chunk.method_12010(new class_2338(bx, bridgeY, bz), QUARTZ, false);
                    // 桥面中心轨道
                    if (w == 0) {
                        // Every fourth step, i = 0, 4, 8, 12, also gets a block hung under the
                        // deck.
                        chunk.method_12010(new class_2338(bx, bridgeY + 1, bz), RAIL, false);
                        // 桥底每4格一个装饰块
                        if (i % 4 == 0) {
                            chunk.method_12010(new class_2338(bx, bridgeY - 1, bz), class_2246.field_10002.method_9564(), false);
                        }
                    }
                }
            }
            // 两侧护栏（玉石）
            for (int w : new int[]{-2, 2}) {
                // Guardrails at offset ±2, one block above the deck, level with the rail.
                int bx = isXAxis ? x : x + w;
                int bz = isXAxis ? z + w : z;
                if (bx >= 0 && bx < 16 && bz >= 0 && bz < 16) {
                    chunk.method_12010(new class_2338(bx, bridgeY + 1, bz), JADE, false);
                }
            }
            // 两端双柱（金色）
            if (i == 0 || i == 15) {
                // End posts replace the guardrail block at bridgeY+1 and are topped with the
                // CLOUD_LIGHT state at bridgeY+4.
                for (int w : new int[]{-2, 2}) {
                    int bx = isXAxis ? x : x + w;
                    int bz = isXAxis ? z + w : z;
                    if (bx >= 0 && bx < 16 && bz >= 0 && bz < 16) {
                        for (int dy = 1; dy <= 3; dy++) {
                            chunk.method_12010(new class_2338(bx, bridgeY + dy, bz), GOLD, false);
                        }
                        chunk.method_12010(new class_2338(bx, bridgeY + 4, bz), CLOUD_LIGHT, false);
                    }
                }
            }
        }
    }

    // 简化噪声函数
    private double valueNoise(double x, double y) {
        // Takes the lattice cell containing (x, y) and the four corner hashes, each in 0 to 1.
        long ix = (long)Math.floor(x), iy = (long)Math.floor(y);
        double fx = x - ix, fy = y - iy;
        double a = hash2d(ix, iy);
        double b = hash2d(ix + 1, iy);
        double c = hash2d(ix, iy + 1);
        double d = hash2d(ix + 1, iy + 1);
        // The smoothstep weight 3f²-2f³ is 0 at f=0 and 1 at f=1, so the result varies smoothly
        // across cell edges.
        double sx = fx * fx * (3 - 2 * fx);
        double sy = fy * fy * (3 - 2 * fy);
        // Bilinear blend mapped from 0..1 to -1..1. Example: fx 0.5, fy 0 gives sx 0.5, sy 0, so
        // the value is (a+(b-a)*0.5)*2-1 = a+b-1.
        return (a + (b - a) * sx + (c - a) * sy + (a - b - c + d) * sx * sy) * 2 - 1;
    }

    private double hash2d(long x, long y) {
        // Long multiplication wraps on overflow, which is harmless: the same inputs always yield
        // the same value.
        long h = x * 374761393L + y * 668265263L;
        h = (h ^ (h >> 13)) * 1274126177L;
        // The mask keeps 31 bits, at most Integer.MAX_VALUE, so the result lies in 0 to 1
        // inclusive.
        return ((h & 0x7fffffffL) / (double)Integer.MAX_VALUE);
    }

    /**
     * Puts CODEC into the registry under renbevo:lingxiao_generator so that id can resolve to this
     * codec; it has to run before anything looks the id up.
     */
    public static void register() {
        class_2378.method_10230(class_7923.field_41157,
            new class_2960("renbevo", "lingxiao_generator"),
            CODEC);
        RenbeVoMod.LOGGER.info("凌霄幻域世界生成器已注册");
    }
}
