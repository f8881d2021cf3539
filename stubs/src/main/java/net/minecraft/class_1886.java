// Stand-in for Minecraft's EnchantmentTarget (plain, for running the mod without the game).
package net.minecraft;

public class class_1886 {
    public static net.minecraft.class_1886 field_9079;  // ARMOR_FEET
    public static net.minecraft.class_1886 field_9071;  // ARMOR_CHEST
    public static net.minecraft.class_1886 field_9080;  // ARMOR_HEAD
    public static net.minecraft.class_1886 field_9074;  // WEAPON
    public static net.minecraft.class_1886 field_9069;  // DIGGER
    public static net.minecraft.class_1886 field_9072;  // FISHING_ROD
    public static net.minecraft.class_1886 field_9073;  // TRIDENT
    public static net.minecraft.class_1886 field_9082;  // BREAKABLE
    public static net.minecraft.class_1886 field_9070;  // BOW
    public static net.minecraft.class_1886 field_23747;  // VANISHABLE
}
