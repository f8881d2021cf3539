/*
 * Keeps one bounded build space per player in a static in-memory map keyed by UUID, and builds,
 * grows and polices that space in the world. enterCBox creates or reuses a player's CBoxData,
 * rebuilds the whole area, records where the player came from and teleports them to the center.
 * exitCBox sends them back and marks the record inactive. While a record is active, the onPlayer*
 * hooks feed kills, damage and experience into it, and expand grows the side length and rebuilds
 * only the newly added ring. checkBoundary pulls an active player back to the center with a damage
 * penalty when isOutOfBounds reports them outside.
 */
package com.renbevo.system;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * CBox System
 * 限制方块空间系统 - 可通过打怪、受伤、经验扩大
 */
public class CBoxSystem {
    private static final Logger LOGGER = LoggerFactory.getLogger("RenbeVo/CBox");
    
    /**
     * Entries stay after exit, so size and counters carry over to the next entry; only resetCBox
     * or clearCBoxData drops them.
     */
    private static final Map<UUID, CBoxData> cboxData = new HashMap<>();
    
    // CBox 基础尺寸
    private static final int INITIAL_SIZE = 8; // 初始 8x8
    /**
     * Cap applied by expand; a side of 64 gives a half-width of 32 blocks from the center.
     */
    private static final int MAX_SIZE = 64; // 最大 64x64
    /**
     * Centers are placed at BASE_HEIGHT + 16 and the floor sits SPACE_HEIGHT / 2 below the center,
     * so the floor resolves to this y, 64.
     */
    private static final int BASE_HEIGHT = 64; // 基础高度
    /**
     * Layers from the floor at center offset -16 up to the top at +15, so with the default center
     * the space spans y 64 to 95.
     */
    private static final int SPACE_HEIGHT = 32; // 空间高度
    
    /**
     * Mutable state of one player's space; size and level only grow until the record leaves the
     * map.
     */
    public static class CBoxData {
        private final UUID playerId;
        private int currentSize; // 当前尺寸 (长宽)
        private class_2338 centerPos; // 中心点
        private int killCount; // 击杀数
        private int damageCount; // 受伤数
        private int expCount; // 经验数
        private boolean isActive; // 是否激活
        /**
         * Overwritten on each entry with the player's block position and used as the exit target.
         */
        private class_2338 returnPos; // 返回点
        /**
         * Assigned directly by enterCBox since there is no setter; exitCBox falls back to a server
         * world when it is null.
         */
        private class_3218 returnWorld; // 返回世界
        /**
         * Starts at 1 and rises by one per successful expand, however many blocks that expansion
         * added.
         */
        private int level; // 等级
        
        public CBoxData(UUID playerId, class_2338 centerPos) {
            this.playerId = playerId;
            this.currentSize = INITIAL_SIZE;
            this.centerPos = centerPos;
            this.killCount = 0;
            this.damageCount = 0;
            this.expCount = 0;
            this.isActive = false;
            this.level = 1;
        }
        
        public int getCurrentSize() {
            return currentSize;
        }
        
        public class_2338 getCenterPos() {
            return centerPos;
        }
        
        public boolean isActive() {
            return isActive;
        }
        
        public void setActive(boolean active) {
            isActive = active;
        }
        
        public class_2338 getReturnPos() {
            return returnPos;
        }
        
        public void setReturnPos(class_2338 pos) {
            this.returnPos = pos;
        }
        
        /**
         * 尝试扩展空间
         */
        public boolean expand(class_3222 player, int amount, String reason) {
            // Clamps to MAX_SIZE: at 63 with amount 2 the result is 64, and at 64 nothing changes,
            // so the cap message is shown and false is returned without touching level or the
            // world.
            int newSize = Math.min(currentSize + amount, MAX_SIZE);
            if (newSize == currentSize) {
                player.method_7353(class_2561.method_43470("§c[CBox] 空间已达到最大尺寸！"), true);
                return false;
            }
            
            // The old size is passed as keepHalf = oldSize / 2; growing from 8 to 10 skips columns
            // closer than 4 to the center, keeping the old floor, interior and chest, while the
            // ring at 4 where the old wall stood is refilled as interior and the new wall rises at
            // 5.
            int oldSize = currentSize;
            // Integer halving means an odd size adds no room: 8 to 9 leaves halfSize at 4, and the
            // usable area only widens at 10.
            currentSize = newSize;
            level++;
            
            player.method_7353(class_2561.method_43470(String.format(
                "§a[CBox] §6空间扩大！\n" +
                "§e原因: §b%s\n" +
                "§e尺寸: §7%dx%d §b→ §e%dx%d\n" +
                "§e等级: §6Lv.%d",
                reason, oldSize, oldSize, newSize, newSize, level
            )), false);
            
            // 为新增区域铺地板、清理内部并更新边界（旧空间内部保持不变）
            createInitialSpace(player.method_51469(), this, oldSize / 2);
            
            return true;
        }
        
