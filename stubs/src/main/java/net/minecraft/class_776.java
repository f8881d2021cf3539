// Stand-in for Minecraft's BlockRenderManager (plain, for running the mod without the game).
package net.minecraft;

/** Renders block states; the stand-in draws nothing and only counts the calls. */
public class class_776 {
    private int blocksRendered;

    public void method_3353(class_2680 state, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {  // renderBlockAsEntity
        if (state != null) blocksRendered++;
    }

}
