/*
 * Moves players into and out of the renbevo:hell_realm world and applies its per-tick hazards.
 * Both teleport methods share a concurrent set of player ids that refuses a second request while
 * one is pending. Both pick a landing spot with the same ring search around the origin, which lays
 * a small platform when nothing fits. tickDangerEffects must be called each tick for each world
 * and acts only on hell_realm.
 */
package com.renbevo.hellrealm.dimension;

import java.util.Collections;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

/**
 * 地府维度核心逻辑
 *
 * - 进入地府需要使用灵魂沙围成框架并激活
 * - 本类管理地府内的危险效果（状态效果与虚空伤害）
 * - 提供安全传出地府的方法
 */
public class HellRealmDimension {

    public static final class_5321<class_1937> HELL_REALM_KEY =
            class_5321.method_29179(class_7924.field_41223, new class_2960("renbevo", "hell_realm"));

    /**
     * Players currently being moved. add returning false is how both teleport methods detect a
     * request already in progress.
     */
    private static final Set<UUID> TELEPORTING = Collections.newSetFromMap(new ConcurrentHashMap<>());

    /* ─── 判断 ─── */

    public static boolean isInHellRealm(class_3222 p) {
        // Compares the key of the player's current world, so this is false for a player sent to
        // the nether fallback by teleportPlayer.
        return p.method_37908().method_27983().equals(HELL_REALM_KEY);
    }

    /* ─── 传送 ─── */

    /**
     * 传送玩家进入地府维度
     */
    public static boolean teleportPlayer(class_3222 player) {
        MinecraftServer server = player.method_5682();
        if (server == null) return false;

        UUID uuid = player.method_5667();
        // Claimed before any work; the finally below releases it, so every return path after this
        // line frees the player again.
        if (!TELEPORTING.add(uuid)) return false;

        try {
            // 地府维度不存在时暂用下界替代
            class_3218 target = server.method_3847(HELL_REALM_KEY);
            // When hell_realm is not loaded the player lands in the nether instead, and the
            // arrival messages and effects still apply.
            if (target == null) {
                target = server.method_3847(class_1937.field_25180);
            }
            if (target == null) {
                player.method_7353(class_2561.method_43470("§4地府维度未加载！"), false);
                return false;
            }

            class_2338 spawn = findSafeSpawn(target);
            player.field_6017 = 0;
            // +0.5 centres the player on the block in x and z, and +0.1 lifts them just above the
            // floor of the returned air block.
            player.method_14251(target, spawn.method_10263() + 0.5, spawn.method_10264() + 0.1, spawn.method_10260() + 0.5,
                    player.method_36454(), player.method_36455());

            sendArrivalMessage(player);
            applyArrivalEffects(player);
            return true;

        } catch (Exception e) {
            player.method_7353(class_2561.method_43470("§c传送失败: " + e.getMessage()), false);
            return false;
        } finally {
            // Removal is queued on the server rather than done at once, so a repeat request
            // arriving before that task runs still finds the id and is refused.
            server.execute(() -> TELEPORTING.remove(uuid));
        }
    }

    /**
     * 从地府传回下界
     */
    public static boolean teleportToNether(class_3222 player) {
        MinecraftServer server = player.method_5682();
        if (server == null) return false;

        UUID uuid = player.method_5667();
        if (!TELEPORTING.add(uuid)) return false;

        try {
            class_3218 nether = server.method_3847(class_1937.field_25180);
            if (nether == null) {
                // fallback to main world if nether not loaded
                nether = server.method_30002();
            }

            class_2338 sp = findSafeSpawn(nether);
            // The same safe-spot search as on entry is used here. With no
            // catch, an exception reaches the caller, but the finally still clears the mark.
            player.method_14251(nether, sp.method_10263() + 0.5, sp.method_10264() + 0.1, sp.method_10260() + 0.5,
                    player.method_36454(), player.method_36455());

            player.method_7353(
                class_2561.method_43470("§a§l✦ 你的灵魂已归返下界！§a§l✦"), false);
            return true;

        } finally {
            server.execute(() -> TELEPORTING.remove(uuid));
        }
    }

    /* ─── 危险效果 ─── */

