// Stand-in for Minecraft's Fluids (plain, for running the mod without the game).
package net.minecraft;

public class class_3612 {
    public static net.minecraft.class_3609 field_15909;  // FLOWING_WATER
    public static net.minecraft.class_3609 field_15910;  // WATER
    public static net.minecraft.class_3609 field_15907;  // FLOWING_LAVA
    public static net.minecraft.class_3609 field_15908;  // LAVA
}
