/*
 * Keeps, per dimension and block position, a static history of up to five player names. Plain use
 * records the user's name, and standing on the block records it too, but only while the player is
 * on the ground and not moving upward. Sneaking use prints the history oldest first. A name equal
 * to the latest entry is not added again, and clearAll drops every dimension at once.
 */
package com.renbevo.block;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5321;

/**
 * 记忆台阶 — 记录走过它的玩家
 * - 脚步记录：玩家站在上面时记录名字（最多5个历史）
 * - 右键方块：记录自己
 * - Shift+右键：展示最近走过的玩家列表
 */
public class MemorySlabBlock extends class_2248 {

    // 服务端内存存储（随服务器重启清空）
    private static final Map<class_5321<class_1937>, Map<class_2338, Deque<String>>> steppers = new HashMap<>();
    /**
     * When a sixth distinct name arrives, the oldest is removed: A, B, C, D, E followed by F
     * leaves B, C, D, E, F.
     */
    private static final int MAX_HISTORY = 5;

    public MemorySlabBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        if (world.field_9236) return class_1269.field_5812;

        if (player.method_5715()) {
            // Shift+右键：显示历史
            Deque<String> hist = historyFor(world).getOrDefault(pos.method_10062(), new ArrayDeque<>());
            if (hist.isEmpty()) {
                player.method_7353(class_2561.method_43470("§d👟 记忆台阶: §7还没有人踩过这里。"), false);
            } else {
                player.method_7353(class_2561.method_43470("§d👟 记忆台阶 — 踩踏历史（最近" + hist.size() + "人）:"), false);
                hist.forEach(name -> player.method_7353(class_2561.method_43470("  §e▶ §f" + name), false));
            }
        } else {
            // 普通右键：记录自己
            recordStep(pos, player.method_5477().getString(), world);
        }
        return class_1269.field_5812;
    }

    @Override
    public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
        if (world.field_9236) return;
        if (entity instanceof class_1657 player) {
            // A player rising on a jump has positive vertical velocity and is skipped; while
            // standing still, each repeat call hits the duplicate check in recordStep.
            if (entity.method_24828() && entity.method_18798().field_1351 <= 0) {
                recordStep(pos, player.method_5477().getString(), world);
            }
        }
    }

    private void recordStep(class_2338 pos, String name, class_1937 world) {
        // Reads and writes both key on pos.method_10062(), so lookups from onUse and from stepping
        // match.
        class_2338 key = pos.method_10062();
        Deque<String> hist = historyFor(world).computeIfAbsent(key, k -> new ArrayDeque<>());
        // 避免连续重复
        if (!hist.isEmpty() && hist.peekLast().equals(name)) return;
        hist.addLast(name);
        if (hist.size() > MAX_HISTORY) hist.pollFirst();
        // The sound plays only when a name was actually added, not after an early return.
        world.method_8396(null, pos, class_3417.field_14921, class_3419.field_15245, 0.3f, 1.5f);
    }

    /** 清空所有记录 */
    public static void clearAll() {
        steppers.clear();
    }

    private static Map<class_2338, Deque<String>> historyFor(class_1937 world) {
        // Histories are grouped by world.method_27983(), so equal positions in different
        // dimensions stay separate.
        return steppers.computeIfAbsent(world.method_27983(), k -> new HashMap<>());
    }
}
