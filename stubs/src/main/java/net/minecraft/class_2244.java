// Stand-in for Minecraft's BedBlock (plain, for running the mod without the game).
package net.minecraft;

public class class_2244 {
    public static net.minecraft.class_2754 field_9967;  // PART
}
