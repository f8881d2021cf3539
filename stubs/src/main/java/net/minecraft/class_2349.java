// Stand-in for Minecraft's FenceGateBlock (plain, for running the mod without the game).
package net.minecraft;

public class class_2349 extends class_2383 {
    public static final class_2746 field_11026 = class_2746.method_11825("open");  // OPEN
    public static final class_2746 POWERED = class_2741.field_12484;
    public static final class_2746 IN_WALL = class_2746.method_11825("in_wall");
    public class_2349(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_11177, class_2350.field_11043).method_11657(field_11026, false).method_11657(POWERED, false).method_11657(IN_WALL, false));
    }
    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> b) { b.method_11667(field_11177, field_11026, POWERED, IN_WALL); }
    @Override public class_2680 method_9605(class_1750 ctx) { return method_9564().method_11657(field_11177, class_2248.placerFacing(ctx)); }
    @Override public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        world.method_8652(pos, state.method_11657(field_11026, !state.method_11654(field_11026)), 10);
        return class_1269.method_29236(world.method_8608());
    }
    @Override public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 ctx) {
        // Unlike the game, the closed shape is always this north-south slab, so a gate facing east
        // or west has no x-axis collision shape of its own.
        return state.method_11654(field_11026) ? class_259.method_1073() : class_2248.method_9541(0, 0, 6, 16, 24, 10);
    }
}
