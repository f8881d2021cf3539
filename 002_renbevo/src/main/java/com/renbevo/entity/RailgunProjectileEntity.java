/*
 * Implements a projectile that moves through a fixed sequence of phases tracked in phase and
 * phaseTick. It flies in a straight line until it hits something, then pulls nearby living
 * entities toward the impact point for 40 ticks while breaking shrinking rings of blocks. On a
 * single tick it then clears a column down to the world bottom and places fire around it, and for
 * the next 400 ticks it applies an effect to living entities within 10 blocks before removing
 * itself. method_5773 dispatches to the handler for the current phase, and each handler advances
 * phase when its count is reached. impactPos, set at the hit, is the centre for every later phase.
 */
package com.renbevo.entity;

import com.renbevo.ModEntities;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1675;
import net.minecraft.class_1676;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

/**
 * 电磁炮子弹实体
 * 飞行 -> 黑洞吸入(2秒) -> 巨大爆炸破坏地形 -> 毒素区域效果 -> 消失
 */
public class RailgunProjectileEntity extends class_1676 {

    // ── 阶段 ──
    private static final int PHASE_FLYING   = 0;
    private static final int PHASE_BLACKHOLE = 1;
    private static final int PHASE_EXPLODING = 2;
    private static final int PHASE_POISON    = 3;
    private static final int PHASE_DONE      = 4;

    /**
     * Phases only move forward, from 0 to 4; any other value, including one loaded from NBT, makes
     * method_5773 remove the entity.
     */
    private int phase = PHASE_FLYING;
    /**
     * Counts ticks within the current phase and is reset to 0 on each transition.
     */
    private int phaseTick = 0;
    /**
     * Null while flying; later phases fall back to the current position if it is still null, for
     * example after loading NBT that had no ImpactX key.
     */
    private class_243 impactPos = null;

    // ── 毒素区域记录 ──
    // key = entity uuid, value = 上次给药的tick
    private final Map<UUID, Integer> poisonedEntities = new HashMap<>();

    public RailgunProjectileEntity(class_1299<? extends RailgunProjectileEntity> type, class_1937 world) {
        super(type, world);
    }

    public RailgunProjectileEntity(class_1937 world, class_1309 owner) {
        super(ModEntities.RAILGUN_PROJECTILE, world);
        this.method_7432(owner);
        // Starts at the owner's x and z, 0.1 below the y from method_23320; no velocity is set
        // here, and tickFlying moves the projectile only by whatever velocity it is given.
        this.method_5814(
                owner.method_23317(),
                owner.method_23320() - 0.1,
                owner.method_23321()
        );
    }

    protected void method_5693() {}

    // ════════════════════════════════════════
    //  主 Tick
    // ════════════════════════════════════════
    @Override
    public void method_5773() {
        // The parent tick runs first in every phase, then the handler for the current phase.
        super.method_5773();
        switch (phase) {
            case PHASE_FLYING    -> tickFlying();
            case PHASE_BLACKHOLE -> tickBlackhole();
            case PHASE_EXPLODING -> tickExploding();
            case PHASE_POISON    -> tickPoison();
            default              -> this.method_31472();
        }
    }

    // ── 飞行 ──
    private void tickFlying() {
        class_1937 world = this.method_37908();
        // Collision is tested only against entities that method_26958 accepts, that is, living
        // entities other than the owner.
        class_239 hit = class_1675.method_49997(this, this::method_26958);
        // Any hit other than field_1333 goes to the entity or block handler, both of which start
        // the black-hole phase, and the manual move below is skipped for that tick.
        if (hit.method_17783() != class_239.class_240.field_1333) {
            if (hit instanceof class_3966 eh) method_7454(eh);
            else if (hit instanceof class_3965 bh) method_24920(bh);
            return;
        }
        if (world instanceof class_3218 sw) {
            class_243 pos = this.method_19538();
            sw.method_14199(class_2398.field_29644, pos.field_1352, pos.field_1351, pos.field_1350, 5, 0.1, 0.1, 0.1, 0.05);
            sw.method_14199(class_2398.field_11207, pos.field_1352, pos.field_1351, pos.field_1350, 3, 0.05, 0.05, 0.05, 0.0);
        }
        class_243 vel = this.method_18798();
        // Position advances by the full velocity each tick, so a velocity of (0, 0, 3) moves the
        // projectile 3 blocks along z per tick.
        this.method_5814(this.method_23317() + vel.field_1352, this.method_23318() + vel.field_1351, this.method_23321() + vel.field_1350);
        // Once field_6012 passes 100 without a hit, the projectile is removed and no later phase
        // runs.
        if (this.field_6012 > 100) this.method_31472();
    }

