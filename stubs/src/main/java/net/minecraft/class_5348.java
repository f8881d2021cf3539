// Stand-in for Minecraft's StringVisitable (plain, for running the mod without the game).
package net.minecraft;

public interface class_5348 {
    String getString();  // the plain text, all parts concatenated
}
