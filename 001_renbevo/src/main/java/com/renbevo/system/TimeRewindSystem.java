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
 * Time-Space Snapshot System (时空快照系统)
 * 
 * Allows players to create and restore snapshots of world states
 * with configurable limits
 * 
 * 允许玩家创建和恢复世界状态快照
 */
public class TimeRewindSystem
{
    /**
     * Snapshots are held only in memory and disappear when the server stops.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger("RenbeVo/TimeRewind");
    
    private static TimeRewindSystem INSTANCE;
    
    private final PerformanceConfig config;
    private final PerformanceMonitor monitor;
    
    // ========== Snapshot Storage | 快照存储 ==========
    
    /** Active snapshots by ID | 按 ID 索引的活动快照 */
    private final Map<UUID, WorldSnapshot> worldSnapshots = new ConcurrentHashMap<>();
    
    /** Snapshot history (for cleanup) | 快照历史 (用于清理) */
    private final LinkedList<WorldSnapshot> snapshotHistory = new LinkedList<>();
    
    /** Maximum number of snapshots to keep | 保留的最大快照数 */
    private static final int MAX_SNAPSHOTS = 100;
    
    /** Automatic snapshot interval (ticks) | 自动快照间隔 (游戏刻) */
    private static final int SNAPSHOT_INTERVAL_TICKS = 100; // 5 seconds
    
    /** Maximum snapshot age (ticks) | 最大快照年龄 (游戏刻) */
    private static final int MAX_SNAPSHOT_AGE_TICKS = 72000; // 1 hour
    
    /** Tick counter for automatic snapshots */
    private int tickCounter = 0;
    
    private TimeRewindSystem()
    {
        this.config = PerformanceConfig.getInstance();
        this.monitor = PerformanceMonitor.getInstance();
    }
    
    /**
     * Created on first use; every later call returns the same instance.
     */
    public static TimeRewindSystem getInstance()
    {
        if (INSTANCE == null)
        {
            INSTANCE = new TimeRewindSystem();
        }
        return INSTANCE;
    }
    
    // ========== Core Methods | 核心方法 ==========
    
    /**
     * Tick handler for automatic snapshots
     * 用于自动快照的 tick 处理器
     * 
     * @param world Server world | 服务器世界
     */
    public void tick(class_3218 world)
    {
        // While disabled, tickCounter does not advance, so the intervals resume from where they
        // paused.
        if (!config.enableTimeRewindFeatures)
        {
            return;
        }
        
        // One counter for every world passed in, so each call advances it whatever world it is
        // for.
        tickCounter++;
        
        // Create automatic snapshot at intervals
        // 按间隔创建自动快照
        if (tickCounter % SNAPSHOT_INTERVAL_TICKS == 0)
        {
            createAutoSnapshot(world);
        }
        
        // Cleanup old snapshots periodically
        // 定期清理旧快照
        if (tickCounter % 1000 == 0) // Every 50 seconds
        {
            cleanupOldSnapshots();
        }
    }
    
    /**
     * Create automatic snapshot (lightweight)
     * 创建自动快照 (轻量级)
     * 
     * @param world Server world | 服务器世界
     */
    private void createAutoSnapshot(class_3218 world)
    {
        long startTime = monitor.startOperation("time_rewind_snapshot");
        
        try
        {
            WorldSnapshot snapshot = new WorldSnapshot(
                System.currentTimeMillis(),
                world.method_8503().method_3780()
            );
            
            // No blocks are captured here; later changes are added by recordBlockChange
            // 此处不捕获方块, 之后的变更由 recordBlockChange 添加
            snapshot.description = "Auto snapshot";
            
            // Add to history
            snapshotHistory.addLast(snapshot);
            // History and map must stay in step: history gives order for trimming and "latest",
            // the map gives lookup by ID.
            worldSnapshots.put(snapshot.id, snapshot);
            
            // Enforce limits: only the oldest auto snapshots are dropped; user snapshots stay until
            // the age cleanup
            Iterator<WorldSnapshot> it = snapshotHistory.iterator();
            while (snapshotHistory.size() > MAX_SNAPSHOTS && it.hasNext())
            {
                WorldSnapshot oldest = it.next();
                if (oldest.createdBy != null)
                {
                    continue;
                }
                it.remove();
                worldSnapshots.remove(oldest.id);
            }
            
            if (config.enableVerboseLogging)
            {
                LOGGER.info("创建自动快照: {}", snapshot.id);
            }
        }
        finally
        {
            monitor.endOperation("time_rewind_snapshot", startTime);
        }
    }
    
