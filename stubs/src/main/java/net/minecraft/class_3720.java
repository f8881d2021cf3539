// Stand-in for Minecraft's BlastFurnaceBlockEntity (plain, for running the mod without the game).
package net.minecraft;

public class class_3720 {
}
