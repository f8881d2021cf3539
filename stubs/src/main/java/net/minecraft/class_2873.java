// Stand-in for Minecraft's CreativeInventoryActionC2SPacket (plain, for running the mod without the game).
package net.minecraft;

public class class_2873 {
}
