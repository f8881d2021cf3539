// Stand-in for Minecraft's ChestBlockEntity (plain, for running the mod without the game).
package net.minecraft;

public class class_2595 {
}
