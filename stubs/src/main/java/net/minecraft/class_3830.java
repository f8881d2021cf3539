// Stand-in for Minecraft's SweetBerryBushBlock (plain, for running the mod without the game).
package net.minecraft;

/**
 * Ages on every random tick here, while Minecraft's bush needs a one-in-five roll and enough
 * light.
 */
public class class_3830 extends class_2248 implements class_2256 {
    public static final class_2758 field_17000 = class_2758.method_11867("age", 0, 3);  // AGE
    public class_3830(class_4970.class_2251 settings) { super(settings); method_9590(method_9564().method_11657(field_17000, 0)); }
    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> b) { b.method_11667(field_17000); }
    @Override public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 ctx) { return class_259.method_1073(); }
    @Override public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) { method_9652(world, random, pos, state); }  // randomTick: one age up
    @Override public boolean method_9651(class_4538 world, class_2338 pos, class_2680 state, boolean isClient) { return state.method_11654(field_17000) < 3; }
    @Override public void method_9652(class_3218 world, class_5819 random, class_2338 pos, class_2680 state) {  // grow
        int age = state.method_11654(field_17000);
        if (age < 3) world.method_8652(pos, state.method_11657(field_17000, age + 1), 2);
    }
    // picking ripe berries
    @Override public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        int age = state.method_11654(field_17000);
        if (age < 2) return class_1269.field_5811;
        // Drops exactly 2 berries at age 3 and 1 at age 2, while Minecraft adds a random extra
        // berry.
        class_2248.method_9577(world, pos, new class_1799(class_1802.field_16998, age == 3 ? 2 : 1));
        world.method_8652(pos, state.method_11657(field_17000, 1), 2);
        return class_1269.method_29236(world.method_8608());
    }
}
