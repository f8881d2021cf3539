/*
 * Tracks per-player deaths and revivals behind the config switch enableCrashProtection, keeping a
 * short cooldown, per-cause counters and a list of callbacks notified on each handled death or
 * revive. handlePlayerDeath checks the cooldown, stamps it, records stats, runs the death
 * callbacks, then prunes old cooldown entries. handlePlayerRevive counts a prevented death, runs
 * the revive callbacks and clears the cooldown so the next death is handled at once. One instance
 * is shared through getInstance, and its stats persist until clearPlayerStats or clearAllStats.
 * sendLastWords separately sends a randomly chosen message naming the player and cause to each
 * entry of the world's method_18456.
 */
package com.renbevo.system;

import com.renbevo.config.PerformanceConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1282;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_3218;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 玩家死亡保护系统
 */
public class DeathProtectionSystem {
    private static final Logger LOGGER = LoggerFactory.getLogger("RenbeVo/DeathProtection");
    
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static DeathProtectionSystem INSTANCE;
    private final PerformanceConfig config;
    /**
     * Maps a player UUID to the millisecond time of its last handled death. isOnDeathCooldown
     * drops entries older than DEATH_COOLDOWN, and cleanupPlayerData drops entries older than 10
     * seconds.
     */
    private final Map<UUID, Long> deathCooldowns;
    private static final long DEATH_COOLDOWN = 1000L; // 1秒
    /**
     * A player's entry is created on their first recorded death and kept until one of the clear
     * methods removes it.
     */
    private final Map<UUID, DeathStats> deathStatistics;
    /**
     * Callbacks run in registration order, and registerDeathCallback keeps out duplicates.
     */
    private final List<DeathCallback> deathCallbacks;
    
    // 死亡统计
    private static class DeathStats {
        int totalDeaths = 0;
        int deathsPrevented = 0;
        long lastDeathTime = 0L;
        String lastDeathCause = "";
        /**
         * Keyed by the cause string from comp_1242, with one count per cause.
         */
        Map<String, Integer> deathCauses = new HashMap<>();
    }
    
    // 死亡回调接口
    public interface DeathCallback {
        void onPlayerDeath(class_1657 player, class_1282 source);
        void onPlayerRevive(class_1657 player);
    }
    
    private DeathProtectionSystem() {
        this.deathCooldowns = new ConcurrentHashMap<>();
        this.deathStatistics = new ConcurrentHashMap<>();
        this.deathCallbacks = new ArrayList<>();
        this.config = PerformanceConfig.getInstance();
    }
    
