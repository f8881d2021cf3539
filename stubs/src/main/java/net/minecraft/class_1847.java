// Stand-in for Minecraft's Potions (plain, for running the mod without the game).
package net.minecraft;

public class class_1847 {
    public static net.minecraft.class_1842 field_8963;  // "healing"
    public static net.minecraft.class_1842 field_8972;  // "strong_poison"
    public static net.minecraft.class_1842 field_8986;  // "regeneration"
    public static net.minecraft.class_1842 field_8978;  // "strength"
    public static net.minecraft.class_1842 field_8974;  // "slow_falling"
    public static net.minecraft.class_1842 field_8991;  // "water"
    public static net.minecraft.class_1842 field_8968;  // "night_vision"
    public static net.minecraft.class_1842 field_8997;  // "invisibility"
    public static net.minecraft.class_1842 field_8987;  // "fire_resistance"
    public static net.minecraft.class_1842 field_9005;  // "swiftness"
    public static net.minecraft.class_1842 field_8994;  // "water_breathing"
}
