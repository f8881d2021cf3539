/*
 * Tracks, per player UUID, an uninterrupted attempt to keep mining one block position until a
 * reward sword drops, using four maps that together hold one attempt's state. Callers drive it
 * with startMining when a player begins hitting a block, tick every tick while it runs, and
 * stopMining when the player stops. The attempt ends early if the player switches position, the
 * block changes type, or the player moves too far away. Once 12,000 ticks have passed since the
 * start, the block is broken, the sword is spawned with particles, sounds and chat messages, and
 * all state for that player is cleared.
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
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * 黑曜石挖掘追踪器
 * 需要连续挖掘同一块黑曜石10分钟才能获得彩虹之剑
 */
public class ObsidianMiningTracker {
    // 存储每个玩家的挖掘开始时间
    private static final Map<UUID, Long> MINING_START_TIME = new HashMap<>();
    // 存储每个玩家挖掘的位置
    private static final Map<UUID, class_2338> MINING_POSITION = new HashMap<>();
    // 存储是否正在挖掘中
    private static final Map<UUID, Boolean> IS_MINING = new HashMap<>();
    // 上次发送消息的时间
    private static final Map<UUID, Long> LAST_MESSAGE_TIME = new HashMap<>();

    // 需要的挖掘时间：600秒 = 10分钟
    private static final long REQUIRED_TICKS = 600 * 20; // 600秒 * 20ticks/秒

    /**
     * Starts a new attempt only when none is active, so calling it again on every hit at the same
     * position keeps the original start time.
     */
    public static void startMining(class_1657 player, class_2338 pos) {
        UUID uuid = player.method_5667();
        class_1937 world = player.method_37908();

        // 检查是否在同一个位置挖掘
        class_2338 currentPos = MINING_POSITION.get(uuid);
        // A different position drops the start time and clears the flag, so the check below treats
        // the call as a fresh start at the new position.
        if (currentPos != null && !currentPos.equals(pos)) {
            // 位置改变，重置挖掘
            MINING_START_TIME.remove(uuid);
            IS_MINING.put(uuid, false);
        }

        if (!IS_MINING.getOrDefault(uuid, false)) {
            // 开始新的挖掘
            MINING_START_TIME.put(uuid, world.method_8510());
            MINING_POSITION.put(uuid, pos);
            IS_MINING.put(uuid, true);
            // Setting the last message time to the start time delays the first progress message by
            // 600 ticks (30 seconds).
            LAST_MESSAGE_TIME.put(uuid, world.method_8510());
            player.method_7353(class_2561.method_43470("§e✦ 开始手撸黑曜石... §7(坚持10分钟获得彩虹之剑!)"), true);
        }
    }

    /**
     * Clears the flag, start time and position but keeps the last message time, which the next
     * startMining overwrites anyway.
     */
    public static void stopMining(class_1657 player) {
        UUID uuid = player.method_5667();

        // 如果有挖掘进度，发送中断消息
        if (IS_MINING.getOrDefault(uuid, false)) {
            Long startTime = MINING_START_TIME.get(uuid);
            if (startTime != null) {
                long elapsed = player.method_37908().method_8510() - startTime;
                int secondsElapsed = (int)(elapsed / 20);
                // Shorter attempts, under 100 ticks, end without the interruption message.
                if (secondsElapsed >= 5) { // 只有挖了至少5秒才提示
                    player.method_7353(class_2561.method_43470(String.format("§c✗ 中断! 已挖掘 §e%d §c秒,需要重新开始!", secondsElapsed)), true);
                }
            }
        }

        IS_MINING.put(uuid, false);
        MINING_START_TIME.remove(uuid);
        MINING_POSITION.remove(uuid);
    }

