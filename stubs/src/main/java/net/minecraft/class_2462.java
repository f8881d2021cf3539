// Stand-in for Minecraft's RepeaterBlock (plain, for running the mod without the game).
package net.minecraft;

public class class_2462 extends class_2312 {
    public static final class_2758 field_11451 = class_2758.method_11867("delay", 1, 4);  // DELAY
    /**
     * Never becomes true here; Minecraft locks a repeater when a powered repeater or comparator
     * faces its side.
     */
    public static final class_2746 LOCKED = class_2746.method_11825("locked");
    public class_2462(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_11177, class_2350.field_11043).method_11657(field_11451, 1).method_11657(LOCKED, false).method_11657(field_10911, false));
    }
    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> b) { b.method_11667(field_11177, field_11451, LOCKED, field_10911); }
    @Override protected int method_9992(class_2680 state) { return state.method_11654(field_11451) * 2; }
    @Override public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {  // cycles the delay
        world.method_8652(pos, state.method_11657(field_11451, state.method_11654(field_11451) % 4 + 1), 3);
        return class_1269.method_29236(world.method_8608());
    }
}
