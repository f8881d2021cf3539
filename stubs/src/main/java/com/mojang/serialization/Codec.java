// Stand-in for DataFixerUpper's Codec (plain, for running the mod without the game).
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

/** Reads a value of A from a gson tree (the stand-in only decodes). Implement {@link #read}. */
@FunctionalInterface
public interface Codec<A> {
    DataResult<A> read(JsonElement json);

    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) { return read(ops.toJson(input)); }

    default MapCodec<A> fieldOf(String name) { return MapCodec.field(name, this); }

    default MapCodec<Optional<A>> optionalFieldOf(String name) { return MapCodec.optionalField(name, this); }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return optionalFieldOf(name).xmap(o -> o.orElse(defaultValue), Optional::ofNullable);
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return json -> read(json).map(to);
    }

    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from) {
        return json -> read(json).flatMap(a -> to.apply(a).map(s -> (S) s));
    }

    default Codec<List<A>> listOf() {
        return json -> {
            if (!json.isJsonArray()) return DataResult.error(() -> "Not a list: " + json);
            List<A> out = new ArrayList<>();
            for (JsonElement e : json.getAsJsonArray()) {
                DataResult<A> r = read(e);
                if (r.error().isPresent()) return DataResult.error(() -> r.error().get().message());
                out.add(r.result().orElse(null));
            }
            return DataResult.success(out);
        };
    }

    default Codec<A> stable() { return this; }

    static <A> Codec<A> unit(A value) { return json -> DataResult.success(value); }

    static <A> Codec<A> unit(Supplier<A> value) { return json -> DataResult.success(value.get()); }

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
