// Stand-in for Minecraft's Structure (plain, for running the mod without the game).
package net.minecraft;

public abstract class class_3195 {
}
