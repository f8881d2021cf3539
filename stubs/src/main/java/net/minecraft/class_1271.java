// Stand-in for Minecraft's TypedActionResult (plain, for running the mod without the game).
package net.minecraft;

public class class_1271 {
    public static net.minecraft.class_1271 method_22427(java.lang.Object arg0) { return null; }  // success
    public static net.minecraft.class_1271 method_29237(java.lang.Object arg0, boolean arg1) { return null; }  // success
    public static net.minecraft.class_1271 method_22428(java.lang.Object arg0) { return null; }  // consume
    public static net.minecraft.class_1271 method_22430(java.lang.Object arg0) { return null; }  // pass
    public static net.minecraft.class_1271 method_22431(java.lang.Object arg0) { return null; }  // fail
}
