// Stand-in for DataFixerUpper's MapCodec (plain, for running the mod without the game).
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;

/** Reads a value from (fields of) a JSON object. */
public abstract class MapCodec<A> {
    public abstract DataResult<A> decode(JsonObject object);

    /** The field `name`, read with `codec`; missing: error. */
    public static <A> MapCodec<A> field(String name, Codec<A> codec) {
        return new MapCodec<>() {
            @Override public DataResult<A> decode(JsonObject object) {
                JsonElement e = object.get(name);
                if (e == null) return DataResult.error(() -> "No key " + name + " in " + object);
                return codec.read(e);
            }
        };
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return RecordCodecBuilder.of(getter, this); }

    /** A codec reading a JSON object with these fields. */
    public Codec<A> codec() {
        return json -> json != null && json.isJsonObject() ? decode(json.getAsJsonObject()) : DataResult.error(() -> "Not a map: " + json);
    }
}
