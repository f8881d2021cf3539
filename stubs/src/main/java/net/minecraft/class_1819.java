// Stand-in for Minecraft's ShieldItem (plain, for running the mod without the game).
package net.minecraft;

public class class_1819 {
}
