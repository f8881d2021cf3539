// Stand-in for Minecraft's Inventories (plain, for running the mod without the game).
package net.minecraft;

public class class_1262 {
    public static net.minecraft.class_1799 method_5430(java.util.List arg0, int arg1, int arg2) { return null; }  // splitStack
    public static net.minecraft.class_2487 method_5426(net.minecraft.class_2487 arg0, net.minecraft.class_2371 arg1) { return null; }  // writeNbt
    public static void method_5429(net.minecraft.class_2487 arg0, net.minecraft.class_2371 arg1) {  }  // readNbt
}
