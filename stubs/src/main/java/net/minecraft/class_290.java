// Stand-in for Minecraft's VertexFormats (plain, for running the mod without the game).
package net.minecraft;

public class class_290 {
    public static final class_293 field_29337 = new class_293("lines");  // LINES
}
