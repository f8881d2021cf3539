/*
 * Fills each chunk of the twilight dimension in one pass. method_12110 walks the chunk's 16 by 16
 * columns and computes a surface height from two sine terms and a random offset. It then stacks
 * bedrock, stone with scattered ores, three layers of twilight dirt and a grass top, and adds
 * occasional trees, mushrooms and glowstone. method_12088 hands the chunk back untouched and the
 * other hooks have empty bodies, so every block comes from that one method. Height queries and
 * sample columns use a simpler formula without the random term, and CODEC stores only the biome
 * source and is registered by register().
 */
package com.renbevo.twilight.dimension;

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
 * 【暮光森林维度生成器】
 *
 * 世界特色：
 *  - 地表基准高度 Y=70，由多层正弦噪声加随机扰动形成起伏
 *  - 方块层：基岩（Y 0-3）、石头与矿物、暮光泥土、暮光草
 *  - 地下矿物：晨曦晶矿、暮光精华矿及少量原版矿物
 *  - 地表零散生成树、蘑菇与荧石
 */
public class TwilightChunkGenerator extends class_2794 {

    /**
     * Persists only the biome source, under the key biome_source, and rebuilds the generator by
     * passing that value to the constructor.
     */
    public static final Codec<TwilightChunkGenerator> CODEC = RecordCodecBuilder
            .create(instance -> instance.group(
                    class_1966.field_24713.fieldOf("biome_source")
                            .forGetter(gen -> gen.field_12761)
            ).apply(instance, TwilightChunkGenerator::new));

    // 暮光主题方块
    private static final class_2680 TWILIGHT_GRASS   = TwilightRegistry.TWILIGHT_GRASS.method_9564();
    /**
     * These states read TwilightRegistry's block fields during class initialization, which forces
     * that class's static block registrations to run first.
     */
    private static final class_2680 TWILIGHT_DIRT    = TwilightRegistry.TWILIGHT_DIRT.method_9564();
    private static final class_2680 CRYSTAL_ORE      = TwilightRegistry.TWILIGHT_CRYSTAL_ORE.method_9564();
    private static final class_2680 ESSENCE_ORE      = TwilightRegistry.TWILIGHT_ESSENCE_ORE.method_9564();
    private static final class_2680 STONE            = net.minecraft.class_2246.field_10340.method_9564();
    private static final class_2680 BEDROCK          = net.minecraft.class_2246.field_9987.method_9564();
    private static final class_2680 AIR              = net.minecraft.class_2246.field_10124.method_9564();
    private static final class_2680 WATER            = net.minecraft.class_2246.field_10382.method_9564();
    private static final class_2680 LOG              = net.minecraft.class_2246.field_10431.method_9564();
    private static final class_2680 LEAVES           = net.minecraft.class_2246.field_10035.method_9564();
    private static final class_2680 MUSHROOM_STEM    = net.minecraft.class_2246.field_10556.method_9564();
    private static final class_2680 PURPLE_CONCRETE  = net.minecraft.class_2246.field_10206.method_9564();
    private static final class_2680 AMETHYST_BLOCK   = net.minecraft.class_2246.field_27159.method_9564();
    private static final class_2680 GLOWSTONE        = net.minecraft.class_2246.field_10171.method_9564();

    public TwilightChunkGenerator(class_1966 biomeSource) {
        super(biomeSource);
    }

    @Override
    protected Codec<? extends class_2794> method_28506() {
        return CODEC;
    }

    /**
     * Empty body: this step adds nothing to the chunk.
     */
    @Override
    public void method_12108(class_3233 region, long seed, class_7138 noiseConfig,
                              class_4543 biomes, class_5138 structures,
                              class_2791 chunk, class_2893.class_2894 step) {}

