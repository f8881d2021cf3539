// Stand-in for Minecraft's Blender (plain, for running the mod without the game).
package net.minecraft;

// Blender: the stand-in never blends old and new terrain
public class class_6748 {
}
