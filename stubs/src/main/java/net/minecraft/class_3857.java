// Stand-in for Minecraft's ThrownItemEntity (plain, for running the mod without the game).
package net.minecraft;

public class class_3857 {
    public void method_16940(net.minecraft.class_1799 arg0) {  }  // setItem
    public net.minecraft.class_1792 method_16942() { return null; }  // getDefaultItem
}
