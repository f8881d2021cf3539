// Stand-in for Minecraft's EntityPose (plain, for running the mod without the game).
package net.minecraft;

public enum class_4050 {
    field_18076;  // STANDING
}
