// Stand-in for Minecraft's EntityNavigation (plain, for running the mod without the game).
package net.minecraft;

/** Straight-line movement toward a target position (jumps up one-block steps). */
public class class_1408 {
    protected final class_1308 entity;
    protected final class_1937 world;
    private class_243 target;
    private class_1297 targetEntity;
    private double speed;

    public class_1408(class_1308 entity, class_1937 world) { this.entity = entity; this.world = world; }

    public boolean method_6337(double x, double y, double z, double speed) {  // startMovingTo
        this.target = new class_243(x, y, z); this.targetEntity = null; this.speed = speed;
        return true;
    }
    public boolean method_6335(class_1297 entity, double speed) {  // startMovingTo
        if (entity == null) return false;
        this.targetEntity = entity; this.target = entity.method_19538(); this.speed = speed;
        return true;
    }
    public void method_6340() { target = null; targetEntity = null; }  // stop
    public boolean method_6357() { return target == null; }  // isIdle

    public void method_6360() {  // tick
        if (target == null) return;
        if (targetEntity != null) {
            if (!targetEntity.method_5805()) { method_6340(); return; }
            target = targetEntity.method_19538();
        }
        double dx = target.field_1352 - entity.method_23317(), dz = target.field_1350 - entity.method_23321();
        double dist = Math.sqrt(dx * dx + dz * dz);
        if (dist < 0.5) { method_6340(); return; }
        class_1324 attr = entity.method_5996(class_5134.field_23719);
        double step = Math.min(dist, speed * (attr == null ? 0.25 : attr.method_6194()));
        // the step is movement input, added to the velocity as the game's travel does: it gives back what the drag of
        // Entity.tick takes (x0.6 on the ground, x0.98 in the air), so a walker keeps `step` a tick and a push adds to it
        class_243 v = entity.method_18798();
        double a = step * (entity.method_24828() ? 0.4 : 0.02);
        entity.method_18800(v.field_1352 + dx / dist * a, v.field_1351, v.field_1350 + dz / dist * a);
        entity.method_36456((float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0f);
        entity.method_5636(entity.method_36454());
        // a solid block ahead with room above: jump onto it
        int ax = (int) Math.floor(entity.method_23317() + dx / dist * 0.8), az = (int) Math.floor(entity.method_23321() + dz / dist * 0.8), fy = (int) Math.floor(entity.method_23318());
        class_2680 ahead = world.method_8320(new class_2338(ax, fy, az));
        class_2680 above = world.method_8320(new class_2338(ax, fy + 1, az));
        if (entity.method_24828() && ahead != null && !ahead.method_26215() && !ahead.method_51176() && above != null && above.method_26215()) entity.method_6043();
    }
}
