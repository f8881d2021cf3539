/*
 * Builds each chunk of a city-like dimension directly in method_12088, column by column: a bedrock
 * floor, deepslate with lava pockets, a transition band, ground at y=13, and above that a building
 * column, street details or nothing. Shapes come from a local value-noise keyed only by world x
 * and z, and scattered details come from a Random seeded by chunk coordinates. The other
 * generation stages are left empty. method_16397 repeats the building math to report column tops,
 * and chest loot uses its own position-seeded Random.
 */
package com.renbevo.monstercity.dimension;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.renbevo.RenbeVoMod;
import com.renbevo.system.LootSystem;

import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.class_1966;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2595;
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
 * 怪物之城区块生成器
 * Y=0~1: 基岩
 * Y=2~8: 深板岩层（Y=2~6 偶有熔岩）
 * Y=8~12: 过渡层（黑石/深板岩砖）
 * Y=13: 地面
 * Y=14+: 建筑群
 */
public class MonsterCityChunkGenerator extends class_2794 {

    /**
     * Only the biome source is stored; everything else about the terrain is fixed in code.
     */
    public static final Codec<MonsterCityChunkGenerator> CODEC =
            RecordCodecBuilder.create(instance -> instance.group(
                    class_1966.field_24713.fieldOf("biome_source")
                            .forGetter(gen -> gen.field_12761)
            ).apply(instance, MonsterCityChunkGenerator::new));

    // ========== 方块常量 ==========
    // 地面
    private static final class_2680 BEDROCK       = class_2246.field_9987.method_9564();
    private static final class_2680 BLACKSTONE    = class_2246.field_23869.method_9564();
    private static final class_2680 POLISHED_BS   = class_2246.field_23873.method_9564();
    private static final class_2680 DEEPSLATE     = class_2246.field_28888.method_9564();
    private static final class_2680 CRACKED_DS    = class_2246.field_29222.method_9564();
    private static final class_2680 DS_BRICKS     = class_2246.field_28900.method_9564();
    private static final class_2680 DS_TILES      = class_2246.field_28896.method_9564();
    private static final class_2680 OBSIDIAN      = class_2246.field_10540.method_9564();
    private static final class_2680 CRY_OBS       = class_2246.field_22423.method_9564();

    // 特殊
    private static final class_2680 LAVA          = class_2246.field_10164.method_9564();
    private static final class_2680 FIRE          = class_2246.field_10036.method_9564();
    private static final class_2680 SOUL_FIRE     = class_2246.field_22089.method_9564();
    private static final class_2680 BASALT        = class_2246.field_22091.method_9564();
    private static final class_2680 POLISHED_BA   = class_2246.field_23151.method_9564();
    private static final class_2680 REDSTONE_LAMP = class_2246.field_10524.method_9564();
    private static final class_2680 SHROOMLIGHT   = class_2246.field_22122.method_9564();
    private static final class_2680 SCULK         = class_2246.field_37568.method_9564();
    private static final class_2680 SCULK_VEIN    = class_2246.field_37569.method_9564();
    private static final class_2680 COBWEB        = class_2246.field_10343.method_9564();
    private static final class_2680 IRON_BARS     = class_2246.field_10576.method_9564();
    private static final class_2680 CHAIN         = class_2246.field_23985.method_9564();
    private static final class_2680 NETHER_BRICK  = class_2246.field_10266.method_9564();
    private static final class_2680 SOUL_SAND     = class_2246.field_10114.method_9564();
    private static final class_2680 AIR           = class_2246.field_10124.method_9564();
    private static final class_2680 CHEST         = class_2246.field_10034.method_9564();
    private static final class_2680 SPAWNER       = class_2246.field_10260.method_9564();
    private static final class_2680 BARRIER       = class_2246.field_10499.method_9564();
    private static final class_2680 GRAVEL        = class_2246.field_10255.method_9564();
    private static final class_2680 END_STONE     = class_2246.field_10471.method_9564();

    public MonsterCityChunkGenerator(class_1966 biomeSource) {
        super(biomeSource);
    }

    @Override
    protected Codec<? extends class_2794> method_28506() {
        return CODEC;
    }

    @Override
    public void method_12108(class_3233 region, long seed, class_7138 noiseConfig,
                      class_4543 biomeAccess, class_5138 structureAccessor,
                      class_2791 chunk, class_2893.class_2894 carver) {
        // 无洞穴雕刻
    }

    @Override
    public void method_12110(class_3233 region, class_5138 structureAccessor,
                             class_7138 noiseConfig, class_2791 chunk) {
        // 在method_12088里手动生成
    }

    @Override
    public void method_12107(class_3233 region) {
        // 不生成实体
    }

