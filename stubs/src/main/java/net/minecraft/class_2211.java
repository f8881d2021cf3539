// Stand-in for Minecraft's BambooBlock (plain, for running the mod without the game).
package net.minecraft;

public class class_2211 extends class_2248 implements class_2256 {
    public static final class_2758 AGE = class_2758.method_11867("age", 0, 1);
    public class_2211(class_4970.class_2251 settings) { super(settings); method_9590(method_9564().method_11657(AGE, 0)); }
    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> b) { b.method_11667(AGE); }
    @Override public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 ctx) { return class_2248.method_9541(6.5, 0, 6.5, 9.5, 16, 9.5); }
    // grows one block taller (up to 16) when the block above is air
    @Override public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) { method_9652(world, random, pos, state); }
    @Override public boolean method_9651(class_4538 world, class_2338 pos, class_2680 state, boolean isClient) { return world.method_8320(pos.method_10084()).method_26215(); }
    /**
     * Adds exactly one block and counts only the stalk below; Minecraft's also counts above and
     * can add two.
     */
    @Override public void method_9652(class_3218 world, class_5819 random, class_2338 pos, class_2680 state) {
        int h = 1;
        while (h < 16 && world.method_8320(pos.method_10087(h)).method_27852(this)) h++;
        if (h < 16 && world.method_8320(pos.method_10084()).method_26215()) world.method_8652(pos.method_10084(), method_9564(), 3);
    }
}
