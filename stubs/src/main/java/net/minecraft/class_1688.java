// Stand-in for Minecraft's AbstractMinecartEntity (plain, for running the mod without the game).
package net.minecraft;

public class class_1688 {
    public net.minecraft.class_1688.class_1689 method_7518() { return null; }  // getMinecartType
    public static class class_1689 {
        public static net.minecraft.class_1688.class_1689 field_7674;  // RIDEABLE
    }
}
