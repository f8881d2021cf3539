// Stand-in for Minecraft's NbtIo (plain, for running the mod without the game).
package net.minecraft;

public class class_2507 {
    public static net.minecraft.class_2487 method_30613(java.io.File arg0) { return null; }  // readCompressed
    public static void method_30614(net.minecraft.class_2487 arg0, java.io.File arg1) {  }  // writeCompressed
}
