// Stand-in for Minecraft's WorldSavePath (plain, for running the mod without the game).
package net.minecraft;

public class class_5218 {
    public static net.minecraft.class_5218 field_24188;  // ROOT
}
