// Stand-in for Minecraft's FarmlandBlock (plain, for running the mod without the game).
package net.minecraft;

public class class_2344 extends class_2248 {
    public static final class_2758 field_11009 = class_2758.method_11867("moisture", 0, 7);  // MOISTURE
    public class_2344(class_4970.class_2251 settings) { super(settings); method_9590(method_9564().method_11657(field_11009, 0)); }
    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> b) { b.method_11667(field_11009); }
    @Override public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 ctx) { return class_2248.method_9541(0, 0, 0, 16, 15, 16); }
    // wet when water is within 4 blocks horizontally
    @Override public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        boolean water = false;
        for (int dx = -4; dx <= 4 && !water; dx++)
            for (int dz = -4; dz <= 4 && !water; dz++)
                for (int dy = 0; dy <= 1 && !water; dy++)
                    water = world.method_8316(pos.method_10069(dx, dy, dz)).method_15767(class_3486.field_15517);
        int m = state.method_11654(field_11009);
        // Unlike the game, rain is not checked, and dry farmland never turns back into dirt.
        if (water) { if (m < 7) world.method_8652(pos, state.method_11657(field_11009, 7), 2); }
        else if (m > 0) world.method_8652(pos, state.method_11657(field_11009, m - 1), 2);
    }
}
