// Stand-in for Minecraft's ChunkRandom (plain, for running the mod without the game).
package net.minecraft;

public class class_2919 {
    public long method_12661(long arg0, int arg1, int arg2) { return 0; }  // setPopulationSeed
}
