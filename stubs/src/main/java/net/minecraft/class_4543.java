// Stand-in for Minecraft's BiomeAccess (plain, for running the mod without the game).
package net.minecraft;

public class class_4543 {
}
