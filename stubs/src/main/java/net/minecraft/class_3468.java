// Stand-in for Minecraft's Stats (plain, for running the mod without the game).
package net.minecraft;

public class class_3468 {
    public static net.minecraft.class_2960 field_15368;  // ?
    public static net.minecraft.class_3448 field_15372;  // ?
}
