// Stand-in for Minecraft's Style (plain, for running the mod without the game).
package net.minecraft;

public class class_2583 {
    public net.minecraft.class_2583 method_10977(net.minecraft.class_124 arg0) { return null; }  // withColor
    public net.minecraft.class_2583 method_10958(net.minecraft.class_2558 arg0) { return null; }  // withClickEvent
    public net.minecraft.class_2583 method_10949(net.minecraft.class_2568 arg0) { return null; }  // withHoverEvent
    public net.minecraft.class_2583 method_30938(java.lang.Boolean arg0) { return null; }  // withUnderline
}
