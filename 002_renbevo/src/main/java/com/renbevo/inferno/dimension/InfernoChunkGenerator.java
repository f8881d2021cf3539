/*
 * Builds every chunk of a fiery layered terrain in a single synchronous pass. method_12088 seeds a
 * random source from the chunk coordinates, then visits all 256 columns. In each column it writes
 * a bedrock floor and ceiling, a lava sea, a noise-shaped surface and scattered decorations.
 * valueNoise and latticeHash depend only on world position, so surfaces line up across chunk
 * borders. The other overrides are empty or return fixed values, and register binds CODEC to an
 * id.
 */
package com.renbevo.inferno.dimension;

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
 * 炼狱界维度生成器
 */
public class InfernoChunkGenerator extends class_2794 {

    /**
     * The only serialized field is the biome source, read back from the inherited field; decoding
     * therefore rebuilds the generator through the one-argument constructor, and there is no other
     * state to restore.
     */
    public static final Codec<InfernoChunkGenerator> CODEC =
        RecordCodecBuilder.create(instance -> instance.group(
            class_1966.field_24713.fieldOf("biome_source").forGetter(gen -> gen.field_12761)
        ).apply(instance, InfernoChunkGenerator::new));

    /**
     * Default states are built once at class load, so the per-block loops below reuse the same
     * instances instead of creating new ones for each block.
     */
    private static final class_2680 BEDROCK = class_2246.field_9987.method_9564();
    private static final class_2680 NETHERRACK = class_2246.field_10515.method_9564();
    private static final class_2680 LAVA = class_2246.field_10164.method_9564();
    private static final class_2680 MAGMA = class_2246.field_10092.method_9564();
    private static final class_2680 BASALT = class_2246.field_22091.method_9564();
    private static final class_2680 BLACKSTONE = class_2246.field_23869.method_9564();
    private static final class_2680 FIRE = class_2246.field_10036.method_9564();
    private static final class_2680 SOUL_FIRE = class_2246.field_22089.method_9564();
    private static final class_2680 GLOWSTONE = class_2246.field_10171.method_9564();
    private static final class_2680 AIR = class_2246.field_10124.method_9564();
    private static final class_2680 NETHER_BRICKS = class_2246.field_10266.method_9564();
    private static final class_2680 CRYING_OBS = class_2246.field_22423.method_9564();

    public InfernoChunkGenerator(class_1966 biomeSource) {
        super(biomeSource);
    }

    @Override
    protected Codec<? extends class_2794> method_28506() { return CODEC; }

    @Override public void method_12108(class_3233 w, long s, class_7138 n, class_4543 b, class_5138 as, class_2791 c, class_2893.class_2894 st) {}
    @Override public void method_12110(class_3233 w, class_5138 structureAccessor, class_7138 n, class_2791 c) {}
    @Override public void method_12107(class_3233 w) {}
    @Override public int method_12104() { return 256; }
    @Override public int method_16398() { return 30; }
    @Override public int method_33730() { return 0; }
    /**
     * Returns 80 for every column and every type passed in. That is the top of the surfaceY clamp
     * in method_12088, not the column's actual value.
     */
    @Override public int method_16397(int x, int z, class_2902.class_2903 h, class_5539 w, class_7138 n) { return 80; }
    @Override public void method_40450(List<String> t, class_7138 n, class_2338 p) {}
    /**
     * Every position gets 256 AIR states above a base of 0, so a column sampled this way reads as
     * empty even where method_12088 has built terrain.
     */
    @Override public class_4966 method_26261(int x, int z, class_5539 w, class_7138 n) {
        class_2680[] states = new class_2680[256]; Arrays.fill(states, AIR);
        return new class_4966(0, states);
    }

