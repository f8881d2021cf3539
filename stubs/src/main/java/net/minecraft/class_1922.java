// Stand-in for Minecraft's BlockView (plain, for running the mod without the game).
package net.minecraft;

public interface class_1922 extends class_5539 {
    class_2586 method_8321(class_2338 pos);  // getBlockEntity
    class_2680 method_8320(class_2338 pos);  // getBlockState
    default class_3610 method_8316(class_2338 pos) { return method_8320(pos).method_26227(); }  // getFluidState

    // raycast: a plain block-stepping ray from start to end; the first non-air block (liquids only when asked) is hit
    default class_3965 method_17742(class_3959 ctx) {
        class_243 s = ctx.start, e = ctx.end;
        double dx = e.field_1352 - s.field_1352, dy = e.field_1351 - s.field_1351, dz = e.field_1350 - s.field_1350;
        double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
        int steps = Math.max(1, (int) Math.ceil(len / 0.05));
        class_2338 last = class_2338.method_49637(s.field_1352, s.field_1351, s.field_1350);
        for (int i = 0; i <= steps; i++) {
            double t = (double) i / steps;
            double x = s.field_1352 + dx * t, y = s.field_1351 + dy * t, z = s.field_1350 + dz * t;
            class_2338 p = class_2338.method_49637(x, y, z);
            class_2680 st = method_8320(p);
            boolean hit = !st.method_26215() && (!st.method_51176() || ctx.fluids != class_3959.class_242.field_1348);
            if (hit) {
                class_2350 side = class_3959.sideBetween(p, last, dx, dy, dz);
                return new class_3965(new class_243(x, y, z), side, p, i == 0);
            }
            last = p;
        }
        class_2350 side = class_3959.sideBetween(last, null, dx, dy, dz);
        return class_3965.method_17778(e, side, class_2338.method_49637(e.field_1352, e.field_1351, e.field_1350));
    }
}
