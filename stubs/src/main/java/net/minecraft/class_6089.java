// Stand-in for Minecraft's LightBlock (plain, for running the mod without the game).
package net.minecraft;

public class class_6089 {
    public static net.minecraft.class_2758 field_31187;  // LEVEL_15
}
