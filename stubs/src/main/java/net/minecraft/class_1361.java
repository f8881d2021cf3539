// Stand-in for Minecraft's LookAtEntityGoal (plain, for running the mod without the game).
package net.minecraft;

import java.util.EnumSet;

public class class_1361 extends class_1352 {
    protected final class_1308 mob;
    protected final Class<? extends class_1309> targetType;
    protected final float range;
    private final float chance;
    protected class_1297 target;
    private int lookTime;

    public class_1361(class_1308 mob, Class<? extends class_1309> targetType, float range) { this(mob, targetType, range, 0.02f); }
    public class_1361(class_1308 mob, Class<? extends class_1309> targetType, float range, float chance) {
        this.mob = mob; this.targetType = targetType; this.range = range; this.chance = chance;
        method_6265(EnumSet.of(class_4134.field_18406));
    }

    @Override public boolean method_6264() {  // canStart
        if (mob.method_6051().method_43057() >= chance) return false;
        target = mob.method_5968() != null ? mob.method_5968() : nearest();
        return target != null;
    }
    private class_1297 nearest() {
        class_1297 best = null; double bestD = range * range;
        // Searches range on all three axes; Minecraft's goal reaches only 3 blocks up and down.
        for (class_1309 e : mob.method_37908().method_8390(targetType, mob.method_5829().method_1014(range), x -> x != mob && x.method_5805())) {
            double d = mob.method_5858(e);
            if (d <= bestD) { bestD = d; best = e; }
        }
        return best;
    }
    @Override public boolean method_6266() { return target != null && target.method_5805() && mob.method_5858(target) <= range * range && lookTime > 0; }  // shouldContinue
    @Override public void method_6269() { lookTime = 40 + mob.method_6051().method_43048(40); }  // start
    @Override public void method_6270() { target = null; }  // stop
    @Override public void method_6268() {  // tick
        if (target == null) return;
        mob.method_5988().method_20248(target.method_23317(), target.method_23320(), target.method_23321());
        lookTime--;
    }
}
