// Stand-in for Blaze3D's RenderSystem (plain, for running the mod without the game).
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;
import net.minecraft.class_5944;

/** Render state switches: kept as plain values, nothing reaches a GPU. */
public final class RenderSystem {
    private RenderSystem() {}

    private static boolean blend;
    private static boolean depthTest = true;
    private static float lineWidth = 1.0f;
    private static class_5944 shader;

    public static void enableBlend() { blend = true; }
    public static void disableBlend() { blend = false; }
    public static void defaultBlendFunc() {}
    public static void enableDepthTest() { depthTest = true; }
    public static void disableDepthTest() { depthTest = false; }
    public static void lineWidth(float width) { lineWidth = width; }
    public static void setShader(Supplier<class_5944> program) { shader = program.get(); }
}
