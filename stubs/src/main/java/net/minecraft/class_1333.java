// Stand-in for Minecraft's LookControl (plain, for running the mod without the game).
package net.minecraft;

public class class_1333 {
    public void method_20248(double arg0, double arg1, double arg2) {  }  // lookAt
    public void method_6226(net.minecraft.class_1297 arg0, float arg1, float arg2) {  }  // lookAt
}
