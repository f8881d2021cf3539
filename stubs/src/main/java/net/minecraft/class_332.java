// Stand-in for Minecraft's DrawContext (plain, for running the mod without the game).
package net.minecraft;

public class class_332 {
    public int method_51421() { return 0; }  // getScaledWindowWidth
    public void method_27534(net.minecraft.class_327 arg0, net.minecraft.class_2561 arg1, int arg2, int arg3, int arg4) {  }  // drawCenteredTextWithShadow
    public int method_51439(net.minecraft.class_327 arg0, net.minecraft.class_2561 arg1, int arg2, int arg3, int arg4, boolean arg5) { return 0; }  // drawText
    public int method_51443() { return 0; }  // getScaledWindowHeight
    public net.minecraft.class_4587 method_51448() { return null; }  // getMatrices
}
