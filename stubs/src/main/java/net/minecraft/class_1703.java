// Stand-in for Minecraft's ScreenHandler (plain, for running the mod without the game).
package net.minecraft;

public class class_1703 {
    public void method_7593(int arg0, int arg1, net.minecraft.class_1713 arg2, net.minecraft.class_1657 arg3) {  }  // onSlotClick
    public boolean method_7597(net.minecraft.class_1657 arg0) { return false; }  // canUse
    public net.minecraft.class_1799 method_7601(net.minecraft.class_1657 arg0, int arg1) { return null; }  // quickMove
    public net.minecraft.class_1735 method_7621(net.minecraft.class_1735 arg0) { return null; }  // addSlot
    public boolean method_7616(net.minecraft.class_1799 arg0, int arg1, int arg2, boolean arg3) { return false; }  // insertItem
    public net.minecraft.class_1735 method_7611(int arg0) { return null; }  // getSlot
    public void method_7595(net.minecraft.class_1657 arg0) {  }  // onClosed
    public void method_34254(net.minecraft.class_1799 arg0) {  }  // setCursorStack
    public net.minecraft.class_2371 method_7602() { return null; }  // getStacks
    public void method_7623() {  }  // sendContentUpdates
    public net.minecraft.class_1799 method_34255() { return null; }  // getCursorStack
    public int method_37422() { return 0; }  // nextRevision
    public net.minecraft.class_2371 field_7761;  // slots
    public int field_7763;  // syncId
}
