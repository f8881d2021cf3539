// Stand-in for Minecraft's BlockView (plain, for running the mod without the game).
package net.minecraft;

public interface class_1922 {
    public default net.minecraft.class_3965 method_17742(net.minecraft.class_3959 arg0) { return null; }  // raycast
    public default net.minecraft.class_2680 method_8320(net.minecraft.class_2338 arg0) { return null; }  // getBlockState
    public default net.minecraft.class_3610 method_8316(net.minecraft.class_2338 arg0) { return null; }  // getFluidState
    public default net.minecraft.class_2586 method_8321(net.minecraft.class_2338 arg0) { return null; }  // getBlockEntity
}
