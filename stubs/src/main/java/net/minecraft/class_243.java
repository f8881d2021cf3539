// Stand-in for Minecraft's Vec3d (plain, for running the mod without the game).
package net.minecraft;

public class class_243 {
    public net.minecraft.class_243 method_1021(double arg0) { return null; }  // multiply
    public static net.minecraft.class_243 method_1030(float arg0, float arg1) { return null; }  // fromPolar
    public static net.minecraft.class_243 method_24954(net.minecraft.class_2382 arg0) { return null; }  // of
    public net.minecraft.class_243 method_1031(double arg0, double arg1, double arg2) { return null; }  // add
    public double method_1026(net.minecraft.class_243 arg0) { return 0; }  // dotProduct
    public static net.minecraft.class_243 method_24953(net.minecraft.class_2382 arg0) { return null; }  // ofCenter
    public net.minecraft.class_243 method_1029() { return null; }  // normalize
    public net.minecraft.class_243 method_18805(double arg0, double arg1, double arg2) { return null; }  // multiply
    public net.minecraft.class_243 method_1020(net.minecraft.class_243 arg0) { return null; }  // subtract
    public net.minecraft.class_243 method_1019(net.minecraft.class_243 arg0) { return null; }  // add
    public double method_1033() { return 0; }  // length
    public double method_1022(net.minecraft.class_243 arg0) { return 0; }  // distanceTo
    public double method_1027() { return 0; }  // lengthSquared
    public double method_37267() { return 0; }  // horizontalLength
    public static net.minecraft.class_243 field_1353;  // ZERO
    public double field_1352;  // x
    public double field_1351;  // y
    public double field_1350;  // z
}
