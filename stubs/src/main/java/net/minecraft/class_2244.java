// Stand-in for Minecraft's BedBlock (plain, for running the mod without the game).
package net.minecraft;

// Two blocks: the foot where placed, the head one step in the facing direction.
public class class_2244 extends class_2383 {
    public static final class_2754<class_2742> field_9967 = class_2754.method_11850("part", class_2742.class);  // PART
    public static final class_2746 OCCUPIED = class_2746.method_11825("occupied");

    public class_2244(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_9967, class_2742.field_12557).method_11657(OCCUPIED, false));
    }
    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> b) { b.method_11667(field_11177, field_9967, OCCUPIED); }
    @Override public class_2680 method_9605(class_1750 ctx) {
        class_2350 facing = class_2248.placerFacing(ctx);
        class_2338 head = ctx.method_8037().method_10093(facing);
        return ctx.method_8045().method_8320(head).method_45474() ? method_9564().method_11657(field_11177, facing) : null;
    }
    @Override public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) {  // onPlaced: the head half
        if (!world.method_8608()) world.method_8652(pos.method_10093(state.method_11654(field_11177)), state.method_11657(field_9967, class_2742.field_12560), 3);
    }
    @Override public void method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {  // onBreak: the other half goes too
        class_2350 f = state.method_11654(field_11177);
        class_2338 other = state.method_11654(field_9967) == class_2742.field_12557 ? pos.method_10093(f) : pos.method_10093(class_2248.opposite(f));
        if (world.method_8320(other).method_27852(this)) world.method_8652(other, class_2246.field_10124.method_9564(), 35);
        super.method_9576(world, pos, state, player);
    }
    @Override public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {  // onUse: sets the spawn point, sleeps at night
        if (!(world instanceof class_3218 sw) || !(player instanceof class_3222 sp)) return class_1269.field_21466;
        sp.method_26284(world.method_27983(), pos, player.method_36454(), false, true);
        if (world.method_8594() < 4) { player.method_7353(class_2561.method_43471("block.minecraft.bed.no_sleep"), true); return class_1269.field_5812; }
        sw.field_28859.setSleeping(player.method_5667(), true);  // the world skips the night when every player sleeps
        return class_1269.field_5812;
    }
    @Override public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 ctx) { return class_2248.method_9541(0, 0, 0, 16, 9, 16); }
}
