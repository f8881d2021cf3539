// Stand-in for Minecraft's CommandRegistryAccess (plain, for running the mod without the game).
package net.minecraft;

public class class_7157 {
}
