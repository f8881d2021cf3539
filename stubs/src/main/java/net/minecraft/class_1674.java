// Stand-in for Minecraft's FireballEntity (plain, for running the mod without the game).
package net.minecraft;

// A ghast-style fireball: no gravity, accelerates along its heading, explodes where it hits.
public class class_1674 extends class_1676 {
    private int explosionPower = 1;
    private double powerX, powerY, powerZ;

    public class_1674(class_1299<? extends class_1674> type, class_1937 world) { super(type, world); method_5875(true); }

    public class_1674(class_1937 world, class_1309 owner, double vx, double vy, double vz, int explosionPower) {
        this(StandInRegistry.<class_1674>entityType("fireball"), world);
        method_7432(owner);
        method_5808(owner.method_23317(), owner.method_23318(), owner.method_23321(), owner.method_36454(), owner.method_36455());
        double len = Math.sqrt(vx * vx + vy * vy + vz * vz);
        if (len != 0) { powerX = vx / len * 0.1; powerY = vy / len * 0.1; powerZ = vz / len * 0.1; }
        this.explosionPower = explosionPower;
    }

    @Override public void method_5773() {
        class_243 v = method_18798();
        method_18800((v.field_1352 + powerX) * 0.95, (v.field_1351 + powerY) * 0.95, (v.field_1350 + powerZ) * 0.95);
        super.method_5773();
        if (field_6012 > 1200) method_31472();
    }

    @Override protected void method_7454(class_3966 hit) {  // onEntityHit
        if (!method_37908().field_9236) hit.method_17782().method_5643(method_48923().method_48830(), 6.0F);
    }

    @Override protected void method_7488(class_239 hit) {  // onCollision
        super.method_7488(hit);
        if (!method_37908().field_9236) {
            class_243 p = hit.method_17784();
            // Fire is always requested here, and the blast centres on the hit point, while
            // Minecraft follows the mobGriefing game rule and explodes at the fireball's own
            // position.
            method_37908().method_8537(this, p.field_1352, p.field_1351, p.field_1350, explosionPower, true, class_1937.class_7867.field_40890);
            method_31472();
        }
    }
}
