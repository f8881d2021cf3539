// Stand-in for Minecraft's TagKey (plain, for running the mod without the game).
package net.minecraft;

public class class_6862 {
    public static net.minecraft.class_6862 method_40092(net.minecraft.class_5321 arg0, net.minecraft.class_2960 arg1) { return null; }  // of
}
