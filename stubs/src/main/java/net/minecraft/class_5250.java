// Stand-in for Minecraft's MutableText (plain, for running the mod without the game).
package net.minecraft;

public class class_5250 {
    public net.minecraft.class_5250 method_27694(java.util.function.UnaryOperator arg0) { return null; }  // styled
    public net.minecraft.class_5250 method_27692(net.minecraft.class_124 arg0) { return null; }  // formatted
    public net.minecraft.class_5250 method_27695(net.minecraft.class_124[] arg0) { return null; }  // formatted
    public net.minecraft.class_5250 method_10852(net.minecraft.class_2561 arg0) { return null; }  // append
}
