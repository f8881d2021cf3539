/*
 * Lets a player undo roughly the last ten minutes by eating the pill. While a pill sits in the
 * inventory, the server-side tick handler captures a full PlayerSnapshot every 600 ticks into a
 * per-player queue capped at 20 entries. The eat-finish handler restores the oldest entry and then
 * empties the queue. Snapshots and tick counters live only in two static maps keyed by player
 * UUID, so they vanish on restart and are pruned through onPlayerDisconnect or clearAllData. A
 * rewind needs at least one snapshot and the same dimension as when it was taken.
 */
package com.renbevo.item.artifact;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4174;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 后悔药
 * 吃下后可以回溯10分钟前的状态（位置、血量、经验、背包、末影箱）
 */
public class RegretPillItem extends class_1792 {
    private static final Logger LOGGER = LoggerFactory.getLogger("RenbeVo/RegretPill");

    // 快照间隔：每30秒拍摄一次状态（600 ticks = 30秒）
    private static final int SNAPSHOT_INTERVAL_TICKS = 600;
    // 最大快照数量（10分钟 = 20个快照，每30秒一个）
    private static final int MAX_SNAPSHOTS = 20;
    // 使用冷却：60秒
    private static final int COOLDOWN_TICKS = 1200;

    // 快照与计数器只保存在内存中
    private static final Map<UUID, LinkedList<PlayerSnapshot>> playerSnapshots = new HashMap<>();
    /**
     * Counts inventory-tick calls per player since the last snapshot, and is reset to 0 each time
     * it reaches SNAPSHOT_INTERVAL_TICKS.
     */
    private static final Map<UUID, Integer> playerTickCounters = new HashMap<>();

    /**
     * 玩家状态快照
     */
    private static class PlayerSnapshot {
        /**
         * Every field is filled once in the constructor and read back field by field by the
         * restore path in method_7861.
         */
        final double x, y, z;
        final float yaw, pitch;
        /**
         * Kept as the dimension key's identifier string so the restore path can compare it with
         * the player's current dimension using equals.
         */
        final String dimensionId;
        final float health;
        final int foodLevel;
        final float saturation;
        final int experienceLevel;
        final float experienceProgress;
        final int totalExperience;
        /**
         * Only non-empty slots are stored, each compound tagged with its own "Slot" index, so a
         * position in the list does not match the slot number.
         */
        final class_2499 inventoryNbt;
        final class_2499 enderChestNbt;
        /**
         * Wall-clock milliseconds rather than ticks, so the age reported on restore is real
         * elapsed time.
         */
        final long timestamp;

        PlayerSnapshot(class_3222 player) {
            this.x = player.method_23317();
            this.y = player.method_23318();
            this.z = player.method_23321();
            this.yaw = player.method_36454();
            this.pitch = player.method_36455();
            this.dimensionId = player.method_37908().method_27983().method_29177().toString();
            this.health = player.method_6032();
            this.foodLevel = player.method_7344().method_7586();
            this.saturation = player.method_7344().method_7589();
            this.experienceLevel = player.field_7520;
            this.experienceProgress = player.field_7510;
            this.totalExperience = player.field_7495;
            this.timestamp = System.currentTimeMillis();

            // 保存背包
            this.inventoryNbt = new class_2499();
            var inv = player.method_31548();
            for (int i = 0; i < inv.method_5439(); i++) {
                class_1799 stack = inv.method_5438(i);
                if (!stack.method_7960()) {
                    class_2487 slotNbt = new class_2487();
                    // The slot index goes into the compound before the stack serializes into the
                    // same compound, so both share one tag and the restore loop can read "Slot"
                    // back from it.
                    slotNbt.method_10569("Slot", i);
                    stack.method_7953(slotNbt);
                    inventoryNbt.add(slotNbt);
                }
            }

            // 保存末影箱
            this.enderChestNbt = new class_2499();
            for (int i = 0; i < player.method_7274().method_5439(); i++) {
                class_1799 stack = player.method_7274().method_5438(i);
                if (!stack.method_7960()) {
                    class_2487 slotNbt = new class_2487();
                    slotNbt.method_10569("Slot", i);
                    stack.method_7953(slotNbt);
                    enderChestNbt.add(slotNbt);
                }
            }
        }

        /**
         * Integer division truncates, for example 59,999 ms gives 59 seconds.
         */
        long getAgeSeconds() {
            return (System.currentTimeMillis() - timestamp) / 1000;
        }
    }

    /**
     * 后悔药食物属性 - 使用后不恢复饥饿
     */
    public static final class_4174 REGRET_PILL_FOOD = new class_4174.class_4175()
            .method_19238(0)         // 不恢复饥饿
            .method_19237(0f)  // 不恢复饱和
            .method_19240()   // 总是可以吃
            .method_19242();

    public RegretPillItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * 吃完后悔药后触发回溯
     */
    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        // The client returns early through super, so only the server changes player state.
        if (world.field_9236) {
            return super.method_7861(stack, world, user);
        }

