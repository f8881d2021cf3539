// Stand-in for Minecraft's vanilla dimension generators (flat layers; plain, for running the mod without the game).
package net.minecraft.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import net.minecraft.*;

// Layers of blocks from the bottom up: the overworld (bedrock at -64, stone to 60, dirt 61..63, grass 64),
// the nether (bedrock, netherrack to 64) and the end (end stone floor 0..48 around the origin);
// minecraft:flat: the settings' layers from the bottom of the dimension type up.
public class PlainChunkGenerator extends class_2794 {
    private final int minY, height, seaLevel;
    private final class_2248[] blocks;  // layer blocks
    private final int[] tops;           // inclusive top y of each layer
    private final int islandRadius;     // >0: only within this many blocks of 0,0 (the end)

    public PlainChunkGenerator(class_1966 biomes, int minY, int height, int seaLevel, int islandRadius, class_2248[] blocks, int[] tops) {
        super(biomes);
        this.minY = minY; this.height = height; this.seaLevel = seaLevel; this.islandRadius = islandRadius;
        this.blocks = blocks; this.tops = tops;
    }

    /**
     * Every column here is the same, bedrock at -64 up to grass at 64, with no caves, ores, water
     * or hills, where the game's overworld is noise-shaped terrain.
     */
    public static PlainChunkGenerator overworld() {
        return new PlainChunkGenerator(class_1966.fixed(class_1972.forDimension(class_1937.field_25179)), -64, 384, 63, 0,
            new class_2248[]{class_2246.field_9987, class_2246.field_10340, class_2246.field_10566, class_2246.field_10219}, new int[]{-64, 60, 63, 64});
    }
    /**
     * There is no bedrock roof and no lava sea here, unlike the game's nether; the netherrack
     * simply ends at 64.
     */
    public static PlainChunkGenerator nether() {
        return new PlainChunkGenerator(class_1966.fixed(class_1972.forDimension(class_1937.field_25180)), 0, 256, 32, 0,
            new class_2248[]{class_2246.field_9987, class_2246.field_10515}, new int[]{0, 64});
    }
    public static PlainChunkGenerator end() {
        // The end here is a flat-topped disc of end stone up to y 48 within 96 blocks of the
        // origin, where the game's end is a noise-shaped island ringed by outer islands.
        return new PlainChunkGenerator(class_1966.fixed(class_1972.forDimension(class_1937.field_25181)), 0, 256, 0, 96,
            new class_2248[]{class_2246.field_10471}, new int[]{48});
    }

    // {"biome": id, "layers": [{"block": id, "height": n}, ...]}, as the game's flat generator reads it (sea level -63)
    public static PlainChunkGenerator flat(JsonObject settings, int minY, int height) {
        var layers = settings.getAsJsonArray("layers");
        class_2248[] blocks = new class_2248[layers.size()];
        int[] tops = new int[layers.size()];
        int top = minY - 1;
        for (int i = 0; i < blocks.length; i++) {
            JsonObject l = layers.get(i).getAsJsonObject();
            blocks[i] = class_7923.field_41175.method_10223(new class_2960(l.get("block").getAsString()));
            tops[i] = top += l.get("height").getAsInt();
        }
        JsonElement biome = settings.get("biome");
        class_2960 id = biome == null ? new class_2960("minecraft", "plains") : new class_2960(biome.getAsString());
        return new PlainChunkGenerator(class_1966.fixed(class_5321.method_29179(class_7924.field_41236, id)), minY, height, -63, 0, blocks, tops);
    }

    private int top(int x, int z) {
        if (islandRadius > 0 && x * x + z * z > islandRadius * islandRadius) return minY - 1;
        return tops[tops.length - 1];
    }
    private class_2680 stateAt(int x, int y, int z) {
        if (y > top(x, z)) return class_2246.field_10124.method_9564();
        for (int i = 0; i < tops.length; i++) if (y <= tops[i]) return blocks[i].method_9564();
        return class_2246.field_10124.method_9564();
    }

    @Override protected Codec<? extends class_2794> method_28506() { return Codec.unit(this); }
    @Override public void method_12108(class_3233 region, long seed, class_7138 noiseConfig, class_4543 biomeAccess, class_5138 structureAccessor, class_2791 chunk, class_2893.class_2894 carverStep) { }
    @Override public void method_12110(class_3233 region, class_5138 structures, class_7138 noiseConfig, class_2791 chunk) { }
    @Override public void method_12107(class_3233 region) { }
    @Override public int method_12104() { return height; }
    @Override public int method_16398() { return seaLevel; }
    @Override public int method_33730() { return minY; }

    @Override public CompletableFuture<class_2791> method_12088(Executor executor, class_6748 blender, class_7138 noiseConfig, class_5138 structureAccessor, class_2791 chunk) {
        int bx = chunk.method_12004().method_8326(), bz = chunk.method_12004().method_8328();
        for (int x = 0; x < 16; x++) for (int z = 0; z < 16; z++) {
            int t = top(bx + x, bz + z);
            for (int y = minY; y <= t; y++) chunk.method_12010(new class_2338(bx + x, y, bz + z), stateAt(bx + x, y, bz + z), false);
        }
        return CompletableFuture.completedFuture(chunk);
    }

    @Override public int method_16397(int x, int z, class_2902.class_2903 heightmap, class_5539 world, class_7138 noiseConfig) { return top(x, z) + 1; }

    @Override public class_4966 method_26261(int x, int z, class_5539 world, class_7138 noiseConfig) {
        class_2680[] col = new class_2680[height];
        for (int i = 0; i < height; i++) col[i] = stateAt(x, minY + i, z);
        return new class_4966(minY, col);
    }

    @Override public void method_40450(List<String> text, class_7138 noiseConfig, class_2338 pos) { }
}
