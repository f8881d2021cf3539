// Stand-in for Minecraft's Properties (plain, for running the mod without the game).
package net.minecraft;

public class class_2741 {
    public static net.minecraft.class_2746 field_12508;  // WATERLOGGED
    public static net.minecraft.class_2753 field_12525;  // FACING
    public static net.minecraft.class_2754 field_12542;  // STRAIGHT_RAIL_SHAPE
    public static net.minecraft.class_2746 field_12484;  // POWERED
}
