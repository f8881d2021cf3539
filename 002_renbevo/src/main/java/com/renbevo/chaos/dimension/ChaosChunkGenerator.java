/*
 * Builds each chunk of a fixed layered terrain. The bottom has bedrock and stone bands up to a
 * noise-driven ground at y 45 to 75, and the top has a ceiling at about y 190 to 255. On top of
 * these go ore veins, lava pools, pillars, stalactites and crystal spikes. method_12088 creates
 * one random source per chunk from a fixed seed and the chunk coordinates, then runs seven private
 * passes in a fixed order, and every pass draws from that shared random. valueNoise and hash2d
 * give smooth, seedless height variation that lines up across chunk borders because it uses world
 * coordinates. The two ore block states are static and are filled lazily by the first constructor.
 */
package com.renbevo.chaos.dimension;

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
 * 混沌世界区块生成器
 */
public class ChaosChunkGenerator extends class_2794 {

    /**
     * Only the biome source is stored; decoding calls the one-argument constructor, which also
     * fills the static ore states.
     */
    public static final Codec<ChaosChunkGenerator> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    class_1966.field_24713.fieldOf("biome_source").forGetter(gen -> gen.field_12761)
            ).apply(instance, ChaosChunkGenerator::new)
    );

    private static final class_2680 BLACKSTONE = class_2246.field_23869.method_9564();
    private static final class_2680 BASALT = class_2246.field_22091.method_9564();
    private static final class_2680 NETHERRACK = class_2246.field_10515.method_9564();
    private static final class_2680 MAGMA = class_2246.field_10092.method_9564();
    private static final class_2680 LAVA = class_2246.field_10164.method_9564();
    private static final class_2680 OBSIDIAN = class_2246.field_10540.method_9564();
    private static final class_2680 AMETHYST = class_2246.field_27159.method_9564();
    private static final class_2680 CRYING_OBS = class_2246.field_22423.method_9564();
    private static final class_2680 BEDROCK = class_2246.field_9987.method_9564();

    // 不在静态初始化时赋值，避免此时模组方块还没注册
    private static class_2680 CHAOS_ORE = null;
    /**
     * Shared by every instance; they stay null until a constructor runs, and generateChaosOre
     * writes them directly.
     */
    private static class_2680 CHAOS_ORE_RARE = null;

    private static final class_2680 AIR = class_2246.field_10124.method_9564();
    private static final class_2680 SOUL_SAND = class_2246.field_10114.method_9564();
    private static final class_2680 SOUL_SOIL = class_2246.field_22090.method_9564();
    private static final class_2680 FIRE = class_2246.field_10036.method_9564();
    private static final class_2680 GLOWSTONE = class_2246.field_10171.method_9564();

    public ChaosChunkGenerator(class_1966 biomeSource) {
        super(biomeSource);
        // 延迟初始化矿石块，此时注册已完成
        if (CHAOS_ORE == null) {
            // Only the first constructor call assigns each state. Any exception from the registry
            // lookup switches to the fallback block, so the ore passes never hold null after
            // construction.
            try {
                CHAOS_ORE = ChaosRegistry.CHAOS_ORE_BLOCK.method_9564();
            } catch (Exception e) {
                CHAOS_ORE = class_2246.field_23077.method_9564(); // 失败时改用原版方块
            }
        }
        if (CHAOS_ORE_RARE == null) {
            try {
                CHAOS_ORE_RARE = ChaosRegistry.CHAOS_STONE.method_9564();
            } catch (Exception e) {
                CHAOS_ORE_RARE = class_2246.field_23880.method_9564(); // 失败时改用原版方块
            }
        }
    }

    @Override
    protected Codec<? extends class_2794> method_28506() { return CODEC; }

    @Override
    public void method_12108(class_3233 region, long seed, class_7138 noiseConfig,
                             class_4543 biomeAccess, class_5138 structureAccessor,
                             class_2791 chunk, class_2893.class_2894 step) {
    }

    @Override
    public void method_12110(class_3233 region, class_5138 structureAccessor,
                             class_7138 noiseConfig, class_2791 chunk) {}

    @Override
    public void method_12107(class_3233 region) {}

    @Override
    public int method_12104() { return 256; }

    @Override
    public int method_16398() { return 0; }

    @Override
    public int method_33730() { return 0; }

    /**
     * Reports 70 for every column, matching the column from method_26261, where indices 0 to 69
     * are BLACKSTONE; the terrain that is actually placed varies from this.
     */
    @Override
    public int method_16397(int x, int z, class_2902.class_2903 heightmap,
                            class_5539 world, class_7138 noiseConfig) { return 70; }

    @Override
    public class_4966 method_26261(int x, int z, class_5539 world, class_7138 noiseConfig) {
        // A 256-entry column starting at 0, filled with AIR and then overwritten with BLACKSTONE
        // below 70; it ignores x, z and the chunk contents.
        class_2680[] states = new class_2680[256];
        Arrays.fill(states, AIR);
        for (int y = 0; y < 70; y++) states[y] = BLACKSTONE;
        return new class_4966(0, states);
    }

    @Override
    public void method_40450(List<String> text, class_7138 noiseConfig, class_2338 pos) {}

    @Override
    public CompletableFuture<class_2791> method_12088(
            Executor executor,
            class_6748 blender,
            class_7138 noiseConfig,
            class_5138 structureAccessor,
            class_2791 chunk) {

        int chunkX = chunk.method_12004().field_9181;
        int chunkZ = chunk.method_12004().field_9180;

        // The source is seeded from 0 and the chunk coordinates only, so a given chunk always gets
        // the same features, and no world seed enters anywhere in this class.
        class_2919 random = new class_2919(new class_5820(0L));
        // 用区块坐标混合种子，得到固定的随机源
        random.method_12661(0L, chunkX, chunkZ);

        // Order matters. Each pass overwrites earlier blocks, and the ore and spike passes test
        // for air, so they depend on generateBase having filled the terrain first. Because all
        // passes share one random, adding or reordering draws shifts every later feature in the
        // chunk.
        generateBase(chunk, chunkX, chunkZ, random);
        generateChaosOre(chunk, chunkX, chunkZ, random);
        generateLavaLakes(chunk, chunkX, chunkZ, random);
        generateChaosPillars(chunk, chunkX, chunkZ, random);
        generateCaverns(chunk, chunkX, chunkZ, random);
        generateCrystalSpikes(chunk, chunkX, chunkZ, random);
        generateCeiling(chunk, chunkX, chunkZ, random);

        // All work is done on the calling thread; the future is returned already complete.
        return CompletableFuture.completedFuture(chunk);
    }

    /**
     * Fills every one of the 256 columns: bedrock at y 0 to 3, then stone bands from y 4 up to
     * that column's ground height.
     */
    private void generateBase(class_2791 chunk, int chunkX, int chunkZ, class_2919 random) {
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                int wx = chunkX * 16 + x;
                int wz = chunkZ * 16 + z;

                for (int y = 0; y <= 3; y++) {
                    chunk.method_12010(new class_2338(x, y, z), BEDROCK, false);
                }

                double noise = valueNoise(wx * 0.04, wz * 0.04);
                // valueNoise lies in [-1, 1], so this gives 45 to 75; for example, noise 0.5 gives
                // (int) 67.5 = 67.
                int groundHeight = (int)(60 + noise * 15);

                for (int y = 4; y <= groundHeight; y++) {
                    // Adding y to the x input makes the band pattern shift with depth, so layers
                    // are not straight vertical columns.
                    double layerNoise = valueNoise(wx * 0.1 + y * 0.05, wz * 0.1);

                    if (y < 20) {
                        chunk.method_12010(new class_2338(x, y, z),
                                layerNoise > 0.3 ? OBSIDIAN : BLACKSTONE, false);
                    } else if (y < 45) {
                        if (layerNoise > 0.5)       chunk.method_12010(new class_2338(x, y, z), BASALT, false);
                        else if (layerNoise > 0.2)  chunk.method_12010(new class_2338(x, y, z), NETHERRACK, false);
                        else                        chunk.method_12010(new class_2338(x, y, z), BLACKSTONE, false);
                    } else {
                        // The ground height is never below 45, so the soul block on top always
                        // falls in this upper band.
                        if (y == groundHeight) {
                            double surfaceNoise = valueNoise(wx * 0.15, wz * 0.15);
                            chunk.method_12010(new class_2338(x, y, z),
                                    surfaceNoise > 0.3 ? SOUL_SOIL : SOUL_SAND, false);
                        } else {
                            chunk.method_12010(new class_2338(x, y, z), BLACKSTONE, false);
                        }
                    }
                }

                // One column in 20 gets a basalt rock on top, and half of those get a second
                // block, which is about one column in 40.
                if (random.method_43048(20) == 0) {
                    int rockY = groundHeight + 1;
                    if (rockY < 90) {
                        chunk.method_12010(new class_2338(x, rockY, z), BASALT, false);
                        if (random.method_43056()) // method_43056 = 50% 概率
                            chunk.method_12010(new class_2338(x, rockY + 1, z), BASALT, false);
                    }
                }
            }
        }
    }

    private void generateChaosOre(class_2791 chunk, int chunkX, int chunkZ, class_2919 random) {
        // Twelve veins, each with a centre y of 5 to 49 and 3 to 7 blocks. Every block sits within
        // one step of the centre, and the same spot can be picked twice, so a vein may hold fewer
        // distinct blocks.
        for (int vein = 0; vein < 12; vein++) {
            int vx = random.method_43048(16);
            int vy = 5 + random.method_43048(45);
            int vz = random.method_43048(16);
            int veinSize = 3 + random.method_43048(5);

            for (int i = 0; i < veinSize; i++) {
                int ox = vx + random.method_43048(3) - 1;
                int oy = vy + random.method_43048(3) - 1;
                int oz = vz + random.method_43048(3) - 1;
                // Offsets that fall outside x/z 0 to 15 or outside y 5 to 59 are skipped. Air is
                // never replaced, so the ore stays inside solid terrain.
                if (ox >= 0 && ox < 16 && oz >= 0 && oz < 16 && oy > 4 && oy < 60) {
                    class_2680 existing = chunk.method_8320(new class_2338(ox, oy, oz));
                    if (!existing.method_26215()) {
                        chunk.method_12010(new class_2338(ox, oy, oz), CHAOS_ORE, false);
                    }
                }
            }
        }

        // Two independent 1-in-3 chances, so a chunk gets 0 to 2 rare blocks at y 5 to 24.
        for (int i = 0; i < 2; i++) {
            if (random.method_43048(3) == 0) {
                int rx = random.method_43048(16);
                int ry = 5 + random.method_43048(20);
                int rz = random.method_43048(16);
                if (!chunk.method_8320(new class_2338(rx, ry, rz)).method_26215()) {
                    chunk.method_12010(new class_2338(rx, ry, rz), CHAOS_ORE_RARE, false);
                }
            }
        }

        // Four amethyst attempts at y 20 to 59; each is dropped when the picked spot is air.
        for (int i = 0; i < 4; i++) {
            int ax = random.method_43048(16);
            int ay = 20 + random.method_43048(40);
            int az = random.method_43048(16);
            class_2680 existing = chunk.method_8320(new class_2338(ax, ay, az));
            if (!existing.method_26215()) {
                chunk.method_12010(new class_2338(ax, ay, az), AMETHYST, false);
            }
        }
    }

    private void generateLavaLakes(class_2791 chunk, int chunkX, int chunkZ, class_2919 random) {
        // Three chunks in ten get a pool. It has a centre x/z of 2 to 13, a centre y of 8 to 32
        // and a radius of 2 to 4, and the parts beyond the chunk edge are clipped.
        if (random.method_43048(10) < 3) {
            int lx = 2 + random.method_43048(12);
            int ly = 8 + random.method_43048(25);
            int lz = 2 + random.method_43048(12);
            int radius = 2 + random.method_43048(3);

            for (int dx = -radius; dx <= radius; dx++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    // Keeps points inside the circle; for example, radius 2 admits (1,1) because 2
                    // ≤ 4 but rejects (2,1) because 5 > 4.
                    if (dx * dx + dz * dz <= radius * radius) {
                        int bx = lx + dx;
                        int bz = lz + dz;
                        if (bx >= 0 && bx < 16 && bz >= 0 && bz < 16) {
                            for (int dy = -1; dy <= 0; dy++) {
                                // Two lava layers at ly - 1 and ly with magma at ly - 2 below
                                // them; unlike the ore pass, these overwrite whatever is there,
                                // air included.
                                chunk.method_12010(new class_2338(bx, ly + dy, bz), LAVA, false);
                            }
                            chunk.method_12010(new class_2338(bx, ly - 2, bz), MAGMA, false);
                        }
                    }
                }
            }
        }
    }

    private void generateChaosPillars(class_2791 chunk, int chunkX, int chunkZ, class_2919 random) {
        // One to three pillars, each rising from y 4 to a top of 60 to 139, either one block wide
        // or two by two.
        int pillars = 1 + random.method_43048(3);
        for (int p = 0; p < pillars; p++) {
            int px = 1 + random.method_43048(14);
            int pz = 1 + random.method_43048(14);
            int baseY = 4;
            int topY = 60 + random.method_43048(80);
            int width = random.method_43048(2);

            for (int y = baseY; y <= topY; y++) {
                double taper = 1.0 - (double)(y - baseY) / (double)(topY - baseY);
                // Every third y level is crying obsidian and the rest are basalt, which gives the
                // striped look.
                class_2680 state = (y % 3 == 0) ? CRYING_OBS : BASALT;
                if (width == 0) {
                    chunk.method_12010(new class_2338(px, y, pz), state, false);
                } else {
                    for (int dx = 0; dx <= 1 && px + dx < 16; dx++) {
                        for (int dz = 0; dz <= 1 && pz + dz < 16; dz++) {
                            chunk.method_12010(new class_2338(px + dx, y, pz + dz), state, false);
                        }
                    }
                }
            }
        }
    }

    private void generateCaverns(class_2791 chunk, int chunkX, int chunkZ, class_2919 random) {
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                // Per column, a 1-in-15 chance of a hanging spur that starts at y 70 to 74 and is
                // 1 to 5 long; only blocks above 65 are written, so spurs end no lower than 66.
                if (random.method_43048(15) == 0) {
                    int stalactiteY = 70 + random.method_43048(5);
                    int stalactiteLen = 1 + random.method_43048(5);
                    for (int i = 0; i < stalactiteLen; i++) {
                        int y = stalactiteY - i;
                        if (y > 65)
                            chunk.method_12010(new class_2338(x, y, z), BLACKSTONE, false);
                    }
                }
                // This draw runs for every column after the spur draws, giving a 1-in-30 glowstone
                // at y 195 to 199.
                if (random.method_43048(30) == 0) {
                    chunk.method_12010(new class_2338(x, 195 + random.method_43048(5), z),
                            GLOWSTONE, false);
                }
            }
        }
    }

    private void generateCrystalSpikes(class_2791 chunk, int chunkX, int chunkZ, class_2919 random) {
        // One chunk in four gets a spike at a random column.
        if (random.method_43048(4) == 0) {
            int sx = random.method_43048(16);
            int sz = random.method_43048(16);

            int groundY = 65;
            // Scans down from 80 to 11 for the first non-air block and builds one above it; if
            // every block in that range is air, the fixed default of 65 is used.
            for (int y = 80; y > 10; y--) {
                if (!chunk.method_8320(new class_2338(sx, y, sz)).method_26215()) {
                    groundY = y + 1;
                    break;
                }
            }

            int spikeHeight = 5 + random.method_43048(15);
            for (int i = 0; i < spikeHeight; i++) {
                int y = groundY + i;
                if (y < 180) {
                    // Integer halving: for example, height 9 gives 3 by 3 amethyst for i 0 to 3
                    // and a single crying obsidian column for i 4 to 8; the 3 by 3 is clipped at
                    // the chunk edge, and nothing is written at y 180 or above.
                    if (i < spikeHeight / 2) {
                        for (int dx = -1; dx <= 1; dx++) {
                            for (int dz = -1; dz <= 1; dz++) {
                                int bx = sx + dx;
                                int bz = sz + dz;
                                if (bx >= 0 && bx < 16 && bz >= 0 && bz < 16) {
                                    chunk.method_12010(new class_2338(bx, y, bz), AMETHYST, false);
                                }
                            }
                        }
                    } else {
                        chunk.method_12010(new class_2338(sx, y, sz), CRYING_OBS, false);
                    }
                }
            }
        }
    }

    private void generateCeiling(class_2791 chunk, int chunkX, int chunkZ, class_2919 random) {
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                int wx = chunkX * 16 + x;
                int wz = chunkZ * 16 + z;

                double ceilNoise = valueNoise(wx * 0.03, wz * 0.03);
                // valueNoise in [-1, 1] puts the underside of the ceiling at y 190 to 210.
                int ceilStart = (int)(200 + ceilNoise * 10);

                chunk.method_12010(new class_2338(x, 255, z), BEDROCK, false);

                for (int y = ceilStart; y <= 254; y++) {
                    // As in generateBase, y feeds into the x input so the obsidian patches change
                    // with height.
                    double rockNoise = valueNoise(wx * 0.08 + y * 0.03, wz * 0.08);
                    if (rockNoise > 0.4)
                        chunk.method_12010(new class_2338(x, y, z), OBSIDIAN, false);
                    else
                        chunk.method_12010(new class_2338(x, y, z), BLACKSTONE, false);
                }

                // A 1-in-40 glowstone just under the ceiling. If the stalactite draw below also
                // hits, that stalactite's first block lands on the same spot and replaces it.
                if (random.method_43048(40) == 0) {
                    chunk.method_12010(new class_2338(x, ceilStart - 1, z), GLOWSTONE, false);
                }

                if (random.method_43048(12) == 0) {
                    // Two to nine blocks hanging below the ceiling, with nothing written at y 160
                    // or below.
                    int stalLen = 2 + random.method_43048(8);
                    for (int i = 0; i < stalLen; i++) {
                        int y = ceilStart - 1 - i;
                        if (y > 160)
                            chunk.method_12010(new class_2338(x, y, z), BLACKSTONE, false);
                    }
                }
            }
        }
    }

    /**
     * Smooth lattice noise that hashes the four integer corners around (x, y). It blends them with
     * the smoothstep weight 3f² - 2f³, which has zero slope at the corners, and maps the result
     * from [0, 1] to [-1, 1]. At an integer point it returns 2·hash2d - 1 for that corner.
     */
    private double valueNoise(double x, double y) {
        long ix = (long) Math.floor(x);
        long iy = (long) Math.floor(y);
        double fx = x - ix;
        double fy = y - iy;
        double a = hash2d(ix, iy);
        double b = hash2d(ix + 1, iy);
        double c = hash2d(ix, iy + 1);
        double d = hash2d(ix + 1, iy + 1);
        double sx = fx * fx * (3.0 - 2.0 * fx);
        double sy = fy * fy * (3.0 - 2.0 * fy);
        return (a + (b - a) * sx + (c - a) * sy + (a - b - c + d) * sx * sy) * 2.0 - 1.0;
    }

    /**
     * Mixes both coordinates with multiply and shift steps that wrap on long overflow, then keeps
     * the low 31 bits and divides by their maximum, giving [0, 1]. Negative coordinates work
     * because of the mask.
     */
    private double hash2d(long x, long y) {
        long h = x * 374761393L + y * 668265263L;
        h = (h ^ (h >> 13)) * 1274126177L;
        return (h & 0x7fffffffL) / (double) 0x7fffffffL;
    }

    /**
     * Registers CODEC under renbevo:chaos_generator, so generators stored with that type id
     * can be decoded.
     */
    public static void register() {
        class_2378.method_10230(
                class_7923.field_41157,
                new class_2960("renbevo", "chaos_generator"),
                CODEC
        );
        RenbeVoMod.LOGGER.info("混沌裂界世界生成器已注册");
    }
}
