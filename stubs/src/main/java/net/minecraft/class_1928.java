// Stand-in for Minecraft's GameRules (plain, for running the mod without the game).
package net.minecraft;

public class class_1928 {
    public net.minecraft.class_1928.class_4315 method_20746(net.minecraft.class_1928.class_4313 arg0) { return null; }  // get
    public boolean method_8355(net.minecraft.class_1928.class_4313 arg0) { return false; }  // getBoolean
    public static net.minecraft.class_1928.class_4313 field_19396;  // ?
    public static class class_4313 {
    }
    public static class class_4315 {
    }
}
