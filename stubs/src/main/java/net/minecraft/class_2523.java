// Stand-in for Minecraft's SugarCaneBlock (plain, for running the mod without the game).
package net.minecraft;

public class class_2523 {
}
