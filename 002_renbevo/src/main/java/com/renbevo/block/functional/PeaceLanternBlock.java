/*
 * Keeps a static set of positions for each world, like the lamp. Its scheduled tick pushes
 * class_1588 entities away every 20 ticks, using a cube that spans RANGE in height too. It adds
 * particles on each pushed mob and passes the push to method_18800. Both isInProtectedArea
 * overloads test a 3D distance, a sphere of radius RANGE, rather than a flat square. Placing
 * registers the position and starts the loop, method_9536 removes it when the block becomes
 * another one, and use prints text, draws 36 particles at the range and plays a sound.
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
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_5819;

/**
 * 和平灯方块
 */
public class PeaceLanternBlock extends class_2248 {

    // 保护范围（100格）
    public static final int RANGE = 100;

    // 活跃的和平灯位置缓存（按世界分开） - 用于快速检查
    private static final Map<class_5321<class_1937>, Set<class_2338>> activeLanterns = new HashMap<>();

    public PeaceLanternBlock(class_4970.class_2251 settings) {
        // method_9631 gets a function that returns 15 for every state.
        super(settings.method_9631(state -> 15));
    }

    @Override
    public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        if (!world.field_9236) {
            // The map is static and shared by every lantern, with one set of positions per world.
            // Adding and scheduling here start the repeating push loop together.
            activeLanterns.computeIfAbsent(world.method_27983(), k -> new HashSet<>()).add(pos.method_10062());
            // 开始推开敌对生物
            world.method_39279(pos, this, 20); // 每秒执行一次
        }
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        if (!state.method_27852(newState.method_26204())) {
            // Removal happens only when newState belongs to a different block; getOrDefault with a
            // fresh set leaves a world with no entry untouched.
            activeLanterns.getOrDefault(world.method_27983(), new HashSet<>()).remove(pos);
        }
        super.method_9536(state, world, pos, newState, moved);
    }

    /**
     * Each run adds the position first, so an entry wiped by clearAllData returns within 20 ticks.
     * The reschedule at the end has no condition, so the loop does not stop on its own in this
     * class.
     */
    @Override
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // 定期推开附近的敌对生物
        activeLanterns.computeIfAbsent(world.method_27983(), k -> new HashSet<>()).add(pos.method_10062());
        // Cube of RANGE on all three axes with no +1 on the upper corner. A mob 50 blocks straight
        // above the lantern is found but then skipped, because its sideways distance is 0.
        class_238 box = new class_238(
                pos.method_10263() - RANGE, pos.method_10264() - RANGE, pos.method_10260() - RANGE,
                pos.method_10263() + RANGE, pos.method_10264() + RANGE, pos.method_10260() + RANGE
        );

        List<class_1588> hostiles = world.method_8390(class_1588.class, box, e -> true);

        for (class_1588 hostile : hostiles) {
            // 将敌对生物推开
            double dx = hostile.method_23317() - pos.method_10263();
            double dz = hostile.method_23321() - pos.method_10260();
            // The distance ignores height, though the box does not. A mob at dx 6, dz 8 has dist
            // 10 and is given (1.2, 0.5, 1.6).
            double dist = Math.sqrt(dx * dx + dz * dz);

            // dist 0 is skipped to avoid dividing by zero, and such a mob gets no particles
            // either.
            if (dist > 0) {
                double pushX = dx / dist * 2;
                double pushZ = dz / dist * 2;
                hostile.method_18800(pushX, 0.5, pushZ);
                hostile.field_6037 = true;

                // 添加视觉效果
                world.method_14199(class_2398.field_11215,
                        hostile.method_23317(), hostile.method_23318() + 1, hostile.method_23321(),
                        10, 0.5, 0.5, 0.5, 0.1);
            }
        }

        // 继续下一次tick
        world.method_39279(pos, this, 20);
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        if (!world.field_9236) {
            player.method_7353(class_2561.method_43470("§e✦ 和平灯 §a已激活"), false);
            player.method_7353(class_2561.method_43470("§7保护范围: §b200x200 §7格"), false);
            player.method_7353(class_2561.method_43470("§7敌对生物无法在此范围内刷新或进入"), false);

            // 粒子效果
            if (world instanceof class_3218 serverWorld) {
                // 36 evenly spaced points, one every 10 degrees, on a circle of radius RANGE
                // around the block centre, one block up.
                for (int angle = 0; angle < 360; angle += 10) {
                    double rad = Math.toRadians(angle);
                    double x = pos.method_10263() + 0.5 + RANGE * Math.cos(rad);
                    double z = pos.method_10260() + 0.5 + RANGE * Math.sin(rad);
                    serverWorld.method_14199(class_2398.field_11207,
                            x, pos.method_10264() + 1, z,
                            1, 0, 0, 0, 0);
                }
            }

            world.method_8396(null, pos, class_3417.field_15045,
                    class_3419.field_15245, 1.0f, 1.5f);
        }
        return class_1269.field_5812;
    }

    // 检查位置是否在和平灯保护范围内
    public static boolean isInProtectedArea(class_1937 world, class_2338 checkPos) {
        for (class_2338 lampPos : activeLanterns.getOrDefault(world.method_27983(), Set.of())) {
            // Takes the root of method_10262 as a squared distance between two block positions and
            // compares it with RANGE, so height counts here.
            double dist = Math.sqrt(lampPos.method_10262(checkPos));
            if (dist <= RANGE) {
                return true;
            }
        }
        return false;
    }

    // 检查位置是否在和平灯保护范围内
    public static boolean isInProtectedArea(class_1937 world, double x, double y, double z) {
        for (class_2338 lampPos : activeLanterns.getOrDefault(world.method_27983(), Set.of())) {
            double dx = lampPos.method_10263() - x;
            double dy = lampPos.method_10264() - y;
            double dz = lampPos.method_10260() - z;
            // Full 3D distance from the lantern's block corner. With the lantern at (0, 64, 0),
            // the point (60, 144, 0) gives dx -60, dy -80 and dist 100, which is inside; (0, 165,
            // 0) gives 101, which is outside.
            double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
            if (dist <= RANGE) {
                return true;
            }
        }
        return false;
    }

    // 清理数据
    public static void clearAllData() {
        // The push loop in method_9588 never reads this map, so clearing it only affects
        // isInProtectedArea.
        activeLanterns.clear();
    }
}
