// Stand-in for Minecraft's Blender (plain, for running the mod without the game).
package net.minecraft;

public class class_6748 {
}
