/*
 * Keeps a static set of lamp positions for each world and, every 20 ticks, pushes each class_1588
 * entity in the lamp's box sideways away from it. Placing the block (method_9615) registers it and
 * starts the tick loop. Each method_9588 run registers it again, pushes mobs and reschedules.
 * method_9536 drops the entry when the block becomes a different one. isInPeaceZone reads the same
 * sets so other code can test positions, while use prints text and draws particles out at the
 * range; method_9496 only adds small particles at the lamp itself.
 */
package com.renbevo.block.functional;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_5819;

/**
 * 和平灯方块
 */
public class PeaceLampBlock extends class_2248 {

    // 保护范围（100格）
    public static final int RANGE = 100;

    // 活跃和平灯缓存（按世界分开）
    private static final Map<class_5321<class_1937>, Set<class_2338>> activeLamps = new HashMap<>();

    public PeaceLampBlock(class_4970.class_2251 settings) {
        // method_9631 gets a function that returns 15 for every state.
        super(settings.method_9631(state -> 15));
    }

    @Override
    public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        if (!world.field_9236) {
            // The map is static and shared by every lamp, with one set of positions per world.
            activeLamps.computeIfAbsent(world.method_27983(), k -> new HashSet<>()).add(pos.method_10062());
            world.method_39279(pos, this, 20); // 每秒推开敌对生物
        }
    }

    @Override
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // Adding again on each run puts the lamp back within 20 ticks after clearAllData; adding a
        // position already in the set changes nothing.
        activeLamps.computeIfAbsent(world.method_27983(), k -> new HashSet<>()).add(pos.method_10062());
        repelHostileMobs(world, pos);
        world.method_39279(pos, this, 20);
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        if (!state.method_27852(newState.method_26204())) {
            // getOrDefault with a fresh set means a world with no entry is not given one. Removal
            // uses the passed pos and happens only when newState belongs to a different block, so
            // state changes within this block keep the entry.
            activeLamps.getOrDefault(world.method_27983(), new HashSet<>()).remove(pos);
        }
        super.method_9536(state, world, pos, newState, moved);
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        if (!world.field_9236) {
            player.method_7353(class_2561.method_43470("§e✦ 和平灯 §7- 保护范围: §a200x200 §7格"), false);
            player.method_7353(class_2561.method_43470("§7敌对生物无法在此区域内生成或进入"), false);

            // 粒子效果
            if (world instanceof class_3218 serverWorld) {
                // Draws 50 particles at random angles on a circle of radius RANGE around the block
                // centre, one block up. The circle meets the edges of the square tested by
                // isInPeaceZone but does not reach its corners.
                for (int i = 0; i < 50; i++) {
                    double angle = Math.random() * Math.PI * 2;
                    double x = pos.method_10263() + 0.5 + Math.cos(angle) * RANGE;
                    double z = pos.method_10260() + 0.5 + Math.sin(angle) * RANGE;
                    serverWorld.method_14199(class_2398.field_11207,
                            x, pos.method_10264() + 1, z,
                            1, 0, 0.5, 0, 0);
                }
            }
        }
        return class_1269.field_5812;
    }

    @Override
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
        // A particle appears only when method_43048(5) returns 0. The offsets keep it within 0.25
        // of the centre sideways and between 0.8 and 1.1 above the block's base.
        if (random.method_43048(5) == 0) {
            double x = pos.method_10263() + 0.5 + (random.method_43058() - 0.5) * 0.5;
            double y = pos.method_10264() + 0.8 + random.method_43058() * 0.3;
            double z = pos.method_10260() + 0.5 + (random.method_43058() - 0.5) * 0.5;
            world.method_8406(class_2398.field_11207, x, y, z, 0, 0.05, 0);
        }
    }

    // 静态方法：检查位置是否在和平灯保护范围内
    public static boolean isInPeaceZone(class_1937 world, class_2338 checkPos) {
        // Square test that ignores height, both ends inclusive. With the lamp at x=0, z=0, a
        // position at x=100, z=-100 is inside and x=101 is outside, so the square is 201 blocks
        // across. Only lamps of the same world count.
        for (class_2338 lampPos : activeLamps.getOrDefault(world.method_27983(), Set.of())) {
            double dx = checkPos.method_10263() - lampPos.method_10263();
            double dz = checkPos.method_10260() - lampPos.method_10260();
            if (Math.abs(dx) <= RANGE && Math.abs(dz) <= RANGE) {
                return true;
            }
        }
        return false;
    }

    // 静态方法：推开范围内的敌对生物
    public static void repelHostileMobs(class_1937 world, class_2338 lampPos) {
        // Public and static, so it accepts any position, not only a registered lamp; it does
        // nothing when world.field_9236 is true.
        if (world.field_9236) return;

        // The box spans RANGE sideways, with no +1 on the upper corner, and 64 up and down. A mob
        // 70 blocks above the lamp is therefore never pushed, even though isInPeaceZone ignores
        // height.
        class_238 box = new class_238(
                lampPos.method_10263() - RANGE, lampPos.method_10264() - 64, lampPos.method_10260() - RANGE,
                lampPos.method_10263() + RANGE, lampPos.method_10264() + 64, lampPos.method_10260() + RANGE
        );

        List<class_1588> hostiles = world.method_8390(class_1588.class, box, e -> true);

        for (class_1588 hostile : hostiles) {
            double dx = hostile.method_23317() - lampPos.method_10263();
            double dz = hostile.method_23321() - lampPos.method_10260();
            // Only sideways distance counts. A mob at dx 3, dz 4 has dist 5 and gets (1.2, 0.5,
            // 1.6): a push of length 2 outward plus 0.5 upward, the same size at any distance.
            double dist = Math.sqrt(dx * dx + dz * dz);

            // A mob at exactly the lamp's x and z has dist 0 and is skipped, which avoids dividing
            // by zero.
            if (dist > 0) {
                double pushX = dx / dist * 2;
                double pushZ = dz / dist * 2;
                hostile.method_5762(pushX, 0.5, pushZ);
                hostile.field_6037 = true;
            }
        }
    }

    public static Map<class_5321<class_1937>, Set<class_2338>> getActiveLamps() {
        // Returns the live map, not a copy; changes made by callers affect isInPeaceZone.
        return activeLamps;
    }

    public static void clearAllData() {
        // Empties the map for every lamp at once; a lamp is added back when its method_9615 or
        // its next scheduled tick runs.
        activeLamps.clear();
    }
}
