/*
 * Moves server players between the overworld and the world registered as renbevo:end_realm,
 * falling back to the End when that world is not loaded, and manages a guardian dragon there.
 * teleportPlayer picks a spot with findSafeSpawn, loads the chunks around it, teleports the player
 * and greets them, then queues spawnBossDragonIfNeeded on the server thread. teleportToOverworld
 * sends the player to the overworld spawn point. Both share the TELEPORTING set, so a second
 * request for the same player is refused until the server runs the queued removal.
 * onBossDragonDeath is called from outside when a dragon dies and queues a tamed dragon at the
 * death spot.
 */
package com.renbevo.endrealm.dimension;

import com.renbevo.entity.dragon.TamedEnderDragonEntity;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1510;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3230;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

/**
 * 附魔金苹果传送末界裂域维度
 * 
 * 核心机制：
 * 1. 玩家在末地附近有 8 块末地石时，使用附魔金苹果传送至末界裂域
 * 2. 附近没有末影龙时生成末界裂域守护者
 * 3. 击败守护者后，在其死亡位置生成可驯服的末影龙
 */
public class EndRealmDimension {

    /**
     * Registry key for the dimension id "renbevo:end_realm". isInEndRealm compares a player's
     * world key against it.
     */
    public static final class_5321<class_1937> END_REALM_KEY = class_5321.method_29179(
        class_7924.field_41223,
        new class_2960("renbevo", "end_realm")
    );

    /**
     * Players whose teleport is under way; the set is backed by a ConcurrentHashMap, and a false
     * result from add() is how a repeated request is rejected.
     */
    private static final Set<UUID> TELEPORTING = Collections.newSetFromMap(new ConcurrentHashMap<>());
    
    // 记录击败末界裂域守护者的玩家
    private static final Set<UUID> BOSS_DEFEATED_BY = Collections.newSetFromMap(new ConcurrentHashMap<>());

    public static boolean isInEndRealm(class_3222 player) {
        return player.method_37908().method_27983().equals(END_REALM_KEY);
    }

    public static boolean teleportPlayer(class_3222 player) {
        MinecraftServer server = player.method_5682();
        if (server == null) return false;

        UUID uuid = player.method_5667();
        // A player already in the set gets false with no teleport; the finally block schedules the
        // removal, so the entry clears even after early returns or exceptions.
        if (!TELEPORTING.add(uuid)) return false;

        try {
            class_3218 targetWorld = server.method_3847(END_REALM_KEY);
            // When the end_realm world is absent the End is used instead, and the guardian check
            // then runs in the End.
            if (targetWorld == null) {
                targetWorld = server.method_3847(class_1937.field_25181);
            }
            if (targetWorld == null) {
                player.method_7353(class_2561.method_43470("§c末界裂域未加载！请确保数据包正确安装。"), false);
                return false;
            }

            class_2338 spawnPos = findSafeSpawn(targetWorld);
            
            class_1923 centerChunk = new class_1923(spawnPos);
            // Adds a level-2 ticket for each chunk in the 5×5 square around the spawn chunk so the
            // area is loaded before the player lands; for example, spawn chunk (3,-1) covers chunk
            // X 1..5 and chunk Z -3..1.
            for (int dx = -2; dx <= 2; dx++) {
                for (int dz = -2; dz <= 2; dz++) {
                    targetWorld.method_14178().method_17297(
                        class_3230.field_14031,
                        new class_1923(centerChunk.field_9181 + dx, centerChunk.field_9180 + dz), 2,
                        new class_1923(centerChunk.field_9181 + dx, centerChunk.field_9180 + dz));
                }
            }

            final class_3218 finalTarget = targetWorld;
            // Resets fall distance so a fall begun before the teleport is not carried into the new
            // world.
            player.field_6017 = 0.0f;
            // Adding 0.5 centres the player on the block, 0.1 lifts the feet just above the floor,
            // and the current yaw and pitch are kept.
            player.method_14251(finalTarget, spawnPos.method_10263() + 0.5, spawnPos.method_10264() + 0.1, spawnPos.method_10260() + 0.5,
                player.method_36454(), player.method_36455());
            sendArrivalMessage(player);
            
            // The boss check runs as a later server task, after the player is in the new world;
            // its exceptions are dropped, so a failure there cannot undo the teleport.
            server.execute(() -> {
                try { spawnBossDragonIfNeeded(finalTarget, player); } catch (Exception ignored) {}
            });
        } catch (Exception e) {
            player.method_7353(class_2561.method_43470("§c传送失败: " + e.getMessage()), false);
            return false;
        } finally {
            // Removal is queued rather than done at once, so the guard still holds for the rest of
            // the current server task.
            server.execute(() -> TELEPORTING.remove(uuid));
        }
        return true;
    }