    /**
     * Manually create snapshot
     * 手动创建快照
     * 
     * @param world Server world | 服务器世界
     * @param description Snapshot description | 快照描述
     * @param creator Creator name | 创建者名称
     * @return Snapshot ID | 快照 ID
     */
    public UUID createSnapshot(class_3218 world, String description, String creator)
    {
        if (!config.enableTimeRewindFeatures)
        {
            // Null, not an ID, when the feature is off; callers must check.
            return null;
        }
        
        long startTime = monitor.startOperation("time_rewind_manual_snapshot");
        
        try
        {
            WorldSnapshot snapshot = new WorldSnapshot(
                System.currentTimeMillis(),
                world.method_8503().method_3780()
            );
            
            snapshot.description = description;
            snapshot.createdBy = creator;
            
            snapshotHistory.addLast(snapshot);
            worldSnapshots.put(snapshot.id, snapshot);
            
            LOGGER.info("创建快照: {} by {}", description, creator);
            return snapshot.id;
        }
        finally
        {
            monitor.endOperation("time_rewind_manual_snapshot", startTime);
        }
    }
    
    /**
     * Create regional snapshot (cube area)
     * 创建区域快照 (立方体区域)
     * 
     * Captures blocks and entities in a cube region
     * 捕获立方体区域中的方块和实体
     * 
     * @param world Server world | 服务器世界
     * @param pos1 First corner position | 第一个角落位置
     * @param pos2 Second corner position | 第二个角落位置
     * @param description Snapshot description | 快照描述
     * @param creator Creator name | 创建者名称
     * @return Snapshot ID | 快照 ID
     */
    public UUID createRegionalSnapshot(class_3218 world, class_2338 pos1, class_2338 pos2, 
                                       String description, String creator)
    {
        if (!config.enableTimeRewindFeatures)
        {
            return null;
        }
        
        long startTime = monitor.startOperation("time_rewind_regional_snapshot");
        
        try
        {
            WorldSnapshot snapshot = new WorldSnapshot(
                System.currentTimeMillis(),
                world.method_8503().method_3780()
            );
            
            snapshot.description = description;
            snapshot.createdBy = creator;
            snapshot.isRegional = true;
            // Corners are normalised so the capture loops always run from min to max. E.g.
            // (0,60,0) and (9,69,9) give 10 × 10 × 10 = 1000 captured blocks.
            snapshot.minPos = new class_2338(
                Math.min(pos1.method_10263(), pos2.method_10263()),
                Math.min(pos1.method_10264(), pos2.method_10264()),
                Math.min(pos1.method_10260(), pos2.method_10260())
            );
            snapshot.maxPos = new class_2338(
                Math.max(pos1.method_10263(), pos2.method_10263()),
                Math.max(pos1.method_10264(), pos2.method_10264()),
                Math.max(pos1.method_10260(), pos2.method_10260())
            );
            
            // Capture blocks in region
            // 捕获区域中的方块
            captureRegionBlocks(world, snapshot);
            
            // Capture entities in region
            // 捕获区域中的实体
            captureRegionEntities(world, snapshot);
            
            // Once appended this becomes the latest snapshot; recordBlockChange does not write
            // into a regional one.
            snapshotHistory.addLast(snapshot);
            worldSnapshots.put(snapshot.id, snapshot);
            
            LOGGER.info("创建区域快照: {} ({} blocks, {} entities)", 
                description, snapshot.blockChanges.size(), snapshot.entityStates.size());
            return snapshot.id;
        }
        finally
        {
            monitor.endOperation("time_rewind_regional_snapshot", startTime);
        }
    }
    
    /**
     * Capture blocks in region
     * 捕获区域中的方块
     */
    private void captureRegionBlocks(class_3218 world, WorldSnapshot snapshot)
    {
        for (int x = snapshot.minPos.method_10263(); x <= snapshot.maxPos.method_10263(); x++)
        {
            for (int y = snapshot.minPos.method_10264(); y <= snapshot.maxPos.method_10264(); y++)
            {
                for (int z = snapshot.minPos.method_10260(); z <= snapshot.maxPos.method_10260(); z++)
                {
                    class_2338 pos = new class_2338(x, y, z);
                    class_2680 state = world.method_8320(pos);
                    
                    // Always capture all blocks for accurate restoration
                    // This ensures complete undo functionality
                    // 始终捕获所有方块以实现准确恢复
                    // 这确保了完整的撤销功能
                    snapshot.blockChanges.put(pos.method_10062(), state);
                }
            }
        }
    }
    
