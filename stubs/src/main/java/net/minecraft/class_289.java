// Stand-in for Minecraft's Tessellator (plain, for running the mod without the game).
package net.minecraft;

public class class_289 {
    public static net.minecraft.class_289 method_1348() { return null; }  // getInstance
    public void method_1350() {  }  // draw
    public net.minecraft.class_287 method_1349() { return null; }  // getBuffer
}
