// Stand-in for Minecraft's EscapeDangerGoal (plain, for running the mod without the game).
package net.minecraft;

import java.util.EnumSet;

/** After being hurt (or while burning), runs to a random spot about 5 blocks away. */
public class class_1374 extends class_1352 {
    protected final class_1314 mob;
    protected final double speed;

    public class_1374(class_1314 mob, double speed) { this.mob = mob; this.speed = speed; method_6265(EnumSet.of(class_4134.field_18405)); }

    @Override public boolean method_6264() { return (mob.method_6065() != null && mob.field_6235 > 0) || mob.method_5809(); }  // canStart
    @Override public void method_6269() {  // start
        class_5819 r = mob.method_6051();
        double a = r.method_43058() * Math.PI * 2;
        mob.method_5942().method_6337(mob.method_23317() + Math.cos(a) * 5, mob.method_23318(), mob.method_23321() + Math.sin(a) * 5, speed);
    }
    @Override public boolean method_6266() { return !mob.method_5942().method_6357(); }  // shouldContinue
}
