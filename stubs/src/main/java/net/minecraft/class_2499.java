// Stand-in for Minecraft's NbtList (plain, for running the mod without the game).
package net.minecraft;

public class class_2499 {
    public net.minecraft.class_2487 method_10602(int arg0) { return null; }  // getCompound
    public double method_10611(int arg0) { return 0; }  // getDouble
    public java.lang.String method_10608(int arg0) { return null; }  // getString
}
