/*
 * Holds the keys for the wooden man dimension and moves server players into it, or back to the
 * overworld spawn. A shared set of player UUIDs marks a teleport in progress. teleportPlayer adds
 * the UUID before doing any work, and both teleport methods clear it in finally, so the entry is
 * gone when the call ends.
 */
package com.renbevo.woodenman.dimension;

import com.renbevo.RenbeVoMod;

import java.util.Collections;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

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
 * 木头人维度常量与传送工具。
 *
 * 维度 ID：renbevo:wooden_man_dimension
 */
public class WoodenManDimension {

    /** 维度 ID */
    public static final class_5321<class_1937> WOODEN_MAN_WORLD_KEY =
            class_5321.method_29179(
                    class_7924.field_41223,
                    new class_2960("renbevo", "wooden_man_dimension")
            );

    /** 维度类型 ID */
    public static final class_2960 DIMENSION_TYPE_ID =
            new class_2960("renbevo", "wooden_man_type");

    /** 正在传送中的玩家 UUID，防止重入 */
    private static final Set<UUID> TELEPORTING = Collections.newSetFromMap(new ConcurrentHashMap<>());

    /**
     * 判断玩家是否在木头人维度中。
     */
    public static boolean isInWoodenManDimension(class_3222 player) {
        return player.method_37908().method_27983().equals(WOODEN_MAN_WORLD_KEY);
    }

    /**
     * 将玩家传送到木头人维度。
     * 落点为 (8.5, 65, 8.5)。
     */
    public static boolean teleportPlayer(class_3222 player) {
        MinecraftServer server = player.method_5682();
        if (server == null) return false;

        UUID uuid = player.method_5667();
        // add returns false when the UUID is already present. A nested or concurrent call for the
        // same player then returns false before the try, so it neither moves the player nor
        // removes the first call's entry.
        if (!TELEPORTING.add(uuid)) return false; // 已在传送中
        try {
            class_3218 targetWorld = server.method_3847(WOODEN_MAN_WORLD_KEY);
            if (targetWorld == null) {
                player.method_7353(class_2561.method_43470("§6木头人维度尚未生成！"), false);
                return false;
            }

            // 强制加载目标区块
            targetWorld.method_8402(0, 0, class_2806.field_12803, true);

            // The landing point lies in chunk (0, 0), which was requested just above. Adding 0.5
            // to x and z centres the player on the block, and the player's own two rotation values
            // pass through unchanged.
            player.method_14251(targetWorld, 8.5, 65.0, 8.5, player.method_36454(), player.method_36455());
            player.method_7353(class_2561.method_43470("§6§l【木头人维度】"), false);
            player.method_7353(class_2561.method_43470("§e⚠ 警告：不要直视木头人！一旦你不盯着它，它就会靠近攻击你！"), false);
            player.method_7353(class_2561.method_43470("§7打败木头龙可以获得宝藏和传送门钥匙。"), false);
            return true;
        } catch (Exception e) {
            RenbeVoMod.LOGGER.error("木头人维度传送失败", e);
            return false;
        } finally {
            TELEPORTING.remove(uuid);
        }
    }

    /**
     * 将玩家从木头人维度传送回主世界。
     */
    public static boolean teleportToOverworld(class_3222 player) {
        MinecraftServer server = player.method_5682();
        if (server == null) return false;

        UUID uuid = player.method_5667();
        try {
            class_3218 overworld = server.method_3847(class_1937.field_25179);
            if (overworld == null) return false;

            class_2338 spawn = server.method_30002().method_43126();
            // The player lands centred on the spawn block and one block above it. Unlike
            // teleportPlayer, exceptions here are not caught, so they reach the caller after
            // finally runs.
            player.method_14251(overworld, spawn.method_10263() + 0.5, spawn.method_10264() + 1, spawn.method_10260() + 0.5, player.method_36454(), player.method_36455());
            player.method_7353(class_2561.method_43470("§a你逃离了木头人维度！"), false);
            return true;
        } finally {
            TELEPORTING.remove(uuid);
        }
    }
}
