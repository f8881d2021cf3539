// Stand-in for Minecraft's Packet (plain, for running the mod without the game).
package net.minecraft;

// a packet for a listener of type T (in-process: packets are plain data holders)
public interface class_2596<T> {
}
