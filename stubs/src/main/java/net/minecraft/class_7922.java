// Stand-in for Minecraft's DefaultedRegistry (plain, for running the mod without the game).
package net.minecraft;

public class class_7922 {
}
