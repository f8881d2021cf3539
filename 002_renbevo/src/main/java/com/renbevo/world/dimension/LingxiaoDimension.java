/*
 * Moves server players into and out of the Lingxiao world. Both teleport methods follow the same
 * sequence: refuse a player whose UUID is already in TELEPORTING, resolve the target world and
 * landing block, preload the 5×5 square of chunks centred on that block, zero the fall distance
 * before and after the move, then send chat messages. The Lingxiao landing block is kept in
 * cachedSpawnPos and checked again with isValidSpawn on every entry. findSafeSpawn runs only when
 * that cache is empty or the spot no longer has solid ground below and air at and above it. Both
 * methods return false without moving the player when the server or the target world is absent, or
 * when a move for that UUID is already in progress.
 */
package com.renbevo.world.dimension;

import com.renbevo.achievement.HeroAchievementManager;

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
import net.minecraft.server.MinecraftServer;

/**
 * 凌霄幻域（Celestial Dimension）
 * 负责玩家进出凌霄幻域的传送与出生点选择。
 */
public class LingxiaoDimension {

    /** 凌霄幻域世界的唯一标识 */
    public static final class_5321<class_1937> LINGXIAO_WORLD_KEY =
        class_5321.method_29179(class_7924.field_41223, new class_2960("renbevo", "lingxiao"));

    /** 维度类型标识 */
    public static final class_2960 DIMENSION_TYPE_ID =
        new class_2960("renbevo", "lingxiao_type");

    /** 防重入锁 */
    private static final Set<UUID> TELEPORTING =
        Collections.newSetFromMap(new ConcurrentHashMap<>());

    /**
     * Landing block shared by every Lingxiao entry, for all players. It is static, so it is null
     * until the first teleportPlayer call fills it, and it then lasts as long as the class is
     * loaded.
     */
    private static class_2338 cachedSpawnPos = null;

    // ==================== 传送 ====================

