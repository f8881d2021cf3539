// Stand-in for Minecraft's GenericContainerScreenHandler (plain, for running the mod without the game).
package net.minecraft;

public class class_1707 {
    public static net.minecraft.class_1707 method_19247(int arg0, net.minecraft.class_1661 arg1, net.minecraft.class_1263 arg2) { return null; }  // createGeneric9x6
    public net.minecraft.class_1263 method_7629() { return null; }  // getInventory
}
