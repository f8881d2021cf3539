// Stand-in for Minecraft's Formatting (plain, for running the mod without the game).
package net.minecraft;

public class class_124 {
    public static net.minecraft.class_124 field_1064;  // DARK_PURPLE
    public static net.minecraft.class_124 field_1065;  // GOLD
    public static net.minecraft.class_124 field_1080;  // GRAY
    public static net.minecraft.class_124 field_1063;  // DARK_GRAY
    public static net.minecraft.class_124 field_1060;  // GREEN
    public static net.minecraft.class_124 field_1075;  // AQUA
    public static net.minecraft.class_124 field_1061;  // RED
    public static net.minecraft.class_124 field_1076;  // LIGHT_PURPLE
    public static net.minecraft.class_124 field_1054;  // YELLOW
    public static net.minecraft.class_124 field_1068;  // WHITE
    public static net.minecraft.class_124 field_1067;  // BOLD
}
