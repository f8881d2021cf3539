// Stand-in for Minecraft's Direction (plain, for running the mod without the game).
package net.minecraft;

public class class_2350 {
    public net.minecraft.class_2350 method_10170() { return null; }  // rotateYClockwise
    public int method_10148() { return 0; }  // getOffsetX
    public int method_10165() { return 0; }  // getOffsetZ
    public java.lang.String method_10151() { return null; }  // getName
    public net.minecraft.class_2350.class_2351 method_10166() { return null; }  // getAxis
    public static net.minecraft.class_2350 field_11033;  // DOWN
    public static net.minecraft.class_2350 field_11036;  // UP
    public static net.minecraft.class_2350 field_11043;  // NORTH
    public static net.minecraft.class_2350 field_11035;  // SOUTH
    public static net.minecraft.class_2350 field_11039;  // WEST
    public static net.minecraft.class_2350 field_11034;  // EAST
    public static class class_2351 {
        public static net.minecraft.class_2350.class_2351 field_11048;  // X
        public static net.minecraft.class_2350.class_2351 field_11052;  // Y
        public static net.minecraft.class_2350.class_2351 field_11051;  // Z
    }
}
