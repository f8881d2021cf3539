// Stand-in for Minecraft's ServerPlayerInteractionManager (plain, for running the mod without the game).
package net.minecraft;

public class class_3225 {
    public net.minecraft.class_3218 field_14007;  // world
    public net.minecraft.class_3222 field_14008;  // player
}
