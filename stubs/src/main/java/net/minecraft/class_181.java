// Stand-in for Minecraft's LootContextParameters (plain, for running the mod without the game).
package net.minecraft;

public class class_181 {
    public static net.minecraft.class_169 field_1226;  // ?
    public static net.minecraft.class_169 field_24424;  // ?
    public static net.minecraft.class_169 field_1228;  // ?
    public static net.minecraft.class_169 field_1229;  // ?
}
