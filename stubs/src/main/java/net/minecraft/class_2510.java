// Stand-in for Minecraft's StairsBlock (plain, for running the mod without the game).
package net.minecraft;

public class class_2510 {
    public static net.minecraft.class_2753 field_11571;  // FACING
}