    /**
     * 将玩家传送到凌霄幻域
     * @return true=传送成功
     */
    public static boolean teleportPlayer(class_3222 player) {
        MinecraftServer server = player.method_5682();
        if (server == null) return false;

        UUID uuid = player.method_5667();
        // Set.add returns false when the UUID is already present, so a second call for the same
        // player during a move is refused. Every later exit path must remove the UUID again, or
        // that player cannot teleport with this class afterwards.
        if (!TELEPORTING.add(uuid)) return false;

        class_3218 targetWorld = server.method_3847(LINGXIAO_WORLD_KEY);
        if (targetWorld == null) {
            player.method_7353(
                class_2561.method_43470("§c凌霄幻域尚未生成！请确保数据包正确加载。"),
                false
            );
            // The guard is released here because this early return skips the deferred removal at
            // the end of the method.
            TELEPORTING.remove(uuid);
            return false;
        }

        // 选择出生点（缓存失效时重新寻找安全落脚点）
        if (cachedSpawnPos == null || !isValidSpawn(targetWorld, cachedSpawnPos)) {
            // The cache is only replaced when it is missing or invalid, so the scan in
            // findSafeSpawn, and any platform it builds, does not run again while the stored spot
            // still passes isValidSpawn.
            cachedSpawnPos = findSafeSpawn(targetWorld);
        }
        class_2338 spawnPos = cachedSpawnPos;

        // 预加载区块（避免掉落）
        class_1923 chunkPos = new class_1923(spawnPos);
        // dx and dz each run from -2 to 2, covering 25 chunks. For example, a spawn at block (0,
        // y, 0) lies in chunk (0, 0), so chunks (-2, -2) through (2, 2) are requested.
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                targetWorld.method_14178()
                    .method_17297(class_3230.field_14031, new class_1923(chunkPos.field_9181 + dx, chunkPos.field_9180 + dz), 2, new class_1923(chunkPos.field_9181 + dx, chunkPos.field_9180 + dz));
            }
        }

        // 防坠落
        player.field_6017 = 0f;

        // x and z get +0.5 to place the player in the centre of the block. y gets only +0.1
        // because spawnPos is already the air block above the floor. The player keeps the two
        // angle values read from it.
        player.method_14251(
            targetWorld,
            spawnPos.method_10263() + 0.5,
            spawnPos.method_10264() + 0.1,
            spawnPos.method_10260() + 0.5,
            player.method_36454(),
            player.method_36455()
        );

        // This is reset a second time after the move, matching the reset before it, so fall
        // distance gathered across the move is also dropped.
        player.field_6017 = 0f;

        // 欢迎消息
        player.method_7353(
            class_2561.method_43470("§6§l✦ §e欢迎来到§b§l凌霄幻域§e！§6§l✦"),
            false
        );
        player.method_7353(
            class_2561.method_43470("§7云海深处暗藏仙阶矿脉，金甲天兵守护着仙韵图腾..."),
            false
        );
        player.method_7353(
            class_2561.method_43470("§7§o[在 10 个哭泣黑曜石附近使用水桶可返回主世界]"),
            false
        );

        // 解锁成就
        try {
            // Any exception from the achievement call is swallowed, so a failure there never
            // changes the true result below.
            HeroAchievementManager.unlockAchievement(
                player, "lingxiao_first_visit");
        } catch (Exception ignored) {}

        // Removal is queued on the server rather than done inline. The UUID therefore stays locked
        // until that queued task runs, which is after this call has returned, and that blocks an
        // immediate repeat trigger.
        server.execute(() -> TELEPORTING.remove(uuid));
        return true;
    }

    /**
     * 从凌霄幻域返回主世界出生点
     */
    public static boolean teleportToOverworld(class_3222 player) {
        MinecraftServer server = player.method_5682();
        if (server == null) return false;

        UUID uuid = player.method_5667();
        if (!TELEPORTING.add(uuid)) return false;

        class_3218 overworld = server.method_30002();
        // Unlike the Lingxiao path, this path makes no safety scan. The stored spawn block is used
        // as-is, and the player is placed one block above it.
        class_2338 spawnPos = overworld.method_43126();

        // 预加载
        class_1923 spawnChunk = new class_1923(spawnPos);
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                // This is the same 5×5 preload, but it passes a different type constant and the
                // player's numeric id as the last argument, instead of the chunk position.
                overworld.method_14178().method_17297(
                    class_3230.field_19347,
                    new class_1923(spawnChunk.field_9181 + dx, spawnChunk.field_9180 + dz),
                    2,
                    player.method_5628()
                );
            }
        }

        player.field_6017 = 0f;

        // y gets +1.0 here because the spawn block is the floor reference. The Lingxiao path uses
        // +0.1 because the block from findSafeSpawn is already the air above the floor.
        player.method_14251(
            overworld,
            spawnPos.method_10263() + 0.5,
            spawnPos.method_10264() + 1.0,
            spawnPos.method_10260() + 0.5,
            player.method_36454(),
            player.method_36455()
        );

        player.field_6017 = 0f;
        player.method_7353(
            class_2561.method_43470("§a✦ 已从凌霄幻域返回主世界！"),
            false
        );

        // Deferred release, for the same reason as in teleportPlayer.
        server.execute(() -> TELEPORTING.remove(uuid));
        return true;
    }

    /**
     * 判断玩家是否在凌霄幻域内
     */
    public static boolean isInLingxiao(class_3222 player) {
        // Compares the key of the player's current world with LINGXIAO_WORLD_KEY, so the check
        // depends only on which world the player is in, not on position.
        return player.method_37908().method_27983().equals(LINGXIAO_WORLD_KEY);
    }

    // ==================== 内部工具 ====================

    private static class_2338 findSafeSpawn(class_3218 world) {
        // Scans the single column x=0, z=0 from y=200 down to y=61. It looks for a non-air block
        // with two air blocks above it and returns the first of those air blocks. For example, a
        // surface topping out at y=150 gives (0, 151, 0).
        for (int y = 200; y > 60; y--) {
            class_2338 pos = new class_2338(0, y, 0);
            if (!world.method_8320(pos).method_26215() &&
                world.method_8320(pos.method_10084()).method_26215() &&
                world.method_8320(pos.method_10086(2)).method_26215()) {
                return pos.method_10084();
            }
        }
        // 建造应急平台
        class_2338 platform = new class_2338(0, 128, 0);
        for (int x = -3; x <= 3; x++)
            for (int z = -3; z <= 3; z++)
                world.method_8501(platform.method_10069(x, 0, z), class_2246.field_10446.method_9564());
        return platform.method_10084();
    }

    /**
     * Checks the same shape that findSafeSpawn produces: non-air below pos, and air at pos and
     * above it. Any exception from the lookups counts as invalid, which forces a new scan.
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
