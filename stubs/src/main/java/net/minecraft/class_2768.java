// Stand-in for Minecraft's RailShape (plain, for running the mod without the game).
package net.minecraft;

public class class_2768 {
    public static net.minecraft.class_2768 field_12665;  // NORTH_SOUTH
    public static net.minecraft.class_2768 field_12674;  // EAST_WEST
    public static net.minecraft.class_2768 field_12667;  // ASCENDING_EAST
    public static net.minecraft.class_2768 field_12666;  // ASCENDING_WEST
    public static net.minecraft.class_2768 field_12670;  // ASCENDING_NORTH
    public static net.minecraft.class_2768 field_12668;  // ASCENDING_SOUTH
    public static net.minecraft.class_2768 field_12664;  // SOUTH_EAST
    public static net.minecraft.class_2768 field_12671;  // SOUTH_WEST
    public static net.minecraft.class_2768 field_12672;  // NORTH_WEST
    public static net.minecraft.class_2768 field_12663;  // NORTH_EAST
}
