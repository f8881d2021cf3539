// Stand-in for Minecraft's RepeaterBlock (plain, for running the mod without the game).
package net.minecraft;

public class class_2462 {
    public static net.minecraft.class_2758 field_11451;  // DELAY
}