    /**
     * Capture entities in region
     * 捕获区域中的实体
     */
    private void captureRegionEntities(class_3218 world, WorldSnapshot snapshot)
    {
        // The max corner is pushed out by 1.0 on each axis so the box covers the whole of the last
        // block, matching the inclusive loops in captureRegionBlocks.
        class_238 box = new class_238(
            class_243.method_24954(snapshot.minPos),
            class_243.method_24954(snapshot.maxPos).method_1031(1.0, 1.0, 1.0)
        );
        
        world.method_8390(class_1297.class, box, e -> true)
            .forEach(entity -> {
                // A failing entity is logged and skipped so the rest are still captured. Its UUID
                // is then missing, so a restore will remove it.
                try
                {
                    class_2487 nbt = new class_2487();
                    entity.method_5647(nbt);
                    snapshot.entityStates.put(entity.method_5667(), nbt);
                }
                catch (Exception e)
                {
                    LOGGER.warn("无法保存实体状态: {}", entity.method_5864(), e);
                }
            });
    }
    
    // ========== Restoration Methods | 恢复方法 ==========
    
    /**
     * Restore world to snapshot
     * 将世界恢复到快照
     * 
     * @param world Server world | 服务器世界
     * @param snapshotId Snapshot ID | 快照 ID
     * @return true if successful | 成功则返回 true
     */
    public boolean restoreSnapshot(class_3218 world, UUID snapshotId)
    {
        if (!config.enableTimeRewindFeatures)
        {
            return false;
        }
        
        WorldSnapshot snapshot = worldSnapshots.get(snapshotId);
        if (snapshot == null)
        {
            LOGGER.warn("快照不存在: {}", snapshotId);
            return false;
        }
        
        long startTime = monitor.startOperation("time_rewind_restore");
        
        try
        {
            // The snapshot stores no world, so it is applied to whatever world is passed here.
            if (snapshot.isRegional)
            {
                restoreRegionalSnapshot(world, snapshot);
                LOGGER.info("已恢复快照: {}", snapshot.description);
                return true;
            }
            else
            {
                // Full world restoration is not implemented
                LOGGER.warn("全局快照恢复尚未实现");
                return false;
            }
        }
        catch (Exception e)
        {
            // Blocks set before the exception stay set; the world can be left partly restored.
            LOGGER.error("恢复快照失败", e);
            return false;
        }
        finally
        {
            monitor.endOperation("time_rewind_restore", startTime);
        }
    }
    
    /**
     * Restore regional snapshot
     * 恢复区域快照
     */
    private void restoreRegionalSnapshot(class_3218 world, WorldSnapshot snapshot)
    {
        // Restore all captured blocks
        snapshot.blockChanges.forEach((pos, state) -> {
            try
            {
                // A failing block is logged and skipped, so the remaining blocks are still
                // restored.
                world.method_8652(pos, state, 3);
            }
            catch (Exception e)
            {
                LOGGER.warn("无法恢复方块: {}", pos, e);
            }
        });
        
        // Remove entities that weren't in snapshot
        // 移除快照中不存在的实体
        class_238 box = new class_238(
            class_243.method_24954(snapshot.minPos),
            class_243.method_24954(snapshot.maxPos).method_1031(1.0, 1.0, 1.0)
        );
        
        // Removal is the only entity step: entities whose UUID was captured are left in their
        // current state, and ones removed since capture are not brought back.
        world.method_8390(class_1297.class, box, 
            e -> !(e instanceof class_1657) && !snapshot.entityStates.containsKey(e.method_5667()))
            .forEach(class_1297::method_31472);
    }
    
    // ========== Change Tracking | 变更跟踪 ==========
    
