/*
 * Tracks how many in-game days each player has spent in the dimension found under
 * ZombieDimension.ZOMBIE_WORLD_KEY, and spawns one horde per player each night. The four maps are
 * keyed by player UUID and are shared by tick, onPlayerEnter and onPlayerLeave. tick must be
 * called repeatedly: it registers unseen players, advances their day counter and triggers
 * spawnZombieHorde inside a short time window.
 */
package com.renbevo.zombie.system;

import com.renbevo.zombie.dimension.ZombieDimension;

import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1299;
import net.minecraft.class_1538;
import net.minecraft.class_1576;
import net.minecraft.class_1641;
import net.minecraft.class_1642;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * 生存系统
 * 追踪玩家在僵尸维度中的生存天数
 * 每天刷僵尸，需要生存50天才能离开
 */
public class ZombieSurvivalSystem {
    // 玩家已生存的天数
    private static final Map<UUID, Integer> playerDays = new ConcurrentHashMap<>();
    // 玩家进入僵尸维度的时间戳
    private static final Map<UUID, Long> entryTime = new ConcurrentHashMap<>();
    // 上次处理天数变化时的世界天数
    private static final Map<UUID, Long> lastDayProcessed = new ConcurrentHashMap<>();
    // 上次刷僵尸浪潮时的世界天数
    private static final Map<UUID, Long> lastHordeDay = new ConcurrentHashMap<>();

    /**
     * The day counter reaching this value is the only thing canEscape checks.
     */
    public static final int DAYS_TO_ESCAPE = 50;

    public static void onPlayerEnter(class_3222 player) {
        UUID uuid = player.method_5667();
        playerDays.put(uuid, 0);
        entryTime.put(uuid, player.method_37908().method_8510());
        // Starting at -1 makes the first tick always count a new day, so a new player's counter
        // becomes 1 straight away; lastHordeDay is not reset here.
        lastDayProcessed.put(uuid, -1L);

        player.method_7353(class_2561.method_43470("§c§l⚠ 僵尸维度 ⚠"), false);
        player.method_7353(class_2561.method_43470("§7你已进入僵尸维度！每天都有僵尸浪潮！"), false);
        player.method_7353(class_2561.method_43470("§e生存 §c" + DAYS_TO_ESCAPE + "天§e 才能逃脱！"), false);
        player.method_7353(class_2561.method_43470("§8当前进度: §c0/" + DAYS_TO_ESCAPE + "天"), false);
    }

    public static void onPlayerLeave(UUID player) {
        playerDays.remove(player);
        entryTime.remove(player);
        lastDayProcessed.remove(player);
        lastHordeDay.remove(player);
    }

    public static int getPlayerDays(UUID player) {
        // Unknown players read as 0 days, so canEscape returns false for them.
        return playerDays.getOrDefault(player, 0);
    }

    public static boolean canEscape(UUID player) {
        return getPlayerDays(player) >= DAYS_TO_ESCAPE;
    }

