// Stand-in for Minecraft's IronGolemEntityRenderer (plain, for running the mod without the game).
package net.minecraft;

public class class_913 {
    public net.minecraft.class_2960 method_3987(net.minecraft.class_1439 arg0) { return null; }  // getTexture (override)
}