    public static DeathProtectionSystem getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new DeathProtectionSystem();
        }
        return INSTANCE;
    }
    
    /**
     * 处理玩家死亡（安全版本）
     */
    public boolean handlePlayerDeath(class_1657 player, class_1282 source) {
        // With protection disabled, no state changes and the result is false, the same value as
        // for a cooldown skip or a caught error.
        if (!config.enableCrashProtection) {
            return false;
        }
        
        try {
            UUID playerId = player.method_5667();
            
            // 检查死亡冷却
            if (isOnDeathCooldown(playerId)) {
                LOGGER.debug("玩家 {} 在死亡冷却中，跳过处理", player.method_5477().getString());
                return false;
            }
            
            // 设置死亡冷却
            deathCooldowns.put(playerId, System.currentTimeMillis());
            
            // 记录死亡统计
            recordDeath(player, source);
            
            // 执行死亡回调
            executeDeathCallbacks(player, source);
            
            // 清理玩家数据
            cleanupPlayerData(player);
            
            LOGGER.info("安全处理玩家死亡: {} 原因: {}", 
                player.method_5477().getString(), source.method_48792().comp_1242());
            
            // recordDeath and each callback catch their own exceptions, so their failures still
            // end here with true.
            return true;
            
        } catch (Exception e) {
            LOGGER.error("处理玩家死亡时出错，已安全捕获", e);
            return false;
        }
    }
    
    /**
     * 处理玩家复活（安全版本）
     */
    public boolean handlePlayerRevive(class_1657 player) {
        if (!config.enableCrashProtection) {
            return false;
        }
        
        try {
            UUID playerId = player.method_5667();
            
            // 记录复活统计
            DeathStats stats = deathStatistics.get(playerId);
            if (stats != null) {
                // This counts only for players who already have a recorded death. A revive with no
                // prior death leaves no stats.
                stats.deathsPrevented++;
            }
            
            // 执行复活回调
            executeReviveCallbacks(player);
            
            // 清除死亡冷却
            deathCooldowns.remove(playerId);
            
            LOGGER.info("安全处理玩家复活: {}", player.method_5477().getString());
            return true;
            
        } catch (Exception e) {
            LOGGER.error("处理玩家复活时出错，已安全捕获", e);
            return false;
        }
    }
    
    /**
     * 检查是否在死亡冷却中
     */
    private boolean isOnDeathCooldown(UUID playerId) {
        Long lastDeath = deathCooldowns.get(playerId);
        if (lastDeath == null) {
            return false;
        }
        
        long elapsed = System.currentTimeMillis() - lastDeath;
        // The comparison is strict. With a death at t=5000, a call at 6000 is still on cooldown,
        // while at 6001 it proceeds and the stale entry is removed.
        if (elapsed > DEATH_COOLDOWN) {
            deathCooldowns.remove(playerId);
            return false;
        }
        
        return true;
    }
    
    /**
     * 记录死亡统计
     */
    private void recordDeath(class_1657 player, class_1282 source) {
        try {
            UUID playerId = player.method_5667();
            // The stats object is created on first use, so the counters below start from 0.
            DeathStats stats = deathStatistics.computeIfAbsent(playerId, k -> new DeathStats());
            
            stats.totalDeaths++;
            stats.lastDeathTime = System.currentTimeMillis();
            stats.lastDeathCause = source.method_48792().comp_1242();
            
            // 记录死亡原因统计
            String cause = source.method_48792().comp_1242();
            // For example, a second death from the same cause raises that cause's count from 1 to
            // 2.
            stats.deathCauses.put(cause, stats.deathCauses.getOrDefault(cause, 0) + 1);
            
        } catch (Exception e) {
            LOGGER.error("记录死亡统计失败", e);
        }
    }
    
    /**
     * 执行死亡回调
     */
    private void executeDeathCallbacks(class_1657 player, class_1282 source) {
        // Each callback has its own try block, so one that throws does not stop the later ones.
        for (DeathCallback callback : deathCallbacks) {
            try {
                callback.onPlayerDeath(player, source);
            } catch (Exception e) {
                LOGGER.error("执行死亡回调失败", e);
            }
        }
    }
    
    /**
     * 执行复活回调
     */
    private void executeReviveCallbacks(class_1657 player) {
        for (DeathCallback callback : deathCallbacks) {
            try {
                callback.onPlayerRevive(player);
            } catch (Exception e) {
                LOGGER.error("执行复活回调失败", e);
            }
        }
    }
    
    /**
     * 清理玩家数据
     */
    private void cleanupPlayerData(class_1657 player) {
        try {
            player.method_5667();
            
            // 清理过期的死亡冷却
            long currentTime = System.currentTimeMillis();
            // The sweep covers every player, not only this one. Its 10000 ms threshold is above
            // the 1000 ms cooldown, so the stamp just set for this player stays.
            deathCooldowns.entrySet().removeIf(entry -> 
                currentTime - entry.getValue() > 10000L // 10秒
            );
            
        } catch (Exception e) {
            LOGGER.error("清理玩家数据失败", e);
        }
    }
    
    /**
     * 注册死亡回调
     */
    public void registerDeathCallback(DeathCallback callback) {
        // contains uses equals, so registering the same callback twice adds it once.
        if (!deathCallbacks.contains(callback)) {
            deathCallbacks.add(callback);
        }
    }
    
    /**
     * 取消注册死亡回调
     */
    public void unregisterDeathCallback(DeathCallback callback) {
        deathCallbacks.remove(callback);
    }
    
    /**
     * 获取玩家死亡统计
     */
    public DeathStats getPlayerStats(UUID playerId) {
        // Returns the live stats object, or null if the player has no recorded death.
        return deathStatistics.get(playerId);
    }
    
    /**
     * 获取玩家统计字符串
     */
    public String getPlayerStatsString(UUID playerId) {
        DeathStats stats = deathStatistics.get(playerId);
        if (stats == null) {
            // Players with no recorded death get this fixed text instead of zero counts.
            return "无死亡记录";
        }
        
        StringBuilder sb = new StringBuilder();
        sb.append(String.format("总死亡次数: %d\n", stats.totalDeaths));
        sb.append(String.format("死亡已阻止: %d\n", stats.deathsPrevented));
        sb.append(String.format("最后死亡原因: %s\n", stats.lastDeathCause));
        
        if (!stats.deathCauses.isEmpty()) {
            sb.append("死亡原因统计:\n");
            // Cause lines follow HashMap iteration order, not count or time order.
            stats.deathCauses.forEach((cause, count) -> 
                sb.append(String.format("  %s: %d次\n", cause, count))
            );
        }
        
        return sb.toString();
    }
    
    /**
     * 清空玩家统计
     */
    public void clearPlayerStats(UUID playerId) {
        deathStatistics.remove(playerId);
        // The cooldown is removed as well, so this player's next death is handled immediately.
        deathCooldowns.remove(playerId);
    }
    
    /**
     * 清空所有统计
     */
    public void clearAllStats() {
        deathStatistics.clear();
        deathCooldowns.clear();
        LOGGER.info("已清空所有死亡统计");
    }
    
    /**
     * 发送死亡遗言
     */
    public void sendLastWords(class_1657 player, class_1282 source) {
        if (!config.enableCrashProtection) {
            return;
        }
        
        try {
            // Only a world of type class_3218 is used for sending. Any other world returns without
            // a message.
            if (!(player.method_37908() instanceof class_3218 serverWorld)) {
                return;
            }
            
            // 生成死亡遗言
            String cause = source.method_48792().comp_1242();
            String lastWords = generateLastWords(player, cause);
            
            if (lastWords != null && !lastWords.isEmpty()) {
                // 广播遗言
                serverWorld.method_18456().forEach(p -> 
                    p.method_7353(class_2561.method_43470(lastWords), false)
                );
            }
            
        } catch (Exception e) {
            LOGGER.error("发送遗言失败", e);
        }
    }
    
    /**
     * 生成死亡遗言
     */
    private String generateLastWords(class_1657 player, String cause) {
        String playerName = player.method_5477().getString();
        // Each template takes the player name and then the cause. For player "A" and cause "fall",
        // the second template gives "§7A §f被 §cfall §f击败了".
        String[] templates = {
            "§7%s §f在与 §c%s §f的战斗中倒下了...",
            "§7%s §f被 §c%s §f击败了",
            "§7%s §f因 §c%s §f而离开了我们"
        };
        
        Random random = new Random();
        // nextInt(3) picks one of the three templates, with a fresh Random for each call.
        String template = templates[random.nextInt(templates.length)];
        return String.format(template, playerName, cause);
    }
    
    /**
     * 获取系统统计
     */
    public String getSystemStats() {
        // This is the number of players with at least one recorded death since the last clear.
        int totalPlayers = deathStatistics.size();
        int totalDeaths = deathStatistics.values().stream()
            .mapToInt(s -> s.totalDeaths)
            .sum();
        int totalPrevented = deathStatistics.values().stream()
            .mapToInt(s -> s.deathsPrevented)
            .sum();
        
        return String.format("死亡保护统计: %d个玩家, %d次死亡, %d次阻止", 
            totalPlayers, totalDeaths, totalPrevented);
    }
}
