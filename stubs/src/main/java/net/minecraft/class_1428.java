// Stand-in for Minecraft's ChickenEntity (plain, for running the mod without the game).
package net.minecraft;

public class class_1428 {
}
