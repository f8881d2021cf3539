// Stand-in for Minecraft's CropBlock (plain, for running the mod without the game).
package net.minecraft;

// Grows on farmland through ages 0..7; mature at the max age.
public class class_2302 extends class_2248 implements class_2256 {
    public static final class_2758 field_10835 = class_2758.method_11867("age", 0, 7);  // AGE

    public class_2302(class_4970.class_2251 settings) { super(settings); method_9590(method_9564().method_11657(method_9824(), 0)); }
    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> b) { b.method_11667(field_10835); }

    protected class_2758 method_9824() { return field_10835; }  // getAgeProperty
    public int method_9827() { return 7; }  // getMaxAge
    public int method_9829(class_2680 state) { return state.method_11654(method_9824()); }  // getAge
    public class_2680 method_9828(int age) { return method_9564().method_11657(method_9824(), age); }  // withAge
    public final boolean method_9825(class_2680 state) { return method_9829(state) >= method_9827(); }  // isMature

    @Override public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 ctx) { return class_2248.method_9541(0, 0, 0, 16, 2 + 2 * method_9829(state), 16); }
    @Override public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 ctx) { return class_259.method_1073(); }
    @Override public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) { return world.method_8320(pos.method_10074()).method_27852(class_2246.field_10362); }
    /**
     * Each random tick adds an age here; the game's crop first needs enough light and then grows
     * only by a chance that depends on the farmland around it.
     */
    @Override public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {  // randomTick: one age up
        if (!method_9825(state)) world.method_8652(pos, method_9828(method_9829(state) + 1), 2);
    }
    @Override public boolean method_9651(class_4538 world, class_2338 pos, class_2680 state, boolean isClient) { return !method_9825(state); }
    @Override public void method_9652(class_3218 world, class_5819 random, class_2338 pos, class_2680 state) {  // grow: 2..5 ages
        int age = Math.min(method_9827(), method_9829(state) + 2 + random.method_43048(4));
        world.method_8652(pos, method_9828(age), 2);
    }
}
