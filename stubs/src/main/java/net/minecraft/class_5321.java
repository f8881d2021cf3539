// Stand-in for Minecraft's RegistryKey (plain, for running the mod without the game).
package net.minecraft;

public class class_5321 {
    public net.minecraft.class_2960 method_29177() { return null; }  // getValue
    public static net.minecraft.class_5321 method_29179(net.minecraft.class_5321 arg0, net.minecraft.class_2960 arg1) { return null; }  // of
}
