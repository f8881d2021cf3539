// Stand-in for Minecraft's NbtDouble (plain, for running the mod without the game).
package net.minecraft;

public class class_2489 extends class_2514 {
    private class_2489(double value) { super(6, value); }

    public static class_2489 method_23241(double value) { return new class_2489(value); }  // of
}
