// Stand-in for Minecraft's BiomeSource (plain, for running the mod without the game).
package net.minecraft;

public class class_1966 {
    public com.mojang.serialization.Codec method_28442() { return null; }  // getCodec
    public java.util.stream.Stream method_49494() { return null; }  // biomeStream
    public static com.mojang.serialization.Codec field_24713;  // CODEC
}
