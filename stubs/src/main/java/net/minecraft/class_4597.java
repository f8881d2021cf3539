// Stand-in for Minecraft's VertexConsumerProvider (plain, for running the mod without the game).
package net.minecraft;

public interface class_4597 {
}
