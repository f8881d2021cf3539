// Stand-in for Minecraft's TntEntity (plain, for running the mod without the game).
package net.minecraft;

public class class_1541 {
    public void method_6967(int arg0) {  }  // setFuse
    public net.minecraft.class_1309 method_6970() { return null; }  // getOwner (override)
    public int method_6969() { return 0; }  // getFuse
}
