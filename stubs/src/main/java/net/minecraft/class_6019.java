// Stand-in for Minecraft's UniformIntProvider (plain, for running the mod without the game).
package net.minecraft;

public class class_6019 {
    public static net.minecraft.class_6019 method_35017(int arg0, int arg1) { return null; }  // create
}
