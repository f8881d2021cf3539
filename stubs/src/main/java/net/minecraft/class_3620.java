// Stand-in for Minecraft's MapColor (plain, for running the mod without the game).
package net.minecraft;

public class class_3620 {
    public static net.minecraft.class_3620 field_15994;  // GOLD
    public static net.minecraft.class_3620 field_16012;  // DARK_RED
    public static net.minecraft.class_3620 field_16029;  // TERRACOTTA_PURPLE
    public static net.minecraft.class_3620 field_16014;  // PURPLE
}
