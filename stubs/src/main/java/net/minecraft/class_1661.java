// Stand-in for Minecraft's PlayerInventory (plain, for running the mod without the game).
package net.minecraft;

public class class_1661 {
    public net.minecraft.class_1799 method_7372(int arg0) { return null; }  // getArmorStack
    public boolean method_7394(net.minecraft.class_1799 arg0) { return false; }  // insertStack
    public net.minecraft.class_2371 field_7547;  // main
    public net.minecraft.class_1657 field_7546;  // player
}
