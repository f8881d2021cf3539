// Stand-in for Minecraft's Camera (plain, for running the mod without the game).
package net.minecraft;

public class class_4184 {
    public net.minecraft.class_243 method_19326() { return null; }  // getPos
}