        // Non-player entities fall through to the plain super result at the end.
        if (user instanceof class_3222 player) {
            class_3218 serverWorld = player.method_51469();
            UUID uuid = player.method_5667();

            // 获取快照列表
            LinkedList<PlayerSnapshot> snapshots = playerSnapshots.get(uuid);
            // A missing or empty queue means nothing has been recorded, and the unchanged stack is
            // returned so the pill is not used up.
            if (snapshots != null && !snapshots.isEmpty()) {
                // 找到最老的快照
                PlayerSnapshot oldest = snapshots.getFirst();
                // The head is the oldest entry because the tick handler appends at the tail and
                // trims from the head; with snapshots every 30 seconds, a full queue of 20 makes
                // it about 20 × 30 = 600 seconds old.
                long ageSeconds = oldest.getAgeSeconds();

                // 验证维度是否相同
                String currentDimension = player.method_37908().method_27983().method_29177().toString();
                // The teleport below targets the player's current world, so a snapshot from
                // another dimension is rejected instead of applied, and the queue is kept.
                if (!currentDimension.equals(oldest.dimensionId)) {
                    player.method_7353(class_2561.method_43470("§c§l✦ 后悔药无效! §7你当前所在的维度与记忆中的不同"), false);
                    return stack;
                }

                // 恢复位置和属性
                player.method_14251(serverWorld, oldest.x, oldest.y, oldest.z, oldest.yaw, oldest.pitch);
                player.method_6033(oldest.health);
                player.method_7344().method_7580(oldest.foodLevel);
                // 通过NBT设置饱和度
                class_2487 hungerNbt = new class_2487();
                // Saturation is set by round-tripping the hunger data: write the current values
                // into a compound, overwrite "foodSaturationLevel", then read it back. Writing
                // first keeps the food level just set above, and the key must match the one the
                // read step looks up.
                player.method_7344().method_7582(hungerNbt);
                hungerNbt.method_10548("foodSaturationLevel", oldest.saturation);
                player.method_7344().method_7584(hungerNbt);
                // Level, progress and total are restored together so the three experience values
                // stay consistent with each other.
                player.field_7520 = oldest.experienceLevel;
                player.field_7510 = oldest.experienceProgress;
                player.field_7495 = oldest.totalExperience;

                // 恢复背包
                var inv = player.method_31548();
                // Clearing first means any slot missing from the snapshot ends up empty, since
                // only non-empty slots were saved.
                inv.method_5448();
                for (int i = 0; i < oldest.inventoryNbt.size(); i++) {
                    class_2487 slotNbt = oldest.inventoryNbt.method_10602(i);
                    int slot = slotNbt.method_10550("Slot");
                    class_1799 restored = class_1799.method_7915(slotNbt);
                    // Slot numbers outside the current inventory size are skipped.
                    if (slot >= 0 && slot < inv.method_5439()) {
                        inv.method_5447(slot, restored);
                    }
                }

                // 恢复末影箱
                player.method_7274().method_5448();
                // Same clear-then-fill restore as the inventory, applied to the ender chest.
                for (int i = 0; i < oldest.enderChestNbt.size(); i++) {
                    class_2487 slotNbt = oldest.enderChestNbt.method_10602(i);
                    int slot = slotNbt.method_10550("Slot");
                    class_1799 restored = class_1799.method_7915(slotNbt);
                    if (slot >= 0 && slot < player.method_7274().method_5439()) {
                        player.method_7274().method_5447(slot, restored);
                    }
                }

                // 清除所有药水效果
                player.method_6012();

                // 应用回溯效果
                player.method_6092(new class_1293(
                        class_1294.field_5907, 100, 3, false, true, true));
                // With the effect just above and the one below, the durations are 100, 100 and 60
                // ticks (5, 5 and 3 seconds) and the amplifiers are 3, 1 and 0; they are added
                // after the clear so they survive it.
                player.method_6092(new class_1293(
                        class_1294.field_5924, 100, 1, false, true, true));
                player.method_6092(new class_1293(
                        class_1294.field_5912, 60, 0, false, true, true));

                // 播放特效
                serverWorld.method_8396(null, player.method_24515(), class_3417.field_14931, class_3419.field_15248, 1.0f, 1.0f);
                // Particles burst one block above the restored feet position, in counts of 100, 60
                // and 40.
                serverWorld.method_14199(class_2398.field_11220, player.method_23317(), player.method_23318() + 1.0, player.method_23321(), 100, 1.5, 1.5, 1.5, 0.5);
                serverWorld.method_14199(class_2398.field_23190, player.method_23317(), player.method_23318() + 1.0, player.method_23321(), 60, 1.0, 1.0, 1.0, 0.1);
                serverWorld.method_14199(class_2398.field_11207, player.method_23317(), player.method_23318() + 1.0, player.method_23321(), 40, 2.0, 2.0, 2.0, 0.02);

                // 提示信息
                String timeStr;
                // Example: ageSeconds 125 gives 2分5秒, and 45 gives 45秒.
                if (ageSeconds >= 60) {
                    timeStr = (ageSeconds / 60) + "分" + (ageSeconds % 60) + "秒";
                } else {
                    timeStr = ageSeconds + "秒";
                }
                player.method_7353(class_2561.method_43470("§d§l✦ 后悔药生效! §7已回溯到 §e" + timeStr + " §7前的状态"), false);

                // 清空该玩家的记忆（使用一次）
                snapshots.clear();

                // 在背包中找到并消耗一个后悔药
                var inv2 = player.method_31548();
                // The queue was emptied above, so another rewind needs new snapshots. This scans
                // the restored inventory from slot 0 and takes one item from the first pill stack
                // it meets, whichever slot that is.
                for (int i = 0; i < inv2.method_5439(); i++) {
                    class_1799 s = inv2.method_5438(i);
                    if (s.method_7909() instanceof RegretPillItem) {
                        s.method_7934(1);
                        break;
                    }
                }

                // 设置冷却
                player.method_7357().method_7906(this, COOLDOWN_TICKS);

                LOGGER.info("玩家 {} 使用了后悔药，回溯了 {} 秒", player.method_5477().getString(), ageSeconds);

                // Returns the stack now in the player's active hand instead of calling super, so
                // the only consumption is the scan above.
                return player.method_5998(player.method_6058());
            } else {
                player.method_7353(class_2561.method_43470("§c§l✦ 后悔药无效! §7没有保存任何记忆（需要先在背包中持有一段时间）"), false);
                return stack;
            }
        }

