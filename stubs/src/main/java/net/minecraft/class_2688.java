// Stand-in for Minecraft's State (plain, for running the mod without the game).
package net.minecraft;

public class class_2688 {
    public java.lang.Object method_11657(net.minecraft.class_2769 arg0, java.lang.Comparable arg1) { return null; }  // with
    public boolean method_28498(net.minecraft.class_2769 arg0) { return false; }  // contains
    public java.lang.Comparable method_11654(net.minecraft.class_2769 arg0) { return null; }  // get
}
