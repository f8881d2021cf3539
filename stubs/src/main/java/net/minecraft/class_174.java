// Stand-in for Minecraft's Criteria (plain, for running the mod without the game).
package net.minecraft;

public class class_174 {
    public static final class_2135 field_1187 = new class_2135();  // TICK
    public static final class_2010 field_1198 = new class_2010();  // CONSUME_ITEM
}
