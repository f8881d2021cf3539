// Stand-in for Minecraft's FarmlandBlock (plain, for running the mod without the game).
package net.minecraft;

public class class_2344 {
    public static net.minecraft.class_2758 field_11009;  // MOISTURE
}
