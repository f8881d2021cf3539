// Stand-in for Minecraft's Random (plain, for running the mod without the game).
package net.minecraft;

public interface class_5819 {
    static class_5819 method_43047() { return new class_5820(System.nanoTime() ^ 0x6A09E667F3BCC909L); }  // create

    int method_43048(int bound);  // nextInt
    void method_43052(long seed);  // setSeed
    long method_43055();  // nextLong
    boolean method_43056();  // nextBoolean
    float method_43057();  // nextFloat
    double method_43058();  // nextDouble
}
