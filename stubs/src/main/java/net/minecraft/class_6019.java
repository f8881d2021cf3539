// Stand-in for Minecraft's UniformIntProvider (plain, for running the mod without the game).
package net.minecraft;

public class class_6019 {
    private final int min, max;

    private class_6019(int min, int max) { this.min = min; this.max = max; }

    public static class_6019 method_35017(int min, int max) {  // create
        if (max < min) throw new IllegalArgumentException("Max must be at least min, min_inclusive: " + min + ", max_inclusive: " + max);
        return new class_6019(min, max);
    }
    public int method_35008(class_5819 random) { return min + random.method_43048(max - min + 1); }  // get

    @Override public String toString() { return "[" + min + "-" + max + "]"; }
}