    /**
     * Record block change (for incremental snapshots)
     * 
     * 记录方块变更 (用于增量快照)
     * 
     * @param world Server world | 服务器世界
     * @param pos Block position | 方块位置
     * @param oldState Old block state | 旧方块状态
     * @param newState New block state | 新方块状态
     */
    public void recordBlockChange(class_3218 world, class_2338 pos, class_2680 oldState, class_2680 newState)
    {
        if (!config.enableTimeRewindFeatures)
        {
            return;
        }
        
        // Add to the most recent snapshot if available
        // 如果可用,添加到最新的快照
        if (!snapshotHistory.isEmpty())
        {
            // Changes go only to the most recent snapshot, if it is not regional, and only within SNAPSHOT_INTERVAL_TICKS
            // of its gameTick. E.g. a snapshot at tick 1000 records changes through tick 1099 but
            // not at tick 1100.
            WorldSnapshot latest = snapshotHistory.getLast();
            // Only add if we haven't captured this position yet
            // 仅当我们尚未捕获此位置时才添加
            if (!latest.isRegional && (world.method_8503().method_3780() - latest.gameTick) < SNAPSHOT_INTERVAL_TICKS)
            {
                // The first old state per position wins, so the snapshot keeps the block as it was
                // before the first change in the window.
                if (!latest.blockChanges.containsKey(pos))
                {
                    latest.blockChanges.put(pos.method_10062(), oldState);
                }
            }
        }
    }
    
    // ========== Cleanup Methods | 清理方法 ==========
    
    /**
     * Cleanup old snapshots based on age
     * 基于年龄清理旧快照
     */
    private void cleanupOldSnapshots()
    {
        long currentTime = System.currentTimeMillis();
        // Wall-clock age in milliseconds: 60 × 60 × 1000 = 3,600,000.
        long maxAge = 3600000; // 1 hour in milliseconds
        
        snapshotHistory.removeIf(snapshot -> {
            if ((currentTime - snapshot.timestamp) > maxAge)
            {
                // Removed from the map inside the predicate so both collections drop the snapshot
                // together.
                worldSnapshots.remove(snapshot.id);
                return true;
            }
            return false;
        });
    }
    
    /**
     * Get snapshot information
     * 获取快照信息
     * 
     * @return List of snapshot IDs and descriptions | 快照 ID 和描述列表
     */
    public List<Map<String, Object>> getSnapshotList()
    {
        List<Map<String, Object>> list = new ArrayList<>();
        
        for (WorldSnapshot snapshot : snapshotHistory)
        {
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
     * Delete specific snapshot
     * 删除特定快照
     * 
     * @param snapshotId Snapshot ID | 快照 ID
     * @return true if deleted | 删除成功则返回 true
     */
    public boolean deleteSnapshot(UUID snapshotId)
    {
        // The map is checked first; only when the ID exists is the history list, a linear search,
        // touched.
        WorldSnapshot snapshot = worldSnapshots.remove(snapshotId);
        if (snapshot != null)
        {
            snapshotHistory.remove(snapshot);
            LOGGER.info("已删除快照: {}", snapshot.description);
            return true;
        }
        return false;
    }
    
    /**
     * Clear all snapshots
     * 清空所有快照
     */
    public void clearAllSnapshots()
    {
        // Read before clearing so the log shows how many were dropped.
        int count = worldSnapshots.size();
        worldSnapshots.clear();
        snapshotHistory.clear();
        LOGGER.info("已清空所有快照: {} 个", count);
    }
    
    /**
     * Get statistics
     * 获取统计信息
     */
    public String getStatistics()
    {
        // Counts read the map, so they match getSnapshotList only while map and history hold the
        // same snapshots.
        int totalBlocks = worldSnapshots.values().stream()
            .mapToInt(s -> s.blockChanges.size())
            .sum();
        int totalEntities = worldSnapshots.values().stream()
            .mapToInt(s -> s.entityStates.size())
            .sum();
        
        return String.format("时空快照统计: %d个快照, %d个方块, %d个实体",
            worldSnapshots.size(), totalBlocks, totalEntities);
    }
    
    // ========== Inner Classes | 内部类 ==========
    
    /**
     * World Snapshot data structure
     * 世界快照数据结构
     */
    private static class WorldSnapshot
    {
        UUID id;
        long timestamp;
        int gameTick;
        Map<class_2338, class_2680> blockChanges;
        Map<UUID, class_2487> entityStates;
        class_2338 minPos;
        class_2338 maxPos;
        boolean isRegional;
        String description;
        String createdBy;
        
        WorldSnapshot(long timestamp, int gameTick)
        {
            this.id = UUID.randomUUID();
            this.timestamp = timestamp;
            this.gameTick = gameTick;
            this.blockChanges = new HashMap<>();
            this.entityStates = new HashMap<>();
            this.isRegional = false;
        }
    }
}
