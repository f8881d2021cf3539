// Stand-in for Minecraft's ProjectileEntity (plain, for running the mod without the game).
package net.minecraft;

public class class_1676 {
    public boolean method_26958(net.minecraft.class_1297 arg0) { return false; }  // canHit
    public void method_24919(net.minecraft.class_1297 arg0, float arg1, float arg2, float arg3, float arg4, float arg5) {  }  // setVelocity
    public void method_24920(net.minecraft.class_3965 arg0) {  }  // onBlockHit
    public void method_7454(net.minecraft.class_3966 arg0) {  }  // onEntityHit
    public void method_7488(net.minecraft.class_239 arg0) {  }  // onCollision
    public void method_7432(net.minecraft.class_1297 arg0) {  }  // setOwner
    public void method_7485(double arg0, double arg1, double arg2, float arg3, float arg4) {  }  // setVelocity
}
