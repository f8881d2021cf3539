// Stand-in for Minecraft's BedPart (plain, for running the mod without the game).
package net.minecraft;

public class class_2742 {
    public static net.minecraft.class_2742 field_12560;  // HEAD
    public static net.minecraft.class_2742 field_12557;  // FOOT
}
