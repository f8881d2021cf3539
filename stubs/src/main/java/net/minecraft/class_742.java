// Stand-in for Minecraft's AbstractClientPlayerEntity (plain, for running the mod without the game).
package net.minecraft;

public class class_742 {
}
