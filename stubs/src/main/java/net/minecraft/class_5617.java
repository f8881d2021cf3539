// Stand-in for Minecraft's EntityRendererFactory (plain, for running the mod without the game).
package net.minecraft;

public interface class_5617 {
    public static class class_5618 {
        public net.minecraft.class_630 method_32167(net.minecraft.class_5601 arg0) { return null; }  // getPart
    }
}
