// Stand-in for Minecraft's TrackedData (plain, for running the mod without the game).
package net.minecraft;

public class class_2940 {
}
