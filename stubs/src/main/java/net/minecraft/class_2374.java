// Stand-in for Minecraft's Position (plain, for running the mod without the game).
package net.minecraft;

public interface class_2374 {
}
