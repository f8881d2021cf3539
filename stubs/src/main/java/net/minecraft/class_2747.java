// Stand-in for Minecraft's ComparatorMode (plain, for running the mod without the game).
package net.minecraft;

public class class_2747 {
    public static net.minecraft.class_2747 field_12576;  // COMPARE
    public static net.minecraft.class_2747 field_12578;  // SUBTRACT
}
