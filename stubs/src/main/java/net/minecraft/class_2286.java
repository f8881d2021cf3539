// Stand-in for Minecraft's ComparatorBlock (plain, for running the mod without the game).
package net.minecraft;

public class class_2286 {
    public static net.minecraft.class_2754 field_10789;  // MODE
}
