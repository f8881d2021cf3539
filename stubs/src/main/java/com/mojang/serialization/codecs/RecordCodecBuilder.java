// Stand-in for DataFixerUpper's RecordCodecBuilder (plain, for running the mod without the game).
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import java.util.function.BiFunction;
import java.util.function.Function;

/** One field of a record (how to read it, and the getter of the record O that gives it back). */
public final class RecordCodecBuilder<O, F> {
    private final Function<O, F> getter;
    private final MapCodec<F> decoder;

    private RecordCodecBuilder(Function<O, F> getter, MapCodec<F> decoder) {
        this.getter = getter;
        this.decoder = decoder;
    }

    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) { return new RecordCodecBuilder<>(getter, codec); }

    public static <O, F> RecordCodecBuilder<O, F> point(F instance) {
        return new RecordCodecBuilder<>(o -> instance, new MapCodec<>() {
            @Override public DataResult<F> decode(JsonObject object) { return DataResult.success(instance); }
        });
    }

    public DataResult<F> decode(JsonObject object) { return decoder.decode(object); }

    /** A codec reading a JSON object through the builder the function returns. */
    public static <O> Codec<O> create(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
        return mapCodec(builder).codec();
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> b = builder.apply(new Instance<>());
        return new MapCodec<>() {
            @Override public DataResult<O> decode(JsonObject object) { return b.decode(object); }
        };
    }

    /** Groups fields and builds the record from their values. */
    public static final class Instance<O> {
        public <A> RecordCodecBuilder<O, A> stable(A a) { return point(a); }
        public <A> RecordCodecBuilder<O, A> point(A a) { return RecordCodecBuilder.point(a); }

        /**
         * DataFixerUpper's group takes up to sixteen fields; this stub offers only one or two.
         */
        public <F1> P1<O, F1> group(RecordCodecBuilder<O, F1> f1) { return new P1<>(f1); }
        public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) { return new P2<>(f1, f2); }
    }

    public static final class P1<O, F1> {
        private final RecordCodecBuilder<O, F1> f1;
        P1(RecordCodecBuilder<O, F1> f1) { this.f1 = f1; }

        public <R> RecordCodecBuilder<O, R> apply(Instance<O> instance, Function<F1, R> function) {
            return build(o -> f1.decode(o).map(function));
        }
    }

    public static final class P2<O, F1, F2> {
        private final RecordCodecBuilder<O, F1> f1;
        private final RecordCodecBuilder<O, F2> f2;
        P2(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) { this.f1 = f1; this.f2 = f2; }

        public <R> RecordCodecBuilder<O, R> apply(Instance<O> instance, BiFunction<F1, F2, R> function) {
            return build(o -> f1.decode(o).flatMap(a -> f2.decode(o).map(b -> function.apply(a, b))));
        }
    }

    private static <O, R> RecordCodecBuilder<O, R> build(Function<JsonObject, DataResult<R>> decode) {
        return new RecordCodecBuilder<>(o -> { throw new UnsupportedOperationException("the stand-in's record codecs only decode"); }, new MapCodec<>() {
            @Override public DataResult<R> decode(JsonObject object) { return decode.apply(object); }
        });
    }
}
