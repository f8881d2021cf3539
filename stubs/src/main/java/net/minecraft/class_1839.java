// Stand-in for Minecraft's UseAction (plain, for running the mod without the game).
package net.minecraft;

public enum class_1839 {
    field_8952,  // NONE (default of Item)
    field_8950,  // EAT (food)
    field_8946,  // DRINK
    field_8953,  // BOW
    field_8951,  // SPEAR
    field_8949,  // BLOCK (shield)
    field_8947   // CROSSBOW
}
