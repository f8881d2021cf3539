// Stand-in for Minecraft's Difficulty (plain, for running the mod without the game).
package net.minecraft;

public class class_1267 {
    public java.lang.String method_5460() { return null; }  // getName
    public static net.minecraft.class_1267 field_5801;  // PEACEFUL
    public static net.minecraft.class_1267 field_5805;  // EASY
    public static net.minecraft.class_1267 field_5802;  // NORMAL
    public static net.minecraft.class_1267 field_5807;  // HARD
}
