/*
 * Moves players between the overworld and the chaos_realm dimension, and picks a landing spot in
 * the realm. Both teleport methods share the TELEPORTING set as a per-player lock. A UUID is added
 * before any work and is removed only by a task handed to the server after the move, so a repeat
 * request for the same player in that window returns false. teleportPlayer keeps one cached spawn
 * position, checks it with isValidSpawn on every call, and has findSafeSpawn recompute it when it
 * is missing or no longer valid.
 */
package com.renbevo.chaos.dimension;

import java.util.Collections;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3230;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

/**
 * 混沌裂界维度核心管理
 */
public class ChaosDimension {

    /**
     * Registry key of the chaos_realm world; it is both the lookup key for the server world and
     * the value isInChaosRealm compares against.
     */
    public static final class_5321<class_1937> CHAOS_WORLD_KEY = class_5321.method_29179(
        class_7924.field_41223,
        new class_2960("renbevo", "chaos_realm")
    );
    public static final class_2960 DIMENSION_TYPE_ID = new class_2960("renbevo", "chaos_type");

    /**
     * UUIDs of players with a teleport in progress; it is backed by a concurrent map, and add
     * returning false is what rejects a repeat request.
     */
    private static final Set<UUID> TELEPORTING = Collections.newSetFromMap(new ConcurrentHashMap<>());
    /**
     * Shared by all players and calls; null until the first teleport into the realm, then reused
     * while the blocks it depends on still pass isValidSpawn.
     */
    private static class_2338 cachedSpawnPos = null;

    public static boolean isInChaosRealm(class_3222 player) {
        return player.method_37908().method_27983().equals(CHAOS_WORLD_KEY);
    }

