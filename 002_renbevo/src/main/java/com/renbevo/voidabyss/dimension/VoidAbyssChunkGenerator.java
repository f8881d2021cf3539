/*
 * Fills each chunk of the void_abyss world with layered terrain: a bedrock floor and roof,
 * noise-shaped floating islands with hanging spikes, obsidian and amethyst pillars standing on
 * them, a patchy band near Y 126-145, a thick ceiling from about Y 184, and rare small isles.
 * method_12088 runs six private steps in a fixed order on one shared random, so each step's draws
 * shift every later step and later steps overwrite earlier blocks. Shapes come from valueNoise
 * over world coordinates, which keeps them continuous across chunk borders, while the random
 * decides spikes, pillars and scattered blocks. The remaining overrides do nothing or return
 * constants.
 */
package com.renbevo.voidabyss.dimension;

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
 * 虚空深渊维度自定义生成器
 *
 * 生成内容：
 * - 底部与顶部基岩
 * - 浮空岛群与底部尖刺
 * - 紫水晶晶柱
 * - 酸性层（Y=125-145）
 * - 天花板（约 Y=184-254）
 * - 少见的末地隔离岛
 */
public class VoidAbyssChunkGenerator extends class_2794 {

    /**
     * Encodes the generator as a record with one field, biome_source, read from field_12761 and
     * passed to the one-argument constructor on decode; register() puts this same codec into the
     * registry.
     */
    public static final Codec<VoidAbyssChunkGenerator> CODEC = RecordCodecBuilder.create(inst ->
        inst.group(
            class_1966.field_24713.fieldOf("biome_source").forGetter(g -> g.field_12761)
        ).apply(inst, VoidAbyssChunkGenerator::new)
    );

    // === 方块定义 ===
    private static final class_2680 DEEPSLATE = class_2246.field_28888.method_9564();
    private static final class_2680 OBSIDIAN = class_2246.field_10540.method_9564();
    private static final class_2680 CRYING_OBS = class_2246.field_22423.method_9564();
    private static final class_2680 BEDROCK = class_2246.field_9987.method_9564();
    private static final class_2680 AIR = class_2246.field_10124.method_9564();
    private static final class_2680 AMETHYST = class_2246.field_27159.method_9564();
    private static final class_2680 CALCITE = class_2246.field_27114.method_9564();
    private static final class_2680 GLOWSTONE = class_2246.field_10171.method_9564();
    private static final class_2680 SOUL_SAND = class_2246.field_10114.method_9564();
    private static final class_2680 SCULK = class_2246.field_37568.method_9564();
    private static final class_2680 SCULK_VEIN = class_2246.field_37569.method_9564();
    private static final class_2680 BUDDING_AMETHYST = class_2246.field_27160.method_9564();
    private static final class_2680 ENDER_CHEST = class_2246.field_10443.method_9564();
    private static final class_2680 ANCIENT_DEBRIS = class_2246.field_22109.method_9564();
    private static final class_2680 TUFF = class_2246.field_27165.method_9564();

    public VoidAbyssChunkGenerator(class_1966 biomeSource) {
        super(biomeSource);
    }

    @Override
    protected Codec<? extends class_2794> method_28506() {
        return CODEC;
    }

    @Override
    public void method_12108(class_3233 level, long seed, class_7138 randomState, class_4543 biomeManager, class_5138 structureManager, class_2791 chunk, class_2893.class_2894 step) {
        // 无默认洞穴雕刻
    }

    @Override
    public void method_12110(class_3233 level, class_5138 structureManager, class_7138 randomState, class_2791 chunk) {
        // 地表已在 method_12088 中一并生成
    }

    @Override
    public void method_12107(class_3233 region) {
        // 不额外生成实体
    }

    @Override
    public int method_12104() {
        return 256;
    }

    @Override
    public int method_16398() {
        return 0;
    }

    @Override
    public int method_33730() {
        return 0;
    }

    @Override
    public int method_16397(int x, int z, class_2902.class_2903 type, class_5539 level, class_7138 randomState) {
        // A fixed 70 for every column and type; it never reads the placed blocks, so islands,
        // pillars and the ceiling have no effect on it.
        return 70; // 大约默认生成高度
    }

    @Override
    public void method_40450(List<String> info, class_7138 randomState, class_2338 pos) {
        // 无调试
    }

