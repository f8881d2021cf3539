/*
 * Moves players between the overworld and the inferno level, and hurts them while they stay there.
 * Both teleport methods claim the player's UUID in a shared concurrent set before moving them.
 * They release it through server.execute, and while it is held, further requests return without
 * effect. teleportPlayer lands the player using findSafeSpawn, which searches near the origin and
 * otherwise builds a small platform. tickDangerEffects acts only when handed the inferno level.
 */
package com.renbevo.inferno.dimension;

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
 * 炼狱界维度逻辑
 */
public class InfernoDimension {

    /**
     * isInInferno and tickDangerEffects recognise the inferno level by comparing level keys with
     * this one.
     */
    public static final class_5321<class_1937> INFERNO_KEY = class_5321.method_29179(
        class_7924.field_41223,
        new class_2960("renbevo", "inferno_realm")
    );

    /**
     * A UUID stays in this set while a teleport is in progress, and the concurrent backing map
     * allows calls from more than one thread.
     */
    private static final java.util.Set<UUID> TELEPORTING = 
        Collections.newSetFromMap(new ConcurrentHashMap<UUID, Boolean>());

    public static boolean isInInferno(class_3222 player) {
        return player.method_37908().method_27983().equals(INFERNO_KEY);
    }

    /**
     * 传送玩家到炼狱界
     */
    public static void teleportPlayer(class_3222 player) {
        MinecraftServer server = player.method_5682();
        if (server == null) return;

        UUID uuid = player.method_5667();
        // add returns false when the UUID is already present, so a repeated request returns
        // silently.
        if (!TELEPORTING.add(uuid)) return;

        class_3218 target = server.method_3847(INFERNO_KEY);
        if (target == null) {
            player.method_7353(class_2561.method_43470("§c炼狱界未加载！"), false);
            // Without this removal, the early exit would leave the UUID claimed and block every
            // later teleport for this player.
            TELEPORTING.remove(uuid);
            return;
        }

        // 安全落点
        class_2338 spawnPos = findSafeSpawn(target);

        player.field_6017 = 0;
        // Adding 0.5 centres the player on the block, and 0.1 sets them just above its base.
        player.method_14251(target,
            spawnPos.method_10263() + 0.5,
            spawnPos.method_10264() + 0.1,
            spawnPos.method_10260() + 0.5,
            player.method_36454(), player.method_36455()
        );

        // 进入仪式
        player.method_7353(class_2561.method_43470("\u00a74\u00a7l\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2557"), false);
        player.method_7353(class_2561.method_43470("§4§l║  §c🔥 炼狱界 🔥  §4§l║"), false);
        player.method_7353(class_2561.method_43470("\u00a74\u00a7l\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u255d"), false);
        player.method_7353(class_2561.method_43470("§c这里的一切都在燃烧。熔岩是你的地板，死亡是你的归宿。"), false);
        player.method_7353(class_2561.method_43470("§7§o[/inferno return 返回主世界]"), false);

        // While this 200-duration effect lasts, tickDangerEffects skips its periodic 1.0 damage.
        player.method_6092(new class_1293(class_1294.field_5918, 200, 0, false, false));
        // The release is queued rather than done immediately, so the UUID stays claimed until the
        // queued task runs.
        server.execute(() -> TELEPORTING.remove(uuid));
    }

    public static void teleportToOverworld(class_3222 player) {
        MinecraftServer server = player.method_5682();
        if (server == null) return;

        UUID uuid = player.method_5667();
        if (!TELEPORTING.add(uuid)) return;

        class_3218 overworld = server.method_30002();
        class_2338 spawnPos = overworld.method_43126();
        // The player lands at the overworld's method_43126 position plus 1.0 in y.
        player.method_14251(overworld,
            spawnPos.method_10263() + 0.5, spawnPos.method_10264() + 1.0,
            spawnPos.method_10260() + 0.5, player.method_36454(), player.method_36455()
        );

        player.method_7353(class_2561.method_43470("§a§l✦ 已逃离炼狱，回到人间！✦"), false);
        server.execute(() -> TELEPORTING.remove(uuid));
    }

    /**
     * 危险区域检测
     */
    public static void tickDangerEffects(class_3218 world) {
        if (!world.method_27983().equals(INFERNO_KEY)) return;

        for (class_3222 player : world.method_18456()) {
            // Players for whom method_7337 or method_7325 returns true are skipped entirely.
            if (player.method_7337() || player.method_7325()) continue;

            int y = player.method_31478();

            // The checks nest. At y = 25 a player gets method_5639(5) and the amplifier-2 effect.
            // At y = 18 they also take 4.0 damage.
            if (y <= 28) {
                player.method_5639(5);
                player.method_6092(new class_1293(class_1294.field_5909, 40, 2, false, false));
                if (y <= 20) {
                    player.method_5643(world.method_48963().method_48817(), 4.0f);
                }
            }

            // The 1.0 damage applies only when world time is a multiple of 40, so a caller running
            // this every tick hurts once per 40 ticks.
            if (!player.method_6059(class_1294.field_5918) && 
                world.method_8510() % 40 == 0) {
                player.method_5643(world.method_48963().method_48820(), 1.0f);
            }
        }
    }

    /**
     * 找到安全的出生点（非岩浆的实心方块上方）
     */
    private static class_2338 findSafeSpawn(class_3218 world) {
        // The search checks square rings of radius 0 to 10 around the origin. The continue below
        // keeps only each ring's edge, so r = 0 tests one column and r = 1 tests eight.
        for (int r = 0; r <= 10; r++) {
            for (int ox = -r; ox <= r; ox++) {
                for (int oz = -r; oz <= r; oz++) {
                    if (Math.abs(ox) != r && Math.abs(oz) != r) continue;
                    // The first block scanning down from 85 that is neither method_26215 nor
                    // field_10164, the generator's LAVA, and has method_26215 above it wins. The
                    // position returned is the one above it.
                    for (int y = 85; y > 30; y--) {
                        class_2338 pos = new class_2338(ox, y, oz);
                        try {
                            if (world.method_8320(pos).method_26215() ||
                                world.method_8320(pos).method_26204() == class_2246.field_10164) continue;
                            if (world.method_8320(pos.method_10084()).method_26215()) {
                                return pos.method_10084(); // 踩空气面的方块顶上
                            }
                        } catch (Exception e) { continue; }
                    }
                }
            }
        }

        // 兜底：放一个平台（下界砖）
        class_2338 center = new class_2338(0, 82, 0);
        try {
            for (int px = -2; px <= 2; px++)
                for (int pz = -2; pz <= 2; pz++)
                    world.method_8501(center.method_10069(px, 0, pz), class_2246.field_10266.method_9564());
        } catch (Exception e) {}
        return center.method_10084();
    }
}
