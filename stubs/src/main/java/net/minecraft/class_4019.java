// Stand-in for Minecraft's FoxEntity (plain, for running the mod without the game).
package net.minecraft;

public class class_4019 {
}
