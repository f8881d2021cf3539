// Stand-in for Minecraft's ClientPlayerEntity (plain, for running the mod without the game).
package net.minecraft;

public class class_746 {
}
