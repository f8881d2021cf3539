// Stand-in for Minecraft's NbtHelper (plain, for running the mod without the game).
package net.minecraft;

public class class_2512 {
    public static net.minecraft.class_2487 method_10686(net.minecraft.class_2680 arg0) { return null; }  // fromBlockState
    public static net.minecraft.class_2680 method_10681(net.minecraft.class_7871 arg0, net.minecraft.class_2487 arg1) { return null; }  // toBlockState
}