        /**
         * 更新空间边界
         */
        private void updateBoundary(class_3218 world) {
            // 只放置边界，不清理旧边界
            int halfSize = currentSize / 2;
            // Runs the side from -halfSize to halfSize, e.g. -5..5 for size 10, reused as z for
            // the x edges, over every absolute y from floor to top.
            for (int x = -halfSize; x <= halfSize; x++) {
                for (int y = BASE_HEIGHT; y < BASE_HEIGHT + SPACE_HEIGHT; y++) {
                    // 四条边上的位置
                    class_2338 pos1 = centerPos.method_10069(x, y - centerPos.method_10264(), -halfSize);
                    class_2338 pos2 = centerPos.method_10069(x, y - centerPos.method_10264(), halfSize);
                    class_2338 pos3 = centerPos.method_10069(-halfSize, y - centerPos.method_10264(), x);
                    class_2338 pos4 = centerPos.method_10069(halfSize, y - centerPos.method_10264(), x);
                    
                    // 顶层和底层放置屏障，中间只在角上放置玻璃
                    if (y == BASE_HEIGHT || y == BASE_HEIGHT + SPACE_HEIGHT - 1) {
                        world.method_8501(pos1, class_2246.field_10499.method_9564());
                        world.method_8501(pos2, class_2246.field_10499.method_9564());
                        world.method_8501(pos3, class_2246.field_10499.method_9564());
                        world.method_8501(pos4, class_2246.field_10499.method_9564());
                    } else if (x == -halfSize || x == halfSize) {
                        world.method_8501(pos1, class_2246.field_10033.method_9564());
                        world.method_8501(pos2, class_2246.field_10033.method_9564());
                    }
                }
            }
        }
        
        /**
         * 检查位置是否超出边界
         */
        public boolean isOutOfBounds(class_2338 pos) {
            // Integer half-width, so size 9 allows 4 blocks each way, the same as size 8.
            int halfSize = currentSize / 2;
            int dx = Math.abs(pos.method_10263() - centerPos.method_10263());
            int dz = Math.abs(pos.method_10260() - centerPos.method_10260());
            int dy = Math.abs(pos.method_10264() - centerPos.method_10264());
            
            // Each axis is checked on its own, giving a box; vertically 16 either side of the
            // center's y, i.e. y 64 to 96 for the default center.
            return dx > halfSize || dz > halfSize || dy > SPACE_HEIGHT / 2;
        }
        
        /**
         * 处理击杀生物
         */
        public void onKillEntity(class_3222 player) {
            // The counter rises even when expand fails at the cap, so milestones keep counting.
            killCount++;
            // 每5个击杀扩大空间
            if (killCount % 5 == 0) {
                // Every fifth kill adds 2 to the side; kill 10 expands with reason "x10".
                expand(player, 2, "击杀生物 x" + killCount);
            } else {
                // After 7 kills this shows 2/5 and 3 still needed.
                player.method_7353(class_2561.method_43470(String.format(
                    "§e[CBox] 击杀进度: %d/5 (再击杀%d个扩大空间)",
                    killCount % 5, 5 - (killCount % 5)
                )), true);
            }
        }
        
        /**
         * 处理受伤
         */
        public void onTakeDamage(class_3222 player) {
            // Same pattern as kills with a period of 10 and a step of 1, which widens the usable
            // area only every second step.
            damageCount++;
            // 每10次受伤扩大空间
            if (damageCount % 10 == 0) {
                expand(player, 1, "受伤次数 x" + damageCount);
            } else {
                player.method_7353(class_2561.method_43470(String.format(
                    "§e[CBox] 受伤进度: %d/10",
                    damageCount % 10
                )), true);
            }
        }
        
