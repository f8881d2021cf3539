// Stand-in for Minecraft's CocoaBlock (plain, for running the mod without the game).
package net.minecraft;

public class class_2282 extends class_2383 implements class_2256 {
    public static final class_2758 field_10779 = class_2758.method_11867("age", 0, 2);  // AGE
    public class_2282(class_4970.class_2251 settings) { super(settings); method_9590(method_9564().method_11657(field_11177, class_2350.field_11043).method_11657(field_10779, 0)); }
    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> b) { b.method_11667(field_11177, field_10779); }
    /**
     * Every random tick ages the pod here; the game's cocoa grows on only about one in five.
     */
    @Override public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) { method_9652(world, random, pos, state); }
    @Override public boolean method_9651(class_4538 world, class_2338 pos, class_2680 state, boolean isClient) { return state.method_11654(field_10779) < 2; }
    @Override public void method_9652(class_3218 world, class_5819 random, class_2338 pos, class_2680 state) {
        int age = state.method_11654(field_10779);
        if (age < 2) world.method_8652(pos, state.method_11657(field_10779, age + 1), 2);
    }
}
