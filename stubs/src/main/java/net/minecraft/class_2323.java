// Stand-in for Minecraft's DoorBlock (plain, for running the mod without the game).
package net.minecraft;

// Two blocks high; use opens/closes both halves.
public class class_2323 extends class_2248 {
    public static final class_2753 FACING = class_2383.field_11177;
    public static final class_2746 OPEN = class_2746.method_11825("open");
    public static final class_2746 POWERED = class_2741.field_12484;
    public static final class_2754<class_2756> field_10946 = class_2754.method_11850("half", class_2756.class);  // HALF

    public class_2323(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(FACING, class_2350.field_11043).method_11657(OPEN, false).method_11657(POWERED, false).method_11657(field_10946, class_2756.field_12607));
    }
    /**
     * No hinge property is kept here; the game's door has one, which sets the side it swings to.
     */
    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> b) { b.method_11667(field_10946, FACING, OPEN, POWERED); }
    @Override public class_2680 method_9605(class_1750 ctx) {
        class_2338 up = ctx.method_8037().method_10084();
        return ctx.method_8045().method_8320(up).method_45474() ? method_9564().method_11657(FACING, class_2248.placerFacing(ctx)) : null;
    }
    @Override public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) {  // the upper half
        world.method_8652(pos.method_10084(), state.method_11657(field_10946, class_2756.field_12609), 3);
    }
    @Override public void method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        class_2338 other = state.method_11654(field_10946) == class_2756.field_12607 ? pos.method_10084() : pos.method_10074();
        if (world.method_8320(other).method_27852(this)) world.method_8652(other, class_2246.field_10124.method_9564(), 35);
        super.method_9576(world, pos, state, player);
    }
    @Override public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        if (this == class_2246.field_9973) return class_1269.field_5811;  // iron doors need redstone
        boolean open = !state.method_11654(OPEN);
        world.method_8652(pos, state.method_11657(OPEN, open), 10);
        class_2338 other = state.method_11654(field_10946) == class_2756.field_12607 ? pos.method_10084() : pos.method_10074();
        class_2680 os = world.method_8320(other);
        if (os.method_27852(this)) world.method_8652(other, os.method_11657(OPEN, open), 10);
        return class_1269.method_29236(world.method_8608());
    }
    /**
     * One fixed slab is the shape for every facing, open or shut; the game's door turns its shape
     * with facing, open and hinge.
     */
    @Override public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 ctx) { return class_2248.method_9541(0, 0, 0, 16, 16, 3); }
}
