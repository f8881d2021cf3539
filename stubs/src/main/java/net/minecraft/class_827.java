// Stand-in for Minecraft's BlockEntityRenderer (plain, for running the mod without the game).
package net.minecraft;

public interface class_827 {
    public default void method_3569(net.minecraft.class_2586 arg0, float arg1, net.minecraft.class_4587 arg2, net.minecraft.class_4597 arg3, int arg4, int arg5) {  }  // render
}
