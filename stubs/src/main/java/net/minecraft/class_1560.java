// Stand-in for Minecraft's EndermanEntity (plain, for running the mod without the game).
package net.minecraft;

public class class_1560 {
    public net.minecraft.class_2680 method_7027() { return null; }  // getCarriedBlock
}
