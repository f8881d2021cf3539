// Stand-in for Minecraft's BlockEntityRendererFactory (plain, for running the mod without the game).
package net.minecraft;

/** Makes the renderer for one block entity type from the renderer context. */
@FunctionalInterface
public interface class_5614<T extends class_2586> {
    class_827<T> method_32144(class_5615 ctx);  // create

    /** Context: what block entity renderers are built from. */
    public static class class_5615 {
        public class_5615() {}
    }
}
