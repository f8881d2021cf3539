// Stand-in for Minecraft's SweetBerryBushBlock (plain, for running the mod without the game).
package net.minecraft;

public class class_3830 {
    public static net.minecraft.class_2758 field_17000;  // AGE
}
