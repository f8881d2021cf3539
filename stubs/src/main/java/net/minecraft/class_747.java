// Stand-in for Minecraft's SimpleNamedScreenHandlerFactory (plain, for running the mod without the game).
package net.minecraft;

public class class_747 {
}
