// Stand-in for Minecraft's TrackedDataHandlerRegistry (plain, for running the mod without the game).
package net.minecraft;

public class class_2943 {
    public static net.minecraft.class_2941 field_13327;  // INTEGER
    public static net.minecraft.class_2941 field_13313;  // OPTIONAL_UUID
}
