// Stand-in for Minecraft's SmallFireballEntity (plain, for running the mod without the game).
package net.minecraft;

// A blaze-style fireball: no gravity; sets what it hits on fire (or fire on the block it hits).
public class class_1677 extends class_1676 {
    private double powerX, powerY, powerZ;

    public class_1677(class_1299<? extends class_1677> type, class_1937 world) { super(type, world); method_5875(true); }

    public class_1677(class_1937 world, class_1309 owner, double vx, double vy, double vz) {
        this(StandInRegistry.<class_1677>entityType("small_fireball"), world);
        method_7432(owner);
        method_5808(owner.method_23317(), owner.method_23318(), owner.method_23321(), owner.method_36454(), owner.method_36455());
        double len = Math.sqrt(vx * vx + vy * vy + vz * vz);
        if (len != 0) { powerX = vx / len * 0.1; powerY = vy / len * 0.1; powerZ = vz / len * 0.1; }
    }

    @Override public void method_5773() {
        class_243 v = method_18798();
        method_18800((v.field_1352 + powerX) * 0.95, (v.field_1351 + powerY) * 0.95, (v.field_1350 + powerZ) * 0.95);
        super.method_5773();
        if (field_6012 > 1200) method_31472();
    }

    @Override protected void method_7454(class_3966 hit) {  // onEntityHit
        if (method_37908().field_9236) return;
        class_1297 e = hit.method_17782();
        // If the damage fails, Minecraft restores the earlier burn time, but here it stays set.
        if (!e.method_5753()) { e.method_5639(5); e.method_5643(method_48923().method_48830(), 5.0F); }
    }

    @Override protected void method_24920(class_3965 hit) {  // onBlockHit
        super.method_24920(hit);
        if (method_37908().field_9236) return;
        class_2338 pos = hit.method_17777().method_10093(hit.method_17780());
        // Minecraft skips this when the owner is a mob and mobGriefing is off.
        if (method_37908().method_8320(pos).method_26215()) method_37908().method_8501(pos, class_2246.field_10036.method_9564());
    }

    @Override protected void method_7488(class_239 hit) {  // onCollision
        super.method_7488(hit);
        if (!method_37908().field_9236) method_31472();
    }
}
