// Stand-in for Minecraft's BlockHitResult (plain, for running the mod without the game).
package net.minecraft;

public class class_3965 {
    public net.minecraft.class_2338 method_17777() { return null; }  // getBlockPos
    public net.minecraft.class_2350 method_17780() { return null; }  // getSide
}
