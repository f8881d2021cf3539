// Stand-in for Minecraft's ChunkStatus (plain, for running the mod without the game).
package net.minecraft;

public class class_2806 {
    public static net.minecraft.class_2806 field_12803;  // ?
}
