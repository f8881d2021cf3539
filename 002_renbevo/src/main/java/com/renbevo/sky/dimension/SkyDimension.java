/*
 * Moves players between the overworld and the sky world named by SKY_WORLD_KEY, and rescues
 * players who fall below the sky world. All three moves share a per-player guard set, which
 * rejects a second move for the same UUID until the server runs the queued release task. Entry
 * into the sky world reuses a cached spawn while isValidSpawn accepts it. Otherwise findSafeSpawn
 * searches column (0,0) and builds a platform if nothing fits.
 */
package com.renbevo.sky.dimension;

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
 * 天之域管理
 */
public class SkyDimension {

    public static final class_5321<class_1937> SKY_WORLD_KEY =
            class_5321.method_29179(class_7924.field_41223, new class_2960("renbevo", "sky_realm"));

    public static final class_2960 DIMENSION_TYPE_ID =
            new class_2960("renbevo", "sky_realm_type");

    /**
     * Concurrent set of UUIDs with a move in progress; when add returns false, a move for that
     * player is already pending.
     */
    private static final Set<UUID> TELEPORTING = Collections.newSetFromMap(new ConcurrentHashMap<>());

    /** 缓存出生点 */
    private static class_2338 cachedSpawnPos = null;

    // ==================== 进入天之域 ====================
    public static boolean teleportPlayer(class_3222 player) {
        MinecraftServer server = player.method_5682();
        if (server == null) return false;

        UUID uuid = player.method_5667();
        // Every exit after this add must remove the UUID, either directly as below or through
        // server.execute.
        if (!TELEPORTING.add(uuid)) return false;

        class_3218 targetWorld = server.method_3847(SKY_WORLD_KEY);
        if (targetWorld == null) {
            player.method_7353(class_2561.method_43470("§c天之域尚未生成！请确保数据包正确加载。"), false);
            TELEPORTING.remove(uuid);
            return false;
        }

        // The cache is shared by all players and rechecked on each entry, so a changed block at
        // the spot forces a new search.
        if (cachedSpawnPos == null || !isValidSpawn(targetWorld, cachedSpawnPos)) {
            cachedSpawnPos = findSafeSpawn(targetWorld);
        }
        class_2338 spawnPos = cachedSpawnPos;

        class_1923 chunkPos = new class_1923(spawnPos);
        // Adds a ticket for each of the 25 chunks in a 5x5 square around the spawn chunk before
        // the move.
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

        // 直接传送，不延迟
        player.field_6017 = 0; // 防止传送时立刻摔死
        // Places the player at the block centre, 0.1 above the spawn position, keeping yaw and
        // pitch.
        player.method_14251(targetWorld,
                spawnPos.method_10263() + 0.5,
                spawnPos.method_10264() + 0.1,
                spawnPos.method_10260() + 0.5,
                player.method_36454(), player.method_36455());
        player.field_6017 = 0; // 传送后再清一次，双重保险

        player.method_7353(class_2561.method_43470("§b§l☁ §e欢迎来到§6§l天之域§e！§b§l☁"), false);
        player.method_7353(class_2561.method_43470("§7浮空岛上蕴藏着珍贵的天堂矿，小心别掉下去..."), false);
        player.method_7353(class_2561.method_43470("§7§o[用 10 个海晶灯 + 雪球可再次激活传送门返回]"), false);

        // The release is queued on the server rather than done here, so the guard stays set until
        // that task runs.
        server.execute(() -> TELEPORTING.remove(uuid));
        return true;
    }

    // ==================== 返回主世界 ====================
    public static boolean teleportToOverworld(class_3222 player) {
        MinecraftServer server = player.method_5682();
        if (server == null) return false;

        UUID uuid = player.method_5667();
        if (!TELEPORTING.add(uuid)) return false;

        class_3218 overworld = server.method_30002();
        class_2338 spawnPos = overworld.method_43126();

        // Only the spawn chunk itself gets a ticket here.
        overworld.method_14178().method_17297(
                class_3230.field_19347,
                new class_1923(spawnPos),
                2,
                player.method_5628()
        );

        player.field_6017 = 0;
        player.method_14251(overworld,
                spawnPos.method_10263() + 0.5,
                spawnPos.method_10264() + 1,
                spawnPos.method_10260() + 0.5,
                player.method_36454(), player.method_36455());
        player.field_6017 = 0;

        player.method_7353(class_2561.method_43470("§e☁ 已从天之域返回主世界！"), false);

        server.execute(() -> TELEPORTING.remove(uuid));
        return true;
    }

    // ==================== 掉落虚空救援 ====================
    public static void handleFallThroughVoid(class_3222 player) {
        // Suited to repeated calls, since it returns at once outside the sky world or at y -16 and
        // above.
        if (!isInSkyRealm(player)) return;
        // 玩家尚未跌入虚空，不需要救援
        if (player.method_23318() >= -16) return;

        MinecraftServer server = player.method_5682();
        if (server == null) return;

        UUID uuid = player.method_5667();
        if (!TELEPORTING.add(uuid)) return;

        class_3218 overworld = server.method_30002();
        class_2338 spawnPos = overworld.method_43126();

        player.field_6017 = 0;
        player.method_14251(overworld,
                spawnPos.method_10263() + 0.5,
                spawnPos.method_10264() + 1,
                spawnPos.method_10260() + 0.5,
                player.method_36454(), player.method_36455());
        player.field_6017 = 0;

        player.method_7353(class_2561.method_43470("§e你从天之域跌落，已安全返回主世界！"), false);

        server.execute(() -> TELEPORTING.remove(uuid));
    }

    public static boolean isInSkyRealm(class_3222 player) {
        return player.method_37908().method_27983().equals(SKY_WORLD_KEY);
    }

    // ==================== 安全出生点 ====================
    private static class_2338 findSafeSpawn(class_3218 world) {
        // Scans column (0,0) from y 180 down to 65 for a solid block with two air blocks above,
        // then returns the block above it. With only the main island, column (0,0) is about 11.3
        // from its centre at (8,8), so grass sits at y 121 and the result is (0,122,0).
        for (int y = 180; y > 64; y--) {
            class_2338 pos = new class_2338(0, y, 0);
            if (world.method_8320(pos).method_26215()) continue;
            if (!world.method_8320(pos.method_10084()).method_26215()) continue;
            if (!world.method_8320(pos.method_10086(2)).method_26215()) continue;
            return pos.method_10084();
        }
        // If the scan fails, a 5x5 square of the generator's lamp block is placed at y 120 around
        // (0,0), and the spawn becomes (0,121,0).
        class_2338 platform = new class_2338(0, 120, 0);
        for (int x = -2; x <= 2; x++)
            for (int z = -2; z <= 2; z++)
                world.method_8501(platform.method_10069(x, 0, z), class_2246.field_10174.method_9564());
        return platform.method_10084();
    }

    private static boolean isValidSpawn(class_3218 world, class_2338 pos) {
        try {
            // Checks the same shape findSafeSpawn looks for: solid below, with air at the position
            // and above it. Any Exception from these lookups counts as invalid.
            return !world.method_8320(pos.method_10074()).method_26215()
                    && world.method_8320(pos).method_26215()
                    && world.method_8320(pos.method_10084()).method_26215();
        } catch (Exception e) {
            return false;
        }
    }
}
