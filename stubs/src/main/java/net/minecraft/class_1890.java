// Stand-in for Minecraft's EnchantmentHelper (plain, for running the mod without the game).
package net.minecraft;

public class class_1890 {
    public static java.util.Map method_8222(net.minecraft.class_1799 arg0) { return null; }  // get
    public static int method_8225(net.minecraft.class_1887 arg0, net.minecraft.class_1799 arg1) { return 0; }  // getLevel
    public static void method_8214(java.util.Map arg0, net.minecraft.class_1799 arg1) {  }  // set
    public static boolean method_8224(net.minecraft.class_1799 arg0) { return false; }  // hasBindingCurse
}
