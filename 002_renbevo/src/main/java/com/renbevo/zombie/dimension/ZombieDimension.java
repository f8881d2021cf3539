/*
 * Moves players into the zombie world at a fixed point and back to the overworld spawn, in step
 * with ZombieSurvivalSystem. Entering calls onPlayerEnter, leaving calls onPlayerLeave, and
 * leaving without force is refused until canEscape returns true. Entry is guarded by the
 * TELEPORTING set, which is released in a finally block, so the guard clears on every exit from
 * the try, including failures. Exceptions thrown during either move are logged and reported as
 * false.
 */
package com.renbevo.zombie.dimension;

import com.renbevo.RenbeVoMod;
import com.renbevo.zombie.system.ZombieSurvivalSystem;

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
 * 僵尸维度
 *
 * 出口条件：在僵尸维度存活至少 50 个游戏日
 */
public class ZombieDimension {

    /** 僵尸维度的唯一标识 */
    public static final class_5321<class_1937> ZOMBIE_WORLD_KEY =
        class_5321.method_29179(class_7924.field_41223, new class_2960("renbevo", "zombie_world"));

    /** 维度类型标识 */
    public static final class_2960 DIMENSION_TYPE_ID =
        new class_2960("renbevo", "zombie_type");

    /** 防重入锁 */
    private static final Set<UUID> TELEPORTING =
        Collections.newSetFromMap(new ConcurrentHashMap<>());

    /**
     * 检查玩家是否在僵尸维度
     */
    public static boolean isInZombieWorld(class_3222 player) {
        return player.method_37908().method_27983().equals(ZOMBIE_WORLD_KEY);
    }

    /**
     * 将玩家传送到僵尸维度
     * @return true=传送成功
     */
    public static boolean teleportPlayer(class_3222 player) {
        MinecraftServer server = player.method_5682();
        if (server == null) return false;

        UUID uuid = player.method_5667();
        if (!TELEPORTING.add(uuid)) return false; // 防重入

        // The finally block below releases the guard on every outcome, so the early returns inside
        // this try need no removal of their own.
        try {
            class_3218 targetWorld = server.method_3847(ZOMBIE_WORLD_KEY);
            if (targetWorld == null) {
                player.method_7353(class_2561.method_43470("§c僵尸维度尚未生成！"), false);
                // Returns false after the message, and the finally block still releases the UUID.
                return false;
            }

            // 固定落点
            class_2338 spawnPos = new class_2338(0, 65, 0);

            // 确保区块已生成
            targetWorld.method_8402(0, 0, class_2806.field_12803, true);

            // 执行传送
            player.method_14251(
                targetWorld,
                spawnPos.method_10263() + 0.5,
                spawnPos.method_10264() + 1,
                spawnPos.method_10260() + 0.5,
                player.method_36454(),
                player.method_36455()
            );

            // 通知生存系统
            ZombieSurvivalSystem.onPlayerEnter(player);

            // Reached only when both the move and onPlayerEnter finished without throwing.
            return true;
        } catch (Exception e) {
            RenbeVoMod.LOGGER.error("僵尸维度传送失败", e);
            return false;
        } finally {
            TELEPORTING.remove(uuid);
        }
    }

    /**
     * 从僵尸维度返回主世界
     * @param force 强制传送（管理员指令），忽略50天要求
     * @return true=传送成功
     */
    public static boolean teleportToOverworld(class_3222 player, boolean force) {
        // 检查50天要求（force跳过）
        if (!force && !ZombieSurvivalSystem.canEscape(player.method_5667())) {
            // For example, with 12 days survived of a 50-day requirement, the message shows 38
            // days remaining and 12/50.
            int days = ZombieSurvivalSystem.getPlayerDays(player.method_5667());
            player.method_7353(class_2561.method_43470(
                String.format("§c你还需要生存 §e%d§c 天才能离开！（还剩 %d/%d 天）",
                    ZombieSurvivalSystem.DAYS_TO_ESCAPE - days, days, ZombieSurvivalSystem.DAYS_TO_ESCAPE)),
                false);
            return false;
        }

        // This check comes after the day requirement, so a player who has not survived long enough
        // gets the message even when no server is found.
        MinecraftServer server = player.method_5682();
        if (server == null) return false;

        UUID uuid = player.method_5667();
        try {
            // A null world returns false without any chat message.
            class_3218 overworld = server.method_3847(class_1937.field_25179);
            if (overworld == null) return false;

            // 传送到主世界出生点上方
            class_2338 spawn = server.method_30002().method_43126();

            // +1 on y places the player one block above the spawn block, centred on x and z, and
            // the player keeps their current angles.
            player.method_14251(
                overworld,
                spawn.method_10263() + 0.5,
                spawn.method_10264() + 1,
                spawn.method_10260() + 0.5,
                player.method_36454(),
                player.method_36455()
            );

            // Survival tracking is cleared only after the move returns. If the move throws, this
            // line is skipped and the error is logged below.
            ZombieSurvivalSystem.onPlayerLeave(uuid);
            player.method_7353(class_2561.method_43470("§a§l你已成功逃出僵尸维度！"), false);
            // The note depends on force.
            if (force) {
                player.method_7353(class_2561.method_43470("§7（管理员强制传送）"), false);
            }
            return true;
        } catch (Exception e) {
            RenbeVoMod.LOGGER.error("僵尸维度离开失败", e);
            return false;
        }
    }
}
