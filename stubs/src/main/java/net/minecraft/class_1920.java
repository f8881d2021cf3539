// Stand-in for Minecraft's BlockRenderView (plain, for running the mod without the game).
package net.minecraft;

public interface class_1920 extends class_1922 {
    // sky visible: nothing but air above pos up to the top of the world
    default boolean method_8311(class_2338 pos) {  // isSkyVisible
        for (int y = pos.method_10264() + 1; y < method_31600(); y++)
            if (!method_8320(new class_2338(pos.method_10263(), y, pos.method_10260())).method_26215()) return false;
        return true;
    }
}
