/*
 * Fills each chunk with a fixed layered layout: bedrock at Y 0–3, magma and lava up to Y 14, a
 * grid of floating floor at 15–17, brick walls and roofs from 18 to 40, scattered debris at 41–48
 * and an obsidian ceiling at 50–55. method_12088 runs generateTimeRift on the supplied executor;
 * it walks every column and hands the floor test, corridor build and block choices to the private
 * helpers. All helpers draw from one random source per chunk, seeded from the chunk coordinates,
 * so the order of the draws decides the result. The other overrides return constants or do
 * nothing.
 */
package com.renbevo.timerift.dimension;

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
 * 时间裂缝区块生成器
 * 生成自定义地形：基岩层、熔岩层、悬浮地板、时间迷宫走廊（石砖）、黑曜石天花板
 */
public class TimeRiftChunkGenerator extends class_2794 {

    /**
     * Only the biome source is serialized, under "biome_source", and decoding passes it straight
     * to the constructor, so the generator has no other saved state.
     */
    public static final Codec<TimeRiftChunkGenerator> CODEC =
            RecordCodecBuilder.create(instance -> instance.group(
                    class_1966.field_24713.fieldOf("biome_source").forGetter(g -> g.field_12761)
            ).apply(instance, TimeRiftChunkGenerator::new));

    // --- 方块缓存 ---
    private static final class_2680 BEDROCK    = class_2246.field_9987.method_9564();
    private static final class_2680 STONE_BRICK = class_2246.field_10056.method_9564();
    private static final class_2680 CRACKED_BRICK = class_2246.field_10416.method_9564();
    private static final class_2680 MOSSY_BRICK = class_2246.field_10065.method_9564();
    private static final class_2680 INFESTED   = class_2246.field_10277.method_9564();   // 虫蚀方块
    private static final class_2680 OBSIDIAN   = class_2246.field_10540.method_9564();
    private static final class_2680 CRYING_OBS = class_2246.field_22423.method_9564();
    private static final class_2680 LAVA       = class_2246.field_10164.method_9564();
    private static final class_2680 MAGMA      = class_2246.field_10092.method_9564();
    private static final class_2680 AIR        = class_2246.field_10124.method_9564();
    private static final class_2680 COBWEB     = class_2246.field_10343.method_9564();
    private static final class_2680 SOUL_SAND  = class_2246.field_10114.method_9564();
    private static final class_2680 SOUL_FIRE  = class_2246.field_22089.method_9564();  // 灵魂火
    private static final class_2680 GLOWSTONE  = class_2246.field_10171.method_9564();
    private static final class_2680 ANCIENT_DEBRIS = class_2246.field_22109.method_9564(); // 远古残骸
    private static final class_2680 DEEPSLATE  = class_2246.field_28888.method_9564();  // 深板岩
    private static final class_2680 CHISELED   = class_2246.field_10552.method_9564();  // 錾制石砖

    public TimeRiftChunkGenerator(class_1966 biomeSource) {
        super(biomeSource);
    }

    @Override
    protected Codec<? extends class_2794> method_28506() {
        return CODEC;
    }

    @Override
    public void method_12108(class_3233 context, long seed,
                             class_7138 noiseConfig, class_4543 sampler,
                             class_5138 structureAccessor, class_2791 chunk,
                             class_2893.class_2894 step) {
        // 空实现
    }

    @Override
    public void method_12110(class_3233 context, class_5138 structureAccessor,
                             class_7138 noiseConfig, class_2791 chunk) {
        // 空实现
    }

