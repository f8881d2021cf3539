// Stand-in for Minecraft's TextRenderer (plain, for running the mod without the game).
package net.minecraft;

public class class_327 {
    public int method_27525(net.minecraft.class_5348 arg0) { return 0; }  // getWidth
    public int method_1727(java.lang.String arg0) { return 0; }  // getWidth
}
