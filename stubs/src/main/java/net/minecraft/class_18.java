// Stand-in for Minecraft's PersistentState (plain, for running the mod without the game).
package net.minecraft;

public class class_18 {
    public net.minecraft.class_2487 method_75(net.minecraft.class_2487 arg0) { return null; }  // writeNbt
    public void method_80() {  }  // markDirty
}
