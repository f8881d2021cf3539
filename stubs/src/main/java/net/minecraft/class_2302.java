// Stand-in for Minecraft's CropBlock (plain, for running the mod without the game).
package net.minecraft;

public class class_2302 {
    public int method_9827() { return 0; }  // getMaxAge
    public net.minecraft.class_2680 method_9828(int arg0) { return null; }  // withAge
    public boolean method_9825(net.minecraft.class_2680 arg0) { return false; }  // isMature
    public static net.minecraft.class_2758 field_10835;  // AGE
}
