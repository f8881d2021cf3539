// Stand-in for Minecraft's Rarity (plain, for running the mod without the game).
package net.minecraft;

public class class_1814 {
    public static net.minecraft.class_1814 field_8906;  // COMMON
    public static net.minecraft.class_1814 field_8907;  // UNCOMMON
    public static net.minecraft.class_1814 field_8903;  // RARE
    public static net.minecraft.class_1814 field_8904;  // EPIC
}
