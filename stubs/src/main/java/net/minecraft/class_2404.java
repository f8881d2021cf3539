// Stand-in for Minecraft's FluidBlock (plain, for running the mod without the game).
package net.minecraft;

// Water or lava as a block: level 0 is the source.
public class class_2404 extends class_2248 {
    public static final class_2758 LEVEL = class_2758.method_11867("level", 0, 15);
    protected final class_3609 field_11279;  // fluid

    public class_2404(class_3609 fluid, class_4970.class_2251 settings) {
        super(settings);
        this.field_11279 = fluid;
        method_9590(method_9564().method_11657(LEVEL, 0));
    }
    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> b) { b.method_11667(LEVEL); }
    @Override public class_3610 method_9545(class_2680 state) {
        // Unlike the game, any nonzero level gives the flowing fluid's default state, instead of
        // an amount of 8 minus the level that is marked falling at 8 and above.
        return state.method_11654(LEVEL) == 0 ? field_11279.method_15729(false) : ((class_3609) field_11279.method_15751()).method_15785();
    }
    @Override public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 ctx) { return class_259.method_1073(); }
    @Override public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 ctx) { return class_259.method_1073(); }
    @Override public class_2464 method_9604(class_2680 state) { return class_2464.field_11455; }
    @Override public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {  // lava burns
        if (field_11279.method_15780(class_3612.field_15908)) entity.method_5643(world.method_48963().method_48817(), 4.0f);
    }
}
