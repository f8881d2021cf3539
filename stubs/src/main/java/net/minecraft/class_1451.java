// Stand-in for Minecraft's CatEntity (plain, for running the mod without the game).
package net.minecraft;

public class class_1451 {
}
