// Stand-in for Minecraft's BiomeSource (plain, for running the mod without the game).
package net.minecraft;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import java.util.stream.Stream;

public abstract class class_1966 implements class_6780 {
    // CODEC: {"type": "minecraft:fixed", "biome": "<id>"} gives that biome everywhere; any other type gives plains
    public static final Codec<class_1966> field_24713 = class_1966::decode;

    protected class_1966() { }

    protected abstract Codec<? extends class_1966> method_28442();  // getCodec
    protected abstract Stream<class_6880<class_1959>> method_49494();  // biomeStream

    public static class_1966 fixed(class_5321<class_1959> biome) { return new Fixed(class_1972.entryFor(biome)); }

    private static DataResult<class_1966> decode(JsonElement json) {
        if (json == null || !json.isJsonObject()) return DataResult.error(() -> "Not a biome source: " + json);
        var o = json.getAsJsonObject();
        // The type field is never read: any object with a string biome gives a fixed source of
        // that biome, and one without gives plains, whereas Minecraft's biome source codec picks
        // its decoder by type.
        class_2960 biome = o.has("biome") && o.get("biome").isJsonPrimitive() ? class_2960.method_12829(o.get("biome").getAsString()) : null;
        class_5321<class_1959> key = biome != null ? class_5321.method_29179(class_7924.field_41236, biome) : class_1972.forDimension(class_1937.field_25179);
        return DataResult.success(fixed(key));
    }

    private static final class Fixed extends class_1966 {
        private final class_6880<class_1959> biome;
        Fixed(class_6880<class_1959> biome) { this.biome = biome; }
        @Override protected Codec<? extends class_1966> method_28442() { return Codec.unit(this); }
        @Override protected Stream<class_6880<class_1959>> method_49494() { return Stream.of(biome); }
        @Override public class_6880<class_1959> method_38109(int x, int y, int z, class_6544.class_6552 noise) { return biome; }
    }
}
