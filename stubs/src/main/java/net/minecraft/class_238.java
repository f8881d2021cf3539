// Stand-in for Minecraft's Box (plain, for running the mod without the game).
package net.minecraft;

public class class_238 {
    public static net.minecraft.class_238 method_30048(net.minecraft.class_243 arg0, double arg1, double arg2, double arg3) { return null; }  // of
    public net.minecraft.class_238 method_18804(net.minecraft.class_243 arg0) { return null; }  // stretch
    public java.util.Optional method_992(net.minecraft.class_243 arg0, net.minecraft.class_243 arg1) { return null; }  // raycast
    public net.minecraft.class_238 method_997(net.minecraft.class_243 arg0) { return null; }  // offset
    public net.minecraft.class_238 method_1014(double arg0) { return null; }  // expand
}
