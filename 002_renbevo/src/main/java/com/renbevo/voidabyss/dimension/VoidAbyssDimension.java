/*
 * Moves players into the void_abyss world and back to the overworld spawn, and applies depth-based
 * effects to players there when tickDangerEffects is called for that world. Both teleport methods
 * first claim the player's UUID in the shared TELEPORTING set and release it through
 * server.execute, so another call for the same player returns false until that task runs.
 * teleportPlayer reuses cachedSpawnPos while isValidSpawn accepts it; otherwise it calls
 * findSafeSpawn and stores the result in that static field.
 */
package com.renbevo.voidabyss.dimension;

import java.util.Collections;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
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
 * 虚空深渊维度定义。
 * 处理维度传送和环境效果。
 */
public class VoidAbyssDimension {

    /** 虚空深渊维度的RegistryKey */
    public static final class_5321<class_1937> VOID_ABYSS_KEY = 
        class_5321.method_29179(class_7924.field_41223, new class_2960("renbevo", "void_abyss"));

    /** 正在进行传送的玩家UUID（防止重复传送） */
    private static final Set<UUID> TELEPORTING = Collections.newSetFromMap(new ConcurrentHashMap<>());

    /** 缓存的虚空深渊安全出生点 */
    private static class_2338 cachedSpawnPos = null;

    /**
     * 检查玩家是否在虚空深渊维度中
     */
    public static boolean isInVoidAbyss(class_3222 player) {
        return player.method_37908().method_27983().equals(VOID_ABYSS_KEY);
    }

