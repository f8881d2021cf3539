/*
 * Keeps a limited, time-bounded history of world snapshots and writes their stored block states
 * back on request. tick drives automatic snapshots every 100 calls and age cleanup every 1000
 * calls. createSnapshot and createRegionalSnapshot add snapshots on request, and the regional kind
 * copies every block and saves every entity inside a box. recordBlockChange fills the newest
 * non-regional snapshot with the state each block had before it changed, and restoreGlobalSnapshot
 * later writes those states back. Each snapshot is held both in an id map and in an
 * insertion-ordered list, and every add or removal updates both.
 */
package com.renbevo.system;

import com.renbevo.config.PerformanceConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 时空快照系统 - 允许世界回滚到之前的状态
 */
public class TimeRewindSystem {
    private static final Logger LOGGER = LoggerFactory.getLogger("RenbeVo/TimeRewind");

    private static TimeRewindSystem INSTANCE;
    private final PerformanceConfig config;
    private final PerformanceMonitor monitor;

    // 快照存储
    private final Map<UUID, WorldSnapshot> worldSnapshots = new ConcurrentHashMap<>();
    /**
     * Ordered oldest to newest. recordBlockChange treats getLast as the current snapshot, and
     * getSnapshotList reports in this order.
     */
    private final LinkedList<WorldSnapshot> snapshotHistory = new LinkedList<>();
    /**
     * Enforced only when an auto snapshot is taken, by dropping the oldest auto snapshots. Manual
     * and regional snapshots are never dropped for it; they stay until the age limit.
     */
    private static final int MAX_SNAPSHOTS = 100;
    /**
     * Also sets the window in recordBlockChange: a change is only recorded if it happens within
     * this many ticks of the newest snapshot's creation tick.
     */
    private static final int SNAPSHOT_INTERVAL_TICKS = 100; // 每5秒
    /**
     * 72,000 ticks. cleanupOldSnapshots converts this to 3,600,000 ms and compares it with
     * wall-clock timestamps, not with game ticks.
     */
    private static final int MAX_SNAPSHOT_AGE_TICKS = 20 * 60 * 60; // 1小时

    // 时空快照状态
    private int tickCounter = 0;

    /**
     * 世界快照数据
     */
    private static class WorldSnapshot {
        UUID id;
        long timestamp;
        int gameTick;
        /**
         * For a regional snapshot this holds every position in the box. For other snapshots it
         * holds only the pre-change states added by recordBlockChange, so a fresh auto snapshot
         * starts empty.
         */
        Map<class_2338, class_2680> blockChanges;
        Map<UUID, class_2487> entityStates;
        class_2338 minPos;
        class_2338 maxPos;
        /**
         * Selects the restore path, and makes recordBlockChange skip this snapshot.
         */
        boolean isRegional;
        String description;
        /**
         * The count limit in createAutoSnapshot only removes snapshots where this is null.
         */
        String createdBy;

        WorldSnapshot(long timestamp, int gameTick) {
            this.id = UUID.randomUUID();
            this.timestamp = timestamp;
            this.gameTick = gameTick;
            this.blockChanges = new HashMap<>();
            this.entityStates = new HashMap<>();
            this.isRegional = false;
        }
    }

    private TimeRewindSystem() {
        this.config = PerformanceConfig.getInstance();
        this.monitor = PerformanceMonitor.getInstance();
    }

