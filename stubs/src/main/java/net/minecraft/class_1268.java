// Stand-in for Minecraft's Hand (plain, for running the mod without the game).
package net.minecraft;

public enum class_1268 {
    field_5808,  // MAIN_HAND
    field_5810   // OFF_HAND
}
