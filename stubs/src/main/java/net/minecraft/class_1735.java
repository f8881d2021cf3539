// Stand-in for Minecraft's Slot (plain, for running the mod without the game).
package net.minecraft;

public class class_1735 {
    public int method_7675() { return 0; }  // getMaxItemCount
    public net.minecraft.class_1799 method_7671(int arg0) { return null; }  // takeStack
    public boolean method_7674(net.minecraft.class_1657 arg0) { return false; }  // canTakeItems
    public boolean method_7680(net.minecraft.class_1799 arg0) { return false; }  // canInsert
    public void method_7668() {  }  // markDirty
    public void method_48931(net.minecraft.class_1799 arg0) {  }  // setStack
    public net.minecraft.class_1799 method_7677() { return null; }  // getStack
    public boolean method_7681() { return false; }  // hasStack
    public net.minecraft.class_1263 field_7871;  // inventory
    public int field_7874;  // id
    public int field_7873;  // x
    public int field_7872;  // y
}
