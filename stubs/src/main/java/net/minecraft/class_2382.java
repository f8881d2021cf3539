// Stand-in for Minecraft's Vec3i (plain, for running the mod without the game).
package net.minecraft;

public class class_2382 {
    public boolean method_19771(net.minecraft.class_2382 arg0, double arg1) { return false; }  // isWithinDistance
    public double method_10262(net.minecraft.class_2382 arg0) { return 0; }  // getSquaredDistance
    public int method_10263() { return 0; }  // getX
    public int method_10264() { return 0; }  // getY
    public int method_10260() { return 0; }  // getZ
    public java.lang.String method_23854() { return null; }  // toShortString
}
