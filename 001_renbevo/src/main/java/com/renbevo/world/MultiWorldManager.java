/*
 * Keeps one configurable world record per owning player, a guest list per owner and a last-known
 * position per player, all in static concurrent maps. Records and guest lists are written as
 * pretty-printed JSON files named by owner UUID, under a directory chosen by initialize; that call
 * must come before any save or load, since every path resolves against dataDirectory. Positions
 * live in memory only. Teleporting to a player's world records the current position and moves the
 * player to that record's spawn point in the server's method_30002 world, and teleportToMainWorld
 * reads the recorded position back.
 */
package com.renbevo.world;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.renbevo.RenbeVoMod;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;

import net.minecraft.class_1267;
import net.minecraft.class_1934;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * 多世界管理系统
 * 记录玩家的世界设置、访问权限和传送前的位置
 */
public class MultiWorldManager {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Keyed by owner UUID with one record per owner, so creating a world again replaces the
     * earlier record.
     */
    private static final Map<UUID, WorldData> playerWorlds = new ConcurrentHashMap<>();
    /**
     * Maps each owner to their guests; the owner is never stored here because hasAccess admits the
     * owner separately.
     */
    private static final Map<UUID, Set<UUID>> worldPermissions = new ConcurrentHashMap<>();
    /**
     * Keyed by player and written only by savePlayerPosition; it is never saved to disk, so a
     * restart forgets every position.
     */
    private static final Map<UUID, WorldPosition> playerLastPositions = new ConcurrentHashMap<>();

    /**
     * Null until initialize runs, and both save methods resolve their file paths against it.
     */
    private static Path dataDirectory;

    // 世界数据类
    public static class WorldData {
        public UUID ownerId;
        public String worldName;
        public long seed;
        public class_1934 gameMode;
        public class_1267 difficulty;
        public String worldType; // normal, flat 等
        /**
         * Set only by the flat key, which also switches worldType to flat.
         */
        public String flatPreset;
        public boolean allowCheats;
        public boolean pvpEnabled;
        /**
         * teleportToWorld sends players here; in the shown code only the constructor and JSON
         * loading set it.
         */
        public class_2338 spawnPoint;

        /**
         * Each new record gets its own random seed and starts with field_9215 mode, field_5802
         * difficulty, the normal type, cheats off, pvp on and spawn 0,64,0.
         */
        public WorldData() {
            this.seed = new Random().nextLong();
            this.gameMode = class_1934.field_9215;
            this.difficulty = class_1267.field_5802;
            this.worldType = "normal";
            this.allowCheats = false;
            this.pvpEnabled = true;
            this.spawnPoint = new class_2338(0, 64, 0);
        }
    }

    // 玩家位置记录
    public static class WorldPosition {
        public class_243 position;
        public float yaw;
        public float pitch;
        /**
         * Holds the world's identifier as a string; teleportToMainWorld checks only whether it
         * contains overworld.
         */
        public String worldId;

        public WorldPosition(class_243 pos, float yaw, float pitch, String worldId) {
            this.position = pos;
            this.yaw = yaw;
            this.pitch = pitch;
            this.worldId = worldId;
        }
    }

    /**
     * 初始化
     */
    public static void initialize(MinecraftServer server) {
        Path worldPath = server.method_3831().toPath();
        // Files go to world/renbevo_multiworld beneath the path the server returns.
        dataDirectory = worldPath.resolve("world").resolve("renbevo_multiworld");
        // If the directory cannot be created, the error is logged and loading is skipped, which
        // leaves dataDirectory set but the maps empty.
        try {
            Files.createDirectories(dataDirectory);
            loadAllData();
            RenbeVoMod.LOGGER.info("多世界系统已初始化");
        } catch (IOException e) {
            RenbeVoMod.LOGGER.error("无法创建多世界数据目录", e);
        }
    }

    /**
     * 创建新世界
     */
    public static WorldData createPlayerWorld(UUID playerId, String worldName) {
        // The new record carries a fresh random seed and all the other defaults.
        WorldData data = new WorldData();
        data.ownerId = playerId;
        data.worldName = worldName;
        
        // Creating again replaces the owner's world and empties their guest list; the emptied
        // list is written too, so an older _perms.json is overwritten.
        playerWorlds.put(playerId, data);
        worldPermissions.put(playerId, new HashSet<>());
        
        // Both files are written synchronously on the calling thread.
        saveWorldData(playerId);
        savePermissions(playerId);
        return data;
    }

