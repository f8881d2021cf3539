// Stand-in for Minecraft's CheckedRandom (plain, for running the mod without the game).
package net.minecraft;

// the same linear congruential generator as java.util.Random
public class class_5820 implements class_5819 {
    private final java.util.Random random;

    public class_5820(long seed) { random = new java.util.Random(seed); }

    public int method_43048(int bound) { return random.nextInt(bound); }
    public void method_43052(long seed) { random.setSeed(seed); }
    public long method_43055() { return random.nextLong(); }
    public boolean method_43056() { return random.nextBoolean(); }
    public float method_43057() { return random.nextFloat(); }
    public double method_43058() { return random.nextDouble(); }
}
