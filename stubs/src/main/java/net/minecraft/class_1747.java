// Stand-in for Minecraft's BlockItem (plain, for running the mod without the game).
package net.minecraft;

public class class_1747 {
    public boolean method_7710(net.minecraft.class_2338 arg0, net.minecraft.class_1937 arg1, net.minecraft.class_1657 arg2, net.minecraft.class_1799 arg3, net.minecraft.class_2680 arg4) { return false; }  // postPlacement
    public net.minecraft.class_2248 method_7711() { return null; }  // getBlock
}
