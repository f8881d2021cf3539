// Stand-in for Minecraft's Block (plain, for running the mod without the game).
package net.minecraft;

public class class_2248 {
    public static net.minecraft.class_265 method_9541(double arg0, double arg1, double arg2, double arg3, double arg4, double arg5) { return null; }  // createCuboidShape
    public net.minecraft.class_2680 method_9605(net.minecraft.class_1750 arg0) { return null; }  // getPlacementState
    public boolean method_9533(net.minecraft.class_1927 arg0) { return false; }  // shouldDropItemsOnExplosion
    public static void method_9577(net.minecraft.class_1937 arg0, net.minecraft.class_2338 arg1, net.minecraft.class_1799 arg2) {  }  // dropStack
    public void method_9586(net.minecraft.class_1937 arg0, net.minecraft.class_2338 arg1, net.minecraft.class_1927 arg2) {  }  // onDestroyedByExplosion
    public void method_9591(net.minecraft.class_1937 arg0, net.minecraft.class_2338 arg1, net.minecraft.class_2680 arg2, net.minecraft.class_1297 arg3) {  }  // onSteppedOn
    public void method_9567(net.minecraft.class_1937 arg0, net.minecraft.class_2338 arg1, net.minecraft.class_2680 arg2, net.minecraft.class_1309 arg3, net.minecraft.class_1799 arg4) {  }  // onPlaced
    public void method_9576(net.minecraft.class_1937 arg0, net.minecraft.class_2338 arg1, net.minecraft.class_2680 arg2, net.minecraft.class_1657 arg3) {  }  // onBreak
    public static java.util.List method_9562(net.minecraft.class_2680 arg0, net.minecraft.class_3218 arg1, net.minecraft.class_2338 arg2, net.minecraft.class_2586 arg3) { return null; }  // getDroppedStacks
    public void method_9496(net.minecraft.class_2680 arg0, net.minecraft.class_1937 arg1, net.minecraft.class_2338 arg2, net.minecraft.class_5819 arg3) {  }  // randomDisplayTick
    public static void method_9511(net.minecraft.class_2680 arg0, net.minecraft.class_1937 arg1, net.minecraft.class_2338 arg2, net.minecraft.class_2586 arg3, net.minecraft.class_1297 arg4, net.minecraft.class_1799 arg5) {  }  // dropStacks
    public void method_9515(net.minecraft.class_2689.class_2690 arg0) {  }  // appendProperties
    public static void method_9497(net.minecraft.class_2680 arg0, net.minecraft.class_1937 arg1, net.minecraft.class_2338 arg2) {  }  // dropStacks
    public float method_9520() { return 0; }  // getBlastResistance
    public net.minecraft.class_5250 method_9518() { return null; }  // getName
    public java.lang.String method_9539() { return null; }  // getTranslationKey
    public static int method_9507(net.minecraft.class_2680 arg0) { return 0; }  // getRawIdFromState
    public void method_9590(net.minecraft.class_2680 arg0) {  }  // setDefaultState
    public net.minecraft.class_2689 method_9595() { return null; }  // getStateManager
    public net.minecraft.class_2680 method_9564() { return null; }  // getDefaultState
    public net.minecraft.class_6880.class_6883 method_40142() { return null; }  // getRegistryEntry
}
