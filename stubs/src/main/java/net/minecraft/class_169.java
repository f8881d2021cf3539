// Stand-in for Minecraft's LootContextParameter (plain, for running the mod without the game).
package net.minecraft;

public class class_169 {
}
