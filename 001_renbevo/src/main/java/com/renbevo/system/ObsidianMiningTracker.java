/*
 * Tracks, per player UUID, a timed attempt at one block and rewards finishing it. startMining
 * records the start tick, position and message tick; tick must then be called repeatedly and ends
 * the attempt through stopMining when the block at the position changes from
 * class_2246.field_10540 or the player leaves range. Between those checks, tick posts progress
 * every 600 ticks and, once 12000 ticks have elapsed, calls onMiningComplete, which clears the
 * state, breaks the block and spawns a RAINBOW_SWORD item with particles, sounds and messages. The
 * four static maps are shared by every caller and kept consistent only through these methods.
 */
package com.renbevo.system;

import com.renbevo.ModItems;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * 黑曜石采集进度追踪器
 */
public class ObsidianMiningTracker {
    
    // 存储每个玩家的采集进度
    private static final Map<UUID, Long> MINING_START_TIME = new HashMap<>();
    /**
     * stopMining and onMiningComplete remove entries here, but IS_MINING keeps a false entry per
     * player and stopMining leaves LAST_MESSAGE_TIME in place.
     */
    private static final Map<UUID, class_2338> MINING_POSITION = new HashMap<>();
    private static final Map<UUID, Boolean> IS_MINING = new HashMap<>();
    private static final Map<UUID, Long> LAST_MESSAGE_TIME = new HashMap<>();
    
    // 需要的挖掘时间（10分钟 = 12000 ticks）
    private static final long REQUIRED_TICKS = 12000L;
    
    /**
     * 开始采集黑曜石
     */
    public static void startMining(class_1657 player, class_2338 pos) {
        // A repeated call for the same position while already mining does nothing, so progress
        // keeps counting from the original start tick.
        UUID uuid = player.method_5667();
        class_1937 world = player.method_37908();
        
        // 检查是否在挖其他黑曜石
        class_2338 currentPos = MINING_POSITION.get(uuid);
        // Moving to a different position drops the start tick and marks the player idle, so the
        // block below starts a fresh attempt at the new position.
        if (currentPos != null && !currentPos.equals(pos)) {
            // 切换了挖掘位置，重置进度
            MINING_START_TIME.remove(uuid);
            IS_MINING.put(uuid, false);
        }
        
        // 开始新的挖掘或继续之前的挖掘
        if (!IS_MINING.getOrDefault(uuid, false)) {
            // The message tick is set to the start tick, so the first progress message appears 600
            // ticks after starting.
            MINING_START_TIME.put(uuid, world.method_8510());
            MINING_POSITION.put(uuid, pos);
            IS_MINING.put(uuid, true);
            LAST_MESSAGE_TIME.put(uuid, world.method_8510());
            
            player.method_7353(class_2561.method_43470("§e✦ 开始手撸黑曜石... §7(坚持10分钟获得彩虹之剑!)"), true);
        }
    }
    
    /**
     * 停止采集
     */
    public static void stopMining(class_1657 player) {
        UUID uuid = player.method_5667();
        
        if (IS_MINING.getOrDefault(uuid, false)) {
            // 显示中断信息
            Long startTime = MINING_START_TIME.get(uuid);
            if (startTime != null) {
                long elapsed = player.method_37908().method_8510() - startTime;
                // Ticks are divided by 20 to give seconds; the interruption message needs at least
                // 5 seconds, so 99 ticks (4 seconds) stop silently.
                int secondsElapsed = (int) (elapsed / 20);
                
                if (secondsElapsed >= 5) { // 超过5秒才提示
                    player.method_7353(class_2561.method_43470(String.format(
                        "§c✗ 中断! 已挖掘 §e%d §c秒,需要重新开始!", 
                        secondsElapsed
                    )), false);
                }
            }
        }
        
        // 清除数据
        IS_MINING.put(uuid, false);
        // State is cleared even when the player was not mining, so calling this while idle is
        // harmless.
        MINING_START_TIME.remove(uuid);
        MINING_POSITION.remove(uuid);
    }
    
