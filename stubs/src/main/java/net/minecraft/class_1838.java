// Stand-in for Minecraft's ItemUsageContext (plain, for running the mod without the game).
package net.minecraft;

public class class_1838 {
    public net.minecraft.class_2338 method_8037() { return null; }  // getBlockPos
    public net.minecraft.class_2350 method_8038() { return null; }  // getSide
    public net.minecraft.class_1799 method_8041() { return null; }  // getStack
    public net.minecraft.class_1657 method_8036() { return null; }  // getPlayer
    public net.minecraft.class_1268 method_20287() { return null; }  // getHand
    public net.minecraft.class_1937 method_8045() { return null; }  // getWorld
}
