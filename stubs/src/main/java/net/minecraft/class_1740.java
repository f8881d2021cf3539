// Stand-in for Minecraft's ArmorMaterials (plain, for running the mod without the game).
package net.minecraft;

public class class_1740 {
    public static net.minecraft.class_1740 field_7897;  // LEATHER
    public static net.minecraft.class_1740 field_7892;  // IRON
    public static net.minecraft.class_1740 field_7895;  // GOLD
    public static net.minecraft.class_1740 field_7889;  // DIAMOND
    public static net.minecraft.class_1740 field_21977;  // NETHERITE
}
