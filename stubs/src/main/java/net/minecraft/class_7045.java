// Stand-in for Minecraft's StructureTags (plain, for running the mod without the game).
package net.minecraft;

public class class_7045 {
    public static net.minecraft.class_6862 field_37040;  // ?
}
