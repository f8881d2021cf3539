// Stand-in for Minecraft's BlockRotation (plain, for running the mod without the game).
package net.minecraft;

public class class_2470 {
    public static net.minecraft.class_2470 field_11463;  // CLOCKWISE_90
    public static net.minecraft.class_2470 field_11465;  // COUNTERCLOCKWISE_90
}
