// Stand-in for Minecraft's EntityNavigation (plain, for running the mod without the game).
package net.minecraft;

public class class_1408 {
    public boolean method_6337(double arg0, double arg1, double arg2, double arg3) { return false; }  // startMovingTo
    public boolean method_6335(net.minecraft.class_1297 arg0, double arg1) { return false; }  // startMovingTo
    public void method_6340() {  }  // stop
}
