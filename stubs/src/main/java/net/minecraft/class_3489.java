// Stand-in for Minecraft's ItemTags (plain, for running the mod without the game).
package net.minecraft;

public class class_3489 {
    public static net.minecraft.class_6862 field_23065;  // ?
    public static net.minecraft.class_6862 field_28994;  // ?
    public static net.minecraft.class_6862 field_42611;  // ?
    public static net.minecraft.class_6862 field_42612;  // ?
    public static net.minecraft.class_6862 field_42613;  // ?
    public static net.minecraft.class_6862 field_42614;  // ?
    public static net.minecraft.class_6862 field_42615;  // ?
    public static net.minecraft.class_6862 field_42616;  // ?
    public static net.minecraft.class_6862 field_28995;  // ?
    public static net.minecraft.class_6862 field_28996;  // ?
    public static net.minecraft.class_6862 field_28997;  // ?
    public static net.minecraft.class_6862 field_29197;  // ?
    public static net.minecraft.class_6862 field_29198;  // ?
    public static net.minecraft.class_6862 field_29199;  // ?
}
