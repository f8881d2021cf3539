// Stand-in for Minecraft's ButtonBlock (plain, for running the mod without the game).
package net.minecraft;

// Pressed by use: powered for a while, then released by a scheduled tick.
public class class_2269 extends class_2248 {
    public static final class_2746 POWERED = class_2741.field_12484;
    public static final class_2753 FACING = class_2383.field_11177;
    private final int pressTicks;

    public class_2269(class_4970.class_2251 settings, int pressTicks) {
        super(settings);
        this.pressTicks = pressTicks;
        method_9590(method_9564().method_11657(POWERED, false).method_11657(FACING, class_2350.field_11043));
    }
    public class_2269(class_4970.class_2251 settings) { this(settings, 20); }
    /**
     * No face property is kept here, so the button always sits on a wall; the game's button can
     * also sit on a floor or ceiling.
     */
    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> b) { b.method_11667(FACING, POWERED); }
    @Override public class_2680 method_9605(class_1750 ctx) { return method_9564().method_11657(FACING, class_2248.opposite(class_2248.placerFacing(ctx))); }
    @Override public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 ctx) { return class_2248.method_9541(5, 6, 14, 11, 10, 16); }
    @Override public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 ctx) { return class_259.method_1073(); }
    @Override public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        if (state.method_11654(POWERED)) return class_1269.field_21466;
        world.method_8652(pos, state.method_11657(POWERED, true), 3);
        world.method_8452(pos, this);
        world.method_39279(pos, this, pressTicks);
        return class_1269.method_29236(world.method_8608());
    }
    @Override public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        if (!state.method_11654(POWERED)) return;
        world.method_8652(pos, state.method_11657(POWERED, false), 3);
        world.method_8452(pos, this);
    }
    @Override public boolean method_9506(class_2680 state) { return true; }
    @Override public int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 dir) { return state.method_11654(POWERED) ? 15 : 0; }
    /**
     * Strong power goes out on every side here; the game's button gives it only toward the block
     * it is attached to.
     */
    @Override public int method_9603(class_2680 state, class_1922 world, class_2338 pos, class_2350 dir) { return state.method_11654(POWERED) ? 15 : 0; }
}
