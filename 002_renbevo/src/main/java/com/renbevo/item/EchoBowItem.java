/*
 * A bow subclass plus a static registry of damage zones. registerEcho stores a zone keyed by
 * rounded coordinates with a 10-second expiry and a damage value. tick drops expired zones and
 * damages each non-player living entity inside a live zone, once per zone, so zones only act when
 * tick is called. Both maps are static, so one set of zones is checked against whichever server
 * world is passed to tick.
 */
package com.renbevo.item;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1753;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_3218;

import org.jetbrains.annotations.Nullable;

/**
 * 【回荡弓】Echo Bow
 *
 * 机制：
 * 注册后留下持续10秒的"回响区域"（1格范围）。
 * 期间任何非玩家生物进入该位置受到一次注册时的伤害，每个目标只受一次。
 * 玩家消耗原版箭（原版弓逻辑）。
 *
 * 实现：
 * registerEcho 注册回响区域
 * tick 检查并触发伤害
 */
public class EchoBowItem extends class_1753 {

    /** 坐标键 "x,y,z" → {到期时间戳, 伤害×1000} */
    public static final Map<String, long[]> ECHO_ZONES = new HashMap<>();
    /** 每个区域已命中过的生物 */
    private static final Map<String, Set<UUID>> HIT_ONCE = new HashMap<>();

    public EchoBowItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Reports the bow as not damageable.
     */
    @Override
    public boolean method_7846() { return false; }

    public static void registerEcho(double x, double y, double z, float damage) {
        // Math.round rounds halves up, so (10.4, 64.6, -3.5) gives the key "10,65,-3". Points that
        // round to the same values share one zone.
        String key = Math.round(x) + "," + Math.round(y) + "," + Math.round(z);
        // Stores damage as a long scaled by 1000 so it fits in the long array next to the expiry,
        // so 7.25 becomes 7250. Fractions below 0.001 are cut off by the cast.
        ECHO_ZONES.put(key, new long[]{System.currentTimeMillis() + 10000L, (long) (damage * 1000.0f)});
        // Registering an existing key replaces its expiry and damage and starts a fresh hit set.
        // Entities already hit there can then be hit again.
        HIT_ONCE.put(key, new HashSet<>());
    }

    public static void tick(class_3218 world) {
        long now = System.currentTimeMillis();
        // Uses an explicit iterator so expired entries can be removed during the loop without a
        // concurrent-modification error.
        Iterator<Map.Entry<String, long[]>> it = ECHO_ZONES.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, long[]> entry = it.next();
            // 到期清除
            if (now > entry.getValue()[0]) {
                // The comparison is strict, so a zone still fires in a tick at exactly its expiry
                // millisecond.
                it.remove();
                HIT_ONCE.remove(entry.getKey());
                continue;
            }

            String key = entry.getKey();
            // Rebuilds the center from the key, so the zone sits on the rounded coordinates, not
            // the original point.
            String[] parts = key.split(",");
            double x = Double.parseDouble(parts[0]);
            double y = Double.parseDouble(parts[1]);
            double z = Double.parseDouble(parts[2]);
            // Converts back to float, so 7250 becomes 7.25.
            float dmg = entry.getValue()[1] / 1000.0f;

            // A one-block cube centered on the point, extending 0.5 each way. An entity is caught
            // when its bounding box intersects the cube.
            class_238 box = new class_238(x - 0.5, y - 0.5, z - 0.5, x + 0.5, y + 0.5, z + 0.5);
            Set<UUID> alreadyHit = HIT_ONCE.getOrDefault(key, new HashSet<>());
            // The filter excludes players; every other living entity in the box is checked.
            for (class_1309 e : world.method_8390(class_1309.class, box, en -> !(en instanceof class_1657))) {
                // Each UUID is damaged once per zone for the zone's whole lifetime, even if the
                // entity stays inside or leaves and comes back.
                if (!alreadyHit.contains(e.method_5667())) {
                    e.method_5643(world.method_48963().method_48831(), dmg);
                    alreadyHit.add(e.method_5667());
                }
            }
        }
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world,
                               List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§6射出的箭击中目标后留存10秒"));
        tooltip.add(class_2561.method_43470("§7期间经过的生物受到相同伤害"));
    }
}