    /**
     * 每 tick 应用危险效果
     */
    public static void tickDangerEffects(class_3218 world) {
        if (!world.method_27983().equals(HELL_REALM_KEY)) return;
        for (class_3222 player : world.method_18456()) {
            // Creative and spectator players are exempt from both hazards.
            if (player.method_7337() || player.method_7325()) continue;

            int y = player.method_31478();
            // Below y 30 the damage is Float.MAX_VALUE. The alive check keeps the message and
            // damage from repeating on later ticks while the player is already dead.
            if (y < 30) {
                if (!player.method_5805()) continue;
                player.method_7353(
                    class_2561.method_43470("§4§l你沉入了奈何桥下——归于虚无！"), false);
                player.method_5643(world.method_48963().method_48829(), Float.MAX_VALUE);
                continue;
            }

            // Effects are refreshed every 60 ticks of world time but last 80, so each one overlaps
            // the next refresh by 20 ticks.
            if (world.method_8510() % 60 == 0) {
                player.method_6092(new class_1293(class_1294.field_5911, 80, 0, false, true));
                player.method_6092(new class_1293(class_1294.field_5909, 80, 0, false, true));
            }
        }
    }

    /* ─── 私有辅助 ─── */

    private static void sendArrivalMessage(class_3222 player) {
        player.method_7353(class_2561.method_43470("\u00a78\u00a7l\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2557"), false);
        player.method_7353(class_2561.method_43470("§8§l║  §4☠ 地府 Hell Realm ☠  §8§l║"), false);
        player.method_7353(class_2561.method_43470("\u00a78\u00a7l\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u255d"), false);
        player.method_7353(class_2561.method_43470("§7此地乃亡魂之归处，生者踏足须谨慎。"), false);
        player.method_7353(class_2561.method_43470("§8  奈何桥横跨熔岩，地府大殿立于深处"), false);
        player.method_7353(class_2561.method_43470("§8  孟婆汤可清除一切药水效果！"), false);
        player.method_7353(class_2561.method_43470("§7  §8[§4/hellrealm return §8— 返回下界§8]"), false);
    }

    private static void applyArrivalEffects(class_3222 player) {
        // Existing effects are cleared first so the two added next are not removed with them.
        player.method_6012();
        player.method_6092(new class_1293(class_1294.field_38092, 200, 0, false, false));
        player.method_6092(new class_1293(class_1294.field_5911, 200, 0, false, false));
    }

    /**
     * 查找地府安全出生点：非空气、非熔岩且上方为空气的方块
     */
    private static class_2338 findSafeSpawn(class_3218 world) {
        // 从中心逐圈向外搜索，寻找固体方块上的空气空间
        for (int r = 0; r <= 8; r++) {
            // Rings grow from r 0 to 8 and each grid step is 3 blocks, so the search reaches 24
            // blocks from the origin in x and z.
            for (int ox = -r; ox <= r; ox++) {
                for (int oz = -r; oz <= r; oz++) {
                    // Only border cells of each ring pass, 8r per ring. For r 2, ox -2, oz 1
                    // passes and tests column (-6, 3), while ox 1, oz 1 is skipped because ring 1
                    // already tested it.
                    if (Math.abs(ox) != r && Math.abs(oz) != r) continue;

                    // Scans down from 80 to 36. The first block that is neither air nor lava and
                    // has air directly above wins, and the air position is returned.
                    for (int y = 80; y > 35; y--) {
                        class_2338 p = new class_2338(ox * 3, y, oz * 3);
                        try {
                            if (world.method_8320(p).method_26215()
                                    || world.method_8320(p).method_26204() == class_2246.field_10164) continue;
                            if (world.method_8320(p.method_10084()).method_26215()) return p.method_10084();
                        } catch (Exception ignored) {}
                    }
                }
            }
        }
        // 备用：在中心放置一排方块作为平台
        class_2338 ep = new class_2338(0, 64, 0);
        // The fallback lays 11 blocks from x -5 to 5 at y 64 and returns (0, 65, 0), even if
        // placing them threw.
        try {
            for (int i = -5; i <= 5; i++) {
                world.method_8501(ep.method_10069(i, 0, 0), class_2246.field_10056.method_9564());
            }
        } catch (Exception ignored) {}
        return ep.method_10084();
    }
}
