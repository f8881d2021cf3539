// Stand-in for Minecraft's EquipmentSlot (plain, for running the mod without the game).
package net.minecraft;

public class class_1304 {
    public int method_5927() { return 0; }  // getEntitySlotId
    public java.lang.String method_5923() { return null; }  // getName
    public static net.minecraft.class_1304 field_6173;  // MAINHAND
    public static net.minecraft.class_1304 field_6171;  // OFFHAND
    public static net.minecraft.class_1304 field_6166;  // FEET
    public static net.minecraft.class_1304 field_6172;  // LEGS
    public static net.minecraft.class_1304 field_6174;  // CHEST
    public static net.minecraft.class_1304 field_6169;  // HEAD
}