    protected void method_24920(class_3965 hitResult) { startBlackhole(hitResult.method_17784()); }

    protected void method_7454(class_3966 hitResult) {
        class_1297 target = hitResult.method_17782();
        // Living targets take 80 damage from the method_48831 source before the black hole starts;
        // other entities take none.
        if (target instanceof class_1309 le) le.method_5643(this.method_37908().method_48963().method_48831(), 80f);
        startBlackhole(hitResult.method_17784());
    }

    private void startBlackhole(class_243 pos) {
        impactPos = pos;
        phase = PHASE_BLACKHOLE;
        phaseTick = 0;
        // Velocity is zeroed so the entity stays at the impact point for the remaining phases.
        this.method_18799(class_243.field_1353);
        class_1937 world = this.method_37908();
        world.method_8396(null, this.method_24515(), class_3417.field_15152, class_3419.field_15248, 3f, 0.5f);
        world.method_8396(null, this.method_24515(), class_3417.field_38830, class_3419.field_15248, 2f, 0.3f);
    }

    // ════════════════════════════════════════
    //  黑洞 Tick (40 ticks = 2秒)
    // ════════════════════════════════════════
    private void tickBlackhole() {
        // Incrementing first means the first black-hole tick has phaseTick 1 and the 40th tick
        // ends the phase.
        phaseTick++;
        class_1937 world = this.method_37908();
        class_243 center = impactPos != null ? impactPos : this.method_19538();
        double pullRadius = 15.0;

        if (world instanceof class_3218 sw) {
            // Three rings at radii 3, 6 and 9 rotate by 0.5 radians per tick and are offset from
            // one another by PI / 1.5, a third of a turn.
            double angle = phaseTick * 0.5;
            for (int ring = 0; ring < 3; ring++) {
                double r = 3.0 + ring * 3.0;
                sw.method_14199(class_2398.field_23190,
                        center.field_1352 + r * Math.cos(angle + ring * Math.PI / 1.5),
                        center.field_1351 + 0.5,
                        center.field_1350 + r * Math.sin(angle + ring * Math.PI / 1.5),
                        3, 0.2, 0.5, 0.2, 0.02);
            }
            sw.method_14199(class_2398.field_11216, center.field_1352, center.field_1351 + 0.5, center.field_1350, 8, 0.3, 0.3, 0.3, 0.02);
        }

        class_238 box = new class_238(center.field_1352 - pullRadius, center.field_1351 - pullRadius, center.field_1350 - pullRadius,
                center.field_1352 + pullRadius, center.field_1351 + pullRadius, center.field_1350 + pullRadius);

        // The box is a cube 30 blocks on a side, so entities in its corners, more than 15 blocks
        // from the centre, are pulled as well.
        List<class_1297> nearby = world.method_8335(this, box);
        for (class_1297 e : nearby) {
            if (!(e instanceof class_1309)) continue;
            class_243 dir = center.method_1020(e.method_19538()).method_1029();
            double dist = e.method_19538().method_1022(center);
            // Pull strength falls linearly with distance, with 0.1 as a lower bound: 1.5 at the
            // centre and 1.5 - 10 / 20 = 1.0 at 10 blocks.
            double force = Math.max(0.1, 1.5 - dist / 20.0);
            e.method_18799(e.method_18798().method_1019(dir.method_1021(force)));
            e.field_6037 = true;
        }

        // 每 5 tick 破坏一圈方块，半径逐步收缩
        if (!world.field_9236 && phaseTick % 5 == 0) {
            // At phaseTick 5, 10, 15, 20 and 25 the ring radius is 5, 4, 3, 2 and 1; from tick 30
            // on it is below 1 and no blocks are broken.
            int radius = 6 - phaseTick / 5;
            if (radius >= 1) {
                class_2338 cp = class_2338.method_49638(center);
                class_3218 sw = (class_3218) world;
                for (int dx = -radius; dx <= radius; dx++)
                    for (int dy = -2; dy <= 2; dy++)
                        for (int dz = -radius; dz <= radius; dz++) {
                            double d = Math.sqrt(dx * dx + dz * dz);
                            // Keeps only columns whose horizontal distance is within 1 of the
                            // radius, which forms a ring. For radius 2, offset (1, 1) at about
                            // 1.41 is kept and (0, 0) is not. Each ring spans five layers, dy from
                            // -2 to 2.
                            if (Math.abs(d - radius) < 1.0) {
                                class_2338 bp = cp.method_10069(dx, dy, dz);
                                class_2680 bs = world.method_8320(bp);
                                // Air is skipped, and so is any block whose method_26214 value is
                                // negative; everything else becomes class_2246.field_10124.
                                if (!bs.method_26215() && bs.method_26214(world, bp) >= 0) {
                                    world.method_8501(bp, class_2246.field_10124.method_9564());
                                    sw.method_14199(class_2398.field_11236, bp.method_10263() + 0.5, bp.method_10264() + 0.5, bp.method_10260() + 0.5, 1, 0.1, 0.1, 0.1, 0);
                                }
                            }
                        }
            }
        }

        // After the 40th tick the entity moves to the explosion phase, which runs for a single
        // tick.
        if (phaseTick >= 40) { phase = PHASE_EXPLODING; phaseTick = 0; }
    }

