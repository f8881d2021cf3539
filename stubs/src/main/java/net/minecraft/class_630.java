// Stand-in for Minecraft's ModelPart (plain, for running the mod without the game).
package net.minecraft;

public class class_630 {
}
