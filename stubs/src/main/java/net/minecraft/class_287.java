// Stand-in for Minecraft's BufferBuilder (plain, for running the mod without the game).
package net.minecraft;

public class class_287 {
    public void method_1328(net.minecraft.class_293.class_5596 arg0, net.minecraft.class_293 arg1) {  }  // begin
}
