// Stand-in for Minecraft's SpawnReason (plain, for running the mod without the game).
package net.minecraft;

public class class_3730 {
    public static net.minecraft.class_3730 field_16468;  // CONVERSION
}
