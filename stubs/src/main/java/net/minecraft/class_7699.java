// Stand-in for Minecraft's FeatureSet (plain, for running the mod without the game).
package net.minecraft;

public class class_7699 {
}
