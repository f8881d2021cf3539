// Stand-in for Minecraft's TooltipContext (plain, for running the mod without the game).
package net.minecraft;

public interface class_1836 {
}
