// Stand-in for Minecraft's VerticalBlockSample (plain, for running the mod without the game).
package net.minecraft;

public class class_4966 {
}
