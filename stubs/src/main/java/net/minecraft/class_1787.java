// Stand-in for Minecraft's FishingRodItem (plain, for running the mod without the game).
package net.minecraft;

public class class_1787 {
}
