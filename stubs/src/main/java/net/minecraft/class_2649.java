// Stand-in for Minecraft's InventoryS2CPacket (plain, for running the mod without the game).
package net.minecraft;

public class class_2649 {
}
