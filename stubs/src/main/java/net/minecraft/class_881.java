// Stand-in for Minecraft's BoatEntityRenderer (plain, for running the mod without the game).
package net.minecraft;

public class class_881 {
    public net.minecraft.class_2960 method_3891(net.minecraft.class_1690 arg0) { return null; }  // getTexture (override)
}
