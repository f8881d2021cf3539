/*
 * Moves a server player between the overworld and the world keyed by TWILIGHT_WORLD_KEY. Both
 * teleport methods share the TELEPORTING set as a per-player guard. A call returns false at once
 * while another call for the same player is still running, and the finally block clears the entry
 * whether the move succeeds, returns early or throws. teleportPlayer picks its landing spot with
 * findSafePos, loads that chunk, then moves the player and sends chat messages.
 */
package com.renbevo.twilight.dimension;

import com.renbevo.RenbeVoMod;

import java.util.Collections;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2806;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

/**
 * 维度工具类
 * 负责传送逻辑和维度 Key 管理
 */
public class TwilightDimension {

    /** 暮光森林维度 Key */
    public static final class_5321<class_1937> TWILIGHT_WORLD_KEY =
            class_5321.method_29179(
                    class_7924.field_41223,
                    new class_2960("renbevo", "twilight_forest")
            );

    /** 维度类型 ID */
    public static final class_2960 DIMENSION_TYPE_ID =
            new class_2960("renbevo", "twilight_type");

    // 传送防抖：防止玩家被重复传送
    private static final Set<UUID> TELEPORTING = Collections.newSetFromMap(new ConcurrentHashMap<>());

    // ──────────────────────────────────────────────
    //  传送方法
    // ──────────────────────────────────────────────

    /**
     * 玩家是否位于暮光森林
     */
    public static boolean isInTwilightForest(class_3222 player)
    {return player.method_37908().method_27983().equals(TWILIGHT_WORLD_KEY);

    }

    /**
     * 将玩家传送到暮光森林
     * @return 是否传送成功
     */
    public static boolean teleportPlayer(class_3222 player) {
        MinecraftServer server = player.method_5682();
        if (server == null) return false;

        UUID uuid = player.method_5667();
        if (!TELEPORTING.add(uuid)) return false; // 防抖
        try {
            class_3218 targetWorld = server.method_3847(TWILIGHT_WORLD_KEY);
            // A null world means the server holds no world under TWILIGHT_WORLD_KEY. The player
            // gets a chat message, and the finally block still frees the guard.
            if (targetWorld == null) {
                player.method_7353(
                        class_2561.method_43470("\u00a75\u00a7l\u66ae\u5149\u68ee\u6797\u5c1a\u672a\u751f\u6210\uff01\u8bf7\u786e\u4fdd\u6570\u636e\u5305\u6b63\u786e\u52a0\u8f7d\u3002"),
                        false
                );
                return false;
            }

            // 找一个安全的出生点（从高处寻找陆地）
            class_2338 spawnPos = findSafePos(targetWorld, player.method_24515());

            // 预加载目标区块
            class_1923 cpos = new class_1923(spawnPos);
            targetWorld.method_8402(cpos.field_9181, cpos.field_9180, class_2806.field_12803, true);

            // 执行传送
            player.method_14251(
                    targetWorld,
                    spawnPos.method_10263() + 0.5,
                    spawnPos.method_10264() + 1,
                    spawnPos.method_10260() + 0.5,
                    player.method_36454(),
                    player.method_36455()
            );

            // The player was just placed at spawnPos's block centre (+0.5 on x and z) and one
            // block above it, passing back the player's own method_36454 and method_36455 values.
            // A spawnPos at y 76 puts the feet at y 77.
            player.method_7353(
                    class_2561.method_43470("\u00a75\u00a7l\u2726 \u6b22\u8fce\u6765\u5230\u66ae\u5149\u68ee\u6797 \u2726"),
                    false
            );
            player.method_7353(
                    class_2561.method_43470("\u00a7d\u6c38\u6052\u7684\u9ec4\u660f\uff0c\u5145\u6ee1\u795e\u79d8\u7684\u9b54\u6cd5\u68ee\u6797..."),
                    false
            );
            player.method_7353(
                    class_2561.method_43470("\u00a77\u5c0f\u5fc3\uff01\u8fd9\u91cc\u6709\u5f3a\u5927\u7684Boss\uff1a\u66ae\u5149\u5deb\u5996\u3001\u4e5d\u5934\u86c7\u3001\u4e5d\u5934\u9f99\uff01"),
                    false
            );

            return true;
        } catch (Exception e) {
            // Any exception from the world lookup, the search, the chunk load or the teleport is
            // logged and reported as false instead of reaching the caller.
            RenbeVoMod.LOGGER.error("\u66ae\u5149\u68ee\u6797\u4f20\u9001\u5931\u8d25", e);
            return false;
        } finally {
            TELEPORTING.remove(uuid);
        }
    }

    /**
     * 从暮光森林传送回主世界
     */
    public static boolean teleportToOverworld(class_3222 player) {
        MinecraftServer server = player.method_5682();
        if (server == null) return false;

        UUID uuid = player.method_5667();
        if (!TELEPORTING.add(uuid)) return false;
        try {
            // Unlike teleportPlayer, this method catches nothing, so an exception reaches the
            // caller, though finally still clears the guard. A missing world returns false without
            // any message.
            class_3218 overworld = server.method_3847(class_1937.field_25179);
            if (overworld == null) return false;

            // The landing point comes from method_30002().method_43126() on the server rather than
            // from a search. The player is placed at its block centre, one block higher.
            class_2338 spawnPos = server.method_30002().method_43126();
            player.method_14251(
                    overworld,
                    spawnPos.method_10263() + 0.5,
                    spawnPos.method_10264() + 1,
                    spawnPos.method_10260() + 0.5,
                    player.method_36454(),
                    player.method_36455()
            );
            player.method_7353(
                    class_2561.method_43470("\u00a7a\u4f60\u5df2\u79bb\u5f00\u66ae\u5149\u68ee\u6797\uff0c\u56de\u5230\u4e86\u4e3b\u4e16\u754c\u3002"),
                    false
            );
            return true;
        } finally {
            TELEPORTING.remove(uuid);
        }
    }

    // ──────────────────────────────────────────────
    //  工具方法
    // ──────────────────────────────────────────────

    /**
     * 找到一个安全的出生点（空气方块）
     */
    private static class_2338 findSafePos(class_3218 world, class_2338 hint) {
        // 从世界顶部开始向下找可站立位置
        class_2338.class_2339 pos = new class_2338.class_2339(hint.method_10263(), world.method_31600() - 1, hint.method_10260());
        // Checks from the top of the world downwards. The first air block with any non-air block
        // beneath it wins, so leaves, logs or water count as ground.
        for (int attempts = 0; attempts < world.method_31605(); attempts++) {
            // 检查当前方块是否是空气，下方是否有实心方块
            class_2338 below = pos.method_10074();
            // The scan starts at world.method_31600() - 1 in the hint's column and ignores the
            // hint's y. For example, a column with grass at 75 and only air above returns y 76.
            if (!world.method_8320(below).method_26215() && world.method_8320(pos).method_26215()) {
                return pos.method_10062(); // 返回不可变副本
            }
            pos.method_33098(pos.method_10264() - 1); // 向下移动一格
            // The last position checked is y 5, so y 4 is never a candidate. With no match, the
            // fallback y 72 is used whatever the terrain there.
            if (pos.method_10264() < 5) break; // 超出下边界
        }
        // 兜底：返回固定安全点
        return new class_2338(hint.method_10263(), 72, hint.method_10260());
    }
}
