// Stand-in for Minecraft's FlowableFluid (plain, for running the mod without the game).
package net.minecraft;

public class class_3609 {
    public net.minecraft.class_3610 method_15729(boolean arg0) { return null; }  // getStill
}