    /**
     * 获取玩家世界
     */
    public static WorldData getPlayerWorld(UUID playerId) {
        return playerWorlds.get(playerId);
    }

    /**
     * 修改世界设置
     */
    public static void configureWorld(UUID playerId, String key, String value) {
        WorldData data = playerWorlds.get(playerId);
        // With no created world, the call silently does nothing and no file is written.
        if (data == null) return;
        
        // Keys match case-insensitively; an unknown key changes nothing but still rewrites the
        // file.
        switch (key.toLowerCase()) {
            case "seed" -> {
                try {
                    data.seed = Long.parseLong(value);
                } catch (NumberFormatException e) {
                    // Non-numeric text falls back to its string hash, so the same text always
                    // gives the same seed; for example 12345 parses as 12345, while abc becomes
                    // its int hash widened to long.
                    data.seed = value.hashCode();
                }
            }
            case "gamemode" -> {
                data.gameMode = parseGameMode(value);
            }
            case "difficulty" -> {
                data.difficulty = parseDifficulty(value);
            }
            case "type" -> {
                // Stored lower-cased and not checked against any list of known types.
                data.worldType = value.toLowerCase();
            }
            case "flat" -> {
                data.flatPreset = value;
                data.worldType = "flat";
            }
            case "cheats" -> {
                // parseBoolean treats only true, in any letter case, as true; anything else, yes
                // included, turns the setting off.
                data.allowCheats = Boolean.parseBoolean(value);
            }
            case "pvp" -> {
                data.pvpEnabled = Boolean.parseBoolean(value);
            }
        }
        
        saveWorldData(playerId);
    }

    /**
     * 授予访问权限
     */
    public static void grantAccess(UUID ownerId, UUID guestId) {
        // The guest set is created on the first grant, so an owner can hold guests before creating
        // a world; granting the same guest twice only rewrites the file.
        worldPermissions.computeIfAbsent(ownerId, k -> new HashSet<>()).add(guestId);
        savePermissions(ownerId);
    }

    /**
     * 移除访问权限
     */
    public static void revokeAccess(UUID ownerId, UUID guestId) {
        // For an owner with no set, revoking does nothing and writes no file.
        Set<UUID> perms = worldPermissions.get(ownerId);
        if (perms != null) {
            perms.remove(guestId);
            savePermissions(ownerId);
        }
    }

    /**
     * 检查访问权限
     */
    public static boolean hasAccess(UUID ownerId, UUID playerId) {
        if (ownerId.equals(playerId)) return true;
        Set<UUID> perms = worldPermissions.get(ownerId);
        return perms != null && perms.contains(playerId);
    }

    /**
     * 保存玩家位置
     */
    public static void savePlayerPosition(class_3222 player) {
        // Each call replaces the player's previous entry, so only the latest spot is kept.
        class_243 pos = player.method_19538();
        WorldPosition wp = new WorldPosition(
            pos,
            player.method_36454(),
            player.method_36455(),
            player.method_37908().method_27983().method_29177().toString()
        );
        playerLastPositions.put(player.method_5667(), wp);
    }

    /**
     * 获取上次位置
     */
    public static WorldPosition getLastPosition(UUID playerId) {
        return playerLastPositions.get(playerId);
    }

    /**
     * 传送到玩家的世界
     */
    public static boolean teleportToWorld(class_3222 player, UUID ownerId) {
        WorldData data = playerWorlds.get(ownerId);
        if (data == null) return false;
        
        // 保存当前位置
        savePlayerPosition(player);
        
        MinecraftServer server = player.method_5682();
        // The position has already been recorded by this point, so returning false here still
        // leaves the new position saved.
        if (server == null) return false;
        
        // 传送到世界出生点（位于主世界）
        class_3218 overworld = server.method_30002();
        class_2338 spawn = data.spawnPoint;
        // The +0.5 centres the player on the block, so spawn 10,64,-3 becomes 10.5,64,-2.5; yaw
        // and pitch are reset to 0.
        player.method_14251(overworld, spawn.method_10263() + 0.5, spawn.method_10264(), spawn.method_10260() + 0.5, 0, 0);
        return true;
    }

