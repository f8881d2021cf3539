// Stand-in for Minecraft's BlockRenderType (plain, for running the mod without the game).
package net.minecraft;

public enum class_2464 {
    field_11455,  // INVISIBLE
    field_11456,  // ENTITYBLOCK_ANIMATED
    field_11458;  // MODEL
}
