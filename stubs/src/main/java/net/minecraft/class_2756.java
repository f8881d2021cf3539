// Stand-in for Minecraft's DoubleBlockHalf (plain, for running the mod without the game).
package net.minecraft;

public enum class_2756 {
    field_12609,  // UPPER
    field_12607;  // LOWER
    @Override public String toString() { return this == field_12609 ? "upper" : "lower"; }
}