    /**
     * 将玩家传送至虚空深渊维度
     */
    public static boolean teleportPlayer(class_3222 player) {
        MinecraftServer server = player.method_5682();
        if (server == null) return false;

        UUID uuid = player.method_5667();
        // add returns false when the UUID is already present, so an overlapping request is refused
        // without a message; every exit after this point has to remove the UUID again, as the
        // missing-world branch does.
        if (!TELEPORTING.add(uuid)) return false;

        class_3218 voidWorld = server.method_3847(VOID_ABYSS_KEY);
        if (voidWorld == null) {
            player.method_7353(class_2561.method_43470("§4虚空深渊尚未生成！请确保数据包正确加载。"), false);
            TELEPORTING.remove(uuid);
            return false;
        }

        // 查找安全出生点，缓存失效时重新计算
        if (cachedSpawnPos == null || !isValidSpawn(voidWorld, cachedSpawnPos)) {
            cachedSpawnPos = findSafeSpawn(voidWorld);
        }
        class_2338 spawnPos = cachedSpawnPos;

        // 预加载出生点周围的区块
        class_1923 chunkPos = new class_1923(spawnPos);
        // Adds a field_19347 ticket at level 2 for each chunk in the 5x5 square around the spawn
        // chunk, 25 in all, keyed by the player's method_5628 value, before the move.
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                voidWorld.method_14178().method_17297(class_3230.field_19347, 
                    new class_1923(chunkPos.field_9181 + dx, chunkPos.field_9180 + dz), 2, 
                    player.method_5628());
            }
        }

        // 执行传送
        player.field_6017 = 0;
        // The target is the block center in X and Z and 0.1 above spawnPos; field_6017 is set to 0
        // both before and after this call.
        player.method_14251(voidWorld, 
            spawnPos.method_10263() + 0.5, 
            spawnPos.method_10264() + 0.1, 
            spawnPos.method_10260() + 0.5, 
            player.method_36454(), 
            player.method_36455());

        // 清除之前的摔落距离
        player.field_6017 = 0;

        // 给予欢迎消息
        player.method_7353(class_2561.method_43470("\u00a75\u00a7l\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2557"), false);
        player.method_7353(class_2561.method_43470("§5§l║  §d⚠ 虚空深渊 ⚠  §5§l║"), false);
        player.method_7353(class_2561.method_43470("\u00a75\u00a7l\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u255d"), false);
        player.method_7353(class_2561.method_43470("§c你脚下是无尽虚空，踩空即死！"), false);
        player.method_7353(class_2561.method_43470("§6悬浮岛上有古代残骸和末影宝箱..."), false);
        player.method_7353(class_2561.method_43470("§7§o[/voidabyss return 返回主世界]"), false);

        // 传送后给予短暂的状态效果
        player.method_6092(new class_1293(
            class_1294.field_38092, 200, 0, false, false));

        // Until this queued task runs, any further teleport call for this player returns false.
        server.execute(() -> TELEPORTING.remove(uuid));
        return true;
    }

    /**
     * 将玩家传送返回主世界
     */
    public static boolean teleportToOverworld(class_3222 player) {
        MinecraftServer server = player.method_5682();
        if (server == null) return false;

        UUID uuid = player.method_5667();
        if (!TELEPORTING.add(uuid)) return false;

        class_3218 overworld = server.method_30002();
        // Uses the overworld's method_43126 position with Y + 1.0, one block higher than the +0.1
        // offset on entry, and the same 5x5 preload.
        class_2338 spawnPos = overworld.method_43126();

        // 预加载区块
        class_1923 spawnChunk = new class_1923(spawnPos);
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                overworld.method_14178().method_17297(class_3230.field_19347,
                    new class_1923(spawnChunk.field_9181 + dx, spawnChunk.field_9180 + dz), 2,
                    player.method_5628());
            }
        }

        player.field_6017 = 0;
        player.method_14251(overworld,
            spawnPos.method_10263() + 0.5,
            spawnPos.method_10264() + 1.0,
            spawnPos.method_10260() + 0.5,
            player.method_36454(),
            player.method_36455());

        player.method_7353(class_2561.method_43470("§a§l✦ 已逃离虚空深渊，重返世界！§a§l✦"), false);

        server.execute(() -> TELEPORTING.remove(uuid));
        return true;
    }

    /**
     * 每Tick检查虚空深渊内的环境效果
     */
    public static void tickDangerEffects(class_3218 world) {
        // For any other world it returns before touching players.
        if (!world.method_27983().equals(VOID_ABYSS_KEY)) return;

        for (class_3222 player : world.method_18456()) {
            int y = player.method_31478();

            // 极低区域：直接坠入虚空
            if (y < 10 && !player.method_7337() && !player.method_7325()) {
                // Applies only when both method_7337 and method_7325 are false; the damage is
                // Float.MAX_VALUE, and continue skips the other zone checks for this player on
                // this call.
                player.method_7353(class_2561.method_43470("§4§l你坠入了无尽虚空..."), false);
                player.method_5643(world.method_48963().method_48829(), Float.MAX_VALUE);
                continue;
            }

            // 酸性区域（Y 118-152）：持续负面效果
            if (y >= 118 && y <= 152 && !player.method_7337()) {
                // The two 60-tick effects are renewed on every call inside Y 118-152. The message
                // and the 200-tick field_38092 effect come only while that effect is absent, so
                // the warning does not repeat while it lasts.
                player.method_6092(new class_1293(
                    class_1294.field_5899, 60, 1, false, true));
                player.method_6092(new class_1293(
                    class_1294.field_5920, 60, 0, false, true));
                if (!player.method_6059(class_1294.field_38092)) {
                    player.method_7353(class_2561.method_43470("§2§l☠ 酸雾侵蚀你的身体！"), false);
                    player.method_6092(new class_1293(
                        class_1294.field_38092, 200, 0, false, false));
                }
            }

            // 低洞穴区域（Y 10-19）：视野与行动受限
            if (y < 20 && y >= 10 && !player.method_7337()) {
                // Y 10-19 gets 40-tick effects, the second at amplifier 2.
                player.method_6092(new class_1293(
                    class_1294.field_5919, 40, 0, false, false));
                player.method_6092(new class_1293(
                    class_1294.field_5909, 40, 2, false, false));
            }
        }
    }

    /**
     * 在虚空深渊中找到一个安全的出生点
     */
    private static class_2338 findSafeSpawn(class_3218 world) {
        // 从原点逐圈向外，在 Y=115 向下查找可站立的地面
        for (int r = 0; r <= 8; r++) {
            for (int ox = -r; ox <= r; ox++) {
                for (int oz = -r; oz <= r; oz++) {
                    // r = 0 is the origin column alone, and each larger r visits only the border
                    // of its square, 8 cells at r = 1 and 16 at r = 2, so no column is scanned
                    // twice; X and Z are absolute, centered on 0, 0.
                    if (Math.abs(ox) == r || Math.abs(oz) == r) {
                        // Returns the block above the first non-air block that has two air blocks
                        // over it, so a found spawn has Y 27-116, inside isValidSpawn's 16-119
                        // range; an exception from a lookup only moves on to the next Y.
                        for (int y = 115; y > 25; y--) {
                            class_2338 pos = new class_2338(ox, y, oz);
                            try {
                                if (!world.method_8320(pos).method_26215() &&
                                    world.method_8320(pos.method_10084()).method_26215() &&
                                    world.method_8320(pos.method_10086(2)).method_26215()) {
                                    return pos.method_10084();
                                }
                            } catch (Exception ignored) {}
                        }
                    }
                }
            }
        }
        // 兜底方案：在Y=70创建平台
        class_2338 emergency = new class_2338(0, 70, 0);
        // If no cell qualifies, a 7x7 field_10540 platform is placed at Y 70 around the origin and
        // 0, 71, 0 is returned; an exception while placing is swallowed and the same position is
        // still returned.
        try {
            for (int px = -3; px <= 3; px++) {
                for (int pz = -3; pz <= 3; pz++) {
                    world.method_8501(emergency.method_10069(px, 0, pz), 
                        class_2246.field_10540.method_9564());
                }
            }
        } catch (Exception ignored) {}
        return emergency.method_10084();
    }

    /**
     * 验证出生点是否安全
     */
    private static boolean isValidSpawn(class_3218 world, class_2338 pos) {
        // Needs a non-air block below, air at pos and above it, and Y strictly between 15 and 120;
        // any exception counts as invalid, which forces a new search.
        try {
            return !world.method_8320(pos.method_10074()).method_26215() &&
                   world.method_8320(pos).method_26215() &&
                   world.method_8320(pos.method_10084()).method_26215() &&
                   pos.method_10264() > 15 && pos.method_10264() < 120;
        } catch (Exception e) {
            return false;
        }
    }
}
