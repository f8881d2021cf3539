// Stand-in for Minecraft's VoxelShapes (plain, for running the mod without the game).
package net.minecraft;

public class class_259 {
    public static net.minecraft.class_265 method_1073() { return null; }  // empty
    public static net.minecraft.class_265 method_1081(double arg0, double arg1, double arg2, double arg3, double arg4, double arg5) { return null; }  // cuboid
    public static net.minecraft.class_265 method_1077() { return null; }  // fullCube
}
