// Stand-in for Minecraft's Chunk (plain, for running the mod without the game).
package net.minecraft;

public class class_2791 {
    public net.minecraft.class_2680 method_12010(net.minecraft.class_2338 arg0, net.minecraft.class_2680 arg1, boolean arg2) { return null; }  // setBlockState
    public net.minecraft.class_1923 method_12004() { return null; }  // getPos
}
