// Stand-in for Minecraft's EntityData (plain, for running the mod without the game).
package net.minecraft;

/** Marker for the data a mob's initialize() passes along (group data). */
public interface class_1315 {
}
