// Stand-in for Minecraft's LookAroundGoal (plain, for running the mod without the game).
package net.minecraft;

public class class_1376 {
}
