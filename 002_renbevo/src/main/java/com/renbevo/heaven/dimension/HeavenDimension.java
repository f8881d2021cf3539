/*
 * Moves server players into and out of the Heaven world and keeps effects on them while they are
 * there. Both teleport methods guard on the TELEPORTING set: the UUID is added first, a call that
 * finds it already present returns false, and every exit path hands its removal to the server
 * executor. Entry places the player at the position findSafeSpawn returns, then sends the welcome
 * lines and the arrival effects, while tickBlessEffects renews shorter effects on a timer.
 */
package com.renbevo.heaven.dimension;

import java.util.Collections;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * 天庭维度管理器 —— 传送、离开、buff、欢迎消息
 */
public class HeavenDimension {

    /** 玩家是否在天庭维度中 */
    public static boolean isInHeaven(class_3222 player) {
        return player.method_37908().method_27983()
                .equals(HeavenRegistry.HEAVEN_WORLD_KEY);
    }

    /** 正在传送中的玩家UUID集合（防重复传送） */
    private static final Set<UUID> TELEPORTING = Collections.newSetFromMap(new ConcurrentHashMap<>());

    /** 传送玩家到天庭维度 */
    public static boolean teleportPlayer(class_3222 player) {
        MinecraftServer server = player.method_5682();
        if (server == null) return false;

        UUID uuid = player.method_5667();
        if (!TELEPORTING.add(uuid)) return false;

        try {
            class_3218 target = server.method_3847(HeavenRegistry.HEAVEN_WORLD_KEY);
            // When the world is missing, the player is told, false is returned, and the finally
            // block still schedules the guard's release.
            if (target == null) {
                player.method_7353(class_2561.method_43470(
                        "§e天庭维度未加载！请确保数据包正确安装。"), false);
                return false;
            }

            class_2338 spawn = findSafeSpawn(target);

            // 重置坠落距离，传送到安全位置
            player.field_6017 = 0;
            // The 0.5 offsets centre the player in the block, and the 0.1 offset puts the feet
            // just above the solid block below.
            player.method_14251(target,
                    spawn.method_10263() + 0.5,
                    spawn.method_10264() + 0.1,
                    spawn.method_10260() + 0.5,
                    player.method_36454(), player.method_36455());

            sendArrivalMessage(player);
            applyArrivalBuffs(player);

        } catch (Exception e) {
            player.method_7353(class_2561.method_43470("§c传送失败: " + e.getMessage()), false);
            return false;
        } finally {
            server.execute(() -> TELEPORTING.remove(uuid));
        }
        return true;
    }

    /** 从天庭返回主世界 */
    public static boolean teleportToOverworld(class_3222 player) {
        MinecraftServer server = player.method_5682();
        if (server == null) return false;

        UUID uuid = player.method_5667();
        if (!TELEPORTING.add(uuid)) return false;

        try {
            class_3218 ow = server.method_30002();
            class_2338 sp = ow.method_43126();
            // Lands one block above the overworld spawn position; there is no catch here, so an
            // exception propagates after the finally block schedules the release.
            player.method_14251(ow,
                    sp.method_10263() + 0.5,
                    sp.method_10264() + 1.0,
                    sp.method_10260() + 0.5,
                    player.method_36454(), player.method_36455());
            player.method_7353(class_2561.method_43470(
                    "§e§l✦ 已离开天庭，归返凡间！§e§l✦"), false);
        } finally {
            server.execute(() -> TELEPORTING.remove(uuid));
        }
        return true;
    }

    /** 定期给天庭玩家增益（每3秒检查一次） */
    public static void tickBlessEffects(class_3218 world) {
        // Returns at once for any other world, so it can be called for every world and acts only
        // on Heaven.
        if (!world.method_27983().equals(HeavenRegistry.HEAVEN_WORLD_KEY)) return;

        for (class_3222 player : world.method_18456()) {
            if (player.method_7325()) continue;
            // 每3秒刷新一次buff
            if (world.method_8510() % 60 == 0) {
                player.method_6092(new class_1293(class_1294.field_5924, 80, 1, false, false));
                player.method_6092(new class_1293(class_1294.field_5922, 80, 0, false, false));
                player.method_6092(new class_1293(class_1294.field_5906, 80, 0, false, false));
            }
        }
    }

    /** 发送天庭欢迎消息 */
    private static void sendArrivalMessage(class_3222 player) {
        player.method_7353(class_2561.method_43470(
                "\u00a7e\u00a7l\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2557"), false);
        player.method_7353(class_2561.method_43470(
                "§e§l║  §6☁ 天庭 Celestial Realm ☁  §e§l║"), false);
        player.method_7353(class_2561.method_43470(
                "\u00a7e\u00a7l\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u255d"), false);
        player.method_7353(class_2561.method_43470(
                "§7仙气缭绕，此处乃神仙居所。"), false);
        player.method_7353(class_2561.method_43470(
                "§6  天宫§7・§b浴池§7・§5炼丹炉§7・§a仙境花园"), false);
        player.method_7353(class_2561.method_43470(
                "§c⚠ 仙丹过量会招来杀身之祸！"), false);
        player.method_7353(class_2561.method_43470(
                "§7  §8[§e/heaven return §8— 返回主世界§8]"), false);
    }

    /** 进入天庭时施加增益 */
    private static void applyArrivalBuffs(class_3222 player) {
        // Each effect lasts 400, with amplifiers 2, 0, 1 and 0, which differ from the amplifiers
        // tickBlessEffects uses in its 80-long refresh of the same three types.
        player.method_6092(new class_1293(class_1294.field_5924, 400, 2, false, false));
        player.method_6092(new class_1293(class_1294.field_5906, 400, 0, false, false));
        player.method_6092(new class_1293(class_1294.field_5922, 400, 1, false, false));
        player.method_6092(new class_1293(class_1294.field_5925, 400, 0, false, false));
    }

    /** 由近到远逐圈搜索实心方块上方的空位，找不到则在 (0,80,0) 铺一块平台 */
    private static class_2338 findSafeSpawn(class_3218 world) {
        // Checks rings r from 0 to 8 outward and visits only the border of each square, so ring r
        // has 8r columns (one at r=0), 289 in all, spaced 4 blocks apart across X and Z from -32
        // to 32.
        for (int r = 0; r <= 8; r++) {
            for (int ox = -r; ox <= r; ox++) {
                for (int oz = -r; oz <= r; oz++) {
                    if (Math.abs(ox) == r || Math.abs(oz) == r) {
                        // Scans Y110 down to Y41 for a non-air block with air above it and returns
                        // that air block. Where HeavenChunkGenerator's terrain is present, column
                        // (0,0) has a Y103 block, so the search returns (0,104,0) at r=0. A
                        // failing lookup only skips that height.
                        for (int y = 110; y > 40; y--) {
                            class_2338 p = new class_2338(ox * 4, y, oz * 4);
                            try {
                                if (!world.method_8320(p).method_26215()
                                        && world.method_8320(p.method_10084()).method_26215()) {
                                    return p.method_10084();
                                }
                            } catch (Exception ignored) {}
                        }
                    }
                }
            }
        }
        // Fallback: a 7 by 7 platform of the ground-layer block is placed around (0,80,0), and
        // (0,81,0) is returned even if placing it failed.
        class_2338 ep = new class_2338(0, 80, 0);
        try {
            for (int px = -3; px <= 3; px++)
                for (int pz = -3; pz <= 3; pz++)
                    world.method_8501(ep.method_10069(px, 0, pz),
                            class_2246.field_10107.method_9564());
        } catch (Exception ignored) {}
        return ep.method_10084();
    }
}
