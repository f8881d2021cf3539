// Stand-in for Minecraft's ScreenHandlerContext (plain, for running the mod without the game).
package net.minecraft;

public interface class_3914 {
    public static net.minecraft.class_3914 method_17392(net.minecraft.class_1937 arg0, net.minecraft.class_2338 arg1) { return null; }  // create
}
