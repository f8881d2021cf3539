// Stand-in for Minecraft's ProjectileEntity (plain, for running the mod without the game).
package net.minecraft;

import java.util.UUID;

// A projectile: has an owner; each tick it checks what its path hits (onCollision -> onEntityHit / onBlockHit),
// then moves by its velocity.
public abstract class class_1676 extends class_1297 implements class_8046 {
    private UUID ownerUuid;
    private class_1297 owner;

    protected class_1676(class_1299<? extends class_1676> type, class_1937 world) { super(type, world); }

    public void method_7432(class_1297 owner) {  // setOwner
        this.owner = owner;
        this.ownerUuid = owner == null ? null : owner.method_5667();
    }
    @Override public class_1297 method_24921() {  // getOwner
        if (owner != null && !owner.method_31481()) return owner;
        if (ownerUuid != null && method_37908() instanceof class_3218 w) owner = w.method_14190(ownerUuid);
        return owner;
    }

    @Override public void method_5773() {  // tick
        class_1937 w = method_37908();
        if (w != null && !w.field_9236 && !method_31481()) {
            class_239 hit = class_1675.method_49997(this, this::method_26958);
            if (hit.method_17783() != class_239.class_240.field_1333) method_7488(hit);
        }
        if (!method_31481()) super.method_5773();
    }

    protected boolean method_26958(class_1297 entity) {  // canHit
        if (entity.method_7325() || !entity.method_5805()) return false;
        class_1297 o = method_24921();
        // Minecraft instead lets the owner be hit once the projectile has moved clear of it, not
        // after a fixed five ticks.
        return o == null || entity != o || field_6012 > 5;  // the owner only once the shot is clear of it
    }

    protected void method_7488(class_239 hit) {  // onCollision
        class_239.class_240 t = hit.method_17783();
        if (t == class_239.class_240.field_1331) method_7454((class_3966) hit);
        else if (t == class_239.class_240.field_1332) method_24920((class_3965) hit);
    }
    protected void method_7454(class_3966 hit) { }  // onEntityHit
    protected void method_24920(class_3965 hit) {  // onBlockHit: the block hears of the hit (onProjectileHit)
        class_2680 s = method_37908().method_8320(hit.method_17777());
        s.method_26175(method_37908(), s, hit, this);
    }

    /**
     * Spread here is uniform within 0.0075 times divergence on each axis, and a zero direction
     * leaves the velocity unchanged, while Minecraft uses a different random distribution and no
     * such early return.
     */
    public void method_7485(double x, double y, double z, float speed, float divergence) {  // setVelocity
        double len = Math.sqrt(x * x + y * y + z * z);
        if (len == 0) return;
        class_5819 r = field_5974;
        x = x / len + (r.method_43058() - 0.5) * 2 * 0.0075 * divergence;
        y = y / len + (r.method_43058() - 0.5) * 2 * 0.0075 * divergence;
        z = z / len + (r.method_43058() - 0.5) * 2 * 0.0075 * divergence;
        method_18800(x * speed, y * speed, z * speed);
        double h = Math.sqrt(x * x + z * z);
        method_36456((float) (Math.atan2(x, z) * 57.2957763671875));
        method_36457((float) (Math.atan2(y, h) * 57.2957763671875));
    }

    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {  // setVelocity
        float f = -(float) Math.sin(yaw * 0.017453292F) * (float) Math.cos(pitch * 0.017453292F);
        float g = -(float) Math.sin((pitch + roll) * 0.017453292F);
        float h = (float) Math.cos(yaw * 0.017453292F) * (float) Math.cos(pitch * 0.017453292F);
        method_7485(f, g, h, speed, divergence);
        class_243 sv = shooter.method_18798(), v = method_18798();
        method_18800(v.field_1352 + sv.field_1352, v.field_1351 + (shooter.method_24828() ? 0.0 : sv.field_1351), v.field_1350 + sv.field_1350);
    }

    @Override protected void method_5652(class_2487 nbt) { if (ownerUuid != null) nbt.method_25927("Owner", ownerUuid); }
    @Override protected void method_5749(class_2487 nbt) { if (nbt.method_25928("Owner")) ownerUuid = nbt.method_25926("Owner"); }
}
