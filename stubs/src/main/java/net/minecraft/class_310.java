// Stand-in for Minecraft's MinecraftClient (plain, for running the mod without the game).
package net.minecraft;

public class class_310 {
    public static net.minecraft.class_310 method_1551() { return null; }  // getInstance
    public void method_1507(net.minecraft.class_437 arg0) {  }  // setScreen
    public net.minecraft.class_776 method_1541() { return null; }  // getBlockRenderManager
    public net.minecraft.class_327 field_1772;  // textRenderer
    public net.minecraft.class_315 field_1690;  // options
    public net.minecraft.class_638 field_1687;  // world
    public net.minecraft.class_746 field_1724;  // player
    public net.minecraft.class_437 field_1755;  // currentScreen
}
