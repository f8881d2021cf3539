// Stand-in for Minecraft's ActionResult (plain, for running the mod without the game).
package net.minecraft;

public class class_1269 {
    public boolean method_23665() { return false; }  // isAccepted
    public static net.minecraft.class_1269 method_29236(boolean arg0) { return null; }  // success
    public static net.minecraft.class_1269 field_5812;  // SUCCESS
    public static net.minecraft.class_1269 field_21466;  // CONSUME
    public static net.minecraft.class_1269 field_5811;  // PASS
    public static net.minecraft.class_1269 field_5814;  // FAIL
}