    @Override
    public class_4966 method_26261(int x, int z, class_5539 level, class_7138 randomState) {
        // Every column sample is 256 air states from Y 0 up, whatever the chunk holds; the length
        // matches the 256 that method_12104 returns.
        class_2680[] states = new class_2680[256];
        Arrays.fill(states, AIR);
        return new class_4966(0, states);
    }

    @Override
    public CompletableFuture<class_2791> method_12088(Executor executor, class_6748 blender, class_7138 randomState, class_5138 structureManager, class_2791 chunk) {
        int chunkX = chunk.method_12004().field_9181;
        int chunkZ = chunk.method_12004().field_9180;
        // The random starts from a fixed 0 seed and is reseeded from 0 and the chunk coordinates
        // alone, so neither the world seed nor randomState enters any draw below.
        class_2919 random = new class_2919(new class_5820(0L));
        random.method_12661(0L, chunkX, chunkZ);

        // ===== 基岩（底部与顶部） =====
        generateBedrock(chunk, random);

        // ===== 浮空岛群 =====
        generateFloatingIslands(chunk, chunkX, chunkZ, random);

        // ===== 紫水晶晶柱 =====
        generateCrystalPillars(chunk, chunkX, chunkZ, random);

        // ===== Y=125-145: 酸性层 =====
        generateAcidLayer(chunk, chunkX, chunkZ, random);

        // ===== 天花板 =====
        generateCeiling(chunk, chunkX, chunkZ, random);

        // ===== 末地隔离岛 =====
        generateEnderIsle(chunk, chunkX, chunkZ, random);

        // By now the six steps have run in order: pillars scan down for blocks the islands placed,
        // the acid band and ceiling overwrite whatever lies in their ranges, and the isle comes
        // last on its own random. Reordering them changes the terrain and every later draw.
        return CompletableFuture.completedFuture(chunk);
    }

