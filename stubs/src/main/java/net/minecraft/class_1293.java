// Stand-in for Minecraft's StatusEffectInstance (plain, for running the mod without the game).
package net.minecraft;

public class class_1293 {
    public net.minecraft.class_1291 method_5579() { return null; }  // getEffectType
    public int method_5584() { return 0; }  // getDuration
    public int method_5578() { return 0; }  // getAmplifier
    public boolean method_5591() { return false; }  // isAmbient
}
