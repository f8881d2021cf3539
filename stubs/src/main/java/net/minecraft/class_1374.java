// Stand-in for Minecraft's EscapeDangerGoal (plain, for running the mod without the game).
package net.minecraft;

public class class_1374 {
}
