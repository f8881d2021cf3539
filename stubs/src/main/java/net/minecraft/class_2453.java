// Stand-in for Minecraft's RedstoneLampBlock (plain, for running the mod without the game).
package net.minecraft;

public class class_2453 {
    public static net.minecraft.class_2746 field_11413;  // LIT
}
