// Stand-in for Minecraft's BlockRenderManager (plain, for running the mod without the game).
package net.minecraft;

public class class_776 {
    public void method_3353(net.minecraft.class_2680 arg0, net.minecraft.class_4587 arg1, net.minecraft.class_4597 arg2, int arg3, int arg4) {  }  // renderBlockAsEntity
}
