// Stand-in for Minecraft's EntityRendererFactory (plain, for running the mod without the game).
package net.minecraft;

/** Makes the renderer for one entity type from the renderer context. */
@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<T> method_32166(class_5618 ctx);  // create

    /** Context: what renderers are built from; here it only bakes (empty) model parts. */
    public static class class_5618 {
        public class_5618() {}

        public class_630 method_32167(class_5601 layer) { return new class_630(layer.toString()); }  // getPart
    }
}
