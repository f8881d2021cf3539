// Stand-in for Minecraft's NoiseConfig (plain, for running the mod without the game).
package net.minecraft;

public class class_7138 {
}
