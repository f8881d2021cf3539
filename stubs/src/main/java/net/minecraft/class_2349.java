// Stand-in for Minecraft's FenceGateBlock (plain, for running the mod without the game).
package net.minecraft;

public class class_2349 {
    public static net.minecraft.class_2746 field_11026;  // OPEN
}
