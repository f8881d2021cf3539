// Stand-in for Minecraft's StemBlock (plain, for running the mod without the game).
package net.minecraft;

public class class_2513 {
    public static net.minecraft.class_2758 field_11584;  // AGE
}
