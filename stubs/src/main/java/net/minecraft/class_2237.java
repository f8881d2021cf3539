// Stand-in for Minecraft's BlockWithEntity (plain, for running the mod without the game).
package net.minecraft;

public class class_2237 {
    public net.minecraft.class_5558 method_31618(net.minecraft.class_2591 arg0, net.minecraft.class_2591 arg1, net.minecraft.class_5558 arg2) { return null; }  // checkType
}
