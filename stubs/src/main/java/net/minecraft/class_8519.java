// Stand-in for Minecraft's SplashTextRenderer (plain, for running the mod without the game).
package net.minecraft;

public class class_8519 {
}
