// Stand-in for Minecraft's NbtDouble (plain, for running the mod without the game).
package net.minecraft;

public class class_2489 {
    public static net.minecraft.class_2489 method_23241(double arg0) { return null; }  // of
}
