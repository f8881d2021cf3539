/*
 * Tracks deaths and revivals by UUID while the config's crash-protection flag is on, keeping a
 * one-second cooldown stamp, per-UUID counters and a list of registered callbacks.
 * handlePlayerDeath checks the cooldown, stamps the time, updates stats, runs each callback's
 * death hook and prunes old stamps. handlePlayerRevive bumps the prevented counter, runs the
 * revive hooks and drops the stamp so the next death is handled at once. Each step catches and
 * logs its own exceptions, so one failing callback or stats update does not stop the rest. Text
 * helpers build per-UUID and system-wide reports and broadcast a randomly chosen last-words line.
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
 * 死亡保护系统
 * 防止模组存在时导致的意外死亡
 * 包括死亡事件处理、复活机制、遗言发送等
 */
public class DeathProtectionSystem {
    
    private static final Logger LOGGER = LoggerFactory.getLogger("RenbeVo/DeathProtection");
    private static DeathProtectionSystem INSTANCE;
    /**
     * Read once in the constructor; every public entry point that checks enableCrashProtection
     * uses this same instance.
     */
    private final PerformanceConfig config;
    
    // 死亡冷却时间
    private final Map<UUID, Long> deathCooldowns = new ConcurrentHashMap<>();
    /**
     * Cooldown length in milliseconds, compared with differences of System.currentTimeMillis().
     */
    private static final long DEATH_COOLDOWN = 1000; // 1秒
    
    // 死亡统计
    private final Map<UUID, DeathStats> deathStatistics = new ConcurrentHashMap<>();
    
    // 死亡回调
    private final List<DeathCallback> deathCallbacks = new ArrayList<>();
    
    /**
     * 死亡统计信息
     */
    private static class DeathStats {
        /**
         * Counters only grow until the entry is removed by clearPlayerStats or clearAllStats.
         */
        int totalDeaths = 0;
        int deathsPrevented = 0;
        long lastDeathTime = 0;
        String lastDeathCause = "";
        /**
         * Keyed by the string from source.method_48792().comp_1242(), with the value counting how
         * often that key was seen.
         */
        Map<String, Integer> deathCauses = new HashMap<>();
    }
    
    /**
     * 死亡回调接口
     */
    public interface DeathCallback {
        void onPlayerDeath(class_1657 player, class_1282 source);
        void onPlayerRevive(class_1657 player);
    }
    
    private DeathProtectionSystem() {
        this.config = PerformanceConfig.getInstance();
    }
    
    /**
     * 获取死亡保护系统单例
     */
    public static DeathProtectionSystem getInstance() {
        // The instance is created on the first call and the same object is returned on every later
        // call.
        if (INSTANCE == null) {
            INSTANCE = new DeathProtectionSystem();
        }
        return INSTANCE;
    }
    
