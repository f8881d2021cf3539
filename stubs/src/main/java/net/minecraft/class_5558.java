// Stand-in for Minecraft's BlockEntityTicker (plain, for running the mod without the game).
package net.minecraft;

public interface class_5558 {
}
