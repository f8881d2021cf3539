// Stand-in for Minecraft's BlockEntityRendererFactory (plain, for running the mod without the game).
package net.minecraft;

public interface class_5614 {
    public static class class_5615 {
    }
}