    public static boolean teleportToOverworld(class_3222 player) {
        MinecraftServer server = player.method_5682();
        if (server == null) return false;

        UUID uuid = player.method_5667();
        if (!TELEPORTING.add(uuid)) return false;

        try {
            class_3218 ow = server.method_30002();
            // Uses the overworld spawn position, one block up and centred; unlike teleportPlayer,
            // there is no safe-spot search and no chunk loading here.
            class_2338 sp = ow.method_43126();
            player.method_14251(ow, sp.method_10263() + 0.5, sp.method_10264() + 1, sp.method_10260() + 0.5,
                player.method_36454(), player.method_36455());
            
            player.method_7353(class_2561.method_43470("§a§l✦ 已离开末界裂域！§a§l✦"), false);
        } finally {
            server.execute(() -> TELEPORTING.remove(uuid));
        }
        return true;
    }

    /**
     * 附近没有末影龙时生成末界裂域守护者
     */
    private static void spawnBossDragonIfNeeded(class_3218 world, class_3222 player) {
        List<class_1510> existingDragons = world.method_8390(
            class_1510.class,
            class_238.method_30048(
                new class_243(0, 64, 0), 200, 200, 200),
            e -> true
        );
        
        // A dragon of the vanilla dragon class inside a 200-wide box centred on (0,64,0) counts as
        // a guardian already present, so none is spawned.
        if (!existingDragons.isEmpty()) {
            return;
        }
        
        List<TamedEnderDragonEntity> tamedDragons = 
            world.method_8390(
                TamedEnderDragonEntity.class,
                class_238.method_30048(
                    new class_243(0, 64, 0), 300, 300, 300),
                e -> true
            );
        
        // A tamed dragon inside the wider 300 box around the same centre also blocks spawning.
        if (!tamedDragons.isEmpty()) {
            return;
        }
        
        // 生成末影龙Boss
        class_1510 boss = class_1299.field_6116.method_5883(world);
        // If creation yields null, nothing spawns and the player gets no messages.
        if (boss == null) {
            return;
        }
        
        // The guardian always appears at the fixed point (0,80,0), whatever the player's position.
        boss.method_23327(0, 80, 0);
        boss.method_5665(class_2561.method_43470("§5§l末界裂域守护者"));
        boss.method_5880(true);
        world.method_8649(boss);
        
        player.method_7353(class_2561.method_43470("§5§l⚠ 末界裂域守护者苏醒了！"), false);
        player.method_7353(class_2561.method_43470("§7击败它后，它的龙魂将化为可驯服的末影龙！"), false);
        player.method_7353(class_2561.method_43470("§7使用 §e附魔金苹果§7 右键驯服末影龙。"), false);
    }

