// Stand-in for Minecraft's BarrelBlock (plain, for running the mod without the game).
package net.minecraft;

public class class_3708 {
}
