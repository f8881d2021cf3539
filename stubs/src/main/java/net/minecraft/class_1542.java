// Stand-in for Minecraft's ItemEntity (plain, for running the mod without the game).
package net.minecraft;

public class class_1542 {
    public void method_6979(net.minecraft.class_1799 arg0) {  }  // setStack
    public void method_6982(int arg0) {  }  // setPickupDelay
    public void method_48349(java.util.UUID arg0) {  }  // setOwner
    public net.minecraft.class_1799 method_6983() { return null; }  // getStack
    public void method_6988() {  }  // setToDefaultPickupDelay
}
