// Stand-in for Minecraft's BarrelBlock (plain, for running the mod without the game).
package net.minecraft;

/**
 * There is no use override in this stub, while Minecraft's barrel opens its inventory screen when
 * used.
 */
public class class_3708 extends class_2237 {
    public static final class_2753 FACING = class_2741.field_12525;
    public static final class_2746 OPEN = class_2746.method_11825("open");
    public class_3708(class_4970.class_2251 settings) { super(settings); method_9590(method_9564().method_11657(FACING, class_2350.field_11036).method_11657(OPEN, false)); }
    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> b) { b.method_11667(FACING, OPEN); }
    @Override public class_2586 method_10123(class_2338 pos, class_2680 state) { return new class_3719(pos, state); }
    @Override public class_2464 method_9604(class_2680 state) { return class_2464.field_11458; }
    @Override public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        class_2248.dropInventory(state, world, pos, newState);
        super.method_9536(state, world, pos, newState, moved);
    }
}