    @Override
    public void method_12107(class_3233 context) {
        // 空实现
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
    public int method_16397(int x, int z, class_2902.class_2903 heightmap,
                             class_5539 world, class_7138 noiseConfig) {
        // The same 80 is returned for every x, z and heightmap type; it is not read from the
        // blocks that generateTimeRift places.
        return 80;
    }

    @Override
    public void method_40450(List<String> text, class_7138 noiseConfig,
                             class_2338 pos) {
        // 无需调试信息
    }

    @Override
    public class_4966 method_26261(int x, int z, class_5539 world,
                                            class_7138 noiseConfig) {
        // Every x and z gets the same 256 air states starting at Y 0, so this column does not show
        // the bedrock, lava or bricks that are actually written.
        class_2680[] states = new class_2680[256];
        Arrays.fill(states, AIR);
        return new class_4966(0, states);
    }

    /**
     * 核心区块生成方法
     * 在 CompletableFuture 异步地形生成阶段填充方块
     */
    @Override
    public CompletableFuture<class_2791> method_12088(
            Executor executor,
            class_6748 blender,
            class_7138 noiseConfig,
            class_5138 structureAccessor,
            class_2791 chunk) {

        // The chunk passed in is filled in place and then returned as the result; blender,
        // noiseConfig and structureAccessor are not consulted.
        return CompletableFuture.supplyAsync(() -> {
            generateTimeRift(chunk);
            return chunk;
        }, executor);
    }

    private void generateTimeRift(class_2791 chunk) {
        int chunkX = chunk.method_12004().field_9181;
        int chunkZ = chunk.method_12004().field_9180;
        // 随机数种子由区块坐标决定，保证同一区块生成结果一致
        class_2919 rand = new class_2919(new class_5820(12345L));
        rand.method_43052(chunkX * 341873128712L + chunkZ * 132897987541L);

        // One random source serves all 256 columns, which are visited x by x and then z by z, so
        // adding, removing or reordering any rand call below shifts every later draw and changes
        // the rest of the chunk.
        for (int lx = 0; lx < 16; lx++) {
            for (int lz = 0; lz < 16; lz++) {
                int wx = chunkX * 16 + lx;
                int wz = chunkZ * 16 + lz;

                // ---- Y=0~3: 基岩层 ----
                for (int y = 0; y <= 3; y++) {
                    chunk.method_12010(new class_2338(lx, y, lz), BEDROCK, false);
                }

                // ---- Y=4~14: 熔岩/岩浆湖层（洞穴下部危险区）----
                for (int y = 4; y <= 14; y++) {
                    class_2680 bs = (y <= 6) ? MAGMA : LAVA;
                    chunk.method_12010(new class_2338(lx, y, lz), bs, false);
                }

                // ---- Y=15~17: 悬浮洞穴地板（玩家行走高度）----
                // 按 8 格网格铺设悬浮石板，间隙下方是熔岩
                boolean isBridge = isBridgePos(wx, wz, rand);
                // isBridge is computed once per column, but getFloorBlock draws again for each of
                // the three floor layers.
                for (int y = 15; y <= 17; y++) {
                    if (isBridge) {
                        chunk.method_12010(new class_2338(lx, y, lz), getFloorBlock(rand, wx, wz, y), false);
                    }
                    // 非桥梁区域保持空气
                }

                // 桥面上偶尔放置灵魂沙或蛛网
                if (isBridge && rand.method_43048(8) == 0) {
                    // The cobweb draw only happens when the 1-in-8 soul sand draw fails, giving
                    // about 7/8 × 1/15 ≈ 5.8%. Non-bridge columns make no draw because isBridge
                    // short-circuits. In wall columns, buildCorridorColumn later overwrites this Y
                    // 18 block.
                    chunk.method_12010(new class_2338(lx, 18, lz), SOUL_SAND, false);
                } else if (isBridge && rand.method_43048(15) == 0) {
                    chunk.method_12010(new class_2338(lx, 18, lz), COBWEB, false);
                }

                // ---- Y=18~40: 时间迷宫走廊 ----
                buildCorridorColumn(chunk, lx, lz, wx, wz, rand);

                // ---- Y=50~55: 黑曜石天花板 ----
                for (int y = 50; y <= 55; y++) {
                    // The ceiling loop uses no randomness, but both glowstone draws below it
                    // happen for every column, whether bridge or not.
                    chunk.method_12010(new class_2338(lx, y, lz), OBSIDIAN, false);
                }
                // 天花板发光石
                if (rand.method_43048(5) == 0) {
                    chunk.method_12010(new class_2338(lx, 49, lz), GLOWSTONE, false);
                }
                
                // 少量额外发光石点缀
                if (rand.method_43048(12) == 0) {
                    chunk.method_12010(new class_2338(lx, 48, lz), GLOWSTONE, false);
                }

                // ---- Y=41~48: 零散的悬浮碎块 ----
                if (rand.method_43048(6) == 0) {
                    // debrisY spans 41–48, so the cobweb under it lands at 40–47. At 40 it
                    // replaces the top block of a wall column, and debris at 48 can replace
                    // glowstone placed just before.
                    int debrisY = 41 + rand.method_43048(8);
                    chunk.method_12010(new class_2338(lx, debrisY, lz), getWallBlock(rand), false);
                    // 偶发蛛网
                    if (rand.method_43048(3) == 0) {
                        chunk.method_12010(new class_2338(lx, debrisY - 1, lz), COBWEB, false);
                    }
                }
            }
        }
    }

    /** 确定是否是桥梁（悬浮地板段）—— 8 格网格迷宫布局 */
    private boolean isBridgePos(int wx, int wz, class_2919 rand) {
        // Math.abs mirrors the 8-block grid around world 0, so x = -13 gives mx 5 just as x = 13
        // does; the pattern is reflected across the axes rather than repeated.
        int mx = Math.abs(wx) % 8;
        int mz = Math.abs(wz) % 8;
        // 通道与中央平台以外的空间是坠落深渊
        if (mx <= 1 || mz <= 1) return true;                   // 网格边缘通道
        if (mx >= 3 && mx <= 5 && mz >= 3 && mz <= 5) {
            // Only this branch draws from rand. Example: wx 12 and wz 4 give mx 4 and mz 4, and a
            // draw of 1 or 2 keeps the block.
            return rand.method_43048(3) != 0;                 // 3x3 中央平台 (66% 密度)
        }
        return false; // 内环之间全部是深渊！
    }

    /** 构建 Y=18~40 的迷宫走廊空间 */
    private void buildCorridorColumn(class_2791 chunk, int lx, int lz, int wx, int wz, class_2919 rand) {
        int mx = Math.abs(wx) % 8;
        int mz = Math.abs(wz) % 8;
        
        // 1. 围墙处理 (== 2 或 == 6)
        boolean isWall = (mx == 2 || mx == 6 || mz == 2 || mz == 6);
        // isWall is tested first and so wins. Offsets 2 and 6 on either axis make walls, while
        // roofs cover lane crossings (both offsets 0–1) and the central 3×3. Columns matching
        // neither, such as mx 0 with mz 7, stay empty from 18 to 40.
        boolean isCeiling = (mx <= 1 && mz <= 1) || (mx >= 3 && mx <= 5 && mz >= 3 && mz <= 5);
        
        if (isWall) {
            // 建筑高墙
            for (int y = 18; y <= 40; y++) {
                class_2680 bs;
                // Each else-if makes a fresh draw, so the odds compound: infested 1/10, cracked
                // 9/10 × 1/6 = 15%, mossy about 9.4%, and stone brick only when all five draws
                // fail.
                if (rand.method_43048(10) == 0) bs = INFESTED;
                else if (rand.method_43048(6) == 0) bs = CRACKED_BRICK;
                else if (rand.method_43048(8) == 0) bs = MOSSY_BRICK;
                else if (rand.method_43048(20) == 0) bs = CRYING_OBS;
                else if (rand.method_43048(25) == 0) bs = CHISELED;
                else bs = STONE_BRICK;
                
                chunk.method_12010(new class_2338(lx, y, lz), bs, false);
            }
            // 墙内发光石
            if (rand.method_43048(12) == 0) {
                // lightY spans 18–33, so wall glowstone never lands in layers 34–40.
                int lightY = 18 + rand.method_43048(16);
                chunk.method_12010(new class_2338(lx, lightY, lz), GLOWSTONE, false);
            }
        } else if (isCeiling) {
            // 盖上天花板 (Y=37~39)
            for (int y = 37; y <= 39; y++) {
                chunk.method_12010(new class_2338(lx, y, lz), getWallBlock(rand), false);
            }
            
            if (rand.method_43048(20) == 0) {
                chunk.method_12010(new class_2338(lx, 36, lz), SOUL_FIRE, false);
            }
            if (rand.method_43048(80) == 0) {
                // This replaces the middle roof layer in roughly 1 of 80 roof columns.
                chunk.method_12010(new class_2338(lx, 38, lz), ANCIENT_DEBRIS, false);
            }
        }
    }

    private class_2680 getFloorBlock(class_2919 rand, int wx, int wz, int y) {
        // Of 20 values, 0 gives magma, 1–2 cracked, 3 mossy and 4 deepslate, leaving stone brick
        // at 75%; the result depends on this draw alone, not on wx, wz or y.
        int r = rand.method_43048(20);
        if (r == 0) return MAGMA;
        if (r <= 2) return CRACKED_BRICK;
        if (r == 3) return MOSSY_BRICK;
        if (r == 4) return DEEPSLATE;
        return STONE_BRICK;
    }

    private class_2680 getWallBlock(class_2919 rand) {
        // Of 12 values, 0–3 each pick one variant and 4–11 give stone brick, two thirds of the
        // time.
        int r = rand.method_43048(12);
        if (r == 0) return CRACKED_BRICK;
        if (r == 1) return MOSSY_BRICK;
        if (r == 2) return DEEPSLATE;
        if (r == 3) return CHISELED;
        return STONE_BRICK;
    }

    /** 注册区块生成器到游戏注册表 */
    public static void register() {
        // The codec is registered under the id renbevo:time_rift_generator.
        class_2378.method_10230(
                class_7923.field_41157,
                new class_2960("renbevo", "time_rift_generator"),
                CODEC
        );
        RenbeVoMod.LOGGER.info("[TimeRift] 时间裂缝区块生成器已注册");
    }
}
