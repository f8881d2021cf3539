// Stand-in for Minecraft's VertexConsumerProvider (plain, for running the mod without the game).
package net.minecraft;

/** Hands out vertex consumers per render layer; nothing is drawn in the stand-in. */
public interface class_4597 {
}
