// Stand-in for Minecraft's NetherWartBlock (plain, for running the mod without the game).
package net.minecraft;

public class class_2421 {
    public static net.minecraft.class_2758 field_11306;  // AGE
}
