// Stand-in for Minecraft's Inventory (plain, for running the mod without the game).
package net.minecraft;

public interface class_1263 {
    public default net.minecraft.class_1799 method_5438(int arg0) { return null; }  // getStack
    public default net.minecraft.class_1799 method_5434(int arg0, int arg1) { return null; }  // removeStack
    public default void method_5447(int arg0, net.minecraft.class_1799 arg1) {  }  // setStack
    public default boolean method_5443(net.minecraft.class_1657 arg0) { return false; }  // canPlayerUse
    public default boolean method_5442() { return false; }  // isEmpty
    public default int method_5439() { return 0; }  // size
    public default net.minecraft.class_1799 method_5441(int arg0) { return null; }  // removeStack
    public default void method_5432(net.minecraft.class_1657 arg0) {  }  // onClose
    public default void method_5431() {  }  // markDirty
}
