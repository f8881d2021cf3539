// Stand-in for Minecraft's BipedEntityRenderer (plain, for running the mod without the game).
package net.minecraft;

public class class_909 {
}