        return super.method_7861(stack, world, user);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // Snapshots are taken only on the server; client ticks return at once.
        if (world.field_9236) return;

        if (entity instanceof class_3222 player) {
            UUID uuid = player.method_5667();

            // 获取或创建tick计数器
            int tickCount = playerTickCounters.getOrDefault(uuid, 0) + 1;
            // The count is keyed by player, not by stack, so each call for any pill stack in the
            // inventory advances it; with two stacks it reaches 600 twice as fast.
            playerTickCounters.put(uuid, tickCount);

            // 每SNAPSHOT_INTERVAL_TICKS记录一次快照
            if (tickCount >= SNAPSHOT_INTERVAL_TICKS) {
                // Resetting to 0 starts the next 600-tick window, which is one snapshot every 30
                // seconds with one pill stack.
                playerTickCounters.put(uuid, 0);

                // The queue is created on the first snapshot, so a player who never held a pill
                // has no entry.
                LinkedList<PlayerSnapshot> snapshots = playerSnapshots.computeIfAbsent(uuid, k -> new LinkedList<>());

                // 添加新快照
                PlayerSnapshot snapshot = new PlayerSnapshot(player);
                snapshots.addLast(snapshot);

                // 保持最多MAX_SNAPSHOTS个快照
                while (snapshots.size() > MAX_SNAPSHOTS) {
                    // Drops from the head, oldest first, so the 21st snapshot evicts the one taken
                    // about 600 seconds earlier and the queue holds a 10-minute window.
                    snapshots.removeFirst();
                }
            }
        }
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // Static text: the 10-minute, 30-second and 60-second figures mirror MAX_SNAPSHOTS ×
        // interval, SNAPSHOT_INTERVAL_TICKS and COOLDOWN_TICKS, and must be edited by hand if
        // those change.
        tooltip.add(class_2561.method_43470("§d§l后悔药").method_27692(class_124.field_1076));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§7吃下后回溯到 §e10分钟前 §7的状态"));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§d回溯内容:"));
        tooltip.add(class_2561.method_43470("§7 - 位置"));
        tooltip.add(class_2561.method_43470("§7 - 血量与饥饿值"));
        tooltip.add(class_2561.method_43470("§7 - 经验等级"));
        tooltip.add(class_2561.method_43470("§7 - 背包与末影箱"));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§8需要在背包中持有至少30秒"));
        tooltip.add(class_2561.method_43470("§8才能开始记录状态"));
        tooltip.add(class_2561.method_43470("§8使用后冷却: 60秒"));
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        // True for every stack regardless of its state.
        return true;
    }

    /**
     * 清理所有快照数据
     */
    public static void clearAllData() {
        // Drops every player's snapshots and counters at once, so no pill can rewind until new
        // snapshots are taken.
        playerSnapshots.clear();
        playerTickCounters.clear();
    }

    /**
     * 玩家下线时清理该玩家的数据
     */
    public static void onPlayerDisconnect(UUID playerUuid) {
        // Removes both entries for one player, so a returning player starts from an empty queue
        // and a zero count.
        playerSnapshots.remove(playerUuid);
        playerTickCounters.remove(playerUuid);
    }
}
