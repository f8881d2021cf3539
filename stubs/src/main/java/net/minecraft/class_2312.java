// Stand-in for Minecraft's AbstractRedstoneGateBlock (plain, for running the mod without the game).
package net.minecraft;

// Repeaters and comparators: powered from behind, they power the block in front.
public abstract class class_2312 extends class_2383 {
    public static final class_2746 field_10911 = class_2741.field_12484;  // POWERED
    protected class_2312(class_4970.class_2251 settings) { super(settings); }

    @Override public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 ctx) { return class_2248.method_9541(0, 0, 0, 16, 2, 16); }
    @Override public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {  // canPlaceAt: on a solid block
        class_2338 below = pos.method_10074();
        return world.method_8320(below).method_26212(world, below);
    }
    @Override public class_2680 method_9605(class_1750 ctx) { return method_9564().method_11657(field_11177, class_2248.opposite(class_2248.placerFacing(ctx))); }
    protected abstract int method_9992(class_2680 state);  // getUpdateDelayInternal
    // powered when the block behind it gives power
    protected boolean method_9990(class_1937 world, class_2338 pos, class_2680 state) {  // hasPower
        class_2350 f = state.method_11654(field_11177);
        class_2338 back = pos.method_10093(f);
        return world.method_8320(back).method_26195(world, back, f) > 0 || world.method_49803(back);
    }
    @Override public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 src, class_2338 srcPos, boolean notify) {
        if (!method_9558(state, world, pos)) { class_2248.method_9497(state, world, pos); world.method_8650(pos, false); return; }
        // A tick is asked for on each change here; the game's gate skips this when one is already
        // waiting and gives the tick a priority.
        if (method_9990(world, pos, state) != state.method_11654(field_10911)) world.method_39279(pos, this, method_9992(state));
    }
    @Override public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        boolean p = method_9990(world, pos, state);
        if (p != state.method_11654(field_10911)) {
            world.method_8652(pos, state.method_11657(field_10911, p), 2);
            world.method_8452(pos.method_10093(class_2248.opposite(state.method_11654(field_11177))), this);
        }
    }
    @Override public boolean method_9506(class_2680 state) { return true; }
    @Override public int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 dir) {
        return state.method_11654(field_10911) && state.method_11654(field_11177) == dir ? 15 : 0;
    }
    @Override public int method_9603(class_2680 state, class_1922 world, class_2338 pos, class_2350 dir) { return method_9524(state, world, pos, dir); }
}
