// Stand-in for Minecraft's DoubleBlockHalf (plain, for running the mod without the game).
package net.minecraft;

public class class_2756 {
    public static net.minecraft.class_2756 field_12609;  // UPPER
}
