// Stand-in for Minecraft's DispenserBlockEntity (plain, for running the mod without the game).
package net.minecraft;

public class class_2601 {
}
