// Stand-in for Minecraft's PistonBlock (plain, for running the mod without the game).
package net.minecraft;

// Pushes the blocks in front (at most 12, as PistonHandler decides) when powered; a sticky one pulls one back.
public class class_2665 extends class_2318 {
    public static final class_2746 EXTENDED = class_2746.method_11825("extended");
    private final boolean sticky;

    public class_2665(boolean sticky, class_4970.class_2251 settings) {
        super(settings);
        this.sticky = sticky;
        method_9590(method_9564().method_11657(field_10927, class_2350.field_11043).method_11657(EXTENDED, false));
    }
    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> b) { b.method_11667(field_10927, EXTENDED); }
    @Override public class_2680 method_9605(class_1750 ctx) { return method_9564().method_11657(field_10927, class_2248.opposite(class_2248.placerFacing(ctx))); }
    @Override public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 old, boolean notify) { tryMove(world, pos, state); }
    @Override public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 src, class_2338 srcPos, boolean notify) { tryMove(world, pos, state); }
    @Override public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) { tryMove(world, pos, state); }

    private void tryMove(class_1937 world, class_2338 pos, class_2680 state) {
        if (world.method_8608() || !world.method_8320(pos).method_27852(this)) return;
        boolean powered = world.method_49803(pos);
        boolean extended = state.method_11654(EXTENDED);
        class_2350 dir = state.method_11654(field_10927);
        if (powered && !extended) {
            // Blocks jump into place at once, and no piston head block is placed in front or
            // removed on retraction; the game moves them through moving-piston blocks over later
            // ticks and sets a head block.
            if (move(world, pos, dir, true)) world.method_8652(pos, state.method_11657(EXTENDED, true), 3);
        } else if (!powered && extended) {
            world.method_8652(pos, state.method_11657(EXTENDED, false), 3);
            if (sticky) {
                class_2338 from = pos.method_10093(dir).method_10093(dir);
                class_2680 pulled = world.method_8320(from);
                if (!pulled.method_26215() && class_2674.movable(pulled, world, from)) {
                    world.method_8652(from, class_2246.field_10124.method_9564(), 3);
                    world.method_8652(pos.method_10093(dir), pulled, 3);
                }
            }
        }
    }
    // moves what the handler allows one step along dir
    private boolean move(class_1937 world, class_2338 pos, class_2350 dir, boolean extend) {
        class_2674 handler = new class_2674(world, pos, dir, extend);
        if (!handler.method_11538()) return false;
        for (class_2338 p : handler.method_11536()) {
            class_2680 s = world.method_8320(p);
            class_2248.method_9497(s, world, p);
            world.method_8652(p, class_2246.field_10124.method_9564(), 3);
        }
        java.util.List<class_2338> moved = handler.method_11541();
        java.util.List<class_2680> states = new java.util.ArrayList<>();
        for (class_2338 p : moved) states.add(world.method_8320(p));
        for (class_2338 p : moved) world.method_8652(p, class_2246.field_10124.method_9564(), 2);
        for (int i = moved.size() - 1; i >= 0; i--) world.method_8652(moved.get(i).method_10093(dir), states.get(i), 3);
        return true;
    }
}
