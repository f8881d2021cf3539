/*
 * Generates the zombie world's terrain as a fixed flat layer pattern with random surface
 * decoration. All blocks are written in method_12110, chunk by chunk, using a random generator
 * seeded from a value of the chunk itself rather than any world seed. A chunk's layout therefore
 * repeats whenever it is generated again. method_12088 hands the chunk back untouched, and the
 * carving and entity hooks do nothing. The height queries return constants, and method_26261
 * builds a simplified column around the same surface height. CODEC stores only the biome source,
 * and register() puts it in the registry under zombie_chunk_generator.
 */
package com.renbevo.zombie.dimension;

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
 * 僵尸维度的噩梦地形生成器
 * 固定高度的平坦地表，带有僵尸主题的装饰
 */
public class ZombieChunkGenerator extends class_2794 {
    
    /**
     * Only the biome source is serialized, read back from the inherited field. A generator rebuilt
     * from saved data therefore carries no other settings; every layer below is hard-coded.
     */
    public static final Codec<ZombieChunkGenerator> CODEC = RecordCodecBuilder.create(instance -> 
        instance.group(
            class_1966.field_24713.fieldOf("biome_source")
                .forGetter(generator -> generator.field_12761)
        ).apply(instance, ZombieChunkGenerator::new)
    );
    
    // 噩梦的方块
    private static final class_2680 BLOOD_DIRT = class_2246.field_10566.method_9564();       // 表层泥土
    private static final class_2680 NIGHTMARE_STONE = class_2246.field_10340.method_9564();  // 梦魇石
    private static final class_2680 CREEPY_GRAVEL = class_2246.field_10255.method_9564();   // 毛骨悚然的碎石
    private static final class_2680 DEEP_BEDROCK = class_2246.field_9987.method_9564();   // 深渊地基
    private static final class_2680 VOID_AIR = class_2246.field_10124.method_9564();            // 虚空
    
    // 僵尸主题方块
    private static final class_2680 ZOMBIE_COBBLE = class_2246.field_10445.method_9564();   // 圆石
    private static final class_2680 ZOMBIE_CRACKED = class_2246.field_10416.method_9564();  // 破裂石砖
    private static final class_2680 ZOMBIE_MOSS = class_2246.field_9989.method_9564();        // 苔石
    private static final class_2680 SOUL_SAND = class_2246.field_10114.method_9564();           // 灵魂沙
    private static final class_2680 SOUL_SOIL = class_2246.field_22090.method_9564();           // 灵魂土
    private static final class_2680 FIRE = class_2246.field_10036.method_9564();                     // 僵尸火焰
    private static final class_2680 DEAD_BUSH = class_2246.field_10428.method_9564();            // 枯萎灌木
    private static final class_2680 BONE_BLOCK = class_2246.field_10166.method_9564();          // 骸骨方块
    private static final class_2680 RED_SAND = class_2246.field_10534.method_9564();              // 血沙
    
    public ZombieChunkGenerator(class_1966 biomeSource) {
        super(biomeSource);
    }
    
    @Override
    protected Codec<? extends class_2794> method_28506() {
        return CODEC;
    }
    
    @Override
    public void method_12108(class_3233 chunkRegion, long seed, class_7138 noiseConfig, class_4543 biomeAccess, class_5138 structureAccessor, class_2791 chunk, class_2893.class_2894 carverStep) {
        // Nothing to carve in nightmare
    }
    
