// Stand-in for Minecraft's ToolItem (plain, for running the mod without the game).
package net.minecraft;

public class class_1831 {
    public net.minecraft.class_1832 method_8022() { return null; }  // getMaterial
}
