// Stand-in for Minecraft's IntProperty (plain, for running the mod without the game).
package net.minecraft;

public class class_2758 {
}