    /**
     * 传送玩家到混沌裂界（完全同步）
     */
    public static boolean teleportPlayer(class_3222 player) {
        var server = player.method_5682();
        // The lock has not been taken yet, so this early return leaves TELEPORTING unchanged.
        if (server == null) return false;

        UUID uuid = player.method_5667();
        if (!TELEPORTING.add(uuid)) return false;

        var targetWorld = server.method_3847(CHAOS_WORLD_KEY);
        if (targetWorld == null) {
            player.method_7353(class_2561.method_43470("§c混沌裂界尚未生成！请确保数据包正确加载。"), false);
            // The lock taken above must be released on this path, or every later teleport of this
            // player would be refused.
            TELEPORTING.remove(uuid);
            return false;
        }

        // 确保出生点有效
        if (cachedSpawnPos == null || !isValidSpawn(targetWorld, cachedSpawnPos)) {
            // findSafeSpawn may place blocks, so recomputing here can modify the realm.
            cachedSpawnPos = findSafeSpawn(targetWorld);
        }
        // Local copy, so the rest of the method uses one position even if the static field is
        // reassigned later.
        class_2338 spawnPos = cachedSpawnPos;

        // 强制加载目标区块（防止空中坠落）
        class_1923 chunkPos = new class_1923(spawnPos);
        // Offsets from -2 to 2 on both axes cover 25 chunks centred on the spawn chunk, each
        // requested at level 2.
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                targetWorld.method_14178().method_17297(
                    class_3230.field_19347,
                    new class_1923(chunkPos.field_9181 + dx, chunkPos.field_9180 + dz),
                    2,
                    player.method_5628()
                );
            }
        }

        // 清除坠落距离
        player.field_6017 = 0.0f;

        // 传送（居中+脚下位置偏移，确保站在方块上）
        player.method_14251(targetWorld,
            spawnPos.method_10263() + 0.5,
            spawnPos.method_10264() + 0.1,
            spawnPos.method_10260() + 0.5,
            player.method_36454(),
            player.method_36455()
        );

        // 再次清零（双重保险）
        player.field_6017 = 0.0f;

        // 发送提示信息
        player.method_7353(class_2561.method_43470("§4§l✦ §c你已踏入§0§l混沌裂界§c！§4§l✦"), false);
        player.method_7353(class_2561.method_43470("§7黑暗中蕴藏着混沌矿石，但混沌领主正在注视着你..."), false);
        player.method_7353(class_2561.method_43470("§7§o[在10个下界合金方块附近使用末影之眼可返回]"), false);

        // 交给服务器任务队列解除传送锁
        server.execute(() -> {
            // The lock is released through the server's task queue rather than inline.
            TELEPORTING.remove(uuid);
        });

        // True only when the move was made; false means no server, a teleport already pending, or
        // a missing realm.
        return true;
    }

    /**
     * 传送玩家回主世界（从混沌裂界）
     */
    public static boolean teleportToOverworld(class_3222 player) {
        var server = player.method_5682();
        if (server == null) return false;

        UUID uuid = player.method_5667();
        // Uses the same lock set as teleportPlayer, so a return request is refused while any
        // teleport of this player is pending.
        if (!TELEPORTING.add(uuid)) return false;

        var overworld = server.method_30002();
        // The target is the overworld's own spawn position; unlike the realm spawn, it is neither
        // validated nor cached here.
        class_2338 spawnPos = overworld.method_43126();
        
        // 强制加载主世界出生点区块
        class_1923 spawnChunk = new class_1923(spawnPos);
        // Same 5x5 chunk area as teleportPlayer, but with another ticket type whose argument is
        // the chunk position itself.
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                overworld.method_14178().method_17297(
                    class_3230.field_14031,
                    new class_1923(spawnChunk.field_9181 + dx, spawnChunk.field_9180 + dz),
                    2,
                    new class_1923(spawnChunk.field_9181 + dx, spawnChunk.field_9180 + dz)
                );
            }
        }

        // Fall distance is reset before and after the move, as in teleportPlayer.
        player.field_6017 = 0.0f;
        // Lands one block above the spawn position and centred on x and z.
        player.method_14251(overworld,
            spawnPos.method_10263() + 0.5,
            spawnPos.method_10264() + 1.0,
            spawnPos.method_10260() + 0.5,
            player.method_36454(),
            player.method_36455()
        );
        player.field_6017 = 0.0f;

        player.method_7353(class_2561.method_43470("§a§l✦ §e已返回主世界！§a§l✦"), false);

        // 交给服务器任务队列解除传送锁
        server.execute(() -> {
            TELEPORTING.remove(uuid);
        });

        return true;
    }

    /**
     * Scans the column x=0, z=0 from y=120 down to y=21 for a non-air block with two air blocks
     * above it, and returns the first air block. For example, solid at y=64 with air at 65 and 66
     * returns (0,65,0). An exception at one height just skips that height.
     */
    private static class_2338 findSafeSpawn(class_3218 world) {
        // 从上往下找：脚下实心、上方两格为空气
        for (int y = 120; y > 20; y--) {
            class_2338 pos = new class_2338(0, y, 0);
            try {
                if (world.method_8320(pos).method_26215() ||
                    !world.method_8320(pos.method_10084()).method_26215() ||
                    !world.method_8320(pos.method_10086(2)).method_26215()) {
                    continue;
                }
                return pos.method_10084();
            } catch (Exception ignored) {}
        }
        // Reached when no height qualifies: a 5x5 floor is placed at y=80 around the origin, and
        // (0,81,0) is returned.
        class_2338 platform = new class_2338(0, 80, 0);
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                world.method_8501(
                    platform.method_10069(x, 0, z),
                    class_2246.field_23869.method_9564()
                );
            }
        }
        return platform.method_10084();
    }

    /**
     * Applies findSafeSpawn's test from the landing position: the block below must be non-air, and
     * this block and the one above must be air. Any exception counts as invalid, so the caller
     * searches again.
     */
    private static boolean isValidSpawn(class_3218 world, class_2338 pos) {
        try {
            return !world.method_8320(pos.method_10074()).method_26215() &&
                   world.method_8320(pos).method_26215() &&
                   world.method_8320(pos.method_10084()).method_26215();
        } catch (Exception e) {
            return false;
        }
    }
}