    @Override
    public int method_12104() { return 256; }

    @Override
    public int method_33730() { return 0; }

    @Override
    public int method_16398() { return 0; }

    @Override
    public int method_16397(int x, int z, class_2902.class_2903 heightmap, class_5539 world, class_7138 noiseConfig) {
        // Follows the same noise as method_12088: ground at y=13, building roofs at 14 + height.
        double buildNoise = noise(x * 0.08 + 500, z * 0.08 + 500);
        // The threshold is the same as hasBuilding in method_12088, and a value above 0.15 can
        // never also be below -0.2.
        if (buildNoise > 0.15) {
            double heightNoise = noise(x * 0.04 + 200, z * 0.04 + 200);
            // For example, heightNoise 0 gives 15 + (int)(0.5 * 45) = 37, so the roof is at 51 and
            // this returns 52. Because noise stays within -1..1, bHeight ranges over 15..60.
            // Decorations above the roof and street lamps are not counted.
            int bHeight = 15 + (int)((heightNoise + 1) / 2 * 45);
            bHeight = Math.max(6, Math.min(60, bHeight));
            return 14 + bHeight + 1;
        }
        return 14;
    }

    @Override
    public void method_40450(List<String> text, class_7138 noiseConfig, class_2338 pos) {}

    @Override
    public class_4966 method_26261(int x, int z, class_5539 world, class_7138 noiseConfig) {
        class_2680[] states = new class_2680[256];
        Arrays.fill(states, AIR);
        return new class_4966(0, states);
    }

    @Override
    public CompletableFuture<class_2791> method_12088(Executor executor, class_6748 blender,
            class_7138 noiseConfig, class_5138 structureAccessor, class_2791 chunk) {

        int chunkX = chunk.method_12004().field_9181;
        int chunkZ = chunk.method_12004().field_9180;
        // The seed depends only on chunk coordinates. Every column below draws from this Random in
        // a fixed order, so adding or removing one draw shifts the details of every later column
        // in the chunk.
        class_2919 rand = new class_2919(new class_5820(chunkX * 341873128712L + chunkZ * 132897987541L));

        for (int lx = 0; lx < 16; lx++) {
            for (int lz = 0; lz < 16; lz++) {
                int x = chunkX * 16 + lx;
                int z = chunkZ * 16 + lz;

                // ----- Y=0: 基岩底层 -----
                chunk.method_12010(new class_2338(lx, 0, lz), BEDROCK, false);
                if (rand.method_43048(3) != 0) chunk.method_12010(new class_2338(lx, 1, lz), BEDROCK, false);

                // ----- Y=2~8: 地下熔岩/深板岩层 -----
                for (int y = 2; y <= 8; y++) {
                    // This fills 2..8, but the transition loop rewrites y=8, so deepslate is left
                    // only at 2..7.
                    chunk.method_12010(new class_2338(lx, y, lz), DEEPSLATE, false);
                }
                // 随机放置熔岩
                double heat = noise(x * 0.15, z * 0.15);
                // Lava replaces 2..6 where heat is above 0.55, leaving deepslate at y=7 as a lid.
                if (heat > 0.55) {
                    for (int y = 2; y <= 6; y++) {
                        chunk.method_12010(new class_2338(lx, y, lz), LAVA, false);
                    }
                }

                // ----- Y=8~12: 过渡层 -----
                for (int y = 8; y <= 12; y++) {
                    // The noise ignores y, so all of 8..12 in a column is one block type.
                    double n = noise(x * 0.07 + 100, z * 0.07 + 100);
                    if (n > 0.3) {
                        chunk.method_12010(new class_2338(lx, y, lz), BLACKSTONE, false);
                    } else {
                        chunk.method_12010(new class_2338(lx, y, lz), DS_BRICKS, false);
                    }
                }

                // ----- Y=13: 地面层 -----
                // 根据噪声决定地面类型
                double groundNoise = noise(x * 0.12, z * 0.12);
                class_2680 groundBlock;
                // For example, 0.4 fails the 0.6 test and passes 0.2, giving DS_TILES; exactly 0.2
                // falls through to CRACKED_DS.
                if (groundNoise > 0.6) {
                    groundBlock = POLISHED_BS;
                } else if (groundNoise > 0.2) {
                    groundBlock = DS_TILES;
                } else {
                    groundBlock = CRACKED_DS;
                }

                chunk.method_12010(new class_2338(lx, 13, lz), groundBlock, false);

                // 地面装饰
                if (rand.method_43048(15) == 0) {
                    // This sculk at y=14 is placed before the building pass, so the y=14 floor of
                    // a building column replaces it. In street columns a lamp pole, fire or chest
                    // can replace it too.
                    chunk.method_12010(new class_2338(lx, 14, lz), SCULK, false);
                }

                // ----- Y=14+: 建筑群 -----
                // 使用规则式结构生成，不依赖外部NBT
                double buildNoise = noise(x * 0.08 + 500, z * 0.08 + 500);
                // Columns with noise between -0.2 and 0.15 take neither branch and keep only the
                // ground and any sculk.
                boolean hasBuilding = buildNoise > 0.15;
                boolean isEmpty = buildNoise < -0.2;

                if (hasBuilding && !isEmpty) {
                    double heightNoise = noise(x * 0.04 + 200, z * 0.04 + 200);
                    // This must stay identical to the formula in method_16397, or the reported
                    // tops will not match the roofs.
                    int bHeight = 15 + (int)((heightNoise + 1) / 2 * 45); // 15~60格高
                    bHeight = Math.max(6, Math.min(60, bHeight));

                    generateBuilding(chunk, lx, lz, x, z, bHeight, rand);
                } else if (isEmpty) {
                    // 空地区域，偶尔放置装饰
                    generateStreetDetail(chunk, lx, lz, rand);
                }
            }
        }

        // All blocks are written on the calling thread before this returns, so the future is
        // already complete.
        return CompletableFuture.completedFuture(chunk);
    }

