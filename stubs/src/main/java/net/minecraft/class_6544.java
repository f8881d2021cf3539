// Stand-in for Minecraft's MultiNoiseUtil (plain, for running the mod without the game).
package net.minecraft;

public class class_6544 {
    // MultiNoiseSampler: the stand-in's biome sources get a sampler that samples nothing
    public static class class_6552 {
    }
}
