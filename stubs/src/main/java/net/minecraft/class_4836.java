// Stand-in for Minecraft's PiglinEntity (plain, for running the mod without the game).
package net.minecraft;

public class class_4836 {
}