    /** 生成单栋建筑 */
    private void generateBuilding(class_2791 chunk, int lx, int lz, int wx, int wz, int height, class_2919 rand) {
        // Each building-zone column builds itself on its own: walls come from the chunk-local
        // edges 0 and 15, so outlines follow chunk borders, and height can change from one column
        // to the next.
        int baseY = 14;

        // 随机建筑风格
        int style = Math.abs((wx / 8 * 31 + wz / 8) % 5);

        // Integer division groups columns into 8-block cells that share materials. For example,
        // wx=20, wz=9 gives (2*31+1)%5 = 3, and wx=-20, wz=0 gives -62%5 = -2, which Math.abs
        // turns into 2.
        class_2680 wallBlock;
        class_2680 accentBlock;

        // 建筑主体材料
        switch (style) {
            case 0: wallBlock = DS_BRICKS;    accentBlock = OBSIDIAN;  break;
            case 1: wallBlock = POLISHED_BS;  accentBlock = CRY_OBS;   break;
            case 2: wallBlock = NETHER_BRICK; accentBlock = BLACKSTONE; break;
            case 3: wallBlock = BASALT;       accentBlock = POLISHED_BA; break;
            default: wallBlock = DEEPSLATE;   accentBlock = CRACKED_DS;  break;
        }

        // 建筑层叠（每隔5格一层）
        for (int y = baseY; y <= baseY + height; y++) {
            // Floors sit at offsets 0, 5, 10 and so on, plus the roof; height 12 gives slabs at
            // 14, 19 and 24 and the roof at 26. Between floors only edge columns get blocks.
            boolean isLayer  = (y - baseY) % 5 == 0 || y == baseY + height;
            boolean isWall   = lx == 0 || lx == 15 || lz == 0 || lz == 15;
            boolean isCorner = (lx == 0 || lx == 15) && (lz == 0 || lz == 15);

            if (y == baseY + height) {
                // 顶部
                chunk.method_12010(new class_2338(lx, y, lz), accentBlock, false);
                if (isWall && rand.method_43048(4) == 0) {
                    // 顶部装饰
                    chunk.method_12010(new class_2338(lx, y + 1, lz), CHAIN, false);
                }
            } else if (isLayer) {
                // 楼板
                chunk.method_12010(new class_2338(lx, y, lz), wallBlock, false);
            } else if (isWall) {
                // 墙壁
                chunk.method_12010(new class_2338(lx, y, lz),
                        isCorner ? accentBlock : wallBlock, false);

                // 随机放铁栏杆
                if (!isCorner && (y - baseY) % 3 == 2 && rand.method_43048(3) == 0) {
                    chunk.method_12010(new class_2338(lx, y, lz), IRON_BARS, false);
                }
            }
            // 内部为空气（默认）
        }

        // 顶层装饰
        if (rand.method_43048(3) == 0) {
            int topY = baseY + height + 1;
            chunk.method_12010(new class_2338(lx, topY, lz),
                    rand.method_43048(2) == 0 ? REDSTONE_LAMP : SHROOMLIGHT, false);
        }

        // 偶尔在楼顶放特殊方块
        if (rand.method_43048(8) == 0) {
            chunk.method_12010(new class_2338(lx, baseY + height, lz), CRY_OBS, false);
        }

        // 中央房间放宝箱
        if (lx == 7 && lz == 7 && rand.method_43048(20) == 0) {
            chunk.method_12010(new class_2338(lx, baseY, lz), CHEST, false);
            fillChest(chunk, lx, baseY, lz);
        }
    }

