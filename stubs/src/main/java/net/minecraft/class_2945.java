// Stand-in for Minecraft's DataTracker (plain, for running the mod without the game).
package net.minecraft;

public class class_2945 {
    public void method_12784(net.minecraft.class_2940 arg0, java.lang.Object arg1) {  }  // startTracking
    public static net.minecraft.class_2940 method_12791(java.lang.Class arg0, net.minecraft.class_2941 arg1) { return null; }  // registerData
    public java.lang.Object method_12789(net.minecraft.class_2940 arg0) { return null; }  // get
    public void method_12778(net.minecraft.class_2940 arg0, java.lang.Object arg1) {  }  // set
}