        /**
         * 处理获得经验
         */
        public void onGainExp(class_3222 player, int amount) {
            expCount += amount;
            // 每100经验扩大空间
            int threshold = 100;
            if (expCount >= threshold) {
                // All whole hundreds are used at once: a total of 250 gives 2 expansions, leaves
                // 50 and grows the side by 4 in one expand call, so level rises by one, not two.
                int expansions = expCount / threshold;
                expCount %= threshold;
                expand(player, expansions * 2, "获得经验 " + (expansions * threshold));
            }
        }
    }
    
    /**
     * 进入 CBox 空间
     */
    public static void enterCBox(class_3222 player) {
        UUID uuid = player.method_5667();
        class_3218 world = player.method_51469();
        class_2338 returnPos = player.method_24515();
        
        // The first entry creates the record; later entries reuse it with its grown size and
        // counters.
        CBoxData data = cboxData.computeIfAbsent(uuid, k -> {
            // 根据UUID计算新空间的位置
            int spaceX = (uuid.hashCode() % 10000) * 1000;
            int spaceZ = ((uuid.hashCode() / 10000) % 10000) * 1000;
            // Center y is 80 so the floor, 16 below, lands on BASE_HEIGHT.
            class_2338 center = new class_2338(spaceX, BASE_HEIGHT + 16, spaceZ);
            
            LOGGER.info("为玩家 {} 创建新的CBox空间: {}", player.method_5477().getString(), center);
            return new CBoxData(uuid, center);
        });
        
        data.setReturnPos(returnPos);
        data.returnWorld = world;
        // Entry always rebuilds with keepHalf 0, so the interior is cleared and the chest and four
        // blocks around it are placed again each time.
        data.setActive(true);
        
        // 创建初始空间
        createInitialSpace(world, data);
        
        // 传送玩家
        class_2338 spawnPos = data.getCenterPos();
        // Spawns in the center column at y 66 by default, the layer above the chest at 65, in the
        // world where the space was just built.
        player.method_14251(world, spawnPos.method_10263() + 0.5, spawnPos.method_10264() - SPACE_HEIGHT / 2 + 2, spawnPos.method_10260() + 0.5,
                      player.method_36454(), player.method_36455());
        
        player.method_7353(class_2561.method_43470(String.format(
            "§a========== §6CBox限制空间 §a==========\n" +
            "§e当前尺寸: §b%dx%d §7(Lv.%d)\n" +
            "§e扩展条件:\n" +
            "  §7• 每击杀5个生物 → +2格\n" +
            "  §7• 每受伤10次 → +1格\n" +
            "  §7• 每获得100经验 → +2格\n" +
            "§c警告: 超出边界将被传送回中心！\n" +
            "§7使用 §e/cbox exit §7离开CBox\n" +
            "§a" + "=".repeat(40),
            data.getCurrentSize(), data.getCurrentSize(), data.level
        )), false);
    }
    
    /**
     * 离开 CBox 空间
     */
    public static void exitCBox(class_3222 player) {
        UUID uuid = player.method_5667();
        CBoxData data = cboxData.get(uuid);
        
        // A missing or already-exited record only gets a message.
        if (data == null || !data.isActive()) {
            player.method_7353(class_2561.method_43470("§c[CBox] 你不在CBox空间中！"), false);
            return;
        }
        
        class_2338 returnPos = data.getReturnPos();
        if (returnPos != null) {
            // y is used as stored, without the +0.5 applied to x and z.
            class_3218 world = data.returnWorld != null ? data.returnWorld : player.method_5682().method_30002(); // 返回到进入时的世界
            player.method_14251(world, returnPos.method_10263() + 0.5, returnPos.method_10264(), returnPos.method_10260() + 0.5,
                          player.method_36454(), player.method_36455());
        }
        
        // Deactivation happens even without a return point, which stops boundary checks and
        // progress counting while the record stays in the map.
        data.setActive(false);
        
        player.method_7353(class_2561.method_43470(String.format(
            "§a[CBox] 已离开CBox空间\n" +
            "§e最终尺寸: §b%dx%d §7(Lv.%d)\n" +
            "§e击杀数: §6%d §7| §e受伤数: §c%d §7| §e经验: §a%d",
            data.getCurrentSize(), data.getCurrentSize(), data.level,
            data.killCount, data.damageCount, data.expCount
        )), false);
    }
    
