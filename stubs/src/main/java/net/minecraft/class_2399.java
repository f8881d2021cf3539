// Stand-in for Minecraft's LadderBlock (plain, for running the mod without the game).
package net.minecraft;

public class class_2399 {
    public static net.minecraft.class_2753 field_11253;  // FACING
}
