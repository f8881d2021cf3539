// Stand-in for Minecraft's BlockRotation (plain, for running the mod without the game).
package net.minecraft;

public enum class_2470 {
    field_11463,  // CLOCKWISE_90
    field_11465;  // COUNTERCLOCKWISE_90
}
