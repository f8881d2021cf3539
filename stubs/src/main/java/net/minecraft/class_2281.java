// Stand-in for Minecraft's ChestBlock (plain, for running the mod without the game).
package net.minecraft;

public class class_2281 extends class_2237 implements class_3737 {
    public static final class_2753 FACING = class_2383.field_11177;
    public static final class_2746 WATERLOGGED = class_2741.field_12508;

    public class_2281(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(FACING, class_2350.field_11043).method_11657(WATERLOGGED, false));
    }
    /**
     * Only facing and waterlogging are kept; the game's chest also has a type property that joins
     * two chests into one.
     */
    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> b) { b.method_11667(FACING, WATERLOGGED); }
    /**
     * Placement never sets waterlogged here, while the game's chest takes it from water at the
     * spot.
     */
    @Override public class_2680 method_9605(class_1750 ctx) { return method_9564().method_11657(FACING, class_2248.opposite(class_2248.placerFacing(ctx))); }
    @Override public class_2586 method_10123(class_2338 pos, class_2680 state) { return new class_2595(pos, state); }
    @Override public class_2464 method_9604(class_2680 state) { return class_2464.field_11456; }
    @Override public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 ctx) { return class_2248.method_9541(1, 0, 1, 15, 14, 15); }
    @Override public class_3610 method_9545(class_2680 state) { return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state); }
    @Override public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {  // onUse: opens the chest
        if (!world.field_9236 && world.method_8321(pos) instanceof class_2595 chest) player.method_17355(chest);
        return class_1269.method_29236(world.field_9236);
    }
    // its contents drop when the chest goes away
    @Override public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        class_2248.dropInventory(state, world, pos, newState);
        super.method_9536(state, world, pos, newState, moved);
    }
}
