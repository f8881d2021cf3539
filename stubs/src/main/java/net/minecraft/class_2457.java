// Stand-in for Minecraft's RedstoneWireBlock (plain, for running the mod without the game).
package net.minecraft;

public class class_2457 {
}
