// Stand-in for Minecraft's ButtonWidget (plain, for running the mod without the game).
package net.minecraft;

public class class_4185 {
    public static net.minecraft.class_4185.class_7840 method_46430(net.minecraft.class_2561 arg0, net.minecraft.class_4185.class_4241 arg1) { return null; }  // builder
    public static interface class_4241 {
    }
    public static class class_7840 {
        public net.minecraft.class_4185 method_46431() { return null; }  // build
        public net.minecraft.class_4185.class_7840 method_46434(int arg0, int arg1, int arg2, int arg3) { return null; }  // dimensions
    }
}
