// Stand-in for Minecraft's BlockEntity (plain, for running the mod without the game).
package net.minecraft;

public class class_2586 {
    public void method_11014(net.minecraft.class_2487 arg0) {  }  // readNbt
    public net.minecraft.class_2487 method_16887() { return null; }  // toInitialChunkDataNbt
    public void method_11007(net.minecraft.class_2487 arg0) {  }  // writeNbt
    public void method_5431() {  }  // markDirty
    public net.minecraft.class_2596 method_38235() { return null; }  // toUpdatePacket
    public net.minecraft.class_2487 method_38244() { return null; }  // createNbt
    public net.minecraft.class_2338 method_11016() { return null; }  // getPos
    public net.minecraft.class_2680 method_11010() { return null; }  // getCachedState
    public net.minecraft.class_1937 field_11863;  // world
    public net.minecraft.class_2338 field_11867;  // pos
}
