// Stand-in for Minecraft's AxolotlEntity (plain, for running the mod without the game).
package net.minecraft;

public class class_5762 {
}
