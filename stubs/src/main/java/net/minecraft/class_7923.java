// Stand-in for Minecraft's Registries (plain, for running the mod without the game).
package net.minecraft;

public class class_7923 {
    public static net.minecraft.class_2378 field_41157;  // CHUNK_GENERATOR
    public static net.minecraft.class_2378 field_44687;  // ITEM_GROUP
    public static net.minecraft.class_7922 field_41175;  // BLOCK
    public static net.minecraft.class_2378 field_41176;  // ENCHANTMENT
    public static net.minecraft.class_7922 field_41177;  // ENTITY_TYPE
    public static net.minecraft.class_7922 field_41178;  // ITEM
    public static net.minecraft.class_2378 field_41181;  // BLOCK_ENTITY_TYPE
    public static net.minecraft.class_2378 field_41187;  // SCREEN_HANDLER
}
