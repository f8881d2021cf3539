/*
 * Supplies one fixed biome for the whole world: method_38109 ignores its coordinates and noise and
 * looks up the same entry on every call. The codec always decodes to the shared INSTANCE, which
 * HeavenChunkGenerator hands to its parent, and the stream of biomes it reports is empty.
 */
package com.renbevo.heaven.dimension;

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
 * 天庭维度群系来源 —— 全图使用同一个固定群系
 */
public class HeavenBiomeSource extends class_1966 {

    public static final HeavenBiomeSource INSTANCE = new HeavenBiomeSource();
    public static final Codec<HeavenBiomeSource> CODEC = Codec.unit(INSTANCE);

    protected HeavenBiomeSource() {
        super(); // 不传参数
    }

    @Override
    protected Codec<? extends class_1966> method_28442() {
        return CODEC;
    }

    @Override
    public class_6880<class_1959> method_38109(int x, int y, int z, class_6544.class_6552 noise) {
        return class_7887.method_46817()
                .method_46762(class_7924.field_41236)
                .method_46747(class_1972.field_9411);
    }

    @Override
    protected Stream<class_6880<class_1959>> method_49494() {
        return Stream.empty();
    }
}
