// Stand-in for Minecraft's CommandSource (plain, for running the mod without the game).
package net.minecraft;

public interface class_2172 {
    boolean method_9259(int level);  // hasPermissionLevel
}
