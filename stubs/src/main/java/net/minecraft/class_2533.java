// Stand-in for Minecraft's TrapdoorBlock (plain, for running the mod without the game).
package net.minecraft;

public class class_2533 {
    public static net.minecraft.class_2746 field_11631;  // OPEN
}