    /**
     * Runs on the calling thread and ignores executor, blender, noiseConfig and structureAccessor;
     * the returned future has already completed with the same chunk.
     */
    @Override
    public CompletableFuture<class_2791> method_12088(Executor executor, class_6748 blender, class_7138 noiseConfig, class_5138 structureAccessor, class_2791 chunk) {
        int cx = chunk.method_12004().field_9181;
        int cz = chunk.method_12004().field_9180;
        // The seed comes only from the chunk coordinates, so a given chunk always replays the same
        // sequence. Each column consumes draws in a fixed order, so adding or removing a draw
        // shifts every later decoration.
        class_2919 random = new class_2919(new class_5820(cx * 341873128712L + cz * 132897987541L));

        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                // World coordinates feed the noise, so adjacent chunks sample one continuous
                // field.
                int wx = cx * 16 + x;
                int wz = cz * 16 + z;

                // 底岩封底（0-2层）
                chunk.method_12010(new class_2338(x, 0, z), BEDROCK, false);
                // Row 1 becomes bedrock with chance 3/4 and row 2 with chance 1/8; both rolls are
                // drawn for every column.
                if (random.method_43048(4) != 0) chunk.method_12010(new class_2338(x, 1, z), BEDROCK, false);
                if (random.method_43048(8) == 0) chunk.method_12010(new class_2338(x, 2, z), BEDROCK, false);

                // 天花板
                chunk.method_12010(new class_2338(x, 255, z), BEDROCK, false);
                // Row 254 has a 2/3 chance and row 253 a 4/5 chance. Both rows sit under the solid
                // row at 255.
                if (random.method_43048(3) != 0) chunk.method_12010(new class_2338(x, 254, z), BEDROCK, false);
                if (random.method_43048(5) != 0) chunk.method_12010(new class_2338(x, 253, z), BEDROCK, false);

                // 岩浆海
                for (int y = 3; y <= 25; y++) chunk.method_12010(new class_2338(x, y, z), LAVA, false);

                // 地形（多层噪声）
                double terrainNoise = valueNoise(wx * 0.04, wz * 0.04);
                // The +50 offset and the higher frequency make this layer sample different lattice
                // points from terrainNoise.
                double detailNoise = valueNoise(wx * 0.1 + 50, wz * 0.1 + 50);
                // Both noises lie in -1..1, so the raw value spans 12..68. Example: terrain 0.5
                // and detail -0.25 give 40 + 10 - 2 = 48.
                int surfaceY = (int)(40 + terrainNoise * 20 + detailNoise * 8);
                // The lower bound of 26 keeps the surface directly on top of the lava sea, which
                // ends at 25.
                surfaceY = Math.max(26, Math.min(80, surfaceY));

                // 填充实体
                for (int y = 26; y <= surfaceY; y++) {
                    // r is drawn for every y, including the deep layer that ignores it, so each
                    // column consumes one draw per filled block.
                    double r = random.method_43058();
                    class_2680 bs;
                    // With surfaceY 48: rows 26..43 are netherrack, rows 44..46 are 15% MAGMA, and
                    // rows 47..48 are 20% MAGMA, 15% BASALT and 65% netherrack.
                    if (y <= surfaceY - 5) bs = NETHERRACK;
                    else if (y <= surfaceY - 2) bs = r < 0.15 ? MAGMA : NETHERRACK;
                    else bs = r < 0.2 ? MAGMA : (r < 0.35 ? BASALT : NETHERRACK);
                    chunk.method_12010(new class_2338(x, y, z), bs, false);
                }

                // 熔岩池
                if (random.method_43048(40) == 0) {
                    // With chance 1/40 the top four rows become lava. At surfaceY 26 this reaches
                    // down to 23, inside the lava sea.
                    for (int ly = surfaceY - 3; ly <= surfaceY; ly++)
                        chunk.method_12010(new class_2338(x, ly, z), LAVA, false);
                }

                // 地狱火（地表上方1层）
                if (surfaceY > 25 && random.method_43048(8) == 0) {
                    // Any exception from this write is swallowed, so generation continues. A later
                    // tower, pillar or brick step in this column can still overwrite the fire.
                    try { chunk.method_12010(new class_2338(x, surfaceY + 1, z), FIRE, false); } catch (Exception e) {}
                }

                // 荧石穹顶
                double gNoise = valueNoise(wx * 0.08 + 200, wz * 0.08 + 200);
                // Above 0.6, rows 220..250 are filled, each with a 1/5 chance of GLOWSTONE and
                // otherwise NETHERRACK. Rolls are drawn only when the threshold passes, so the
                // draw count depends on the noise.
                if (gNoise > 0.6) {
                    for (int y = 220; y <= 250; y++) {
                        if (random.method_43048(5) == 0) chunk.method_12010(new class_2338(x, y, z), GLOWSTONE, false);
                        else chunk.method_12010(new class_2338(x, y, z), NETHERRACK, false);
                    }
                }

                // 地狱塔
                if (random.method_43048(20) == 0 && surfaceY > 27) {
                    // Heights range from 5 to 29 and start one row above the surface.
                    int colHeight = 5 + random.method_43048(25);
                    for (int y = surfaceY + 1; y <= surfaceY + colHeight && y < 200; y++)
                        chunk.method_12010(new class_2338(x, y, z), BASALT, false);
                }

                // 哭泣黑曜石柱
                if (random.method_43048(80) == 0) {
                    // With chance 1/80 the whole column, floor to ceiling, is replaced,
                    // overwriting bedrock, lava and any dome placed earlier.
                    for (int y = 0; y <= 255; y++)
                        chunk.method_12010(new class_2338(x, y, z), CRYING_OBS, false);
                }

                // 下界砖柱
                if (random.method_43048(30) == 0 && surfaceY > 28) {
                    for (int ry = surfaceY + 1; ry <= surfaceY + 4; ry++) {
                        // Each of the four rows above the surface is placed with chance 2/3, so
                        // brick stacks can have gaps.
                        if (random.method_43048(3) != 0)
                            chunk.method_12010(new class_2338(x, ry, z), NETHER_BRICKS, false);
                    }
                }
            }
        }
        return CompletableFuture.completedFuture(chunk);
    }

    private double valueNoise(double x, double z) {
        // Value noise: hashes at the four surrounding integer lattice points are blended with a
        // smoothstep curve, so nearby inputs give nearby results, all within -1.0..1.0.
        long x0 = (long)Math.floor(x), z0 = (long)Math.floor(z);
        // floor rather than a cast keeps fx in 0..1 for negative inputs. For example, x = -0.3
        // gives x0 = -1 and fx = 0.7.
        double fx = x - x0, fz = z - z0;
        // The smoothstep 3t²−2t³ maps t = 0.5 to 0.5 and t = 0.25 to 0.15625. At integer inputs u
        // = v = 0, so the result equals the hash of that lattice point.
        double u = fx * fx * (3 - 2 * fx), v = fz * fz * (3 - 2 * fz);
        double a = latticeHash(x0, z0), b = latticeHash(x0 + 1, z0);
        double c = latticeHash(x0, z0 + 1), d = latticeHash(x0 + 1, z0 + 1);
        // top blends along x at row z0 and bottom at row z0 + 1; v then blends the two along z.
        double top = a + (b - a) * u, bottom = c + (d - c) * u;
        return top + (bottom - top) * v;
    }

    private double latticeHash(long xi, long zi) {
        // Mixes the lattice coordinates, so equal inputs always give equal results. The low 31
        // bits map 0..0x7FFFFFFF onto -1.0..1.0.
        long seed = xi * 341873128712L ^ zi * 132897987541L;
        // Alternating shift-xor and multiply steps spread every input bit across the word, so
        // neighbouring lattice points give unrelated values.
        seed ^= (seed >> 17); seed *= -49064778989728563L; seed ^= (seed >> 33); seed *= -4265267296055464877L;
        seed ^= (seed >> 33);
        return ((seed & 0x7FFFFFFF) / (double)0x7FFFFFFF) * 2.0 - 1.0;
    }

    public static void register() {
        // Binds CODEC to the id renbevo:inferno_generator.
        class_2378.method_10230(class_7923.field_41157,
            new class_2960("renbevo", "inferno_generator"), CODEC);
        RenbeVoMod.LOGGER.info("炼狱界生成器已注册");
    }
}
