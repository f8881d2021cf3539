// Stand-in for Minecraft's HoeItem (plain, for running the mod without the game).
package net.minecraft;

public class class_1794 {
}
