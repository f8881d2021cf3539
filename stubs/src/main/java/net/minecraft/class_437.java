// Stand-in for Minecraft's Screen (plain, for running the mod without the game).
package net.minecraft;

public class class_437 {
    public void method_25420(net.minecraft.class_332 arg0) {  }  // renderBackground
    public boolean method_25421() { return false; }  // shouldPause
    public void method_25426() {  }  // init
    public net.minecraft.class_364 method_37063(net.minecraft.class_364 arg0) { return null; }  // addDrawableChild
    public net.minecraft.class_2561 field_22785;  // title
    public net.minecraft.class_310 field_22787;  // client
    public int field_22789;  // width
    public net.minecraft.class_327 field_22793;  // textRenderer
}
