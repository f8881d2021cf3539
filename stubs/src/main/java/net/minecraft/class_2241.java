// Stand-in for Minecraft's AbstractRailBlock (plain, for running the mod without the game).
package net.minecraft;

public class class_2241 {
    public net.minecraft.class_2769 method_9474() { return null; }  // getShapeProperty
    public static boolean method_9476(net.minecraft.class_2680 arg0) { return false; }  // isRail
}
