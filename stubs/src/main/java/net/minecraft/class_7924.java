// Stand-in for Minecraft's RegistryKeys (plain, for running the mod without the game).
package net.minecraft;

public class class_7924 {
    public static net.minecraft.class_5321 field_41223;  // WORLD
    public static net.minecraft.class_5321 field_41236;  // BIOME
    public static net.minecraft.class_5321 field_41246;  // STRUCTURE
    public static net.minecraft.class_5321 field_41254;  // ?
    public static net.minecraft.class_5321 field_44688;  // ITEM_GROUP
}
