// Stand-in for Minecraft's BedPart (plain, for running the mod without the game).
package net.minecraft;

public enum class_2742 {
    field_12560,  // HEAD
    field_12557;  // FOOT
    @Override public String toString() { return this == field_12560 ? "head" : "foot"; }
}
