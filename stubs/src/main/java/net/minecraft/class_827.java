// Stand-in for Minecraft's BlockEntityRenderer (plain, for running the mod without the game).
package net.minecraft;

public interface class_827<T extends class_2586> {
    void method_3569(T blockEntity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay);  // render
}