    @Override
    public void method_12110(class_3233 region, class_5138 structures, class_7138 noiseConfig, class_2791 chunk) {
        // A fresh generator is created per chunk, seeded from a long taken from the chunk's
        // position object. Generating the same chunk again reproduces the same gravel, surface and
        // decoration choices.
        class_2919 random = new class_2919(new class_5820(chunk.method_12004().method_8324()));
        chunk.method_12004().method_8326();
        chunk.method_12004().method_8328();
        
        // x and z are chunk-local, 0..15, and are passed straight into the block positions written
        // to this chunk.
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                // Must stay one below the value in method_16397 and equal to the top of the column
                // in method_26261.
                int h = 64; // 固定表面高度
                
                // 底部基岩
                for (int y = 0; y <= 4; y++) {
                    // y 0..4 gives five layers of the base block under every column.
                    chunk.method_12010(new class_2338(x, y, z), DEEP_BEDROCK, false);
                }
                
                // 梦魇石层
                for (int y = 5; y < h - 3; y++) {
                    // With h=64, the stone band spans y 5..60. Above y=40, each block has a
                    // 1-in-20 draw of becoming gravel, so gravel appears only in y 41..60.
                    class_2680 block = NIGHTMARE_STONE;
                    // 偶尔放碎石
                    if (y > 40 && random.method_43048(20) == 0) {
                        block = CREEPY_GRAVEL;
                    }
                    chunk.method_12010(new class_2338(x, y, z), block, false);
                }
                
                // 表层：圆石、石砖、苔石/血沙，顶层泥土或灵魂沙/灵魂土
                chunk.method_12010(new class_2338(x, h - 3, z), ZOMBIE_COBBLE, false);
                // Fixed layering under the surface: y 61 is always cobble, y 62 is a coin flip
                // between cobble and cracked brick, and y 63 is a coin flip between moss stone and
                // red sand.
                chunk.method_12010(new class_2338(x, h - 2, z), random.method_43056() ? ZOMBIE_COBBLE : ZOMBIE_CRACKED, false);
                chunk.method_12010(new class_2338(x, h - 1, z), random.method_43056() ? ZOMBIE_MOSS : RED_SAND, false);
                
                class_2680 surface;
                // The second draw only happens when the first one misses. Soul sand therefore has
                // a 1/8 chance, soul soil 7/8 × 1/15 = 7/120 (about 5.8%), and dirt the remaining
                // 98/120 (about 81.7%).
                if (random.method_43048(8) == 0) {
                    surface = SOUL_SAND;
                } else if (random.method_43048(15) == 0) {
                    surface = SOUL_SOIL;
                } else {
                    surface = BLOOD_DIRT;
                }
                chunk.method_12010(new class_2338(x, h, z), surface, false);
                
                // 装饰物
                if (random.method_43048(12) == 0) {
                    // All decorations target y 65 and run in this order, so a later one overwrites
                    // an earlier one: a bone block replaces a dead bush, and a wall replaces both.
                    // Fire is placed only if that block is still air.
                    chunk.method_12010(new class_2338(x, h + 1, z), DEAD_BUSH, false);
                }
                if (random.method_43048(25) == 0) {
                    chunk.method_12010(new class_2338(x, h + 1, z), BONE_BLOCK, false);
                }
                
                // 僵尸墙（破损墙壁）
                if (random.method_43048(40) == 0) {
                    // Wall height is 1 to 4, stacked from y 65 up to at most y 68. Each block is
                    // chosen by its own coin flip.
                    int wallHeight = 1 + random.method_43048(4);
                    for (int wy = 1; wy <= wallHeight; wy++) {
                        class_2680 wallBlock = random.method_43056() ? ZOMBIE_COBBLE : ZOMBIE_CRACKED;
                        chunk.method_12010(new class_2338(x, h + wy, z), wallBlock, false);
                    }
                }
                
                // 火焰（僵尸火焰）
                if (random.method_43048(60) == 0) {
                    class_2338 firePos = new class_2338(x, h + 1, z);
                    // This air check stops fire from replacing a bush, a bone block or the bottom
                    // of a wall placed earlier in the same column.
                    if (chunk.method_8320(firePos).method_26215()) {
                        chunk.method_12010(firePos, FIRE, false);
                    }
                }
            }
        }
    }
    
    /**
     * Returns an already completed future, so no work is scheduled on the executor and this step
     * adds nothing to the chunk.
     */
    @Override
    public CompletableFuture<class_2791> method_12088(Executor executor, class_6748 blender, class_7138 noiseConfig, class_5138 structures, class_2791 chunk) {
        // 地形全部在 method_12110 中生成
        return CompletableFuture.completedFuture(chunk);
    }
    
    @Override
    public int method_16398() {
        // Constant 63, the layer just below the surface block at y 64.
        return 63;
    }
    
    @Override
    public int method_33730() {
        // Constant 0, which is also the lowest y that the fill loop writes to.
        return 0;
    }
    
    @Override
    public int method_12104() {
        // Constant 384. Placed blocks occupy only y 0..68 of that span.
        return 384;
    }
    
    @Override
    public int method_16397(int x, int z, class_2902.class_2903 heightmapType, class_5539 world, class_7138 noiseConfig) {
        // Returns 65 for every column and every heightmap type, one above the surface block at y
        // 64. Any bush, bone block, wall or fire at that height is not taken into account.
        return 65; // 固定值
    }
    
    @Override
    public class_4966 method_26261(int x, int z, class_5539 world, class_7138 noiseConfig) {
        // 构建简化列：0~63 为石头，64 为泥土
        class_2680[] states = new class_2680[65];
        // Fills states[y] for y 0..64, 65 entries, with only the top entry as dirt. The bedrock,
        // gravel and varied top layers placed by method_12110 are not reflected in this column.
        for (int y = 0; y <= 64; y++) {
            states[y] = (y == 64) ? BLOOD_DIRT : NIGHTMARE_STONE;
        }
        return new class_4966(0, states);
    }
    
    @Override
    public void method_40450(List<String> text, class_7138 noiseConfig, class_2338 pos) {
        // 无调试信息
    }
    
    @Override
    public void method_12107(class_3233 region) {
        // 不生成实体
    }
    
    public static void register() {
        // Registers CODEC under renbevo:zombie_chunk_generator. ZombieRegistry.register() calls
        // this method.
        class_2378.method_10230(class_7923.field_41157, new class_2960("renbevo", "zombie_chunk_generator"), CODEC);
    }
}