    /**
     * 创建初始空间
     */
    private static void createInitialSpace(class_3218 world, CBoxData data) {
        // keepHalf 0 skips no column, so this builds the whole area plus the chest.
        createInitialSpace(world, data, 0);
    }
    
    /**
     * keepHalf 以内的旧空间（含宝箱）不再改动，扩展时只建新增区域
     */
    private static void createInitialSpace(class_3218 world, CBoxData data, int keepHalf) {
        class_2338 center = data.getCenterPos();
        // Builds a square two blocks wider than the usable area on each side: size 8 gives half 4
        // and columns -6 to 6.
        int halfSize = data.getCurrentSize() / 2;
        
        // 创建地板、内部空间和顶层
        for (int x = -halfSize - 2; x <= halfSize + 2; x++) {
            for (int z = -halfSize - 2; z <= halfSize + 2; z++) {
                // A Chebyshev distance below keepHalf means strictly inside the old area; columns
                // at exactly keepHalf are rebuilt because the old wall stood there.
                if (Math.max(Math.abs(x), Math.abs(z)) < keepHalf) continue;
                for (int y = 0; y < SPACE_HEIGHT; y++) {
                    // Layer y maps to center.y - 16 + y, so layer 0 is the floor and layer 31 the
                    // top.
                    class_2338 pos = center.method_10069(x, y - SPACE_HEIGHT / 2, z);
                    
                    // In the two-column margin outside halfSize only the floor and top layers are
                    // set; middle layers there keep whatever the world had.
                    if (y == 0) {
                        // 基础地板
                        world.method_8501(pos, class_2246.field_10219.method_9564());
                    } else if (y < SPACE_HEIGHT - 1 && Math.abs(x) <= halfSize && Math.abs(z) <= halfSize) {
                        // 可用空间
                        world.method_8501(pos, class_2246.field_10124.method_9564());
                    } else if (y == SPACE_HEIGHT - 1) {
                        // 顶层屏障
                        world.method_8501(pos, class_2246.field_10499.method_9564());
                    }
                }
            }
        }
        
        // 创建边界
        data.updateBoundary(world);
        // The boundary is built before this return, so expansions get walls but keep the old chest
        // and its contents instead of placing a new one.
        if (keepHalf > 0) return;
        
        // 放置一个宝箱
        class_2338 chestPos = center.method_10069(0, -SPACE_HEIGHT / 2 + 1, 0);
        // The chest stands on the floor at the center, y 65 by default, and the four blocks go
        // three out diagonally at the same height.
        world.method_8501(chestPos, class_2246.field_10034.method_9564());
        
        // 在宝箱四周放置方块
        world.method_8501(center.method_10069(3, -SPACE_HEIGHT / 2 + 1, 3), class_2246.field_10336.method_9564());
        world.method_8501(center.method_10069(-3, -SPACE_HEIGHT / 2 + 1, 3), class_2246.field_10336.method_9564());
        world.method_8501(center.method_10069(3, -SPACE_HEIGHT / 2 + 1, -3), class_2246.field_10336.method_9564());
        world.method_8501(center.method_10069(-3, -SPACE_HEIGHT / 2 + 1, -3), class_2246.field_10336.method_9564());
    }
    
    /**
     * 检查玩家位置是否在边界内
     */
    public static void checkBoundary(class_3222 player) {
        UUID uuid = player.method_5667();
        CBoxData data = cboxData.get(uuid);
        
        // Without an active record nothing happens, so calling this for other players has no
        // effect.
        if (data == null || !data.isActive()) {
            return;
        }
        
        class_2338 playerPos = player.method_24515();
        if (data.isOutOfBounds(playerPos)) {
            // 传送回中心
            class_2338 center = data.getCenterPos();
            // Same spawn point as enterCBox, in the player's current world.
            player.method_14251(player.method_51469(), center.method_10263() + 0.5, center.method_10264() - SPACE_HEIGHT / 2 + 2, center.method_10260() + 0.5,
                          player.method_36454(), player.method_36455());
            // Then deals 1.0 damage using a source taken from the current world.
            player.method_5643(player.method_51469().method_48963().method_48829(), 1.0f);
            
            player.method_7353(class_2561.method_43470("§c[CBox] 警告！超出边界！已传送回中心并受到惩罚！"), true);
        }
    }
    