    /** 街道细节 */
    private void generateStreetDetail(class_2791 chunk, int lx, int lz, class_2919 rand) {
        // Each roll runs in a fixed order, and later placements overwrite earlier ones at the same
        // spot, such as a chest replacing a lamp base.
        int baseY = 14;

        // 路灯（约1/30概率）
        if (rand.method_43048(30) == 0) {
            // 路灯杆
            int lampHeight = 4 + rand.method_43048(4);
            // lampHeight is 4..7; a roll of 2 gives a blackstone pole at 14..19 with the light at
            // 20.
            for (int y = baseY; y <= baseY + lampHeight; y++) {
                chunk.method_12010(new class_2338(lx, y, lz),
                        y == baseY + lampHeight ? SHROOMLIGHT : BLACKSTONE, false);
            }
        }

        // 蜘蛛网
        if (rand.method_43048(20) == 0 && lx > 0 && lx < 15 && lz > 0 && lz < 15) {
            // The random draw happens before the edge test, so edge columns still use up one draw.
            chunk.method_12010(new class_2338(lx, baseY + 1, lz), COBWEB, false);
        }

        // 地面阴影（sculk）
        if (rand.method_43048(8) == 0) {
            chunk.method_12010(new class_2338(lx, 13, lz), SCULK, false);
        }

        // 偶尔出现岩浆池
        if (rand.method_43048(40) == 0) {
            // One time in three the lava is turned back into blackstone with fire on top.
            chunk.method_12010(new class_2338(lx, 13, lz), LAVA, false);
            if (rand.method_43048(3) == 0) {
                chunk.method_12010(new class_2338(lx, 13, lz), BLACKSTONE, false);
                chunk.method_12010(new class_2338(lx, 14, lz), FIRE, false);
            }
        }

        // 偶尔放宝箱
        if (rand.method_43048(200) == 0) {
            chunk.method_12010(new class_2338(lx, baseY, lz), CHEST, false);
            fillChest(chunk, lx, baseY, lz);
        }
    }

    /** 宝箱装入怪物之城战利品（按位置播种，不影响地形的随机序列） */
    private static void fillChest(class_2791 chunk, int lx, int y, int lz) {
        // Adds the chunk's start x and z to the local column so that each chest location gets its
        // own seed.
        class_2338 pos = new class_2338(chunk.method_12004().method_8326() + lx, y, chunk.method_12004().method_8328() + lz);
        class_2595 chest = new class_2595(pos, CHEST);
        LootSystem.fillChest(chest, "monster_city", new Random(pos.method_10063()));
        chunk.method_12007(chest);
    }

    /** 噪声函数 */
    private double noise(double x, double z) {
        // Value noise: hashes at the four surrounding integer lattice points are blended with a
        // smoothstep curve, so neighbouring columns get nearby values, all within -1..1.
        long x0 = (long)Math.floor(x), z0 = (long)Math.floor(z);
        double fx = x - x0, fz = z - z0;
        // For example, fx = 0.5 gives u = 0.5 and fx = 0.1 gives 0.028, so the blend eases in near
        // lattice points.
        double u = fx * fx * (3 - 2 * fx), v = fz * fz * (3 - 2 * fz);
        double a = latticeHash(x0, z0), b = latticeHash(x0 + 1, z0);
        double c = latticeHash(x0, z0 + 1), d = latticeHash(x0 + 1, z0 + 1);
        double top = a + (b - a) * u, bottom = c + (d - c) * u;
        return top + (bottom - top) * v;
    }

    /**
     * The same (lx, lz) always gives the same value. Long multiplications wrap on overflow, and
     * the shift-xor steps spread the high bits down. The return keeps the low 31 bits and maps 0
     * to -1 and 2147483647 to 1.
     */
    private double latticeHash(long lx, long lz) {
        long hash = (lx * 341873128712L) ^ (lz * 132897987541L);
        hash = hash ^ (hash >> 17);
        hash = hash * -49064778989728563L;
        hash = hash ^ (hash >> 33);
        hash = hash * -4265267296055464877L;
        hash = hash ^ (hash >> 33);
        // 返回-1到1
        return ((hash & 0x7fffffffL) / 2.147483647E9) * 2.0 - 1.0;
    }

    // ========== 注册 ==========

    public static void register() {
        class_2378.method_10230(class_7923.field_41157,
                new class_2960("renbevo", "monster_city_generator"), CODEC);
        RenbeVoMod.LOGGER.info("怪物之城生成器已注册");
    }
}
