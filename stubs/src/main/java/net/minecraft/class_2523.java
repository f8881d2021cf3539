// Stand-in for Minecraft's SugarCaneBlock (plain, for running the mod without the game).
package net.minecraft;

/**
 * Unlike Minecraft's sugar cane, this stub has no check that the cane stands on valid ground
 * beside water.
 */
public class class_2523 extends class_2248 {
    public static final class_2758 AGE = class_2758.method_11867("age", 0, 15);
    public class_2523(class_4970.class_2251 settings) { super(settings); method_9590(method_9564().method_11657(AGE, 0)); }
    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> b) { b.method_11667(AGE); }
    @Override public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 ctx) { return class_2248.method_9541(2, 0, 2, 14, 16, 14); }
    @Override public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 ctx) { return class_259.method_1073(); }
    // grows up to three blocks tall
    @Override public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        if (!world.method_8320(pos.method_10084()).method_26215()) return;
        int h = 1;
        while (world.method_8320(pos.method_10087(h)).method_27852(this)) h++;
        if (h >= 3) return;
        int age = state.method_11654(AGE);
        if (age == 15) { world.method_8501(pos.method_10084(), method_9564()); world.method_8652(pos, state.method_11657(AGE, 0), 4); }
        else world.method_8652(pos, state.method_11657(AGE, age + 1), 4);
    }
}
