/*
 * Implements a switchable pulse source whose state lives in the stack tag: "active" turns it on
 * and off, and "freq_idx" selects one of five intervals. method_7836 changes these on the server,
 * cycling the interval when method_5715 is true and toggling otherwise. method_7888 acts only
 * while the stack is selected in a player's inventory and, once that player's interval has passed,
 * notifies the neighbours of a target position and shows particles. Timing is shared across stacks
 * through the static map keyed by player UUID.
 */
package com.renbevo.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class RedstoneClockItem extends class_1792 {

    /**
     * A missing freq_idx reads as 0, so 5 is the default and cycling runs 5, 10, 20, 40, 60 and
     * back.
     */
    private static final int[] INTERVALS = {5, 10, 20, 40, 60}; // ticks
    /**
     * Static and held only in memory, so every clock a player holds shares one timer entry.
     */
    private static final Map<UUID, Long> LAST_PULSE = new HashMap<>();

    public RedstoneClockItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (level.field_9236) return class_1271.method_22427(stack);

        class_2487 tag = stack.method_7948();

        if (player.method_5715()) {
            // Cycle frequency
            int idx = tag.method_10550("freq_idx");
            // Example: idx 4 becomes (4 + 1) % 5 = 0, shown as 5 tick (0.25).
            idx = (idx + 1) % INTERVALS.length;
            tag.method_10569("freq_idx", idx);
            player.method_7353(class_2561.method_43470("§c⏱ 时钟频率: §e" +
                INTERVALS[idx] + " tick (" + (INTERVALS[idx]/20.0f) + "秒)"), true);
        } else {
            // Toggle clock
            boolean active = !tag.method_10577("active");
            // A missing "active" key reads false, so the first plain use turns the clock on.
            tag.method_10556("active", active);
            player.method_7353(class_2561.method_43470(
                active ? "§a⏱ 时钟已启动" : "§7⏱ 时钟已停止"), true);
            // Starting and stopping use different sounds, at pitch 2.0 and 0.5.
            level.method_8396(null, player.method_24515(),
                active ? class_3417.field_14622.comp_349() : class_3417.field_14624.comp_349(),
                class_3419.field_15248, 1.0f, active ? 2.0f : 0.5f);
        }

        return class_1271.method_22427(stack);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 level, class_1297 entity, int slot, boolean selected) {
        if (!(entity instanceof class_1657 player)) return;
        // Nothing is timed on the client or when the stack is not selected.
        if (level.field_9236 || !selected) return;

        class_2487 tag = stack.method_7948();
        if (!tag.method_10577("active")) return;

        // Math.min clamps any larger stored index to 4.
        int interval = INTERVALS[Math.min(tag.method_10550("freq_idx"), INTERVALS.length-1)];
        UUID uuid = player.method_5667();
        // A player without an entry starts from 0, so the first pulse fires as soon as world time
        // is at least the interval.
        long last = LAST_PULSE.getOrDefault(uuid, 0L);
        long now = level.method_8510();

        // Example: interval 20 and last 100; times 101 to 119 skip, and 120 pulses and stores 120.
        if (now - last >= interval) {
            LAST_PULSE.put(uuid, now);
            // Pulse: block under the player's feet, or the stored target
            class_2338 target = player.method_24515().method_10074();
            // Only target_x is checked; when it is present, target_y and target_z are read too,
            // and a missing one reads as 0.
            if (tag.method_10545("target_x")) {
                target = new class_2338(tag.method_10550("target_x"), tag.method_10550("target_y"), tag.method_10550("target_z"));
            }
            final class_2338 fTarget = target;

            // Neighbours are notified with class_2246.field_10002 as the source block; no block is
            // set here.
            if (level instanceof class_3218 sl) {
                // Notify neighbors to trigger redstone
                sl.method_8408(fTarget, class_2246.field_10002);
                // Visual
                sl.method_14199(class_2398.field_29644,
                    fTarget.method_10263()+0.5, fTarget.method_10264()+1.0, fTarget.method_10260()+0.5,
                    3, 0.2, 0.2, 0.2, 0.05);
            }
        }
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 level, List<class_2561> tooltip, class_1836 flag) {
        // Uses method_7969 and handles null, so a stack without a tag shows stopped at 5 tick.
        class_2487 tag = stack.method_7969();
        boolean active = tag != null && tag.method_10577("active");
        int idx = tag != null ? tag.method_10550("freq_idx") : 0;
        int freq = INTERVALS[Math.min(idx, INTERVALS.length-1)];

        tooltip.add(class_2561.method_43470("§c§l⏱ 红石时钟"));
        tooltip.add(class_2561.method_43470("§7状态: " + (active ? "§a运行中" : "§7停止")));
        tooltip.add(class_2561.method_43470("§7频率: §c" + freq + " tick"));
        tooltip.add(class_2561.method_43470("§e右键: 启动/停止  §eShift+右键: 切换频率"));
    }
}
