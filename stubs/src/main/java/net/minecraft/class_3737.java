// Stand-in for Minecraft's Waterloggable (plain, for running the mod without the game).
package net.minecraft;

public interface class_3737 {
}
