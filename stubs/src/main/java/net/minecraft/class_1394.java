// Stand-in for Minecraft's WanderAroundFarGoal (plain, for running the mod without the game).
package net.minecraft;

import java.util.EnumSet;

/** Now and then walks to a random spot up to 10 blocks away. */
public class class_1394 extends class_1352 {
    protected final class_1314 mob;
    protected final double speed;

    public class_1394(class_1314 mob, double speed) {
        this.mob = mob; this.speed = speed;
        method_6265(EnumSet.of(class_4134.field_18405));
    }

    @Override public boolean method_6264() { return mob.method_5968() == null && mob.method_6051().method_43048(120) == 0; }  // canStart
    @Override public void method_6269() {  // start
        class_5819 r = mob.method_6051();
        mob.method_5942().method_6337(mob.method_23317() + r.method_43048(21) - 10, mob.method_23318(), mob.method_23321() + r.method_43048(21) - 10, speed);
    }
    @Override public boolean method_6266() { return !mob.method_5942().method_6357() && mob.method_5968() == null; }  // shouldContinue
    @Override public void method_6270() { mob.method_5942().method_6340(); }  // stop
}
