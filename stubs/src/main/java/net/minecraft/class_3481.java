// Stand-in for Minecraft's BlockTags (plain, for running the mod without the game).
package net.minecraft;

public class class_3481 {
    public static net.minecraft.class_6862 field_15463;  // ?
    public static net.minecraft.class_6862 field_23062;  // ?
    public static net.minecraft.class_6862 field_28988;  // ?
    public static net.minecraft.class_6862 field_28989;  // ?
    public static net.minecraft.class_6862 field_28990;  // ?
    public static net.minecraft.class_6862 field_28991;  // ?
    public static net.minecraft.class_6862 field_29193;  // ?
    public static net.minecraft.class_6862 field_29194;  // ?
    public static net.minecraft.class_6862 field_29195;  // ?
    public static net.minecraft.class_6862 field_25806;  // ?
    public static net.minecraft.class_6862 field_33715;  // ?
    public static net.minecraft.class_6862 field_15462;  // ?
    public static net.minecraft.class_6862 field_15475;  // ?
}
