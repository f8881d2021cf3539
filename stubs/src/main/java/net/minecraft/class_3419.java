// Stand-in for Minecraft's SoundCategory (plain, for running the mod without the game).
package net.minecraft;

public class class_3419 {
    public static net.minecraft.class_3419 field_15247;  // RECORDS
    public static net.minecraft.class_3419 field_15245;  // BLOCKS
    public static net.minecraft.class_3419 field_15251;  // HOSTILE
    public static net.minecraft.class_3419 field_15254;  // NEUTRAL
    public static net.minecraft.class_3419 field_15248;  // PLAYERS
    public static net.minecraft.class_3419 field_15256;  // AMBIENT
}
