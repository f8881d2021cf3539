// Stand-in for Minecraft's GameRenderer (plain, for running the mod without the game).
package net.minecraft;

public class class_757 {
    private static final class_5944 RENDERTYPE_LINES = new class_5944("rendertype_lines");

    public static class_5944 method_34535() { return RENDERTYPE_LINES; }  // getRenderTypeLinesProgram
}
