// Stand-in for Minecraft's QueryableTickScheduler (plain, for running the mod without the game).
package net.minecraft;

public interface class_6756 {
}
