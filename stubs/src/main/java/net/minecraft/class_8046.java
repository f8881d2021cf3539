// Stand-in for Minecraft's Ownable (plain, for running the mod without the game).
package net.minecraft;

public interface class_8046 {
    class_1297 method_24921();  // getOwner
}
