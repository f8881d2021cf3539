// Stand-in for Minecraft's GenerationStep (plain, for running the mod without the game).
package net.minecraft;

public class class_2893 {
    public static enum class_2894 {  // Carver
        field_12860,  // AIR
        field_12861   // LIQUID
    }
}
