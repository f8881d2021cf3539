// Stand-in for Minecraft's AbstractRailBlock (plain, for running the mod without the game).
package net.minecraft;

public abstract class class_2241 extends class_2248 {
    private static final class_265 FLAT = class_2248.method_9541(0, 0, 0, 16, 2, 16);
    protected final boolean field_9959;  // forbidCurves

    protected class_2241(boolean forbidCurves, class_4970.class_2251 settings) { super(settings); this.field_9959 = forbidCurves; }

    public static boolean method_9479(class_1937 world, class_2338 pos) { return method_9476(world.method_8320(pos)); }  // isRail
    public static boolean method_9476(class_2680 state) { return state.method_26204() instanceof class_2241; }  // isRail
    public abstract class_2769<class_2768> method_9474();  // getShapeProperty

    /**
     * Always flat; Minecraft's outline rises to half a block on ascending rails.
     */
    @Override public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 ctx) { return FLAT; }
    @Override public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 ctx) { return class_259.method_1073(); }
    /**
     * Needs a solid block below; Minecraft only checks the block's top rim.
     */
    @Override public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {  // canPlaceAt: on a solid block
        class_2338 below = pos.method_10074();
        return world.method_8320(below).method_26212(world, below);
    }
    // loses its support: drops and goes away
    @Override public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {  // neighborUpdate
        if (world.method_8608() || !world.method_8320(pos).method_27852(this)) return;
        if (!method_9558(state, world, pos)) {
            class_2248.method_9497(state, world, pos);
            world.method_8650(pos, notify);
        }
    }
}
