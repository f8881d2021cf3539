// Stand-in for Minecraft's RevengeGoal (plain, for running the mod without the game).
package net.minecraft;

import java.util.EnumSet;

/** Targets whoever hurt the mob last (except the given types). */
public class class_1399 extends class_1352 {
    protected final class_1314 mob;
    private final Class<?>[] noRevengeTypes;

    public class_1399(class_1314 mob, Class<?>... noRevengeTypes) {
        this.mob = mob; this.noRevengeTypes = noRevengeTypes;
        method_6265(EnumSet.of(class_4134.field_18408));
    }

    @Override public boolean method_6264() {  // canStart
        class_1309 a = mob.method_6065();
        if (a == null || a == mob.method_5968() || !mob.method_18395(a)) return false;
        for (Class<?> c : noRevengeTypes) if (c.isInstance(a)) return false;
        return true;
    }
    @Override public void method_6269() { mob.method_5980(mob.method_6065()); }  // start
    @Override public boolean method_6266() { class_1309 t = mob.method_5968(); return t != null && t.method_5805() && mob.method_18395(t); }  // shouldContinue
}
