// Stand-in for Minecraft's ComparatorMode (plain, for running the mod without the game).
package net.minecraft;

public enum class_2747 {
    field_12576,  // COMPARE
    field_12578;  // SUBTRACT
    @Override public String toString() { return this == field_12576 ? "compare" : "subtract"; }
}
