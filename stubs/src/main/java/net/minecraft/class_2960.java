// Stand-in for Minecraft's Identifier (plain, for running the mod without the game).
package net.minecraft;

public class class_2960 {
    public java.lang.String method_12832() { return null; }  // getPath
    public int method_12833(net.minecraft.class_2960 arg0) { return 0; }  // compareTo (override)
    public static net.minecraft.class_2960 method_12829(java.lang.String arg0) { return null; }  // tryParse
}
