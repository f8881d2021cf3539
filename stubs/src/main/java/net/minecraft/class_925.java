// Stand-in for Minecraft's MinecartEntityRenderer (plain, for running the mod without the game).
package net.minecraft;

public class class_925 {
}
