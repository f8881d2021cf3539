// Stand-in for Minecraft's StrayEntity (plain, for running the mod without the game).
package net.minecraft;

public class class_1627 {
}
