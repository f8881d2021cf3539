// Stand-in for Minecraft's PlayerScreenHandler (plain, for running the mod without the game).
package net.minecraft;

public class class_1723 {
}
