// Stand-in for Minecraft's ItemConvertible (plain, for running the mod without the game).
package net.minecraft;

public interface class_1935 {
    public default net.minecraft.class_1792 method_8389() { return null; }  // asItem
}
