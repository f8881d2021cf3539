// Stand-in for Minecraft's RotationAxis (plain, for running the mod without the game).
package net.minecraft;

public class class_7833 {
    public static net.minecraft.class_7833 field_40714;  // POSITIVE_X
    public static net.minecraft.class_7833 field_40718;  // POSITIVE_Z
}
