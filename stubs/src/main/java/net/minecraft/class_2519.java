// Stand-in for Minecraft's NbtString (plain, for running the mod without the game).
package net.minecraft;

public class class_2519 {
    public static net.minecraft.class_2519 method_23256(java.lang.String arg0) { return null; }  // of
}
