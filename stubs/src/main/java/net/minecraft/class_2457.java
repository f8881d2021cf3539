// Stand-in for Minecraft's RedstoneWireBlock (plain, for running the mod without the game).
package net.minecraft;

// Carries power: its power is the strongest non-wire power next to it, or a neighbouring wire's power minus one.
public class class_2457 extends class_2248 {
    /**
     * Power is the only property here; Minecraft's wire also has per-side connection properties.
     */
    public static final class_2758 POWER = class_2758.method_11867("power", 0, 15);
    private boolean wiresGivePower = true;

    public class_2457(class_4970.class_2251 settings) { super(settings); method_9590(method_9564().method_11657(POWER, 0)); }
    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> b) { b.method_11667(POWER); }
    @Override public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 ctx) { return class_2248.method_9541(0, 0, 0, 16, 1, 16); }
    @Override public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 ctx) { return class_259.method_1073(); }

    @Override public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {  // canPlaceAt: on a solid block
        class_2338 below = pos.method_10074();
        return world.method_8320(below).method_26212(world, below);
    }
    @Override public class_2680 method_9559(class_2680 state, class_2350 dir, class_2680 neighbor, class_1936 world, class_2338 pos, class_2338 neighborPos) {  // getStateForNeighborUpdate
        if (dir == class_2350.field_11033 && !method_9558(state, world, pos)) return class_2246.field_10124.method_9564();
        return state;
    }
    @Override public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 old, boolean notify) { update(world, pos, state); }
    @Override public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 src, class_2338 srcPos, boolean notify) {
        if (world.method_8608()) return;
        if (!method_9558(state, world, pos)) { class_2248.method_9497(state, world, pos); world.method_8650(pos, false); return; }
        update(world, pos, state);
    }
    private void update(class_1937 world, class_2338 pos, class_2680 state) {
        wiresGivePower = false;
        int received = world.method_49804(pos);
        wiresGivePower = true;
        int fromWire = 0;
        for (class_2350 d : class_2350.values()) {
            // Only same-level neighbours count here, while Minecraft's wire also links to wire one
            // block above or below.
            if (d.method_10166() == class_2350.class_2351.field_11052) continue;
            class_2680 n = world.method_8320(pos.method_10093(d));
            if (n.method_27852(this)) fromWire = Math.max(fromWire, n.method_11654(POWER) - 1);
        }
        int power = Math.max(received, fromWire);
        if (power != state.method_11654(POWER)) {
            world.method_8652(pos, state.method_11657(POWER, power), 2);
            world.method_8452(pos, this);
        }
    }
    @Override public boolean method_9506(class_2680 state) { return wiresGivePower; }
    /**
     * Gives power to every side but down whatever the connections; Minecraft's wire gives none to
     * horizontal sides it is not connected toward.
     */
    @Override public int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 dir) { return wiresGivePower && dir != class_2350.field_11033 ? state.method_11654(POWER) : 0; }
    @Override public int method_9603(class_2680 state, class_1922 world, class_2338 pos, class_2350 dir) { return method_9524(state, world, pos, dir); }
}
