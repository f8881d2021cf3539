// Stand-in for Minecraft's UseAction (plain, for running the mod without the game).
package net.minecraft;

public class class_1839 {
    public static net.minecraft.class_1839 field_8946;  // DRINK
    public static net.minecraft.class_1839 field_8953;  // BOW
    public static net.minecraft.class_1839 field_8951;  // SPEAR
}