    /**
     * 返回主世界
     */
    public static boolean teleportToMainWorld(class_3222 player) {
        WorldPosition lastPos = playerLastPositions.get(player.method_5667());
        
        MinecraftServer server = player.method_5682();
        if (server == null) return false;
        
        class_3218 mainWorld = server.method_30002();
        // The saved spot is used only when one exists and its world id contains overworld;
        // anything else falls back to the method_43126 spawn. The entry is not cleared afterwards,
        // so repeated calls return to the same place.
        if (lastPos != null && lastPos.worldId.contains("overworld")) {
            player.method_14251(mainWorld, lastPos.position.field_1352, lastPos.position.field_1351, 
                lastPos.position.field_1350, lastPos.yaw, lastPos.pitch);
        } else {
            // 传送到世界出生点
            class_2338 spawn = mainWorld.method_43126();
            player.method_14251(mainWorld, spawn.method_10263() + 0.5, spawn.method_10264(), spawn.method_10260() + 0.5, 0, 0);
        }
        return true;
    }

    // 解析方法
    private static class_1934 parseGameMode(String value) {
        // Matching ignores case, and any unrecognised value, survival and 0 included, yields
        // field_9215.
        return switch (value.toLowerCase()) {
            case "creative", "c", "1" -> class_1934.field_9220;
            case "adventure", "a", "2" -> class_1934.field_9216;
            case "spectator", "sp", "3" -> class_1934.field_9219;
            default -> class_1934.field_9215;
        };
    }

    private static class_1267 parseDifficulty(String value) {
        // Unrecognised values, peaceful and 0 included, yield field_5801, which is not the
        // field_5802 default that WorldData starts with.
        return switch (value.toLowerCase()) {
            case "easy", "e", "1" -> class_1267.field_5805;
            case "normal", "n", "2" -> class_1267.field_5802;
            case "hard", "h", "3" -> class_1267.field_5807;
            default -> class_1267.field_5801;
        };
    }

    // 数据持久化
    private static void saveWorldData(UUID playerId) {
        // Each save overwrites the owner's whole _world.json; an I/O error is logged, and the
        // change made in memory stays.
        WorldData data = playerWorlds.get(playerId);
        if (data == null) return;
        
        try {
            Path file = dataDirectory.resolve(playerId.toString() + "_world.json");
            String json = GSON.toJson(data);
            Files.writeString(file, json);
        } catch (IOException e) {
            RenbeVoMod.LOGGER.error("无法保存世界数据: " + playerId, e);
        }
    }

    private static void savePermissions(UUID ownerId) {
        // An owner with no guest set has nothing written.
        Set<UUID> perms = worldPermissions.get(ownerId);
        if (perms == null) return;
        
        try {
            Path file = dataDirectory.resolve(ownerId.toString() + "_perms.json");
            String json = GSON.toJson(perms);
            Files.writeString(file, json);
        } catch (IOException e) {
            RenbeVoMod.LOGGER.error("无法保存权限数据: " + ownerId, e);
        }
    }

    private static void loadAllData() {
        if (!Files.exists(dataDirectory)) return;
        
        try (Stream<Path> files = Files.list(dataDirectory)) {
            files.forEach(file -> {
                String filename = file.getFileName().toString();
                // Files are picked only by name suffix, and any other file in the directory is
                // ignored.
                if (filename.endsWith("_world.json")) {
                    try {
                        String json = Files.readString(file);
                        WorldData data = GSON.fromJson(json, WorldData.class);
                        // The map key comes from the ownerId field inside the JSON, not from the
                        // file name.
                        playerWorlds.put(data.ownerId, data);
                    } catch (IOException e) {
                        RenbeVoMod.LOGGER.error("无法加载世界数据: " + filename, e);
                    }
                } else if (filename.endsWith("_perms.json")) {
                    try {
                        String json = Files.readString(file);
                        // 按UUID集合解析，否则元素会被读成字符串
                        Set<UUID> perms = GSON.fromJson(json, new TypeToken<Set<UUID>>() {}.getType());
                        // The owner comes from the file name: removing _perms.json from
                        // uuid_perms.json leaves the text that is parsed as a UUID.
                        UUID ownerId = UUID.fromString(filename.replace("_perms.json", ""));
                        worldPermissions.put(ownerId, perms);
                    } catch (IOException e) {
                        RenbeVoMod.LOGGER.error("无法加载权限数据: " + filename, e);
                    }
                }
            });
        } catch (IOException e) {
            RenbeVoMod.LOGGER.error("无法读取多世界数据目录", e);
        }
    }

    /**
     * 清理所有数据
     */
    public static void clearAllData() {
        // Only memory is cleared; the JSON files stay on disk, and the next initialize reads them
        // again.
        playerWorlds.clear();
        worldPermissions.clear();
        playerLastPositions.clear();
    }
}
