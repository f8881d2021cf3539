// Stand-in for Minecraft's RedstoneLampBlock (plain, for running the mod without the game).
package net.minecraft;

public class class_2453 extends class_2248 {
    public static final class_2746 field_11413 = class_2746.method_11825("lit");  // LIT
    public class_2453(class_4970.class_2251 settings) { super(settings.method_9631(s -> s.method_11654(field_11413) ? 15 : 0)); method_9590(method_9564().method_11657(field_11413, false)); }
    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> b) { b.method_11667(field_11413); }
    @Override public class_2680 method_9605(class_1750 ctx) { return method_9564().method_11657(field_11413, ctx.method_8045().method_49803(ctx.method_8037())); }
    // lit while powered
    @Override public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 src, class_2338 srcPos, boolean notify) {
        if (world.method_8608()) return;
        boolean p = world.method_49803(pos);
        // Turns the lamp off at once when power is lost; Minecraft waits a scheduled tick before
        // unlighting it.
        if (p != state.method_11654(field_11413)) world.method_8652(pos, state.method_11657(field_11413, p), 2);
    }
}