    public static TimeRewindSystem getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new TimeRewindSystem();
        }
        return INSTANCE;
    }

    /**
     * 每tick更新时空快照系统
     */
    public void tick(class_3218 world) {
        if (!config.enableTimeRewindFeatures) return;

        // The counter only advances while the feature is enabled. The first auto snapshot comes on
        // the 100th enabled call and the first cleanup on the 1000th.
        tickCounter++;

        // 定期创建快照
        if (tickCounter % SNAPSHOT_INTERVAL_TICKS == 0) {
            createAutoSnapshot(world);
        }

        // 定期清理过期快照
        if (tickCounter % 1000 == 0) { // 每50秒
            cleanupOldSnapshots();
        }
    }

    /**
     * 创建自动快照
     */
    private void createAutoSnapshot(class_3218 world) {
        long startTime = monitor.startOperation("time_rewind_snapshot");
        try {
            WorldSnapshot snapshot = new WorldSnapshot(System.currentTimeMillis(),
                    world.method_8503().method_3780());
            snapshot.description = "Auto snapshot";

            // The new snapshot is appended before pruning, so it counts toward the limit checked
            // below.
            snapshotHistory.addLast(snapshot);
            worldSnapshots.put(snapshot.id, snapshot);

            // 限制快照数量：只移除最旧的自动快照，玩家创建的快照保留到过期清理
            Iterator<WorldSnapshot> it = snapshotHistory.iterator();
            while (snapshotHistory.size() > MAX_SNAPSHOTS && it.hasNext()) {
                WorldSnapshot oldest = it.next();
                // The test is createdBy and not how the snapshot was made, so a manual snapshot
                // created with a null creator can be pruned as well.
                if (oldest.createdBy != null) continue;
                it.remove();
                worldSnapshots.remove(oldest.id);
            }

            if (config.enableVerboseLogging) {
                LOGGER.info("创建自动快照: {}", snapshot.id);
            }
        } finally {
            monitor.endOperation("time_rewind_snapshot", startTime);
        }
    }

    /**
     * 手动创建快照
     */
    public UUID createSnapshot(class_3218 world, String description, String creator) {
        if (!config.enableTimeRewindFeatures) return null;

        long startTime = monitor.startOperation("time_rewind_manual_snapshot");
        try {
            WorldSnapshot snapshot = new WorldSnapshot(System.currentTimeMillis(),
                    world.method_8503().method_3780());
            snapshot.description = description;
            snapshot.createdBy = creator;

            snapshotHistory.addLast(snapshot);
            worldSnapshots.put(snapshot.id, snapshot);

            LOGGER.info("创建快照: {} by {}", description, creator);
            return snapshot.id;
        } finally {
            monitor.endOperation("time_rewind_manual_snapshot", startTime);
        }
    }

    /**
     * 创建区域快照
     */
    public UUID createRegionalSnapshot(class_3218 world, class_2338 pos1, class_2338 pos2,
                                       String description, String creator) {
        if (!config.enableTimeRewindFeatures) return null;

        long startTime = monitor.startOperation("time_rewind_regional_snapshot");
        try {
            WorldSnapshot snapshot = new WorldSnapshot(System.currentTimeMillis(),
                    world.method_8503().method_3780());
            snapshot.description = description;
            snapshot.createdBy = creator;
            snapshot.isRegional = true;

            // 计算区域边界
            snapshot.minPos = new class_2338(
                    Math.min(pos1.method_10263(), pos2.method_10263()),
                    Math.min(pos1.method_10264(), pos2.method_10264()),
                    Math.min(pos1.method_10260(), pos2.method_10260())
            );
            // With minPos, this puts the corners in order whichever point is given first. For
            // example, pos1 (5,70,-3) and pos2 (2,64,1) give min (2,64,-3) and max (5,70,1), a 4 x
            // 7 x 5 box of 140 positions.
            snapshot.maxPos = new class_2338(
                    Math.max(pos1.method_10263(), pos2.method_10263()),
                    Math.max(pos1.method_10264(), pos2.method_10264()),
                    Math.max(pos1.method_10260(), pos2.method_10260())
            );

            // 收集区域内的方块数据
            captureRegionBlocks(world, snapshot);

            // 收集区域内的实体数据
            captureRegionEntities(world, snapshot);

            // The snapshot is appended only after capture finishes. Because it is regional,
            // recordBlockChange never adds to it afterwards.
            snapshotHistory.addLast(snapshot);
            worldSnapshots.put(snapshot.id, snapshot);

            LOGGER.info("创建区域快照: {} ({} blocks, {} entities)",
                    description, snapshot.blockChanges.size(), snapshot.entityStates.size());
            return snapshot.id;
        } finally {
            monitor.endOperation("time_rewind_regional_snapshot", startTime);
        }
    }

    /**
     * 捕获区域方块状态
     */
    private void captureRegionBlocks(class_3218 world, WorldSnapshot snapshot) {
        // All three bounds are inclusive, so each axis covers max - min + 1 positions and each
        // position gets one entry.
        for (int x = snapshot.minPos.method_10263(); x <= snapshot.maxPos.method_10263(); x++) {
            for (int y = snapshot.minPos.method_10264(); y <= snapshot.maxPos.method_10264(); y++) {
                for (int z = snapshot.minPos.method_10260(); z <= snapshot.maxPos.method_10260(); z++) {
                    class_2338 pos = new class_2338(x, y, z);
                    class_2680 state = world.method_8320(pos);
                    snapshot.blockChanges.put(pos.method_10062(), state);
                }
            }
        }
    }

    /**
     * 捕获区域实体状态
     */
    private void captureRegionEntities(class_3218 world, WorldSnapshot snapshot) {
        class_243 min = class_243.method_24954(snapshot.minPos);
        // Adding 1.0 to each axis makes the box cover the whole of the max block. For example, max
        // (5,70,1) becomes (6,71,2).
        class_243 max = class_243.method_24954(snapshot.maxPos).method_1031(1.0, 1.0, 1.0);

        world.method_8390(class_1297.class,
                new class_238(min, max),
                entity -> true
        ).forEach(entity -> {
            try {
                class_2487 nbt = new class_2487();
                entity.method_5647(nbt);
                snapshot.entityStates.put(entity.method_5667(), nbt);
            } catch (Exception e) {
                // An entity whose save throws is left out of entityStates, so a later regional
                // restore treats it as absent and removes it.
                LOGGER.warn("无法保存实体状态: {}", entity.method_5864(), e);
            }
        });
    }

    /**
     * 恢复快照
     */
    public boolean restoreSnapshot(class_3218 world, UUID snapshotId) {
        if (!config.enableTimeRewindFeatures) return false;

        // Unknown ids return false before any timing starts, and so does a disabled feature.
        WorldSnapshot snapshot = worldSnapshots.get(snapshotId);
        if (snapshot == null) {
            LOGGER.warn("快照不存在: {}", snapshotId);
            return false;
        }

        long startTime = monitor.startOperation("time_rewind_restore");
        try {
            if (snapshot.isRegional) {
                restoreRegionalSnapshot(world, snapshot);
            } else {
                restoreGlobalSnapshot(world, snapshot);
            }

            LOGGER.info("已恢复快照: {}", snapshot.description);
            return true;
        } catch (Exception e) {
            LOGGER.error("恢复快照失败", e);
            return false;
        } finally {
            monitor.endOperation("time_rewind_restore", startTime);
        }
    }

    /**
     * 恢复区域快照
     */
    private void restoreRegionalSnapshot(class_3218 world, WorldSnapshot snapshot) {
        // 恢复方块
        snapshot.blockChanges.forEach((pos, state) -> {
            try {
                // Each block has its own try, so one failed write does not stop the rest. The
                // catch in restoreSnapshot only sees failures outside these writes.
                world.method_8652(pos, state, 3);
            } catch (Exception e) {
                LOGGER.warn("无法恢复方块: {}", pos, e);
            }
        });

        // 移除快照中不存在的实体
        class_243 min = class_243.method_24954(snapshot.minPos);
        // Same box as at capture time. Players and entities whose UUID was captured stay as they
        // are now, and any other entity in the box is removed.
        class_243 max = class_243.method_24954(snapshot.maxPos).method_1031(1.0, 1.0, 1.0);

        // The same box as at capture time. Only non-player entities whose UUID was not captured
        // match the filter, and each one is passed to method_31472.
        world.method_8390(class_1297.class,
                new class_238(min, max),
                entity -> !(entity instanceof class_1657) && !snapshot.entityStates.containsKey(entity.method_5667())
        ).forEach(class_1297::method_31472);
    }

    /**
     * 恢复全局快照
     */
    private void restoreGlobalSnapshot(class_3218 world, WorldSnapshot snapshot) {
        // 对于全局快照，只恢复方块
        snapshot.blockChanges.forEach((pos, state) -> {
            try {
                // Only the old states recorded during this snapshot's window are written, so an
                // auto snapshot that saw no changes restores nothing.
                world.method_8652(pos, state, 3);
            } catch (Exception e) {
                LOGGER.warn("无法恢复方块: {}", pos, e);
            }
        });

        LOGGER.info("全局快照恢复完成，共恢复 {} 个方块", snapshot.blockChanges.size());
    }

    /**
     * 记录方块变化
     */
    public void recordBlockChange(class_3218 world, class_2338 pos,
                                 class_2680 oldState, class_2680 newState) {
        if (!config.enableTimeRewindFeatures) return;

        // 为当前快照记录变化
        if (!snapshotHistory.isEmpty()) {
            // The newest snapshot can be of any kind. Regional ones are filtered out by the check
            // below.
            WorldSnapshot latest = snapshotHistory.getLast();

            // 检查时间是否接近最新快照
            if (!latest.isRegional
                    && world.method_8503().method_3780() - latest.gameTick < SNAPSHOT_INTERVAL_TICKS) {
                // The first record for a position wins, so the state kept is the one before its
                // earliest change. For example, with gameTick 2000 a change at tick 2050 is
                // recorded, while one at 2100 falls outside the window.
                if (!latest.blockChanges.containsKey(pos)) {
                    // 记录方块变化前的状态
                    latest.blockChanges.put(pos.method_10062(), oldState);
                }
            }
        }
    }

    /**
     * 清理过期快照
     */
    private void cleanupOldSnapshots() {
        long currentTime = System.currentTimeMillis();
        // 72,000 / 20 = 3,600 seconds, times 1000 = 3,600,000 ms. The division is exact.
        long maxAge = MAX_SNAPSHOT_AGE_TICKS / 20 * 1000L; // 转换为毫秒

        // Applies to every kind of snapshot, including manual and regional ones.
        snapshotHistory.removeIf(snapshot -> {
            if (currentTime - snapshot.timestamp > maxAge) {
                worldSnapshots.remove(snapshot.id);
                return true;
            }
            return false;
        });
    }

    /**
     * 获取快照列表
     */
    public List<Map<String, Object>> getSnapshotList() {
        List<Map<String, Object>> list = new ArrayList<>();

        for (WorldSnapshot snapshot : snapshotHistory) {
            Map<String, Object> info = new HashMap<>();
            info.put("id", snapshot.id.toString());
            info.put("timestamp", snapshot.timestamp);
            info.put("description", snapshot.description);
            info.put("creator", snapshot.createdBy);
            info.put("isRegional", snapshot.isRegional);
            info.put("blockCount", snapshot.blockChanges.size());
            info.put("entityCount", snapshot.entityStates.size());

            list.add(info);
        }

        return list;
    }

    /**
     * 删除快照
     */
    public boolean deleteSnapshot(UUID snapshotId) {
        WorldSnapshot snapshot = worldSnapshots.remove(snapshotId);
        if (snapshot != null) {
            // WorldSnapshot does not override equals, so this removes the exact object that was
            // taken from the map.
            snapshotHistory.remove(snapshot);
            LOGGER.info("已删除快照: {}", snapshot.description);
            return true;
        }
        return false;
    }

    /**
     * 清空所有快照
     */
    public void clearAllSnapshots() {
        int count = worldSnapshots.size();
        worldSnapshots.clear();
        snapshotHistory.clear();
        LOGGER.info("已清空所有快照: {} 个", count);
    }

    /**
     * 获取快照统计
     */
    public String getStatistics() {
        // Sums over the map, so the totals cover every snapshot kind.
        int totalBlocks = worldSnapshots.values().stream()
                .mapToInt(s -> s.blockChanges.size())
                .sum();
        int totalEntities = worldSnapshots.values().stream()
                .mapToInt(s -> s.entityStates.size())
                .sum();

        return String.format("时空快照统计: %d个快照, %d个方块, %d个实体",
                worldSnapshots.size(), totalBlocks, totalEntities);
    }
}
