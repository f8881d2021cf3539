// Stand-in for Minecraft's ExperienceOrbEntity (plain, for running the mod without the game).
package net.minecraft;

// An experience orb: drifts to the nearest player within 8 blocks; touching it gives its experience.
public class class_1303 extends class_1297 {
    private int amount;
    private int orbAge;

    public class_1303(class_1299<? extends class_1303> type, class_1937 world) { super(type, world); }

    public class_1303(class_1937 world, double x, double y, double z, int amount) {
        this(StandInRegistry.<class_1303>entityType("experience_orb"), world);
        method_5814(x, y, z);
        method_18800((world.field_9229.method_43058() * 0.2 - 0.1) * 2.0, world.field_9229.method_43058() * 0.2 * 2.0, (world.field_9229.method_43058() * 0.2 - 0.1) * 2.0);
        this.amount = amount;
    }

    @Override public void method_5773() {  // tick
        super.method_5773();
        class_1937 w = method_37908();
        if (w == null || w.field_9236) return;
        if (++orbAge >= 6000) { method_31472(); return; }
        class_1657 nearest = null;
        double best = 64.0;
        for (Object o : w.method_18456())
            if (o instanceof class_1657 p && !p.method_7325() && p.method_5858(this) < best) { best = p.method_5858(this); nearest = p; }
        if (nearest == null) return;
        // Experience goes to the nearest player once that player is within 1.5 blocks of the orb.
        // In Minecraft the orb is collected when it touches the player, after a short pickup
        // delay, and it first repairs Mending items.
        if (best <= 1.5 * 1.5) {
            nearest.method_7255(amount);
            method_31472();
            return;
        }
        double dx = (nearest.method_23317() - method_23317()) / 8.0, dy = (nearest.method_23320() - method_23318()) / 8.0, dz = (nearest.method_23321() - method_23321()) / 8.0;
        double len = Math.sqrt(dx * dx + dy * dy + dz * dz), pull = 1.0 - len;
        if (pull > 0) {
            pull *= pull;
            class_243 v = method_18798();
            method_18800(v.field_1352 + dx / len * pull * 0.1, v.field_1351 + dy / len * pull * 0.1, v.field_1350 + dz / len * pull * 0.1);
        }
    }

    @Override protected void method_5652(class_2487 nbt) { nbt.method_10575("Age", (short) orbAge); nbt.method_10575("Value", (short) amount); }
    @Override protected void method_5749(class_2487 nbt) { orbAge = nbt.method_10568("Age"); amount = nbt.method_10568("Value"); }
}