    /**
     * 每tick检查采集进度
     */
    public static void tick(class_1657 player) {
        UUID uuid = player.method_5667();
        
        // Idle players return at once, which also stops further ticks after completion or
        // interruption.
        if (!IS_MINING.getOrDefault(uuid, false)) {
            return;
        }
        
        class_1937 world = player.method_37908();
        Long startTime = MINING_START_TIME.get(uuid);
        
        if (startTime == null) {
            return;
        }
        
        // elapsed is taken before the block and range checks, which may still end the attempt this
        // tick.
        long elapsed = world.method_8510() - startTime;
        class_2338 miningPos = MINING_POSITION.get(uuid);
        
        if (miningPos == null) {
            stopMining(player);
            return;
        }
        
        // 验证玩家是否还在挖掘
        class_2680 state = world.method_8320(miningPos);
        // Breaking or replacing the block ends the attempt and loses all progress.
        if (state.method_26204() != class_2246.field_10540) {
            // 方块被打破
            stopMining(player);
            return;
        }
        
        // 验证玩家是否还在范围内
        if (player.method_24515().method_10262(miningPos) > 25) { // 5格
            stopMining(player);
            return;
        }
        
        // 每30秒显示一次进度
        Long lastMessageTime = LAST_MESSAGE_TIME.get(uuid);
        // A missing message tick posts progress at once; otherwise it posts every 600 ticks.
        if (lastMessageTime == null || world.method_8510() - lastMessageTime >= 600) { // 30秒
            LAST_MESSAGE_TIME.put(uuid, world.method_8510());
            
            int secondsElapsed = (int) (elapsed / 20);
            // Example: elapsed 4500 ticks gives 225 seconds, 375 remaining shown as 6:15, progress
            // 4500 * 100 / 12000 = 37 and a 7-cell bar.
            int secondsRemaining = 600 - secondsElapsed;
            int minutesRemaining = secondsRemaining / 60;
            int secondsRemainingMod = secondsRemaining % 60;
            
            // 计算进度百分比
            int progress = (int) (elapsed * 100 / REQUIRED_TICKS);
            
            // 显示进度条
            String progressBar = createProgressBar(progress);
            
            player.method_7353(class_2561.method_43470(String.format(
                "§e⛏ 挖掘进度: %s §6%d%% §7(还需 §e%d:%02d§7)",
                progressBar,
                progress,
                minutesRemaining,
                secondsRemainingMod
            )), true);
            
            // 粒子效果
            if (world instanceof class_3218 serverWorld) {
                // Five particles are spawned at the block's centre, only for class_3218 worlds.
                serverWorld.method_14199(
                    class_2398.field_11205,
                    miningPos.method_10263() + 0.5,
                    miningPos.method_10264() + 0.5,
                    miningPos.method_10260() + 0.5,
                    5,
                    0.3, 0.3, 0.3,
                    0.0
                );
            }
        }
        
        // 检查是否完成
        if (elapsed >= REQUIRED_TICKS) {
            // Completion is checked after the progress message, so both can happen on the same
            // tick.
            onMiningComplete(player, miningPos);
        }
    }
    
    /**
     * 采集完成
     */
    private static void onMiningComplete(class_1657 player, class_2338 pos) {
        // All four entries are cleared before the block is broken, so the next tick call returns
        // at the idle check.
        class_1937 world = player.method_37908();
        UUID uuid = player.method_5667();
        
        // 清除数据
        IS_MINING.put(uuid, false);
        MINING_START_TIME.remove(uuid);
        MINING_POSITION.remove(uuid);
        LAST_MESSAGE_TIME.remove(uuid);
        
        // 销毁黑曜石方块
        world.method_22352(pos, false);
        
        // 生成彩虹之剑
        class_1799 sword = new class_1799(ModItems.RAINBOW_SWORD);
        // The sword entity is placed at the block's centre and given 0.5 upward velocity before it
        // is added to the world.
        class_1542 itemEntity = new class_1542(
            world,
            pos.method_10263() + 0.5,
            pos.method_10264() + 0.5,
            pos.method_10260() + 0.5,
            sword
        );
        itemEntity.method_18800(0, 0.5, 0);
        world.method_8649(itemEntity);
        
        // 特效
        if (world instanceof class_3218 serverWorld) {
            serverWorld.method_14199(
                class_2398.field_11220,
                pos.method_10263() + 0.5,
                pos.method_10264() + 1.0,
                pos.method_10260() + 0.5,
                100,
                0.5, 0.5, 0.5,
                0.5
            );
            serverWorld.method_14199(
                class_2398.field_11248,
                pos.method_10263() + 0.5,
                pos.method_10264() + 1.0,
                pos.method_10260() + 0.5,
                50,
                0.3, 0.3, 0.3,
                0.2
            );
            serverWorld.method_14199(
                class_2398.field_11214,
                pos.method_10263() + 0.5,
                pos.method_10264() + 1.0,
                pos.method_10260() + 0.5,
                200,
                0.5, 0.5, 0.5,
                1.0
            );
        }
        
        // 音效
        world.method_8396(null, pos, class_3417.field_15195, class_3419.field_15248, 2.0f, 1.0f);
        world.method_8396(null, pos, class_3417.field_14709, class_3419.field_15248, 2.0f, 1.5f);
        world.method_8396(null, pos, class_3417.field_14703, class_3419.field_15248, 1.0f, 1.2f);
        
        // 成功消息
        player.method_7353(class_2561.method_43470(""), false);
        player.method_7353(class_2561.method_43470("§6§l═══════════════════════════════"), false);
        player.method_7353(class_2561.method_43470("§e§l✦ §c§l恭喜! §e§l你的坚持获得了回报! §e§l✦"), false);
        player.method_7353(class_2561.method_43470("§6§l你手撸黑曜石10分钟的毅力令人钦佩!"), false);
        player.method_7353(class_2561.method_43470(""), false);
        player.method_7353(class_2561.method_43470("§e§l★ §6§l获得奖励: §c§l彩虹之剑 §e§l★"), false);
        player.method_7353(class_2561.method_43470("§6§l═══════════════════════════════"), false);
        player.method_7353(class_2561.method_43470(""), false);
    }
    
    /**
     * 创建进度条
     */
    private static String createProgressBar(int progress) {
        // Each cell stands for 5 percent: 37 gives 7 filled cells, and anything at or above 100
        // fills all 20 because the loop stops at 20.
        int bars = progress / 5; // 20格
        StringBuilder sb = new StringBuilder("§a[");
        for (int i = 0; i < 20; i++) {
            if (i < bars) {
                sb.append("§a■");
            } else {
                sb.append("§7□");
            }
        }
        sb.append("§a]");
        return sb.toString();
    }
    
    /**
     * 检查玩家是否正在采集
     */
    public static boolean isMining(class_1657 player) {
        // A player with no entry counts as not mining.
        return IS_MINING.getOrDefault(player.method_5667(), false);
    }
}
