// Stand-in for Minecraft's GhastEntity (plain, for running the mod without the game).
package net.minecraft;

public class class_1571 {
}
