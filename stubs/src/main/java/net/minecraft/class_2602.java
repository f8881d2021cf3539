// Stand-in for Minecraft's ClientPlayPacketListener (plain, for running the mod without the game).
package net.minecraft;

public interface class_2602 {
}
