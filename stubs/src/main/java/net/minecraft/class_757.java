// Stand-in for Minecraft's GameRenderer (plain, for running the mod without the game).
package net.minecraft;

public class class_757 {
    public net.minecraft.class_5944 method_34535() { return null; }  // getRenderTypeLinesProgram
}
