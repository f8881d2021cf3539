/*
 * Supplies one fixed biome to a generator. The per-position lookup ignores its coordinates and
 * noise argument and resolves the same registry entry every time. One shared instance backs a unit
 * codec, so encoding stores nothing and decoding always yields that same instance.
 */
package com.renbevo.hell.dimension;

import com.mojang.serialization.Codec;

import java.util.stream.Stream;

import net.minecraft.class_1959;
import net.minecraft.class_1966;
import net.minecraft.class_1972;
import net.minecraft.class_6544;
import net.minecraft.class_6880;
import net.minecraft.class_7887;
import net.minecraft.class_7924;

/**
 * 地狱维度单一群系来源
 */
public class HellBiomeSource extends class_1966 {

    public static final HellBiomeSource INSTANCE = new HellBiomeSource();
    public static final Codec<HellBiomeSource> CODEC = Codec.unit(INSTANCE);

    protected HellBiomeSource() {
    }

    @Override
    protected Codec<? extends class_1966> method_28442() {
        return CODEC;
    }

    @Override
    public class_6880<class_1959> method_38109(
            int x, int y, int z,
            class_6544.class_6552 noiseProvider) {
        // The lookup chain runs on every call; nothing is cached in a field.
        return class_7887.method_46817()
                .method_46762(class_7924.field_41236)
                .method_46747(class_1972.field_22077);
    }

    @Override
    protected Stream<class_6880<class_1959>> method_49494() {
        return Stream.empty();
    }
}