    /**
     * 玩家击杀生物时调用
     */
    public static void onPlayerKillEntity(class_3222 player) {
        UUID uuid = player.method_5667();
        CBoxData data = cboxData.get(uuid);
        
        // Counting happens only while active, so kills outside the space never expand it.
        if (data != null && data.isActive()) {
            data.onKillEntity(player);
        }
    }
    
    /**
     * 玩家受伤时调用
     */
    public static void onPlayerTakeDamage(class_3222 player) {
        UUID uuid = player.method_5667();
        CBoxData data = cboxData.get(uuid);
        
        if (data != null && data.isActive()) {
            data.onTakeDamage(player);
        }
    }
    
    /**
     * 玩家获得经验时调用
     */
    public static void onPlayerGainExp(class_3222 player, int amount) {
        UUID uuid = player.method_5667();
        CBoxData data = cboxData.get(uuid);
        
        if (data != null && data.isActive()) {
            data.onGainExp(player, amount);
        }
    }
    
    /**
     * 显示 CBox 信息
     */
    public static void showInfo(class_3222 player) {
        UUID uuid = player.method_5667();
        CBoxData data = cboxData.get(uuid);
        
        // Only a missing record ends here; an inactive one still shows its stored stats.
        if (data == null) {
            player.method_7353(class_2561.method_43470("§e[CBox] 你还没有CBox空间\n§7使用 §e/cbox enter §7创建并进入"), false);
            return;
        }
        
        // Remaining counts come from the modulo, so at exactly 10 kills it reports 5 to go;
        // experience shows 100 minus the stored remainder, e.g. 35 stored shows 65.
        player.method_7353(class_2561.method_43470(String.format(
            "§a========== §6CBox空间信息 §a==========\n" +
            "§e当前尺寸: §b%dx%d §7(Lv.%d)\n" +
            "§e最大尺寸: §7%dx%d\n" +
            "§e状态: %s\n" +
            "§e击杀数: §6%d §7(下次扩展: %d个)\n" +
            "§e受伤数: §c%d §7(下次扩展: %d次)\n" +
            "§e经验值: §a%d §7(下次扩展: %d)\n" +
            "§a" + "=".repeat(40),
            data.getCurrentSize(), data.getCurrentSize(), data.level,
            MAX_SIZE, MAX_SIZE,
            data.isActive() ? "§a在CBox中" : "§7不在CBox中",
            data.killCount, 5 - (data.killCount % 5),
            data.damageCount, 10 - (data.damageCount % 10),
            data.expCount, 100 - (data.expCount)
        )), false);
    }
    
    /**
     * 重置 CBox 空间
     */
    public static void resetCBox(class_3222 player) {
        UUID uuid = player.method_5667();
        CBoxData data = cboxData.get(uuid);
        
        // Resetting is refused while the player is inside.
        if (data != null && data.isActive()) {
            player.method_7353(class_2561.method_43470("§c[CBox] 请先离开CBox空间才能重置！"), false);
            return;
        }
        
        // Only the record is removed; blocks already placed stay, and the next entry rebuilds an
        // 8x8 space at the same hash-derived center.
        cboxData.remove(uuid);
        player.method_7353(class_2561.method_43470("§a[CBox] 空间已重置！下次进入将创建新的空间。"), false);
    }
    
    /**
     * 清理数据
     */
    public static void clearCBoxData(UUID uuid) {
        // Removes even an active record, so later hooks and boundary checks for this UUID do
        // nothing.
        cboxData.remove(uuid);
    }
    
    /**
     * 检查玩家是否在CBox中
     */
    public static boolean isInCBox(UUID playerId) {
        // True from an entry until the next exit, reset or clear for that UUID.
        CBoxData data = cboxData.get(playerId);
        return data != null && data.isActive();
    }
}
