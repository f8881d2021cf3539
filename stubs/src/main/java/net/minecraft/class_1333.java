// Stand-in for Minecraft's LookControl (plain, for running the mod without the game).
package net.minecraft;

public class class_1333 {
    protected final class_1308 entity;
    private boolean active;
    private double x, y, z;

    public class_1333(class_1308 entity) { this.entity = entity; }

    public void method_20248(double x, double y, double z) { this.x = x; this.y = y; this.z = z; this.active = true; }  // lookAt
    public void method_6226(class_1297 e, float maxYaw, float maxPitch) { method_20248(e.method_23317(), e.method_23320(), e.method_23321()); }  // lookAt

    /** Turns the head (and body) toward the looked-at point. */
    public void method_6231() {  // tick
        if (!active) return;
        active = false;
        double dx = x - entity.method_23317(), dy = y - entity.method_23320(), dz = z - entity.method_23321();
        double h = Math.sqrt(dx * dx + dz * dz);
        entity.method_36456((float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0f);
        entity.method_36457((float) -(Math.atan2(dy, h) * 180.0 / Math.PI));
    }
}
