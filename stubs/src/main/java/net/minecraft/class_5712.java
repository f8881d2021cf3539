// Stand-in for Minecraft's GameEvent (plain, for running the mod without the game).
package net.minecraft;

public class class_5712 {
    public static net.minecraft.class_5712 field_37676;  // ?
}
