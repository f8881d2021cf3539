// Stand-in for Minecraft's HeldItemRenderer (plain, for running the mod without the game).
package net.minecraft;

/** Renders the items in the player's hands in first person; poses the matrices, draws nothing. */
public class class_759 {
    /** Per frame: renders the main hand, then the off hand. */
    public void renderItem(float tickDelta, class_4587 matrices, class_4597 vertexConsumers, class_742 player, int light) {
        float pitch = player.method_36455();
        method_3228(player, tickDelta, pitch, class_1268.field_5808, 0.0f, player.method_6047(), 0.0f, matrices, vertexConsumers, light);
        method_3228(player, tickDelta, pitch, class_1268.field_5810, 0.0f, player.method_6079(), 0.0f, matrices, vertexConsumers, light);
    }

    private void method_3228(class_742 player, float tickDelta, float pitch, class_1268 hand, float swingProgress,  // renderFirstPersonItem
                             class_1799 item, float equipProgress, class_4587 matrices, class_4597 vertexConsumers, int light) {
        matrices.method_22903();
        boolean right = hand == class_1268.field_5808;
        matrices.method_46416(right ? 0.56f : -0.56f, -0.52f + equipProgress * -0.6f, -0.72f);
        matrices.method_22909();
    }
}
