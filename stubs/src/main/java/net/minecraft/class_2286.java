// Stand-in for Minecraft's ComparatorBlock (plain, for running the mod without the game).
package net.minecraft;

public class class_2286 extends class_2312 {
    public static final class_2754<class_2747> field_10789 = class_2754.method_11850("mode", class_2747.class);  // MODE
    public class_2286(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_11177, class_2350.field_11043).method_11657(field_10911, false).method_11657(field_10789, class_2747.field_12576));
    }
    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> b) { b.method_11667(field_11177, field_10789, field_10911); }
    @Override protected int method_9992(class_2680 state) { return 2; }
    /**
     * Any player toggles the mode here; the game's comparator passes when the player may not
     * modify the world.
     */
    @Override public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {  // toggles the mode
        class_2747 m = state.method_11654(field_10789) == class_2747.field_12576 ? class_2747.field_12578 : class_2747.field_12576;
        world.method_8652(pos, state.method_11657(field_10789, m), 2);
        return class_1269.method_29236(world.method_8608());
    }
}