    /**
     * 当守护者龙死亡时，在死亡位置生成可驯服的末影龙
     */
    public static void onBossDragonDeath(class_3218 world, class_2338 deathPos, class_3222 killer) {
        // 记录击败者
        if (killer != null) {
            // Nothing is recorded when there is no player killer; the set only grows.
            BOSS_DEFEATED_BY.add(killer.method_5667());
        }
        
        // 延迟生成可驯服的末影龙
        world.method_8503().execute(() -> {
            try {
                // Looks up the entity type by id renbevo:tamed_ender_dragon; an unregistered id
                // gives null and nothing spawns, and any exception in this task is swallowed.
                class_1299<TamedEnderDragonEntity> dragonType = 
                    (class_1299<TamedEnderDragonEntity>) class_7923.field_41177.method_10223(new class_2960("renbevo", "tamed_ender_dragon"));
                if (dragonType == null) return;
                
                TamedEnderDragonEntity tameDragon = 
                    dragonType.method_5883(world);
                if (tameDragon == null) return;
                
                // Placed three blocks above the death position.
                tameDragon.method_23327(deathPos.method_10263(), deathPos.method_10264() + 3, deathPos.method_10260());
                // Starts at full health.
                tameDragon.method_6033(tameDragon.method_6063());
                world.method_8649(tameDragon);
                
                // 通知所有在世界中的玩家
                for (class_3222 p : world.method_18456()) {
                    // Every player in this world is told, not only the killer.
                    p.method_7353(class_2561.method_43470("§5§l✦ 末界裂域守护者已被击败！"), false);
                    p.method_7353(class_2561.method_43470("§7一条末影龙幼龙在它倒下的地方出现了..."), false);
                    p.method_7353(class_2561.method_43470("§e右键使用附魔金苹果驯服它！"), false);
                }
                
            } catch (Exception ignored) {}
        });
    }

    /**
     * Sends a framed banner and hint lines, then applies a 200-tick (10-second) status effect at
     * amplifier 0.
     */
    private static void sendArrivalMessage(class_3222 player) {
        player.method_7353(class_2561.method_43470("\u00a75\u00a7l\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2557"), false);
        player.method_7353(class_2561.method_43470("§5§l║   §d⚔ 末界裂域 End Realm ⚔   §5§l║"), false);
        player.method_7353(class_2561.method_43470("\u00a75\u00a7l\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u255d"), false);
        player.method_7353(class_2561.method_43470("§7一条古老的末影龙守护着此地..."), false);
        player.method_7353(class_2561.method_43470("§7击败它，驯服幼龙，征服天地！"), false);
        player.method_7353(class_2561.method_43470("§7  §8[§b/endrealm return §8— 返回主世界§8]"), false);
        player.method_6092(new class_1293(
            class_1294.field_5906, 200, 0, false, false));
    }

    /**
     * Searches square rings r = 0..10 around the origin, visiting only the edge of each ring (the
     * continue skips the inside), with columns 5 blocks apart, so it reaches ±50 on X and Z. Each
     * column is scanned from y=90 down to y=31 for a non-air block with two air blocks above it,
     * and the first hit returns the block above; for example, a solid block at (10,64,-5) gives
     * (10,65,-5). Ring 0 checks only column (0,0).
     */
    private static class_2338 findSafeSpawn(class_3218 world) {
        for (int r = 0; r <= 10; r++) {
            for (int ox = -r; ox <= r; ox++) {
                for (int oz = -r; oz <= r; oz++) {
                    if (Math.abs(ox) != r && Math.abs(oz) != r) continue;
                    for (int y = 90; y > 30; y--) {
                        class_2338 p = new class_2338(ox * 5, y, oz * 5);
                        try {
                            // 脚下为实心方块且上方两格为空气
                            if (!world.method_8320(p).method_26215()
                                && world.method_8320(p.method_10084()).method_26215()
                                && world.method_8320(p.method_10086(2)).method_26215()) {
                                return p.method_10084();
                            }
                        } catch (Exception ignored) {}
                    }
                }
            }
        }
        // If no column qualifies, a 7×7 layer of one block type is placed at y=70 around the
        // origin, and the player stands at (0,71,0).
        class_2338 ep = new class_2338(0, 70, 0);
        try {
            for (int px = -3; px <= 3; px++)
                for (int pz = -3; pz <= 3; pz++)
                    world.method_8501(ep.method_10069(px, 0, pz), class_2246.field_10540.method_9564());
        } catch (Exception ignored) {}
        return ep.method_10084();
    }
}