    /**
     * Does nothing unless an attempt is active. Each call checks, in order, that the position, the
     * block type and the player's distance are still valid, then may send progress, then checks
     * for completion.
     */
    public static void tick(class_1657 player) {
        UUID uuid = player.method_5667();
        if (!IS_MINING.getOrDefault(uuid, false)) return;

        class_1937 world = player.method_37908();
        Long startTime = MINING_START_TIME.get(uuid);

        if (startTime == null) return;

        long elapsed = world.method_8510() - startTime;

        // 检查玩家是否还在挖掘同一个位置
        class_2338 miningPos = MINING_POSITION.get(uuid);
        if (miningPos == null) {
            stopMining(player);
            return;
        }

        // 检查方块是否还是黑曜石
        if (world.method_8320(miningPos).method_26204() != class_2246.field_10540) {
            stopMining(player);
            return;
        }

        // 检查玩家是否离开了方块（距离过远）
        if (player.method_24515().method_10262(miningPos) > 25) {
            stopMining(player);
            return;
        }

        // 每30秒发送一次进度消息
        Long lastMessage = LAST_MESSAGE_TIME.get(uuid);
        // Progress is reported at most once every 600 ticks of world time.
        if (lastMessage == null || world.method_8510() - lastMessage >= 30 * 20) {
            LAST_MESSAGE_TIME.put(uuid, world.method_8510());

            // Example: 3,600 elapsed ticks give 180 seconds, so 420 remain, shown as 7:00, and
            // progress is 3600 * 100 / 12000 = 30 percent.
            int secondsElapsed = (int)(elapsed / 20);
            int secondsRemaining = 600 - secondsElapsed;
            int minutesRemaining = secondsRemaining / 60;
            int secondsRemainingMod = secondsRemaining % 60;
            int progress = (int)(elapsed * 100 / REQUIRED_TICKS);

            String progressBar = createProgressBar(progress);
            player.method_7353(class_2561.method_43470(String.format("§e⛏ 挖掘进度: %s §6%d%% §7(还需 §e%d:%02d§7)",
                progressBar, progress, minutesRemaining, secondsRemainingMod)), true);

            // 显示粒子效果
            if (world instanceof class_3218) {
                class_3218 serverWorld = (class_3218) world;
                serverWorld.method_14199(class_2398.field_11205,
                    miningPos.method_10263() + 0.5,
                    miningPos.method_10264() + 0.5,
                    miningPos.method_10260() + 0.5,
                    5, 0.3, 0.3, 0.3, 0.0);
            }
        }

        // 挖完了！
        if (elapsed >= REQUIRED_TICKS) {
            // Completion runs in the same tick as the checks above, so a reward is only given
            // while the block is still the expected type and the player is in range.
            onMiningComplete(player, miningPos);
        }
    }

    /**
     * State is cleared before the world is changed, so later ticks for this player return at the
     * flag check and the reward cannot be given twice.
     */
    private static void onMiningComplete(class_1657 player, class_2338 pos) {
        class_1937 world = player.method_37908();
        UUID uuid = player.method_5667();

        // 清除挖掘状态
        IS_MINING.put(uuid, false);
        MINING_START_TIME.remove(uuid);
        MINING_POSITION.remove(uuid);
        LAST_MESSAGE_TIME.remove(uuid);

        // 破坏黑曜石方块
        world.method_22352(pos, false);

        // 创建彩虹之剑
        class_1799 sword = new class_1799(ModItems.RAINBOW_SWORD);
        // The sword is spawned as a separate entity at the block's center rather than placed in
        // the inventory.
        class_1542 itemEntity = new class_1542(world,
            pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, sword);
        itemEntity.method_18800(0.0, 0.5, 0.0);
        world.method_8649(itemEntity);

        // 超华丽的粒子效果
        if (world instanceof class_3218) {
            class_3218 serverWorld = (class_3218) world;

            serverWorld.method_14199(class_2398.field_11220,
                pos.method_10263() + 0.5, pos.method_10264() + 1, pos.method_10260() + 0.5,
                100, 0.5, 0.5, 0.5, 0.5);

            serverWorld.method_14199(class_2398.field_11248,
                pos.method_10263() + 0.5, pos.method_10264() + 1, pos.method_10260() + 0.5,
                50, 0.3, 0.3, 0.3, 0.2);

            serverWorld.method_14199(class_2398.field_11214,
                pos.method_10263() + 0.5, pos.method_10264() + 1, pos.method_10260() + 0.5,
                200, 0.5, 0.5, 0.5, 1.0);
        }

        // 播放音效
        world.method_8396(null, pos, class_3417.field_15195, class_3419.field_15248, 2.0f, 1.0f);
        world.method_8396(null, pos, class_3417.field_14709, class_3419.field_15248, 2.0f, 1.5f);
        world.method_8396(null, pos, class_3417.field_14703, class_3419.field_15248, 1.0f, 1.2f);

        // 发送超华丽的成就消息
        player.method_7353(class_2561.method_43470(""), false);
        player.method_7353(class_2561.method_43470("§6§l\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550"), false);
        player.method_7353(class_2561.method_43470("§e§l✦ §c§l恭喜! §e§l你的坚持获得了回报! §e§l✦"), false);
        player.method_7353(class_2561.method_43470("§6§l你手撸黑曜石10分钟的毅力令人钦佩!"), false);
        player.method_7353(class_2561.method_43470(""), false);
        player.method_7353(class_2561.method_43470("§e§l★ §6§l获得奖励: §c§l彩虹之剑 §e§l★"), false);
        player.method_7353(class_2561.method_43470("§6§l\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550"), false);
        player.method_7353(class_2561.method_43470(""), false);
    }

    /**
     * Builds a 20-cell bar with one filled cell per 5 percent; 30 percent gives 6 filled and 14
     * empty cells, and 100 percent or more fills all 20.
     */
    private static String createProgressBar(int progress) {
        int bars = progress / 5; // 每5%一个方块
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

    public static boolean isMining(class_1657 player) {
        return IS_MINING.getOrDefault(player.method_5667(), false);
    }
}
