// Stand-in for Minecraft's Fertilizable (plain, for running the mod without the game).
package net.minecraft;

// A plant that bone meal grows.
public interface class_2256 {
    boolean method_9651(class_4538 world, class_2338 pos, class_2680 state, boolean isClient);  // isFertilizable
    void method_9652(class_3218 world, class_5819 random, class_2338 pos, class_2680 state);  // grow
}
