// Stand-in for Minecraft's ChunkRandom (plain, for running the mod without the game).
package net.minecraft;

// a random over a base random, with the seeding helpers of world generation
public class class_2919 implements class_5819 {
    private final class_5819 base;

    public class_2919(class_5819 base) { this.base = base; }

    public long method_12661(long worldSeed, int blockX, int blockZ) {  // setPopulationSeed
        method_43052(worldSeed);
        long a = method_43055() | 1L, b = method_43055() | 1L;
        long seed = (long) blockX * a + (long) blockZ * b ^ worldSeed;
        method_43052(seed);
        return seed;
    }

    public int method_43048(int bound) { return base.method_43048(bound); }
    public void method_43052(long seed) { base.method_43052(seed); }
    public long method_43055() { return base.method_43055(); }
    public boolean method_43056() { return base.method_43056(); }
    public float method_43057() { return base.method_43057(); }
    public double method_43058() { return base.method_43058(); }
}
