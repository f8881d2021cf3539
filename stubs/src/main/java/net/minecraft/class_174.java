// Stand-in for Minecraft's Criteria (plain, for running the mod without the game).
package net.minecraft;

public class class_174 {
    public static net.minecraft.class_2135 field_1187;  // TICK
    public static net.minecraft.class_2010 field_1198;  // CONSUME_ITEM
}
