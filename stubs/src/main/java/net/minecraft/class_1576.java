// Stand-in for Minecraft's HuskEntity (plain, for running the mod without the game).
package net.minecraft;

public class class_1576 {
}
