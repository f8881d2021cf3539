// Stand-in for Minecraft's RecipeManager (plain, for running the mod without the game).
package net.minecraft;

public class class_1863 {
    public java.util.List method_30027(net.minecraft.class_3956 arg0) { return null; }  // listAllOfType
    public java.util.Optional method_8132(net.minecraft.class_3956 arg0, net.minecraft.class_1263 arg1, net.minecraft.class_1937 arg2) { return null; }  // getFirstMatch
}
