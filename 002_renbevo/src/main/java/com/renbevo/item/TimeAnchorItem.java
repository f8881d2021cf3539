/*
 * Saves the block ids of an 11×11×11 cube around a clicked position into the stack's "snapshot"
 * NBT list, and on a later sneaking use copies that list into the shared static RESTORE_QUEUE. The
 * static tick method needs to be called with each class_3218 world. It places up to 50 queued
 * blocks per queue per call, and drops a queue once it is empty. A stack keeps one snapshot: after
 * the first recording, a use without sneaking only reports that a snapshot exists.
 */
package com.renbevo.item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

public class TimeAnchorItem extends class_1792 {
    // 按维度和物品堆记录的待还原方块队列
    public static final Map<String, List<long[]>> RESTORE_QUEUE = new HashMap<>();
    // 每tick还原的方块数
    private static final int BLOCKS_PER_TICK = 50;
    /**
     * The cube spans from -5 to +5 on each axis: 11 per side, 1331 positions.
     */
    private static final int RADIUS = 5;

    public TimeAnchorItem(class_1792.class_1793 settings) {
        super(settings.method_7889(4));
    }

    @Override
    public class_1269 method_7884(class_1838 ctx) {
        class_1937 world = ctx.method_8045();
        class_1657 player = ctx.method_8036();
        class_1799 stack = ctx.method_8041();
        // Client calls and calls without a player return field_5812 without touching NBT.
        if (world.field_9236 || player == null) return class_1269.field_5812;
        class_2487 nbt = stack.method_7948();

        // Sneaking with no snapshot falls through to the recording branch, since that branch
        // checks only that "snapshot" is missing.
        if (player.method_5715() && nbt.method_10545("snapshot")) {
            // 潜行右键：触发还原
            startRestore(world, nbt, stack);
            player.method_7353(class_2561.method_43470("§a[时间锚点] 开始还原区域..."), false);
        } else if (!nbt.method_10545("snapshot")) {
            // 首次使用：记录快照
            class_2338 center = ctx.method_8037();
            // The center is the position from ctx.method_8037.
            takeSnapshot(world, center, nbt);
            nbt.method_10544("anchor_x", center.method_10263());
            nbt.method_10544("anchor_y", center.method_10264());
            nbt.method_10544("anchor_z", center.method_10260());
            // The dimension id lets a restore go to the recording world's queue even when it is
            // started elsewhere.
            nbt.method_10582("anchor_dim", world.method_27983().method_29177().toString());
            player.method_7353(class_2561.method_43470("§6[时间锚点] 快照已记录！潜行右键还原"), false);
        } else {
            // An existing snapshot is never overwritten here.
            player.method_7353(class_2561.method_43470("§e[时间锚点] 已有快照。潜行右键还原"), false);
        }
        return class_1269.field_5812;
    }

    private void takeSnapshot(class_1937 world, class_2338 center, class_2487 nbt) {
        class_2499 list = new class_2499();
        // method_10097 walks every position between the two corners, corners included.
        for (class_2338 pos : class_2338.method_10097(
                center.method_10069(-RADIUS, -RADIUS, -RADIUS),
                center.method_10069(RADIUS, RADIUS, RADIUS))) {
            class_2680 state = world.method_8320(pos);
            class_2487 entry = new class_2487();
            entry.method_10569("x", pos.method_10263());
            entry.method_10569("y", pos.method_10264());
            entry.method_10569("z", pos.method_10260());
            // Only the integer from method_10206 of the block is saved, so tick puts back that
            // block's method_9564 state, not the exact recorded state.
            entry.method_10569("state", class_7923.field_41175.method_10206(state.method_26204()));
            list.add(entry);
        }
        // The snapshot stays on the stack after a restore, so it can be restored again.
        nbt.method_10566("snapshot", list);
    }

    private void startRestore(class_1937 world, class_2487 nbt, class_1799 stack) {
        // Falls back to the current world's id when "anchor_dim" is absent.
        String key = nbt.method_10545("anchor_dim") ? nbt.method_10558("anchor_dim") : world.method_27983().method_29177().toString();
        // Type 10 reads the list as compound entries, matching what takeSnapshot wrote.
        class_2499 list = nbt.method_10554("snapshot", 10);
        List<long[]> queue = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            class_2487 e = list.method_10602(i);
            // Each entry becomes {x, y, z, id} widened to long; tick narrows them back to int.
            queue.add(new long[]{e.method_10550("x"), e.method_10550("y"), e.method_10550("z"), e.method_10550("state")});
        }
        // A repeat restore with the same key replaces any pending queue, starting again from the
        // first block.
        RESTORE_QUEUE.put(key + "_" + stack.hashCode(), queue);
    }

    public static void tick(class_3218 world) {
        // Queues are matched by prefix against this id, since keys are the id plus "_" plus a
        // hash.
        String key = world.method_27983().method_29177().toString();
        RESTORE_QUEUE.entrySet().removeIf(entry -> {
            if (!entry.getKey().startsWith(key)) return false;
            List<long[]> queue = entry.getValue();
            int processed = 0;
            // A full 1331-entry queue takes 27 calls: 26 calls of 50 (1300 blocks), then 31.
            while (!queue.isEmpty() && processed < BLOCKS_PER_TICK) {
                // Removing from the front keeps the same order as the snapshot walk.
                long[] data = queue.remove(0);
                class_2338 pos = new class_2338((int)data[0], (int)data[1], (int)data[2]);
                class_2248 block = class_7923.field_41175.method_10200((int)data[3]);
                world.method_8501(pos, block.method_9564());
                processed++;
            }
            // Returning true makes removeIf delete the entry once its queue is drained.
            return queue.isEmpty();
        });
    }

    @Override
    public boolean method_7846() { return false; }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, java.util.List<class_2561> tooltip, class_1836 ctx) {
        // May be null for a stack that has never been used.
        class_2487 nbt = stack.method_7969();
        tooltip.add(class_2561.method_43470("§6右键 → 记录周围11×11×11区域快照"));
        tooltip.add(class_2561.method_43470("§6潜行右键 → 逐格还原到快照状态"));
        if (nbt != null && nbt.method_10545("snapshot")) {
            // A full snapshot shows 1331.
            int count = nbt.method_10554("snapshot", 10).size();
            tooltip.add(class_2561.method_43470("§a已记录快照: " + count + " 个方块"));
        } else {
            tooltip.add(class_2561.method_43470("§7尚未记录快照"));
        }
    }
}
