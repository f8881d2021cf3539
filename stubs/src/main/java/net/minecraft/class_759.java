// Stand-in for Minecraft's HeldItemRenderer (plain, for running the mod without the game).
package net.minecraft;

public class class_759 {
}
