// Stand-in for Minecraft's HoglinEntity (plain, for running the mod without the game).
package net.minecraft;

public class class_4760 {
}
