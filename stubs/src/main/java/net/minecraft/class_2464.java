// Stand-in for Minecraft's BlockRenderType (plain, for running the mod without the game).
package net.minecraft;

public class class_2464 {
    public static net.minecraft.class_2464 field_11456;  // ENTITYBLOCK_ANIMATED
    public static net.minecraft.class_2464 field_11458;  // MODEL
}
