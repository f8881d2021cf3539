// Stand-in for Minecraft's Waterloggable (plain, for running the mod without the game).
package net.minecraft;

// A block that can hold water: its WATERLOGGED property.
public interface class_3737 {
}
