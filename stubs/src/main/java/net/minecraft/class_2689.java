// Stand-in for Minecraft's StateManager (plain, for running the mod without the game).
package net.minecraft;

public class class_2689 {
    public net.minecraft.class_2688 method_11664() { return null; }  // getDefaultState
    public static class class_2690 {
        public net.minecraft.class_2689.class_2690 method_11667(net.minecraft.class_2769[] arg0) { return null; }  // add
    }
}
