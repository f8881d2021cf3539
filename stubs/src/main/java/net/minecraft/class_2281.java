// Stand-in for Minecraft's ChestBlock (plain, for running the mod without the game).
package net.minecraft;

public class class_2281 {
}
