// Stand-in for Minecraft's SpawnGroup (plain, for running the mod without the game).
package net.minecraft;

public enum class_1311 {
    field_6302,  // MONSTER
    field_6294,  // CREATURE
    field_17715;  // MISC
}
