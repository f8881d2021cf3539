// Stand-in for Minecraft's DoorBlock (plain, for running the mod without the game).
package net.minecraft;

public class class_2323 {
    public static net.minecraft.class_2754 field_10946;  // HALF
}
