// Stand-in for Minecraft's PiglinBruteEntity (plain, for running the mod without the game).
package net.minecraft;

public class class_5419 {
}
