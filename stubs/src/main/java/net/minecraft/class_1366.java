// Stand-in for Minecraft's MeleeAttackGoal (plain, for running the mod without the game).
package net.minecraft;

import java.util.EnumSet;

/** Walks to the target and attacks it when in reach (one hit per 20 ticks). */
public class class_1366 extends class_1352 {
    protected final class_1314 mob;
    private final double speed;
    /**
     * Stored but ignored here; in Minecraft, false makes the goal continue only while the
     * navigation is busy.
     */
    private final boolean pauseWhenMobIdle;
    private int cooldown, repath;

    public class_1366(class_1314 mob, double speed, boolean pauseWhenMobIdle) {
        this.mob = mob; this.speed = speed; this.pauseWhenMobIdle = pauseWhenMobIdle;
        method_6265(EnumSet.of(class_4134.field_18405, class_4134.field_18406));
    }

    @Override public boolean method_6264() {  // canStart
        class_1309 t = mob.method_5968();
        return t != null && t.method_5805() && mob.method_18395(t);
    }
    @Override public boolean method_6266() {  // shouldContinue
        class_1309 t = mob.method_5968();
        return t != null && t.method_5805() && mob.method_18395(t);
    }
    @Override public void method_6269() { mob.method_5942().method_6335(mob.method_5968(), speed); repath = 0; }  // start
    @Override public void method_6270() { mob.method_5942().method_6340(); }  // stop
    @Override public void method_6268() {  // tick
        class_1309 t = mob.method_5968();
        if (t == null) return;
        mob.method_5988().method_20248(t.method_23317(), t.method_23320(), t.method_23321());
        if (--repath <= 0) { repath = 4 + mob.method_6051().method_43048(7); mob.method_5942().method_6335(t, speed); }
        if (cooldown > 0) cooldown--;
        double w = mob.method_18377(class_4050.field_18076).field_18067;
        double reach = w * 2.0 * w * 2.0 + t.method_18377(class_4050.field_18076).field_18067;
        // The 2.0 minimum is this stub's own; Minecraft compares against the width formula alone.
        if (mob.method_5858(t) <= Math.max(reach, 2.0) && cooldown <= 0) {
            cooldown = 20;
            mob.method_6104(class_1268.field_5808);
            mob.method_6121(t);
        }
    }
}