    // ════════════════════════════════════════
    //  巨大爆炸 Tick (瞬间执行一次)
    //  中央圆柱破坏 + 边缘放火
    // ════════════════════════════════════════
    private void tickExploding() {
        // On the client no blocks change; the entity only moves on to the poison phase.
        if (this.method_37908().field_9236) {
            phase = PHASE_POISON;
            phaseTick = 0;
            return;
        }
        class_3218 sw = (class_3218) this.method_37908();
        class_243 center = impactPos != null ? impactPos : this.method_19538();
        class_2338 cp = class_2338.method_49638(center);

        // ── 地面扫描参数 ──
        int minY = sw.method_31607();

        // 中央：半径 3 圆形，从撞击点向下破坏到世界底部
        // 边缘：中央区域外、半径 5 以内的地表放火
        int radius = 3;

        sw.method_8396(null, cp, class_3417.field_15152, class_3419.field_15248, 5f, 0.3f);
        sw.method_14199(class_2398.field_11221, center.field_1352, center.field_1351, center.field_1350, 1, 0, 0, 0, 0);

        // ── 中央破坏：圆形从撞击点向下挖（保留基岩） ──
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                // Columns within radius 3 (dx² + dz² ≤ 9, 29 columns) are cleared from the impact
                // height down to method_31607(). Blocks of class_2246.field_9987 are kept and air
                // is skipped.
                if (dx * dx + dz * dz <= radius * radius) {
                    for (int y = cp.method_10264(); y >= minY; y--) {
                        class_2338 bp = new class_2338(cp.method_10263() + dx, y, cp.method_10260() + dz);
                        class_2680 bs = sw.method_8320(bp);
                        if (!bs.method_27852(class_2246.field_9987) && !bs.method_26215()) {
                            sw.method_8652(bp, class_2246.field_10124.method_9564(), 3);
                        }
                    }
                }
            }
        }

        // ── 边缘：半径 5 以内的非中心区域，在地表空气处放火 ──
        for (int dx = -5; dx <= 5; dx++) {
            for (int dz = -5; dz <= 5; dz++) {
                int dist2 = dx * dx + dz * dz;
                // Skipping squared distances up to 9 and above 25 leaves a ring. For example,
                // offset (3, 2) at 13 is inside it, and it is only checked at the impact's own y
                // level.
                if (dist2 <= radius * radius) continue; // 中央区域已处理
                if (dist2 > 25) continue; // 超出半径 5

                class_2338 bp = cp.method_10069(dx, 0, dz);
                class_2680 bs = sw.method_8320(bp);
                if (bs.method_26215()) {
                    // 下方为实心方块时放火
                    class_2680 below = sw.method_8320(bp.method_10074());
                    // Fire goes only where that block is air and the block beneath it is not air.
                    if (!below.method_26215()) {
                        sw.method_8501(bp, class_2246.field_10036.method_9564());
                    }
                }
            }
        }

        phase = PHASE_POISON;
        phaseTick = 0;
    }

    // ════════════════════════════════════════
    //  毒素区域 Tick (持续 20 秒 = 400 ticks)
    //  直径20，每2秒对生物施加 Poison
    // ════════════════════════════════════════
    private void tickPoison() {
        // phaseTick starts at 1 here as well, and the phase ends on the 400th tick.
        phaseTick++;
        class_1937 world = this.method_37908();
        class_243 center = impactPos != null ? impactPos : this.method_19538();
        double radius = 10.0; // 直径20

        if (!world.field_9236) {
            // 圈边粒子（每10 tick）
            if (phaseTick % 10 == 0 && world instanceof class_3218 sw) {
                for (int i = 0; i < 8; i++) {
                    double angle = i * Math.PI / 4.0;
                    sw.method_14199(class_2398.field_11202,
                            center.field_1352 + radius * Math.cos(angle),
                            center.field_1351 + 0.5,
                            center.field_1350 + radius * Math.sin(angle),
                            3, 0.1, 0.2, 0.1, 0.0);
                }
            }

            // 每5 tick检查一次圈内生物，距上次施加满40 tick才再次施加
            if (phaseTick % 5 == 0) {
                // The box reaches 10 blocks out horizontally but only 5 up and down. The filter
                // then drops entities more than 10 blocks from the centre in 3D, so an entity 6
                // blocks straight above is excluded by the box.
                class_238 box = new class_238(
                        center.field_1352 - radius, center.field_1351 - 5, center.field_1350 - radius,
                        center.field_1352 + radius, center.field_1351 + 5, center.field_1350 + radius);

                List<class_1309> nearby = world.method_8390(class_1309.class, box,
                        e -> e.method_19538().method_1022(center) <= radius);

                for (class_1309 e : nearby) {
                    UUID uid = e.method_5667();
                    // An entity not yet in the map defaults to -9999, so it is treated on its
                    // first check. After that, phaseTick must advance by 40: an entity treated at
                    // tick 5 is next treated at tick 45.
                    int lastPoisoned = poisonedEntities.getOrDefault(uid, -9999);
                    // 每2秒(40tick)施加一次
                    if (phaseTick - lastPoisoned >= 40) {
                        // The effect lasts 20 * 20 = 400 ticks at amplifier 3, with the three
                        // booleans passed as false, true, true.
                        e.method_6092(new class_1293(
                                class_1294.field_5899, 20 * 20, 3, false, true, true));
                        // Entries are never removed during the phase, and the map is not written
                        // to NBT, so after a reload every entity counts as not yet treated.
                        poisonedEntities.put(uid, phaseTick);
                    }
                }
            }
        }

        if (phaseTick >= 400) {
            phase = PHASE_DONE;
            this.method_31472();
        }
    }

    protected boolean method_26958(class_1297 entity) {
        // Excludes the entity returned by method_24921 and anything that is not a class_1309.
        return entity != this.method_24921() && entity instanceof class_1309;
    }

    @Override
    protected void method_7488(class_239 hitResult) { super.method_7488(hitResult); }

    protected void method_5652(class_2487 nbt) {
        nbt.method_10569("Phase", phase);
        nbt.method_10569("PhaseTick", phaseTick);
        // Impact keys are written only once impactPos is set; method_5749 checks for ImpactX alone
        // before reading all three.
        if (impactPos != null) {
            nbt.method_10549("ImpactX", impactPos.field_1352);
            nbt.method_10549("ImpactY", impactPos.field_1351);
            nbt.method_10549("ImpactZ", impactPos.field_1350);
        }
    }

    protected void method_5749(class_2487 nbt) {
        phase = nbt.method_10550("Phase");
        phaseTick = nbt.method_10550("PhaseTick");
        if (nbt.method_10545("ImpactX")) {
            impactPos = new class_243(nbt.method_10574("ImpactX"), nbt.method_10574("ImpactY"), nbt.method_10574("ImpactZ"));
        }
    }

    /**
     * The argument is compared with 64 * 64 = 4096, which gives a 64-block range if it is a
     * squared distance.
     */
    public boolean method_5640(double distance) { return distance < 64 * 64; }

    @Override
    public boolean method_5809() { return false; }
}