    /**
     * 处理玩家死亡事件
     * @return 是否已处理死亡事件（保护关闭、冷却中或出错时返回false）
     */
    public boolean handlePlayerDeath(class_1657 player, class_1282 source) {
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
            
            // 记录死亡
            deathCooldowns.put(playerId, System.currentTimeMillis());
            
            // 更新死亡统计
            recordDeath(player, source);
            
            // 执行死亡回调
            executeDeathCallbacks(player, source);
            
            // 清理玩家数据
            cleanupPlayerData(player);
            
            LOGGER.info("安全处理玩家死亡: {} 原因: {}", 
                       player.method_5477().getString(), source.method_5525());
            
            // Returns true even if recordDeath or cleanupPlayerData failed, because both catch and
            // log their own exceptions.
            return true;
            
        } catch (Exception e) {
            LOGGER.error("处理玩家死亡时出错，已安全捕获", e);
            return false;
        }
    }
    
    /**
     * 处理玩家复活事件
     */
    public boolean handlePlayerRevive(class_1657 player) {
        if (!config.enableCrashProtection) {
            return false;
        }
        
        try {
            UUID playerId = player.method_5667();
            
            // 更新统计
            DeathStats stats = deathStatistics.get(playerId);
            if (stats != null) {
                // No stats entry is created here, so a revive with no recorded death changes no
                // counter.
                stats.deathsPrevented++;
            }
            
            // 执行复活回调
            executeReviveCallbacks(player);
            
            // 清理死亡冷却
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
        // The cooldown has expired only when strictly more than 1000 ms have passed. Example: a
        // death at 5000 ms and a call at 5800 ms gives 800, so it is still cooling down; at 6001
        // ms it gives 1001, so the stamp is removed and false is returned.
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
            // Creates the entry on the first recorded death for this UUID.
            DeathStats stats = deathStatistics.computeIfAbsent(playerId, k -> new DeathStats());
            
            stats.totalDeaths++;
            stats.lastDeathTime = System.currentTimeMillis();
            stats.lastDeathCause = source.method_5525();
            
            // 记录死亡原因
            String cause = source.method_48792().comp_1242();
            // Increments the count for this key, starting from 0. Example: the first death with
            // key "x" stores 1 and the next stores 2.
            stats.deathCauses.put(cause, stats.deathCauses.getOrDefault(cause, 0) + 1);
            
        } catch (Exception e) {
            LOGGER.error("记录死亡统计失败", e);
        }
    }
    
    /**
     * 执行死亡回调
     */
    private void executeDeathCallbacks(class_1657 player, class_1282 source) {
        for (DeathCallback callback : deathCallbacks) {
            // Each callback has its own try, so an exception in one does not keep the later ones
            // from running.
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
            // Prunes every UUID's stamp, not just this player's, once it is more than ten
            // cooldowns (10000 ms) old. Stamps that young are left to isOnDeathCooldown.
            deathCooldowns.entrySet().removeIf(entry -> 
                currentTime - entry.getValue() > DEATH_COOLDOWN * 10);
            
        } catch (Exception e) {
            LOGGER.error("清理玩家数据失败", e);
        }
    }
    
    /**
     * 注册死亡回调
     */
    public void registerDeathCallback(DeathCallback callback) {
        // Uses equals() to skip a callback that is already registered, so each one is invoked at
        // most once per event.
        if (!deathCallbacks.contains(callback)) {
            deathCallbacks.add(callback);
        }
    }
    
    /**
     * 注销死亡回调
     */
    public void unregisterDeathCallback(DeathCallback callback) {
        deathCallbacks.remove(callback);
    }
    
    /**
     * 获取玩家死亡统计
     */
    public DeathStats getPlayerStats(UUID playerId) {
        // Returns the stored object itself or null, so changes made through it show up in later
        // reports.
        return deathStatistics.get(playerId);
    }
    
    /**
     * 获取玩家死亡统计字符串
     */
    public String getPlayerStatsString(UUID playerId) {
        DeathStats stats = deathStatistics.get(playerId);
        if (stats == null) {
            return "无死亡记录";
        }
        
        StringBuilder sb = new StringBuilder();
        sb.append(String.format("总死亡次数: %d\n", stats.totalDeaths));
        sb.append(String.format("死亡已阻止: %d\n", stats.deathsPrevented));
        sb.append(String.format("最后死亡原因: %s\n", stats.lastDeathCause));
        
        if (!stats.deathCauses.isEmpty()) {
            sb.append("死亡原因统计:\n");
            // deathCauses is a HashMap, so the listed causes come out in no fixed order.
            stats.deathCauses.forEach((cause, count) -> 
                sb.append(String.format("  %s: %d次\n", cause, count)));
        }
        
        return sb.toString();
    }
    
    /**
     * 清空玩家死亡统计
     */
    public void clearPlayerStats(UUID playerId) {
        deathStatistics.remove(playerId);
        deathCooldowns.remove(playerId);
    }
    
    /**
     * 清空所有死亡统计
     */
    public void clearAllStats() {
        deathStatistics.clear();
        deathCooldowns.clear();
        LOGGER.info("已清空所有死亡统计");
    }
    
    /**
     * 发送遗言
     */
    public void sendLastWords(class_1657 player, class_1282 source) {
        if (!config.enableCrashProtection) {
            return;
        }
        
        try {
            // Nothing is sent unless the world is a class_3218. The pattern variable serverWorld
            // is bound only when that check passes.
            if (!(player.method_37908() instanceof class_3218 serverWorld)) {
                return;
            }
            
            String cause = source.method_5525();
            String lastWords = generateLastWords(player, cause);
            
            // 广播遗言
            if (lastWords != null && !lastWords.isEmpty()) {
                // Sends the same text component to each entry returned by method_18456().
                serverWorld.method_18456().forEach(p -> 
                    p.method_7353(class_2561.method_43470(lastWords), false)
                );
            }
            
        } catch (Exception e) {
            LOGGER.error("发送遗言失败", e);
        }
    }
    
    /**
     * 生成遗言
     */
    private String generateLastWords(class_1657 player, String cause) {
        String playerName = player.method_5477().getString();
        
        // Each template takes the player name first and the cause second. The § codes are embedded
        // in the text as they stand.
        String[] templates = {
            "§7%s §f在与 §c%s §f的战斗中倒下了...",
            "§7%s §f被 §c%s §f击败了",
            "§7%s §f因 §c%s §f而离开了我们"
        };
        
        Random random = new Random();
        // Each of the three templates is equally likely, drawn from a fresh Random on every call.
        String template = templates[random.nextInt(templates.length)];
        
        return String.format(template, playerName, cause);
    }
    
    /**
     * 获取系统统计信息
     */
    public String getSystemStats() {
        int totalPlayers = deathStatistics.size();
        // Sums over all stored entries. Example: two entries with 3 and 2 deaths report 2 players
        // and 5 deaths.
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
