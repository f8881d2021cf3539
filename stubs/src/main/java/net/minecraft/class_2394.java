// Stand-in for Minecraft's ParticleEffect (plain, for running the mod without the game).
package net.minecraft;

public interface class_2394 {
    // Stand-in helper: a readable form ("minecraft:flame", "dust 1 0 0 1.5")
    String method_10293();  // asString
}
