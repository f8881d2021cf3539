/*
 * Implements a thrown projectile that bursts from its own position when it hits an entity or a
 * block, with the burst running only when field_9236 is false. Living entities within 5 blocks are
 * pushed away with a force that falls off with distance. Nearby class_2533 and class_2349 blocks
 * have a boolean property set to true, particles and a sound play, and the entity removes itself.
 * If any coordinate of the position is not finite, the burst is skipped and the entity is just
 * removed. The work for each entity and each block is wrapped in try/catch, so an exception at one
 * does not stop the loop.
 */
package com.renbevo.entity;

import com.renbevo.ModEntities;

import java.util.List;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2349;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2533;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3857;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

/**
 * 风弹实体
 * 命中后产生风压，带坐标 NaN 保护
 */
public class WindChargeEntity extends class_3857 {

    public WindChargeEntity(class_1299<? extends class_3857> type, class_1937 world) {
        super(type, world);
    }

    public WindChargeEntity(class_1937 world, class_1309 owner) {
        super(ModEntities.WIND_CHARGE, owner, world);
    }

    protected class_1792 method_16942() { return class_1802.field_8153; }

    @Override
    protected void method_7454(class_3966 hitResult) {
        super.method_7454(hitResult);
        // Runs after the parent's hit handling and uses the entity's current position rather than
        // the hit location.
        explodeWind(this.method_19538());
    }

    @Override
    protected void method_24920(class_3965 hitResult) {
        super.method_24920(hitResult);
        explodeWind(this.method_19538());
    }

    private void explodeWind(class_243 center) {
        class_1937 world = this.method_37908();
        // With field_9236 true nothing happens here, including removal.
        if (world.field_9236) return;

        // 坐标安全检查
        if (!Double.isFinite(center.field_1352) || !Double.isFinite(center.field_1351) || !Double.isFinite(center.field_1350)) {
            this.method_31472();
            return;
        }

        class_3218 sw = (class_3218) world;
        double radius = 5.0;
        // The box only narrows the search; the distance check below limits the push to a 5-block
        // sphere.
        class_238 box = class_238.method_30048(center, radius * 2, radius * 2, radius * 2);

        // 风压推动
        List<class_1309> nearby = world.method_8390(class_1309.class, box,
                e -> true);

        for (class_1309 e : nearby) {
            try {
                class_243 entityPos = e.method_19538();
                double dist = entityPos.method_1022(center);
                if (dist > radius) continue;

                // Force scales linearly from 3.5 at the centre to 0 at 5 blocks; at 2 blocks it is
                // (1 - 2 / 5) * 3.5 = 2.1.
                double force = (1.0 - dist / radius) * 3.5;
                class_243 raw = entityPos.method_1020(center);

                class_243 dir;
                // When the entity is within about 0.001 blocks of the centre (squared length under
                // 1e-6), the offset cannot give a direction. Instead the direction is built from
                // method_5791() in degrees, with a 0.3 upward part before normalising.
                if (raw.method_1027() < 1e-6) {
                    // 重叠时按头部朝向取水平方向
                    double angle = e.method_5791() * Math.PI / 180.0;
                    dir = new class_243(Math.sin(angle), 0.3, Math.cos(angle)).method_1029();
                } else {
                    // 安全归一化
                    dir = raw.method_1029();
                }

                // The extra 0.4 upward is added on top of the push, so an entity exactly 5 blocks
                // away, where force is 0, still gets 0.4 upward.
                e.method_5762(dir.field_1352 * force, dir.field_1351 * force + 0.4, dir.field_1350 * force);
                e.field_6037 = true;
            } catch (Exception ex) {
                // 防止异常影响其他实体
            }
        }

        // 激活附近方块（范围 3 格）
        class_2338 centerPos = class_2338.method_49638(center);
        // Visits positions around centerPos with a range of 3 on each axis. A block is changed
        // only if it is a class_2533 or class_2349 that has the matching property; all others are
        // left as they are.
        for (class_2338 bp : class_2338.method_25996(centerPos, 3, 3, 3)) {
            try {
                class_2680 state = world.method_8320(bp);
                class_2248 block = state.method_26204();
                if (block instanceof class_2533 && state.method_28498(class_2533.field_11631)) {
                    world.method_8501(bp, state.method_11657(class_2533.field_11631, true));
                } else if (block instanceof class_2349 && state.method_28498(class_2349.field_11026)) {
                    world.method_8501(bp, state.method_11657(class_2349.field_11026, true));
                }
            } catch (Exception ignored) {}
        }

        // 粒子
        sw.method_14199(class_2398.field_11204,
                center.field_1352, center.field_1351, center.field_1350, 60, 2.0, 2.0, 2.0, 0.3);
        sw.method_14199(class_2398.field_11203,
                center.field_1352, center.field_1351, center.field_1350, 30, 1.5, 1.5, 1.5, 0.5);

        // Places 32 particles, 2π/32 radians apart, on a circle of radius 3 half a block above the
        // centre.
        for (int i = 0; i < 32; i++) {
            double angle = i * Math.PI * 2 / 32;
            sw.method_14199(class_2398.field_11204,
                    center.field_1352 + Math.cos(angle) * 3.0, center.field_1351 + 0.5, center.field_1350 + Math.sin(angle) * 3.0,
                    1, 0.0, 0.2, 0.0, 0.1);
        }

        world.method_43128(null, center.field_1352, center.field_1351, center.field_1350,
                class_3417.field_14970, class_3419.field_15254, 2f, 0.5f);

        // Removal ends every successful burst, so each projectile bursts at most once.
        this.method_31472();
    }

    public boolean method_5809() { return false; }
}
