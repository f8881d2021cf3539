// Stand-in for Minecraft's ClientWorld (plain, for running the mod without the game).
package net.minecraft;

public class class_638 {
}
