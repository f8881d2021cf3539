// Stand-in for Minecraft's NetherWartBlock (plain, for running the mod without the game).
package net.minecraft;

public class class_2421 extends class_2248 implements class_2256 {
    public static final class_2758 field_11306 = class_2758.method_11867("age", 0, 3);  // AGE
    public class_2421(class_4970.class_2251 settings) { super(settings); method_9590(method_9564().method_11657(field_11306, 0)); }
    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> b) { b.method_11667(field_11306); }
    @Override public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 ctx) { return class_259.method_1073(); }
    /**
     * Unlike the game, which ages the wart on only about one random tick in ten, every random tick
     * here ages it.
     */
    @Override public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) { method_9652(world, random, pos, state); }  // randomTick: one age up
    @Override public boolean method_9651(class_4538 world, class_2338 pos, class_2680 state, boolean isClient) { return state.method_11654(field_11306) < 3; }
    @Override public void method_9652(class_3218 world, class_5819 random, class_2338 pos, class_2680 state) {  // grow
        int age = state.method_11654(field_11306);
        if (age < 3) world.method_8652(pos, state.method_11657(field_11306, age + 1), 2);
    }
}
