// Stand-in for Minecraft's ObserverBlock (plain, for running the mod without the game).
package net.minecraft;

// Pulses when the block it faces changes.
public class class_2426 extends class_2318 {
    public static final class_2746 POWERED = class_2741.field_12484;
    public class_2426(class_4970.class_2251 settings) { super(settings); method_9590(method_9564().method_11657(field_10927, class_2350.field_11035).method_11657(POWERED, false)); }
    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> b) { b.method_11667(field_10927, POWERED); }
    @Override public class_2680 method_9605(class_1750 ctx) { return method_9564().method_11657(field_10927, class_2248.placerFacing(ctx)); }
    @Override public class_2680 method_9559(class_2680 state, class_2350 dir, class_2680 neighbor, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        if (state.method_11654(field_10927) == dir && !state.method_11654(POWERED)) world.method_39279(pos, this, 2);
        return state;
    }
    @Override public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        boolean on = !state.method_11654(POWERED);
        world.method_8652(pos, state.method_11657(POWERED, on), 2);
        if (on) world.method_39279(pos, this, 2);
        // Unlike the game, which also updates the blocks around the one behind, only the block
        // directly behind the observer is updated.
        world.method_8452(pos.method_10093(class_2248.opposite(state.method_11654(field_10927))), this);
    }
    @Override public boolean method_9506(class_2680 state) { return true; }
    @Override public int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 dir) { return state.method_11654(POWERED) && state.method_11654(field_10927) == dir ? 15 : 0; }
    @Override public int method_9603(class_2680 state, class_1922 world, class_2338 pos, class_2350 dir) { return method_9524(state, world, pos, dir); }
}
