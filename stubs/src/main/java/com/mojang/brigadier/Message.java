// Stand-in for brigadier's Message (plain, for running the mod without the game).
package com.mojang.brigadier;

/** A message shown to the player (Minecraft's Text implements it too). */
public interface Message {
    String getString();
}