    private void generateBedrock(class_2791 chunk, class_2919 random) {
        // Each of the 256 columns gets bedrock at Y 0 and Y 255, and at Y 1 unless method_43048(3)
        // gives 0; that is one shared draw per column, 256 in all, before the islands start.
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                chunk.method_12010(new class_2338(x, 0, z), BEDROCK, false);
                // Y=1 有时也是基岩
                if (random.method_43048(3) != 0) {
                    chunk.method_12010(new class_2338(x, 1, z), BEDROCK, false);
                }
                // 顶部基岩
                chunk.method_12010(new class_2338(x, 255, z), BEDROCK, false);
            }
        }
    }

    /**
     * Works column by column: islandNoise above 0.1 makes the column part of an island,
     * heightNoise sets its base and thickNoise its thickness, each sampled at its own scale and
     * offset so the three fields differ.
     */
    private void generateFloatingIslands(class_2791 chunk, int chunkX, int chunkZ, class_2919 random) {
        // 生成浮空岛
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                int wx = chunkX * 16 + x;
                int wz = chunkZ * 16 + z;

                // 使用简单噪声确定岛屿位置
                double islandNoise = valueNoise(wx * 0.025, wz * 0.025);
                double heightNoise = valueNoise(wx * 0.04 + 100, wz * 0.04 + 100);
                double thickNoise = valueNoise(wx * 0.08 + 200, wz * 0.08 + 200);

                if (islandNoise > 0.1) {
                    // 岛屿底部Y：约 Y=30-80
                    int baseY = (int)(55 + heightNoise * 25);
                    // 岛屿厚度
                    int thickness = (int)(6 + thickNoise * 10);

                    // Example: heightNoise 0.4 gives baseY 65 and thickNoise 0.5 gives thickness
                    // 11, so dy runs 0-11 over Y 65-76: Y 76 is the surface, 74-75 deepslate,
                    // 65-73 tuff or obsidian. thickNoise of -0.7 or lower gives a negative
                    // thickness and the column stays empty.
                    for (int dy = 0; dy <= thickness; dy++) {
                        int y = baseY + dy;
                        if (y >= 1 && y <= 180) {
                            // 边缘渐薄效果
                            double edgeFade = 1.0 - (double)dy / thickness;
                            double edgeNoise = valueNoise(wx * 0.15 + dy * 0.05, wz * 0.15);
                            if (edgeNoise + edgeFade < 0.3) continue;

                            // 方块选择（表面更多样）
                            if (dy == thickness) {
                                // 顶层：幽匿块 / 黑曜石 / 深板岩
                                double surfNoise = valueNoise(wx * 0.2, wz * 0.2);
                                if (surfNoise > 0.4) {
                                    chunk.method_12010(new class_2338(x, y, z), SCULK, false);
                                } else if (surfNoise > 0.1) {
                                    chunk.method_12010(new class_2338(x, y, z), OBSIDIAN, false);
                                } else {
                                    chunk.method_12010(new class_2338(x, y, z), DEEPSLATE, false);
                                }
                            } else if (dy >= thickness - 2) {
                                chunk.method_12010(new class_2338(x, y, z), DEEPSLATE, false);
                            } else {
                                // 内部：混合石材
                                double coreNoise = valueNoise(wx * 0.12 + y * 0.03, wz * 0.12);
                                if (coreNoise > 0.5) {
                                    chunk.method_12010(new class_2338(x, y, z), TUFF, false);
                                } else {
                                    chunk.method_12010(new class_2338(x, y, z), OBSIDIAN, false);
                                }
                            }

                            // 底部悬垂：深板岩尖刺，夹杂哭泣的黑曜石
                            if (dy == 0 && random.method_43048(5) == 0) {
                                // Reached only when the base block passed the edge test. The spike
                                // is 3-20 blocks straight below baseY, stops above Y 5, and every
                                // third block (si 3, 6, 9...) is crying obsidian.
                                int stalLen = 3 + random.method_43048(18);
                                for (int si = 1; si <= stalLen; si++) {
                                    int sy = baseY - si;
                                    if (sy > 5) {
                                        chunk.method_12010(new class_2338(x, sy, z),
                                            si % 3 == 0 ? CRYING_OBS : DEEPSLATE, false);
                                    }
                                }
                            }
                        }
                    }

                    // 偶尔在岛屿下方生成远古残骸
                    if (random.method_43048(80) == 0 && baseY > 45 && baseY < 75) {
                        // The random draw comes before the baseY test, so every island column uses
                        // one draw even when baseY is outside 46-74; the block goes two below the
                        // base, possibly replacing a spike block.
                        chunk.method_12010(new class_2338(x, baseY - 2, z), ANCIENT_DEBRIS, false);
                    }
                }
            }
        }
    }

    /**
     * Tries 1 to 4 pillars, each kept only when method_43048(3) gives 0. A pillar stands on the
     * highest non-air block between Y 130 and 21 in its column, or at Y 30 if there is none, so it
     * depends on the islands placed before.
     */
    private void generateCrystalPillars(class_2791 chunk, int chunkX, int chunkZ, class_2919 random) {
        // 在地表生成紫水晶晶柱
        int count = 1 + random.method_43048(4);
        for (int i = 0; i < count; i++) {
            if (random.method_43048(3) != 0) continue;

            int px = random.method_43048(16);
            int pz = random.method_43048(16);
            int wx = chunkX * 16 + px;
            int wz = chunkZ * 16 + pz;

            // 寻找地面
            int groundY = 30;
            for (int y = 130; y > 20; y--) {
                if (!chunk.method_8320(new class_2338(px, y, pz)).method_26215()) {
                    groundY = y + 1;
                    break;
                }
            }

            // 高度 8-37 格
            int height = 8 + random.method_43048(30);
            int width = random.method_43048(2); // 0=1x1, 1=2x2

            // Example: height 30 gives 30*2/3 = 20, so h 21-29 are amethyst, h 0, 4, 8, 12, 16 and
            // 20 crying obsidian, the rest obsidian; the loop stops once Y passes 150.
            for (int h = 0; h < height; h++) {
                int y = groundY + h;
                if (y > 150) break;

                class_2680 block;
                // 根据高度切换方块类型
                if (h > height * 2 / 3) {
                    block = AMETHYST;
                } else if (h % 4 == 0) {
                    block = CRYING_OBS;
                } else {
                    block = OBSIDIAN;
                }

                if (width == 0) {
                    chunk.method_12010(new class_2338(px, y, pz), block, false);
                } else {
                    // The 2x2 form grows toward +x and +z and is cut at the chunk edge, so at px
                    // or pz 15 it is one block wide that way.
                    for (int dx = 0; dx <= 1 && px + dx < 16; dx++) {
                        for (int dz = 0; dz <= 1 && pz + dz < 16; dz++) {
                            chunk.method_12010(new class_2338(px + dx, y, pz + dz), block, false);
                        }
                    }
                }
            }

            // 晶柱顶部：紫水晶母岩，偶尔下方有萤石
            if (groundY + height < 155) {
                // The cap sits one above the top pillar block, at px, pz only; the optional
                // glowstone replaces the pillar's second block from the top.
                chunk.method_12010(new class_2338(px, groundY + height, pz), BUDDING_AMETHYST, false);
                if (random.method_43048(3) == 0) {
                    chunk.method_12010(new class_2338(px, groundY + height - 2, pz), GLOWSTONE, false);
                }
            }
        }
    }

    /**
     * A column whose acidNoise exceeds 0.2 gets a band from 125 + (int)(acidNoise*8), Y 126-133,
     * running 5-14 blocks more but never past 145. Example: acidNoise 0.5 starts at 129, and a
     * draw of 3 ends it at 137. Inside, fillNoise of 0 or below leaves a gap; otherwise above 0.6
     * is soul sand, above 0.3 crying obsidian, else obsidian. Only band columns use a draw.
     */
    private void generateAcidLayer(class_2791 chunk, int chunkX, int chunkZ, class_2919 random) {
        // 生成酸性层（用灵魂沙、哭泣的黑曜石和黑曜石模拟）
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                int wx = chunkX * 16 + x;
                int wz = chunkZ * 16 + z;

                double acidNoise = valueNoise(wx * 0.05, wz * 0.05);
                if (acidNoise > 0.2) {
                    int startY = 125 + (int)(acidNoise * 8);
                    int endY = startY + 5 + random.method_43048(10);

                    for (int y = startY; y <= Math.min(endY, 145); y++) {
                        double fillNoise = valueNoise(wx * 0.12 + y * 0.08, wz * 0.12);
                        if (fillNoise > 0.0) {
                            // 用不同方块模拟有毒区域
                            class_2680 block;
                            if (fillNoise > 0.6) {
                                block = SOUL_SAND;
                            } else if (fillNoise > 0.3) {
                                block = CRYING_OBS;
                            } else {
                                block = OBSIDIAN;
                            }
                            chunk.method_12010(new class_2338(x, y, z), block, false);
                        }
                    }
                }
            }
        }
    }

    /**
     * ceilStart is (int)(192 + ceilNoise*8), about Y 184-200. Example: ceilNoise 0.5 gives 196,
     * and Y 196-254 are filled: 249-254 bedrock, 241-248 obsidian, and below that deepslate on
     * multiples of 3 and tuff elsewhere.
     */
    private void generateCeiling(class_2791 chunk, int chunkX, int chunkZ, class_2919 random) {
        // 约 Y=184-254 的天花板
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                int wx = chunkX * 16 + x;
                int wz = chunkZ * 16 + z;

                double ceilNoise = valueNoise(wx * 0.03, wz * 0.03);
                int ceilStart = (int)(192 + ceilNoise * 8);

                for (int y = ceilStart; y <= 254; y++) {
                    // 层次感天花板
                    class_2680 block;
                    if (y > 248) {
                        block = BEDROCK;
                    } else if (y > 240) {
                        block = OBSIDIAN;
                    } else if (y % 3 == 0) {
                        block = DEEPSLATE;
                    } else {
                        block = TUFF;
                    }
                    chunk.method_12010(new class_2338(x, y, z), block, false);
                }

                // 天花板下方偶尔有萤石
                if (random.method_43048(20) == 0) {
                    chunk.method_12010(new class_2338(x, ceilStart - 1, z), GLOWSTONE, false);
                }

                // 垂下的石尖
                if (random.method_43048(8) == 0) {
                    // Drops start at ceilStart - 2, one below the glowstone slot, and are 2-13
                    // blocks long.
                    int dropLen = 2 + random.method_43048(12);
                    for (int i = 1; i <= dropLen; i++) {
                        int y = ceilStart - 1 - i;
                        if (y > 150) {
                            chunk.method_12010(new class_2338(x, y, z), DEEPSLATE, false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Seeds a separate random from a mix of the chunk coordinates XORed with a fixed constant, so
     * it takes no draws from the shared random and gives the same yes or no for a chunk every
     * time.
     */
    private void generateEnderIsle(class_2791 chunk, int chunkX, int chunkZ, class_2919 random) {
        // 末地隔离岛 - 只在特定区块生成
        long hash = chunkX * 1234567L + chunkZ * 7654321L;
        class_2919 isleRandom = new class_2919(new class_5820(hash ^ 0xDEADBEEFL));
        if (isleRandom.method_43048(64) != 0) return;

        // isleX and isleZ are 3-12 and the disc reaches 3 each way, so every bx and bz falls in
        // 0-15; isleY is 90-119.
        int isleX = 3 + isleRandom.method_43048(10);
        int isleZ = 3 + isleRandom.method_43048(10);
        int isleY = 90 + isleRandom.method_43048(30);

        // 岛自身：小浮空岛
        for (int dx = -3; dx <= 3; dx++) {
            for (int dz = -3; dz <= 3; dz++) {
                double distSq = dx * dx + dz * dz;
                // distSq <= 12 keeps a rough disc: (3,1) gives 10 and is in, while (3,2) gives 13
                // and is out.
                if (distSq <= 12) {
                    int bx = isleX + dx;
                    int bz = isleZ + dz;
                    if (bx >= 0 && bx < 16 && bz >= 0 && bz < 16) {
                        // 紫水晶岛面，下方两层方解石
                        chunk.method_12010(new class_2338(bx, isleY, bz), AMETHYST, false);
                        chunk.method_12010(new class_2338(bx, isleY - 1, bz), CALCITE, false);
                        chunk.method_12010(new class_2338(bx, isleY - 2, bz), CALCITE, false);

                        // 中心附近放置萤石
                        if (distSq < 3) {
                            // distSq < 3 covers the 3x3 around the center, since a diagonal gives
                            // 1+1 = 2.
                            chunk.method_12010(new class_2338(bx, isleY + 1, bz), GLOWSTONE, false);
                        }
                    }
                }
            }
        }

        // 中心放置末影箱
        if (isleX >= 0 && isleX < 16 && isleZ >= 0 && isleZ < 16) {
            // Set after the loop, the chest replaces the glowstone over the center cell (distSq
            // 0), leaving the eight cells around it with glowstone.
            chunk.method_12010(new class_2338(isleX, isleY + 1, isleZ), ENDER_CHEST, false);
        }
    }

    // 简化的值噪声，结果范围约为 [-1, 1]
    private double valueNoise(double x, double y) {
        // 对格点哈希值做双线性插值
        long ix = (long)Math.floor(x);
        long iy = (long)Math.floor(y);
        double fx = x - ix;
        double fy = y - iy;
        double a = hash2d(ix, iy);
        double b = hash2d(ix + 1, iy);
        double c = hash2d(ix, iy + 1);
        double d = hash2d(ix + 1, iy + 1);
        // smoothstep
        double sx = fx * fx * (3 - 2 * fx);
        double sy = fy * fy * (3 - 2 * fy);
        // Expanded bilinear blend of the four corner hashes, each 0 to 1: sx = sy = 0 gives a, sx
        // = 1 with sy = 0 gives b, both 1 give d. The result is mapped from 0..1 to -1..1.
        return (a + (b - a) * sx + (c - a) * sy + (a - b - c + d) * sx * sy) * 2.0 - 1.0;
    }

    private double hash2d(long x, long y) {
        // Mixes the coordinates by multiplication and a shift-xor, wrapping on long overflow, then
        // keeps the low 31 bits and divides by 0x7FFFFFFF, giving 0 to 1 inclusive.
        long h = x * 374761393L + y * 668265263L;
        h = (h ^ (h >> 13)) * 1274126177L;
        return (h & 0x7FFFFFFFL) / (double)0x7FFFFFFF;
    }

    public static void register() {
        // CODEC is registered under renbevo:void_abyss_generator, and a dimension naming this
        // generator type uses that id.
        class_2378.method_10230(class_7923.field_41157,
            new class_2960("renbevo", "void_abyss_generator"),
            CODEC);
        RenbeVoMod.LOGGER.info("虚空深渊世界生成器已注册");
    }
}
