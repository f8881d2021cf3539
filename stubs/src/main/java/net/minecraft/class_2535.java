// Stand-in for Minecraft's ClientConnection (plain, for running the mod without the game).
package net.minecraft;

// in-process: a player's connection carries no bytes
public class class_2535 {
    public class_2535() {}
}
