// Stand-in for Minecraft's GameOptions (plain, for running the mod without the game).
package net.minecraft;

import org.lwjgl.glfw.GLFW;

/** The client's options: the vanilla key the mod reads and the debug screen flag. */
public class class_315 {
    public final class_304 field_1832 = new class_304("key.sneak", class_3675.class_307.field_1668, GLFW.GLFW_KEY_LEFT_SHIFT, "key.categories.movement");  // sneakKey
    public final class_304 field_1831 = new class_304("key.swapOffhand", class_3675.class_307.field_1668, GLFW.GLFW_KEY_F, "key.categories.inventory");  // swapHandsKey
    public boolean field_1866;  // debugEnabled
}
