// Stand-in for Minecraft's Element (plain, for running the mod without the game).
package net.minecraft;

public interface class_364 {
}
