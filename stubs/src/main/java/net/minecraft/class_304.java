// Stand-in for Minecraft's KeyBinding (plain, for running the mod without the game).
package net.minecraft;

public class class_304 {
    public boolean method_1434() { return false; }  // isPressed
    public boolean method_1436() { return false; }  // wasPressed
}
