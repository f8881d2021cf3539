// Stand-in for Minecraft's NbtElement (plain, for running the mod without the game).
package net.minecraft;

public interface class_2520 {
}
