/*
 * Fills whole chunks in one synchronous pass, choosing blocks for each 16×16 column by the
 * worldType string. method_12088 seeds a class_2919 from the chunk coordinates and worldType, then
 * generateByType dispatches to one per-type routine. Every routine writes through setB and takes
 * surface heights from the local noise hash. The other overrides return constants or do nothing,
 * so method_12088 is the only place blocks are placed. CODEC carries the biome source and
 * worldType, and register() adds CODEC to a registry under renbevo:micro_generator.
 */
package com.renbevo.magnify.dimension;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.renbevo.RenbeVoMod;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.class_1966;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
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

public class MicroChunkGenerator extends class_2794 {

    /**
     * Decodes two required fields, "biome_source" through class_1966.field_24713 and "world_type"
     * as a plain string, and passes them in that order to the constructor. Encoding reads them
     * back from the inherited field_12761 and from worldType. A new persisted field therefore
     * needs both a group entry and a matching constructor parameter.
     */
    public static final Codec<MicroChunkGenerator> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            class_1966.field_24713.fieldOf("biome_source").forGetter(g -> g.field_12761),
            Codec.STRING.fieldOf("world_type").forGetter(g -> g.worldType)
    ).apply(instance, MicroChunkGenerator::new));

    /**
     * Picks the routine in generateByType and is also mixed into the chunk seed and into every
     * noise sample, so two types at the same coordinates get different heights. It must be
     * non-null, because worldType.hashCode() in method_12088 and the string switch both throw
     * NullPointerException on null.
     */
    private final String worldType;

    public MicroChunkGenerator(class_1966 biomeSource, String worldType) {
        super(biomeSource);
        this.worldType = worldType;
    }

    @Override
    protected Codec<? extends class_2794> method_28506() {
        return CODEC;
    }

    @Override
    public void method_12108(class_3233 world, long seed, class_7138 noiseConfig,
            class_4543 biomes, class_5138 structureAccessor,
            class_2791 chunk, class_2893.class_2894 step) {
        // 不调用父类
    }

    /**
     * Left empty, like method_12108 and method_12107, so every block this class places comes from
     * method_12088.
     */
    @Override
    public void method_12110(class_3233 world, class_5138 structureAccessor,
            class_7138 noiseConfig, class_2791 chunk) {
    }

    @Override
    public void method_12107(class_3233 world) {
    }

    @Override
    public int method_12104() {
        // Constant for every call. It is the same count as the y positions 0 to 255 that setB
        // accepts and as the entries in the array built by method_26261.
        return 256;
    }

    @Override
    public int method_16398() {
        return 32;
    }

    @Override
    public int method_33730() {
        // Returns 0, which matches the lower bound y >= 0 in setB.
        return 0;
    }

    @Override
    public int method_16397(int x, int z,
            class_2902.class_2903 hType, class_5539 world, class_7138 noiseConfig) {
        // Returns 60 for every column and heightmap type without looking at the written blocks.
        // The per-type surface tops traced below range from 23 to 68.
        return 60;
    }

    @Override
    public void method_40450(List<String> text, class_7138 noiseConfig, class_2338 pos) {
    }

    @Override
    public class_4966 method_26261(int x, int z, class_5539 world, class_7138 noiseConfig) {
        // Builds 256 entries, all the default state of field_10124, starting at offset 0. Every x,
        // z therefore gets the same column whatever the worldType or the generated terrain.
        // field_10124 is also the block setB writes for the doorway and for the gaps in the
        // bedrock world.
        class_2680[] states = new class_2680[256];
        Arrays.fill(states, class_2246.field_10124.method_9564());
        return new class_4966(0, states);
    }

    @Override
    public CompletableFuture<class_2791> method_12088(Executor executor,
            class_6748 blender, class_7138 noiseConfig,
            class_5138 structureAccessor, class_2791 chunk) {

        // Chunk coordinates that the routines multiply by 16 to get world block coordinates; for
        // example, cx = -2 gives wx from -32 to -17.
        int cx = chunk.method_12004().field_9181;
        int cz = chunk.method_12004().field_9180;

        // Creates a fresh generator for each chunk, seeded only from cx, cz and worldType, with
        // long arithmetic whose overflow wraps. Each routine draws from it column by column in
        // x-then-z order. Adding or removing one draw anywhere therefore shifts every later block
        // choice in the chunk.
        class_2919 random = new class_2919(new class_5820(cx * 341873128712L + cz * 132897987541L + worldType.hashCode()));
        generateByType(chunk, cx, cz, random);
        // All work finishes on the calling thread before this returns. The executor argument is
        // not used, and the returned future is already complete.
        return CompletableFuture.completedFuture(chunk);
    }

    private void generateByType(class_2791 chunk, int cx, int cz, class_2919 random) {
        // Six named types share generateCaveWorld and differ only in the main, accent and ore
        // blocks passed in. Any unlisted string takes the default branch, which passes the same
        // three blocks as iron_ore.
        switch (worldType) {
            case "dirt" -> generateDirtWorld(chunk, cx, cz, random);
            case "stone" -> generateCaveWorld(chunk, cx, cz, random,
                    class_2246.field_10340, class_2246.field_10445, class_2246.field_10418);
            case "grass" -> generateGrassWorld(chunk, cx, cz, random);
            case "sand" -> generateSandWorld(chunk, cx, cz, random);
            case "gravel" -> generateCaveWorld(chunk, cx, cz, random,
                    class_2246.field_10255, class_2246.field_10340, class_2246.field_10212);
            case "obsidian" -> generateObsidianWorld(chunk, cx, cz, random);
            case "diamond_ore" -> generateCaveWorld(chunk, cx, cz, random,
                    class_2246.field_10340, class_2246.field_28888, class_2246.field_10442);
            case "gold_ore" -> generateCaveWorld(chunk, cx, cz, random,
                    class_2246.field_10340, class_2246.field_9979, class_2246.field_10571);
            case "iron_ore" -> generateCaveWorld(chunk, cx, cz, random,
                    class_2246.field_10340, class_2246.field_10445, class_2246.field_10212);
            case "coal_ore" -> generateCaveWorld(chunk, cx, cz, random,
                    class_2246.field_10340, class_2246.field_10255, class_2246.field_10418);
            case "netherrack" -> generateNetherWorld(chunk, cx, cz, random);
            case "end_stone" -> generateEndWorld(chunk, cx, cz, random);
            case "ice" -> generateIceWorld(chunk, cx, cz, random);
            case "snow" -> generateSnowWorld(chunk, cx, cz, random);
            case "mycelium" -> generateMushroomWorld(chunk, cx, cz, random);
            case "honey" -> generateHoneyWorld(chunk, cx, cz, random);
            case "slime" -> generateSlimeWorld(chunk, cx, cz, random);
            case "sponge" -> generateSpongeWorld(chunk, cx, cz, random);
            case "glowstone" -> generateGlowstoneWorld(chunk, cx, cz, random);
            case "bedrock" -> generateBedrockWorld(chunk, cx, cz, random);
            default -> generateCaveWorld(chunk, cx, cz, random,
                    class_2246.field_10340, class_2246.field_10445, class_2246.field_10212);
        }
    }

    // ==================== 石类 ====================

    private void generateCaveWorld(class_2791 chunk, int cx, int cz, class_2919 random,
            class_2248 main, class_2248 accent, class_2248 ore) {
        // For each column this writes field_9987 at y 0 and 255, a noise-driven body, a sparse
        // band from y 200 to 254, and sometimes one block on the surface.
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                int wx = cx * 16 + x;
                int wz = cz * 16 + z;

                setB(chunk, x, 0, z, class_2246.field_9987);
                setB(chunk, x, 255, z, class_2246.field_9987);

                double n = noise(wx * 0.05, wz * 0.05);
                // n in [-1, 1] gives top from 35 to 65; for example, n = 0.4 gives (int) 56.0 =
                // 56. The cast truncates, which is the same as flooring here because the sum is
                // always positive.
                int top = (int) (50 + n * 15);

                for (int y = 1; y <= top; y++) {
                    // One double per block: below 0.02 places ore, 0.02 up to 0.12 places accent,
                    // and anything higher places main.
                    double d = random.method_43058();
                    if (d < 0.02) setB(chunk, x, y, z, ore);
                    else if (d < 0.12) setB(chunk, x, y, z, accent);
                    else setB(chunk, x, y, z, main);
                }
                for (int y = 200; y <= 254; y++) {
                    // Only draws other than 0 write main, so the band has gaps wherever the draw
                    // is 0.
                    if (random.method_43048(4) != 0)setB(chunk, x, y, z, main);
                }

                // 地表装饰
                if (random.method_43048(6) == 0) {
                    // Sits one above the surface block, at top + 1. This draw comes after the band
                    // draws, so it uses the last number for this column.
                    setB(chunk, x, top + 1, z, class_2246.field_10336);
                }
            }
        }
    }

    // ==================== 泥土（含房屋） ====================

    private void generateDirtWorld(class_2791 chunk, int cx, int cz, class_2919 random) {
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                int wx = cx * 16 + x;
                int wz = cz * 16 + z;

                setB(chunk, x, 0, z, class_2246.field_9987);
                setB(chunk, x, 255, z, class_2246.field_9987);

                double n = noise(wx * 0.04, wz * 0.04);
                // top spans 33 to 57. For example, n = -0.5 gives 39, so dirt fills y 1 to 38 and
                // field_10219 caps y 39.
                int top = (int) (45 + n * 12);

                for (int y = 1; y < top; y++) {
                    setB(chunk, x, y, z, class_2246.field_10566);
                }
                // The cap is written first, so the draw of method_43048(8) that follows can
                // replace it with field_10520 in the same column.
                setB(chunk, x, top, z, class_2246.field_10219);

                // 地表装饰
                if (random.method_43048(8) == 0)
                    setB(chunk, x, top, z, class_2246.field_10520);
                if (random.method_43048(12) == 0 && top < 200) {
                    class_2248 flower = random.method_43048(3) == 0 ? class_2246.field_10559 : class_2246.field_10182;
                    // Places field_10559 when a draw of method_43048(3) is 0 and field_10182
                    // otherwise, one block above the surface.
                    setB(chunk, x, top + 1, z, flower);
                }
                // Upper band, written only when a draw of method_43048(3) is nonzero.
                for (int y = 200; y <= 254; y++) {
                    if (random.method_43048(3) != 0)
                        setB(chunk, x, y, z, class_2246.field_10566);
                }
            }
        }

        // 房屋（仅原点 chunk）
        if (cx == 0 && cz == 0) {
            // Runs after the column loop, so the structure's blocks overwrite terrain at those
            // positions. Only the chunk at 0, 0 receives the structure.
            generateDirtShopStructure(chunk);
        }
    }

    private void generateDirtShopStructure(class_2791 chunk) {
        // These are local chunk coordinates. The footprint spans x and z from 5 to 11, inside one
        // chunk, and the floor is at y 48 whatever the surface height there (33 to 57).
        int bx = 5, bz = 5;
        int floorY = 48;

        // 地板 7×7
        for (int x = bx; x <= bx + 6; x++) {
            for (int z = bz; z <= bz + 6; z++) {
                setB(chunk, x, floorY, z, class_2246.field_10194);
            }
        }

        // 墙壁 7×7 外框
        for (int y = floorY + 1; y <= floorY + 5; y++) {
            for (int x = bx; x <= bx + 6; x++) {
                for (int z = bz; z <= bz + 6; z++) {
                    // Walls go only on the perimeter ring of the 7×7 square, for y 49 to 53.
                    if (x == bx || x == bx + 6 || z == bz || z == bz + 6) {
                        setB(chunk, x, y, z, class_2246.field_10161);
                    }
                }
            }
        }

        // 天花板
        for (int x = bx; x <= bx + 6; x++) {
            for (int z = bz; z <= bz + 6; z++) {
                // The ceiling covers the full square at y 54, directly on top of the walls.
                setB(chunk, x, floorY + 6, z, class_2246.field_10161);
            }
        }

        // 门口
        setB(chunk, bx + 3, floorY + 1, bz, class_2246.field_10124);
        // Together with the line above, this replaces the two wall cells at x 8, y 49 and 50 on
        // the z = 5 wall with field_10124. It must run after the wall loop, or the walls would
        // refill the opening.
        setB(chunk, bx + 3, floorY + 2, bz, class_2246.field_10124);

        // 内部摆设
        for (int x = bx + 1; x <= bx + 5; x++) {
            // Row of field_10566 along z 8, from x 6 to 10, one block above the floor.
            setB(chunk, x, floorY + 1, bz + 3, class_2246.field_10566);
        }
        // field_10099 is placed at y 52 in the two interior corners next to the z = 5 wall.
        setB(chunk, bx + 1, floorY + 4, bz + 1, class_2246.field_10099);
        setB(chunk, bx + 5, floorY + 4, bz + 1, class_2246.field_10099);

        for (int x = bx + 1; x <= bx + 5; x++) {
            // Row of field_10034 along the back, at z 10 from x 6 to 10.
            setB(chunk, x, floorY + 1, bz + 5, class_2246.field_10034);
        }
        // field_10121 at x 8, y 53 in the front wall, directly above the two-block doorway.
        setB(chunk, bx + 3, floorY + 5, bz, class_2246.field_10121);
    }

    // ==================== 草地 ====================

    private void generateGrassWorld(class_2791 chunk, int cx, int cz, class_2919 random) {
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                int wx = cx * 16 + x;
                int wz = cz * 16 + z;

                setB(chunk, x, 0, z, class_2246.field_9987);

                double n = noise(wx * 0.03, wz * 0.03);
                // top spans 34 to 62.
                int top = (int) (48 + n * 14);

                for (int y = 1; y < top; y++)
                    setB(chunk, x, y, z, class_2246.field_10566);
                setB(chunk, x, top, z, class_2246.field_10219);

                // A hit here places field_10479 or field_10214, chosen by method_43056, one block
                // above the surface.
                if (random.method_43048(10) == 0)
                    setB(chunk, x, top + 1, z, random.method_43056() ? class_2246.field_10479 : class_2246.field_10214);

                // An independent second draw; when both draws hit, field_10394 replaces the
                // earlier choice.
                if (random.method_43048(40) == 0)
                    setB(chunk, x, top + 1, z, class_2246.field_10394);

                // Written last in this routine; this type has no upper band.
                setB(chunk, x, 255, z, class_2246.field_9987);
            }
        }
    }

    // ==================== 沙地 ====================

    private void generateSandWorld(class_2791 chunk, int cx, int cz, class_2919 random) {
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                int wx = cx * 16 + x;
                int wz = cz * 16 + z;

                setB(chunk, x, 0, z, class_2246.field_9987);

                double n = noise(wx * 0.04, wz * 0.04);
                int top = (int) (44 + n * 10);

                // With top = 44, y 1 to 39 get field_9979 and y 40 to 43 get field_10102, and the
                // cap then adds a fifth field_10102 layer at y 44.
                for (int y = 1; y < top; y++)
                    setB(chunk, x, y, z, y < top - 4 ? class_2246.field_9979 : class_2246.field_10102);
                setB(chunk, x, top, z, class_2246.field_10102);

                if (random.method_43048(25) == 0)
                    setB(chunk, x, top + 1, z, class_2246.field_10029);

                // This type's band runs from 220 to 254, and it writes no field_9987 at y 255.
                for (int y = 220; y <= 254; y++) {
                    if (random.method_43048(5) != 0)
                        setB(chunk, x, y, z, class_2246.field_9979);
                }
            }
        }
    }

    // ==================== 黑曜石 ====================

    private void generateObsidianWorld(class_2791 chunk, int cx, int cz, class_2919 random) {
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                int wx = cx * 16 + x;
                int wz = cz * 16 + z;

                setB(chunk, x, 0, z, class_2246.field_9987);

                double n = noise(wx * 0.05, wz * 0.05);
                // top spans 25 to 55.
                int top = (int) (40 + n * 15);

                for (int y = 1; y <= top; y++) {
                    if (random.method_43048(10) == 0)
                        setB(chunk, x, y, z, class_2246.field_22423);
                    else
                        setB(chunk, x, y, z, class_2246.field_10540);
                }

                if (random.method_43048(15) == 0)
                    setB(chunk, x, top + 1, z, class_2246.field_10036);

                for (int y = 220; y <= 254; y++) {
                    // Every cell from 220 to 254 is filled, with one draw per cell.
                    setB(chunk, x, y, z, random.method_43048(5) == 0 ? class_2246.field_27159 : class_2246.field_10540);
                }
            }
        }
    }

    // ==================== 下界 ====================

    private void generateNetherWorld(class_2791 chunk, int cx, int cz, class_2919 random) {
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                int wx = cx * 16 + x;
                int wz = cz * 16 + z;

                setB(chunk, x, 0, z, class_2246.field_9987);
                setB(chunk, x, 255, z, class_2246.field_9987);

                // Fixed layer from y 1 to 20, below the lowest possible top of 23 (35 - 12), so
                // the mixed loop that starts at 21 always runs.
                for (int y = 1; y <= 20; y++)
                    setB(chunk, x, y, z, class_2246.field_10164);

                double n = noise(wx * 0.05, wz * 0.05);
                int top = (int) (35 + n * 12);

                for (int y = 21; y <= top; y++)
                    setB(chunk, x, y, z, random.method_43048(8) == 0 ? class_2246.field_10114 : class_2246.field_10515);
                // Rewrites the surface after the loop, so the top block is always field_10515 even
                // when its draw chose field_10114.
                setB(chunk, x, top, z, class_2246.field_10515);

                if (random.method_43048(8) == 0)
                    setB(chunk, x, top + 1, z, class_2246.field_10036);
            }
        }
    }

    // ==================== 末地石 ====================

    private void generateEndWorld(class_2791 chunk, int cx, int cz, class_2919 random) {
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                int wx = cx * 16 + x;
                int wz = cz * 16 + z;

                setB(chunk, x, 0, z, class_2246.field_9987);

                double n = noise(wx * 0.04, wz * 0.04);
                // top spans 32 to 68.
                int top = (int) (50 + n * 18);

                for (int y = 1; y <= top; y++) {
                    setB(chunk, x, y, z, random.method_43048(15) == 0 ? class_2246.field_10286 : class_2246.field_10471);
                }

                if (random.method_43048(30) == 0) {
                    // Four-block column from top + 1 to top + 4. With top at most 68, it stays
                    // below the band that starts at 220.
                    for (int cy = top + 1; cy <= top + 4; cy++)
                        setB(chunk, x, cy, z, class_2246.field_10505);
                }
                for (int y = 220; y <= 254; y++) {
                    setB(chunk, x, y, z, class_2246.field_10471);
                }
            }
        }
    }

    // ==================== 冰 ====================

    private void generateIceWorld(class_2791 chunk, int cx, int cz, class_2919 random) {
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                int wx = cx * 16 + x;
                int wz = cz * 16 + z;

                setB(chunk, x, 0, z, class_2246.field_9987);
                // Fixed layer from y 1 to 30. top spans 35 to 55, so the loop that starts at 31
                // always places blocks.
                for (int y = 1; y <= 30; y++)
                    setB(chunk, x, y, z, class_2246.field_10225);

                double n = noise(wx * 0.04, wz * 0.04);
                int top = (int) (45 + n * 10);

                for (int y = 31; y <= top; y++)
                    setB(chunk, x, y, z, random.method_43048(6) == 0 ? class_2246.field_10384 : class_2246.field_10295);
                // Overwrites whatever the loop put at top with field_10491.
                setB(chunk, x, top, z, class_2246.field_10491);

                if (random.method_43048(20) == 0)
                    setB(chunk, x, top + 1, z, class_2246.field_10477);

                // A solid band from 220 to 254, with no draws.
                for (int y = 220; y <= 254; y++)
                    setB(chunk, x, y, z, class_2246.field_10225);
            }
        }
    }

    // ==================== 雪 ====================

    private void generateSnowWorld(class_2791 chunk, int cx, int cz, class_2919 random) {
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                int wx = cx * 16 + x;
                int wz = cz * 16 + z;

                setB(chunk, x, 0, z, class_2246.field_9987);

                double n = noise(wx * 0.04, wz * 0.04);
                int top = (int) (48 + n * 12);

                // Uses no random draws at all; noise alone sets the shape, with top from 36 to 60.
                for (int y = 1; y < top; y++)
                    setB(chunk, x, y, z, class_2246.field_10491);
                setB(chunk, x, top, z, class_2246.field_10477);

                setB(chunk, x, 255, z, class_2246.field_9987);
            }
        }
    }

    // ==================== 菌丝 ====================

    private void generateMushroomWorld(class_2791 chunk, int cx, int cz, class_2919 random) {
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                int wx = cx * 16 + x;
                int wz = cz * 16 + z;

                setB(chunk, x, 0, z, class_2246.field_9987);

                double n = noise(wx * 0.04, wz * 0.04);
                int top = (int) (47 + n * 10);

                for (int y = 1; y < top; y++)
                    setB(chunk, x, y, z, class_2246.field_10402);
                // Writes the same block as the loop, so the whole column from 1 to top is
                // field_10402, with top from 37 to 57.
                setB(chunk, x, top, z, class_2246.field_10402);

                if (random.method_43048(10) == 0)
                    setB(chunk, x, top + 1, z, random.method_43056() ? class_2246.field_10251 : class_2246.field_10559);
            }
        }
    }

    // ==================== 蜂蜜 ====================

    private void generateHoneyWorld(class_2791 chunk, int cx, int cz, class_2919 random) {
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                int wx = cx * 16 + x;
                int wz = cz * 16 + z;

                setB(chunk, x, 0, z, class_2246.field_9987);

                double n = noise(wx * 0.04, wz * 0.04);
                int top = (int) (46 + n * 10);

                // top spans 36 to 56, and each block draws between field_21212 and field_21211.
                for (int y = 1; y <= top; y++)
                    setB(chunk, x, y, z, random.method_43048(5) == 0 ? class_2246.field_21212 : class_2246.field_21211);
                setB(chunk, x, 255, z, class_2246.field_9987);
            }
        }
    }

    // ==================== 粘液 ====================

    private void generateSlimeWorld(class_2791 chunk, int cx, int cz, class_2919 random) {
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                int wx = cx * 16 + x;
                int wz = cz * 16 + z;

                setB(chunk, x, 0, z, class_2246.field_9987);

                double n = noise(wx * 0.04, wz * 0.04);
                int top = (int) (45 + n * 10);

                // Uses no random draws; the column from 1 to top is all field_10030, with top from
                // 35 to 55.
                for (int y = 1; y <= top; y++)
                    setB(chunk, x, y, z, class_2246.field_10030);
                setB(chunk, x, 255, z, class_2246.field_9987);
            }
        }
    }

    // ==================== 海绵 ====================

    private void generateSpongeWorld(class_2791 chunk, int cx, int cz, class_2919 random) {
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                int wx = cx * 16 + x;
                int wz = cz * 16 + z;

                setB(chunk, x, 0, z, class_2246.field_9987);

                // 水池区域
                for (int y = 1; y <= 35; y++)
                    setB(chunk, x, y, z, class_2246.field_10382);

                double n = noise(wx * 0.04, wz * 0.04);
                int top = (int) (50 + n * 12);

                // 海绵主体
                for (int y = 36; y <= top; y++) {
                    // The body starts at 36, right above the fixed layer from 1 to 35. top is at
                    // least 38, so the body always has blocks.
                    setB(chunk, x, y, z, random.method_43048(4) == 0 ? class_2246.field_10562 : class_2246.field_10258);
                }
                setB(chunk, x, 255, z, class_2246.field_9987);
            }
        }
    }

    // ==================== 荧石 ====================

    private void generateGlowstoneWorld(class_2791 chunk, int cx, int cz, class_2919 random) {
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                int wx = cx * 16 + x;
                int wz = cz * 16 + z;

                setB(chunk, x, 0, z, class_2246.field_9987);
                setB(chunk, x, 255, z, class_2246.field_9987);

                double n = noise(wx * 0.05, wz * 0.05);
                // top spans 33 to 63.
                int top = (int) (48 + n * 15);

                for (int y = 1; y <= top; y++) {
                    setB(chunk, x, y, z, random.method_43048(6) == 0 ? class_2246.field_22122 : class_2246.field_10171);
                }

                for (int y = 200; y <= 254; y++) {
                    if (random.method_43048(4) != 0)
                        setB(chunk, x, y, z, class_2246.field_10171);
                }
            }
        }
    }

    // ==================== 基岩 ====================

    private void generateBedrockWorld(class_2791 chunk, int cx, int cz, class_2919 random) {
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                for (int y = 0; y <= 255; y++) {
                    // Local x and z are scaled by 0.2 while chunk offsets use 0.1, and y shifts
                    // only the second argument, by 0.05. For example, x = 5, cx = 1, z = 0, cz =
                    // 0, y = 20 samples noise(2.6, 1.0).
                    double n = noise(x * 0.2 + cx * 16 * 0.1, z * 0.2 + cz * 16 * 0.1 + y * 0.05);
                    // Only samples above 0.7 in [-1, 1] become field_10124; every other cell from
                    // 0 to 255 is field_9987. The random generator is not used in this routine.
                    if (n > 0.7)
                        setB(chunk, x, y, z, class_2246.field_10124);
                    else
                        setB(chunk, x, y, z, class_2246.field_9987);
                }
            }
        }
    }

    // ==================== 工具方法 ====================

    private void setB(class_2791 chunk, int x, int y, int z, class_2248 block) {
        // Drops writes outside 0 to 255, which covers decorations at top + 1 or top + 4. x and z
        // are local chunk indices and are not range-checked.
        if (y < 0 || y > 255) return;
        try {
            // Places the block's default state, passing false as the third argument to
            // method_12010. Any exception thrown is caught and discarded, and generation moves on
            // to the next block.
            chunk.method_12010(new class_2338(x, y, z), block.method_9564(), false);
        } catch (Exception e) {}
    }

    // 基于坐标哈希的确定性噪声，返回 [-1, 1]
    private double noise(double x, double z) {
        // Quantizes the inputs by truncating toward zero; for example, x = 1.0 gives xi = 7919.
        // Inputs closer together than about 1/7919 can therefore share a sample.
        long xi = (long) (x * 7919.0);
        long zi = (long) (z * 9973.0);
        // Multiplication binds tighter than ^, so this is (xi * constant) ^ (zi * constant) ^ the
        // hash of worldType. The last term gives each type its own terrain.
        long s = xi * 341873128712L ^ zi * 132897987541L ^ worldType.hashCode();
        // Xor-shift and multiply rounds spread the bits. Here >> is an arithmetic shift, so the
        // sign bit is copied in.
        s ^= s >> 17; s *= -49064778989728563L; s ^= s >> 33; s *= 0xc4ceb9fe1a85ec53L; s ^= s >> 33;
        // Keeps the low 31 bits (0 to 2147483647), scales them to [0, 1] and maps the result to
        // [-1, 1], so 0 gives -1 and 2147483647 gives 1. Each input pair is hashed on its own,
        // with no interpolation between samples.
        return ((s & 0x7fffffffL) / 2147483647.0) * 2.0 - 1.0;
    }

    public static void register() {
        // Adds CODEC to registry field_41157 under the id renbevo:micro_generator through
        // class_2378.method_10230, then logs a fixed message.
        class_2378.method_10230(class_7923.field_41157,
                new class_2960("renbevo", "micro_generator"), CODEC);
        RenbeVoMod.LOGGER.info("微观世界生成器已注册");
    }
}
