// Stand-in for Minecraft's ServerPlayNetworkHandler (plain, for running the mod without the game).
package net.minecraft;

public class class_3244 {
    public net.minecraft.class_3222 field_14140;  // player
}
