// Stand-in for Minecraft's Stat (plain, for running the mod without the game).
package net.minecraft;

public class class_3445 {
}
