// Stand-in for Minecraft's NoiseConfig (plain, for running the mod without the game).
package net.minecraft;

public class class_7138 {
    private final long seed;
    public class_7138(long seed) { this.seed = seed; }
}