    @Override
    public void method_12110(class_3233 region, class_5138 structures,
                              class_7138 noiseConfig, class_2791 chunk) {
        // Seeded only from a value of the chunk's position, so regenerating a chunk repeats its
        // layout. Each column draws in a fixed order (height offset, ore rolls, tree, mushroom,
        // glowstone), so adding or reordering a roll changes everything drawn after it.
        class_2919 random = new class_2919(
                new class_5820(chunk.method_12004().method_8324()));
        // World coordinates feed the sine terms so the large hills line up across chunk borders,
        // while blocks are written with local x and z from 0 to 15.
        int startX = chunk.method_12004().method_8326();
        int startZ = chunk.method_12004().method_8328();

        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                int wx = startX + x;
                int wz = startZ + z;

                // 多层正弦噪声加随机扰动：创造高低起伏
                double noise1 = Math.sin(wx * 0.04) * Math.cos(wz * 0.04);
                double noise2 = Math.sin(wx * 0.08 + 1.2) * 0.4 * Math.cos(wz * 0.06);
                double noise3 = random.method_43058() * 0.3;
                // Example at world x 0, z 0: noise1 is 0, noise2 is sin(1.2)·0.4 ≈ 0.373, and a
                // noise3 of 0.15 gives 0.523. That is scaled to 5.23 and truncated to 5, so
                // surfaceY is 75. Since the sum lies between -1.4 and just under 1.7, surfaceY
                // stays within 56 to 86.
                int heightVar = (int)((noise1 + noise2 + noise3) * 10); // 放大为方块起伏
                int surfaceY = 70 + heightVar; // 地表基准高度 Y=70

                // 基岩层（0-3）
                for (int y = 0; y <= 3; y++) {
                    chunk.method_12010(new class_2338(x, y, z), BEDROCK, false);
                }

                // 石头 + 矿物（Y 4 到 surfaceY-3）
                for (int y = 4; y < surfaceY - 3; y++) {
                    // With surfaceY 75 this loop covers y 4 to 71, leaving 72 to 74 for dirt and
                    // 75 for grass.
                    class_2680 blockState = STONE;

                    // Y 8-40：晨曦晶矿
                    if (y >= 8 && y <= 40 && random.method_43048(40) == 0) {
                        // In this chain the first ore whose range and roll both pass wins, and a
                        // roll is drawn only when its range matches. At y 45 only amethyst is
                        // tried (1 in 100), while at y 15 five ores are tried in turn, so the
                        // later ones come out slightly rarer than their divisor.
                        blockState = CRYSTAL_ORE;
                    // Y 8-20：暮光精华矿（罕见）
                    } else if (y >= 8 && y <= 20 && random.method_43048(120) == 0) {
                        blockState = ESSENCE_ORE;
                    // Y 5-16：钻石矿
                    } else if (y >= 5 && y <= 16 && random.method_43048(80) == 0) {
                        blockState = net.minecraft.class_2246.field_10442.method_9564();
                    // Y 30-50：紫水晶块
                    } else if (y >= 30 && y <= 50 && random.method_43048(100) == 0) {
                        blockState = AMETHYST_BLOCK;
                    // Y 10-30：绿宝石矿
                    } else if (y >= 10 && y <= 30 && random.method_43048(90) == 0) {
                        blockState = net.minecraft.class_2246.field_10013.method_9564();
                    // Y 12-35：金矿
                    } else if (y >= 12 && y <= 35 && random.method_43048(60) == 0) {
                        blockState = net.minecraft.class_2246.field_10571.method_9564();
                    }

                    chunk.method_12010(new class_2338(x, y, z), blockState, false);
                }

                // 泥土（地表下 3 格）
                for (int y = surfaceY - 3; y < surfaceY; y++) {
                    // The y > 3 check keeps dirt from replacing the bedrock layer.
                    if (y > 3) {
                        chunk.method_12010(new class_2338(x, y, z), TWILIGHT_DIRT, false);
                    }
                }

                // 暮光草表层
                if (surfaceY > 3) {
                    chunk.method_12010(new class_2338(x, surfaceY, z), TWILIGHT_GRASS, false);
                }

                // 每列约 1/30 概率生成树
                if (random.method_43048(30) == 0) {
                    // treeHeight is 5 to 9, and the trunk runs from surfaceY+1 to
                    // surfaceY+treeHeight.
                    int treeHeight = 5 + random.method_43048(5);
                    // 树干
                    for (int ty = 1; ty <= treeHeight; ty++) {
                        chunk.method_12010(new class_2338(x, surfaceY + ty, z), LOG, false);
                    }
                    // 树叶球（只放在本区块内）
                    for (int lx = -2; lx <= 2; lx++) {
                        for (int lz = -2; lz <= 2; lz++) {
                            for (int ly = treeHeight - 1; ly <= treeHeight + 2; ly++) {
                                // Leaves fill four layers, treeHeight-1 to treeHeight+2, over a 5
                                // by 5 square minus its corners (where |lx|+|lz| is 4). Because
                                // they are placed after the trunk, they replace its top two logs.
                                if (Math.abs(lx) + Math.abs(lz) <= 3) {
                                    int bx = x + lx, bz = z + lz;
                                    // Leaves that would fall outside local 0 to 15 are dropped, so
                                    // trees near a chunk edge get clipped crowns.
                                    if (bx >= 0 && bx < 16 && bz >= 0 && bz < 16) {
                                        chunk.method_12010(new class_2338(bx, surfaceY + ly, bz), LEAVES, false);
                                    }
                                }
                            }
                        }
                    }
                }

                // 蘑菇约 1/80
                if (random.method_43048(80) == 0 && chunk.method_8320(new class_2338(x, surfaceY + 1, z)).method_26215()) {
                    // The air check at surfaceY+1 skips columns where a trunk already stands, and
                    // the roll on its left is drawn either way.
                    chunk.method_12010(new class_2338(x, surfaceY + 1, z),
                            net.minecraft.class_2246.field_10559.method_9564(), false);
                }

                // 地表上方偶尔有荧石
                if (random.method_43048(120) == 0 && chunk.method_8320(new class_2338(x, surfaceY + 1, z)).method_26215()) {
                    // Checked after the mushroom, so a column cannot get both.
                    chunk.method_12010(new class_2338(x, surfaceY + 1, z), GLOWSTONE, false);
                }
            }
        }
    }

    @Override
    public CompletableFuture<class_2791> method_12088(Executor executor,
                                                       class_6748 blender,
                                                       class_7138 noiseConfig,
                                                       class_5138 structures,
                                                       class_2791 chunk) {
        // Returns the chunk unchanged as an already completed future; the blocks are placed in
        // method_12110.
        return CompletableFuture.completedFuture(chunk);
    }

    @Override public int method_16398() { return 63; }  // 海平面
    @Override public int method_12104() { return 384; }  // 世界高度 384 格
    @Override public int method_33730() { return 0; }

    @Override
    public int method_16397(int x, int z, class_2902.class_2903 heightmapType,
                             class_5539 world, class_7138 noiseConfig) {
        // Reproduces only the first sine term of method_12110's surface formula, without noise2 or
        // the random offset. At x 0, z 0 it returns 70, while the generated grass there sits at y
        // 73 to 76 depending on the roll.
        double noise = Math.sin(x * 0.04) * Math.cos(z * 0.04);
        return 70 + (int)(noise * 10);
    }

    @Override
    public class_4966 method_26261(int x, int z, class_5539 world, class_7138 noiseConfig) {
        int height = method_16397(x, z, class_2902.class_2903.field_13202, world, noiseConfig);
        // The array index is the y level, with stone from 0 to height-1 and grass at height, so a
        // height of 70 gives 71 entries.
        class_2680[] column = new class_2680[height + 1];
        for (int y = 0; y <= height; y++) {
            column[y] = (y == height) ? TWILIGHT_GRASS : STONE;
        }
        return new class_4966(0, column);
    }

    @Override
    public void method_40450(List<String> text, class_7138 noiseConfig, class_2338 pos) {}

    @Override
    public void method_12107(class_3233 region) {}

    public static void register() {
        // Registers CODEC under renbevo:twilight_chunk_generator; TwilightRegistry.register()
        // calls this as its last registration.
        class_2378.method_10230(
                class_7923.field_41157,
                new class_2960("renbevo", "twilight_chunk_generator"),
                TwilightChunkGenerator.CODEC);
    }
}
