// Stand-in for Minecraft's VoxelShape (plain, for running the mod without the game).
package net.minecraft;

public class class_265 {
}
