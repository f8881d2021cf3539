// Stand-in for Minecraft's FluidTags (plain, for running the mod without the game).
package net.minecraft;

public class class_3486 {
    public static net.minecraft.class_6862 field_15517;  // ?
}