    public static void tick(MinecraftServer server) {
        class_3218 zombieWorld = server.method_3847(ZombieDimension.ZOMBIE_WORLD_KEY);
        if (zombieWorld == null) return;

        // The time value divided into 24000-tick days, e.g. 50000 gives day 2.
        long worldDay = zombieWorld.method_8510() / 24000L;

        for (class_3222 player : zombieWorld.method_18456()) {
            UUID uuid = player.method_5667();

            if (!playerDays.containsKey(uuid)) {
                // Players found in the world without an entry are registered here, even if
                // onPlayerEnter was never called for them.
                onPlayerEnter(player);
            }

            long lastDay = lastDayProcessed.getOrDefault(uuid, -1L);

            // The counter goes up once for each new day index seen, not by the number of days
            // passed: a jump from day 3 to day 6 adds only 1.
            if (worldDay > lastDay) {
                lastDayProcessed.put(uuid, worldDay);
                int days = playerDays.getOrDefault(uuid, 0) + 1;
                playerDays.put(uuid, days);

                // 每5天提示一次生存进度
                if (days % 5 == 0) {
                    player.method_7353(class_2561.method_43470(String.format(
                            "§e§l[僵尸维度] 已生存 §c%d§e/§c%d §e天！", days, DAYS_TO_ESCAPE)), false);
                }

                // This fires again on every new day after the goal is reached, so the messages
                // repeat.
                if (days >= DAYS_TO_ESCAPE) {
                    player.method_7353(class_2561.method_43470("§a§l✓ 你已生存50天！传送门已开启，可以离开了！"), false);
                    player.method_7353(class_2561.method_43470("§7使用 /zombieworld exit 指令离开。"), false);
                }
            }

            // 入夜时有僵尸浪潮，每晚只刷一次
            long timeOfDay = zombieWorld.method_8532() % 24000;
            // The horde can only start within a 100-tick window from 13000, and lastHordeDay
            // limits it to once per day index; the window uses method_8532 while the day index
            // uses method_8510.
            if (timeOfDay >= 13000 && timeOfDay < 13100
                    && worldDay > lastHordeDay.getOrDefault(uuid, -1L)) {
                lastHordeDay.put(uuid, worldDay);
                int day = playerDays.getOrDefault(uuid, 1);
                spawnZombieHorde(zombieWorld, player, day);
            }
        }
    }

    /**
     * 每天生成不同类型的僵尸浪潮
     */
    private static void spawnZombieHorde(class_3218 world, class_3222 player, int day) {
        class_2338 center = player.method_24515();
        // Size grows by two per day and is capped: day 1 gives 7, day 28 would give 61 and is
        // capped to 60.
        int hordeSize = Math.min(day * 2 + 5, 60);
        // Each spawn lands between radius and radius+8 blocks away, e.g. 30 to 38 on day 10.
        int radius = 20 + day;

        player.method_7353(class_2561.method_43470(String.format(
                "§c§l🧟 第%d天夜晚！僵尸浪潮来袭！(%d只)", day, hordeSize)), false);

        Random rand = new Random();
        for (int i = 0; i < hordeSize; i++) {
            double angle = rand.nextDouble() * Math.PI * 2;
            double dist = radius + rand.nextDouble() * 8;
            class_2338 spawnPos = center.method_10069(
                    (int)(Math.cos(angle) * dist), 0, (int)(Math.sin(angle) * dist));

            // 找平地
            for (int dy = 5; dy >= -5; dy--) {
                class_2338 testPos = spawnPos.method_10086(dy);
                if (!world.method_8320(testPos).method_26215()) {
                    spawnPos = testPos.method_10084();
                    break;
                }
            }

            // 根据天数生成不同类型的僵尸
            if (day >= 40 && rand.nextInt(5) == 0) {
                // 闪电僵尸
                class_1642 zombie = new class_1642(world);
                zombie.method_5808(spawnPos.method_10263(), spawnPos.method_10264(), spawnPos.method_10260(), 0, 0);
                world.method_8649(zombie);
                // 闪电
                class_1538 lightning = new class_1538(class_1299.field_6112, world);
                lightning.method_5808(spawnPos.method_10263(), spawnPos.method_10264(), spawnPos.method_10260(), 0, 0);
                world.method_8649(lightning);
            } else if (day >= 10 && rand.nextInt(8) == 0) {
                // 僵尸村民
                class_1641 zv = new class_1641(class_1299.field_6054, world);
                zv.method_5808(spawnPos.method_10263(), spawnPos.method_10264(), spawnPos.method_10260(), 0, 0);
                world.method_8649(zv);
            } else if (day >= 20 && rand.nextInt(6) == 0) {
                // 尸壳（Husk）
                class_1576 husk = new class_1576(class_1299.field_6071, world);
                husk.method_5808(spawnPos.method_10263(), spawnPos.method_10264(), spawnPos.method_10260(), 0, 0);
                world.method_8649(husk);
            } else {
                // 普通僵尸
                class_1642 zombie = new class_1642(world);
                zombie.method_5808(spawnPos.method_10263(), spawnPos.method_10264(), spawnPos.method_10260(), 0, 0);
                world.method_8649(zombie);
            }
        }
    }
}
