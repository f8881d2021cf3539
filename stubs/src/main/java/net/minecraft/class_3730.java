// Stand-in for Minecraft's SpawnReason (plain, for running the mod without the game).
package net.minecraft;

public enum class_3730 {
    field_16459,  // NATURAL
    field_16465,  // SPAWN_EGG
    field_16462,  // COMMAND
    field_16468;  // CONVERSION
}
