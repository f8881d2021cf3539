// Stand-in for Minecraft's ActiveTargetGoal (plain, for running the mod without the game).
package net.minecraft;

import java.util.EnumSet;
import java.util.function.Predicate;

/** Picks the nearest living entity of the class (within FOLLOW_RANGE) as the mob's target. */
public class class_1400<T extends class_1309> extends class_1352 {
    protected final class_1308 mob;
    protected final Class<T> targetClass;
    /**
     * Kept but unused here; in Minecraft, true makes the goal require line of sight to the target.
     */
    protected final boolean checkVisibility;
    private final Predicate<class_1309> predicate;
    protected class_1309 targetEntity;

    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility) { this(mob, targetClass, checkVisibility, (Predicate<class_1309>) null); }
    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility, Predicate<class_1309> predicate) {
        this.mob = mob; this.targetClass = targetClass; this.checkVisibility = checkVisibility; this.predicate = predicate;
        method_6265(EnumSet.of(class_4134.field_18408));
    }

    private double range() { class_1324 a = mob.method_5996(class_5134.field_23717); return a == null ? 16.0 : a.method_6194(); }

    @Override public boolean method_6264() {  // canStart
        if (mob.method_6051().method_43048(10) != 0) return false;
        double r = range();
        targetEntity = null;
        double best = r * r;
        // Searches r on all three axes; Minecraft searches only 4 blocks up and down.
        for (T e : mob.method_37908().method_8390(targetClass, mob.method_5829().method_1014(r), x -> x != mob && x.method_5805())) {
            if (!mob.method_18395(e) || (predicate != null && !predicate.test(e))) continue;
            double d = mob.method_5858(e);
            if (d <= best) { best = d; targetEntity = e; }
        }
        return targetEntity != null;
    }
    @Override public void method_6269() { mob.method_5980(targetEntity); }  // start
    @Override public boolean method_6266() {  // shouldContinue
        class_1309 t = mob.method_5968();
        if (t == null || !t.method_5805() || !mob.method_18395(t)) return false;
        double r = range();
        return mob.method_5858(t) <= r * r;
    }
    @Override public void method_6270() { mob.method_5980(null); targetEntity = null; }  // stop
}
