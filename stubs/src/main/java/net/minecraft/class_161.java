// Stand-in for Minecraft's Advancement (plain, for running the mod without the game).
package net.minecraft;

public class class_161 {
}
