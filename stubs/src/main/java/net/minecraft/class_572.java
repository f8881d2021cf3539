// Stand-in for Minecraft's BipedEntityModel (plain, for running the mod without the game).
package net.minecraft;

public class class_572 {
}
