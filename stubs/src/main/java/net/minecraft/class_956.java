// Stand-in for Minecraft's TntEntityRenderer (plain, for running the mod without the game).
package net.minecraft;

public class class_956 {
}
