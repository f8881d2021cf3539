// Stand-in for Minecraft's FluidState (plain, for running the mod without the game).
package net.minecraft;

public class class_3610 {
    public net.minecraft.class_3611 method_15772() { return null; }  // getFluid
    public boolean method_15767(net.minecraft.class_6862 arg0) { return false; }  // isIn
    public boolean method_39360(net.minecraft.class_3611 arg0) { return false; }  // isOf
    public boolean method_15769() { return false; }  // isEmpty
}
