// Stand-in for DataFixerUpper's Codec (plain, for running the mod without the game).
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import java.util.function.Function;

/** Reads a value of A from a gson tree (the stand-in only decodes). Implement {@link #read}. */
@FunctionalInterface
public interface Codec<A> {
    /**
     * DataFixerUpper decodes via decode(ops, input) for any DynamicOps, pairing the value with
     * leftover input; this stub reads gson trees and returns the value alone.
     */
    DataResult<A> read(JsonElement json);

    default MapCodec<A> fieldOf(String name) { return MapCodec.field(name, this); }

    static <A> Codec<A> unit(A value) { return json -> DataResult.success(value); }

    private static <A> Codec<A> primitive(String what, Function<JsonPrimitive, A> get) {
        return json -> {
            if (json == null || !json.isJsonPrimitive()) return DataResult.error(() -> "Not a " + what + ": " + json);
            try {
                return DataResult.success(get.apply(json.getAsJsonPrimitive()));
            } catch (RuntimeException e) {
                return DataResult.error(() -> "Not a " + what + ": " + json);
            }
        };
    }

    Codec<String> STRING = primitive("string", p -> {
        if (!p.isString()) throw new IllegalArgumentException();
        return p.getAsString();
    });
    Codec<Boolean> BOOL = primitive("boolean", p -> p.isBoolean() ? p.getAsBoolean() : p.getAsNumber().intValue() != 0);
    Codec<Integer> INT = primitive("number", p -> p.getAsNumber().intValue());
    Codec<Long> LONG = primitive("number", p -> p.getAsNumber().longValue());
    Codec<Float> FLOAT = primitive("number", p -> p.getAsNumber().floatValue());
    Codec<Double> DOUBLE = primitive("number", p -> p.getAsNumber().doubleValue());
}
