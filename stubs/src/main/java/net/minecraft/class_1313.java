// Stand-in for Minecraft's MovementType (plain, for running the mod without the game).
package net.minecraft;

public enum class_1313 {
    field_6308;  // SELF
}
