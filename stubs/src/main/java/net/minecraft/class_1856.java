// Stand-in for Minecraft's Ingredient (plain, for running the mod without the game).
package net.minecraft;

public class class_1856 {
    public boolean method_8093(net.minecraft.class_1799 arg0) { return false; }  // test (override)
    public static net.minecraft.class_1856 method_8091(net.minecraft.class_1935[] arg0) { return null; }  // ofItems
    public boolean method_8103() { return false; }  // isEmpty
}
