// Stand-in for Minecraft's TypeFilter (plain, for running the mod without the game).
package net.minecraft;

public interface class_5575 {
}
