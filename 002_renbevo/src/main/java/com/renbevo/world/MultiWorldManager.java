/*
 * Keeps per-player private-world settings, guest lists and return positions in static concurrent
 * maps, saving settings and guest lists as JSON under dataDirectory and each world as a datapack
 * dimension file next to it. initialize has to run before any save, because every path resolves
 * against dataDirectory, and it also reloads the saved files. createPlayerWorld and configureWorld
 * change settings and rewrite files; teleportToWorld records a return point, switches the game
 * mode and moves the player, while restoreGameMode and teleportToMainWorld undo those steps.
 * teleportToWorld, isPvpEnabled and saveDimension each build the dimension id the same way:
 * renbevo:world_ followed by the owner UUID with its hyphens removed.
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
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

/**
 * 多世界管理系统
 * 为玩家管理私人世界：世界生成设置、访问权限与传送
 */
public class MultiWorldManager {

    /**
     * A single pretty-printing instance is shared by the world and permission saves and by
     * loadAllData.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    // 玩家 -> 世界数据
    private static final Map<UUID, WorldData> playerWorlds = new ConcurrentHashMap<>();
    // 世界所有者 -> 被授权的其他玩家
    private static final Map<UUID, Set<UUID>> worldPermissions = new ConcurrentHashMap<>();
    // 玩家最后位置（返回主世界使用）
    private static final Map<UUID, WorldPosition> playerLastPositions = new ConcurrentHashMap<>();
    // 被设置了私人世界游戏模式的玩家（离开私人世界后恢复默认模式）
    private static final Set<UUID> playersInWorldMode = ConcurrentHashMap.newKeySet();

    /**
     * Null until initialize runs; every save and load resolves its file against it.
     */
    private static Path dataDirectory;

    /**
     * 世界数据包（对应每个玩家的私人世界）
     */
    public static class WorldData {
        /**
         * Null on a fresh WorldData until createPlayerWorld sets it; loadAllData keys each loaded
         * record by this value, not by the file name.
         */
        public UUID ownerId;
        public String worldName;
        public long seed;
        public class_1934 gameMode;
        public class_1267 difficulty;
        public String worldType; // 世界类型，如 "normal"、"flat"
        /**
         * Null unless the flat key of configureWorld set it; parseFlatPreset turns null into the
         * default three-layer stack.
         */
        public String flatPreset;
        public boolean allowCheats;
        public boolean pvpEnabled;
        /**
         * Target block for teleportToWorld, which can only lower it to the surface of that column.
         */
        public class_2338 spawnPoint;

        /**
         * Defaults for a new world; Gson uses this no-argument constructor when loading, so any
         * field absent from a saved file keeps its value from here.
         */
        public WorldData() {
            this.seed = new Random().nextLong();
            this.gameMode = class_1934.field_9215;
            // field_5802 is the value parseDifficulty returns for normal, n or 2.
            this.difficulty = class_1267.field_5802;
            this.worldType = "normal";
            this.allowCheats = false;
            this.pvpEnabled = true;
            this.spawnPoint = new class_2338(0, 64, 0);
        }
    }

    public static class WorldPosition {
        public class_243 position;
        public float yaw;
        public float pitch;
        /**
         * String form of the dimension id when the position was saved; teleportToMainWorld
         * restores the position only if this contains overworld.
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
     * 服务器启动时初始化
     */
    public static void initialize(MinecraftServer server) {
        // Data lives under <dir>/world/renbevo_multiworld. If creating it fails, loading is
        // skipped and the maps stay empty.
        dataDirectory = server.method_3831().toPath().resolve("world").resolve("renbevo_multiworld");
        // The game-mode set is reset on every initialize, but loaded settings and guest lists are
        // merged into the maps without clearing them first.
        playersInWorldMode.clear();
        try {
            Files.createDirectories(dataDirectory);
            loadAllData();
            RenbeVoMod.LOGGER.info("多世界系统已初始化");
        } catch (IOException e) {
            RenbeVoMod.LOGGER.error("无法创建多世界数据目录", e);
        }
    }

    /**
     * 为玩家创建私人世界
     */
    public static WorldData createPlayerWorld(UUID playerId, String worldName) {
        WorldData data = new WorldData();
        data.ownerId = playerId;
        data.worldName = worldName;
        // Replaces any existing world and empties its guest list. The emptied guest list is
        // written too, so an older _perms.json is overwritten.
        playerWorlds.put(playerId, data);
        worldPermissions.put(playerId, new HashSet<>());
        saveWorldData(playerId);
        savePermissions(playerId);
        // saveDimension reads the record from playerWorlds, which the put above has already
        // filled.
        saveDimension(playerId);
        return data;
    }

    /**
     * 获取玩家世界数据
     */
    public static WorldData getPlayerWorld(UUID playerId) {
        return playerWorlds.get(playerId);
    }

    /**
     * 配置世界生成设置
     */
    public static void configureWorld(UUID playerId, String key, String value) {
        // With no world for this player, the call returns before any file is touched.
        WorldData data = playerWorlds.get(playerId);
        if (data == null) return;

        // Keys are case-insensitive. An unknown key changes nothing, but the files are still
        // rewritten.
        switch (key.toLowerCase()) {
            case "seed" -> {
                try {
                    // Non-numeric seeds fall back to String.hashCode, e.g. "abc" gives 96354;
                    // numeric text outside the long range also ends up here.
                    data.seed = Long.parseLong(value);
                } catch (NumberFormatException e) {
                    // 字符串转种子
                    data.seed = value.hashCode();
                }
            }
            case "gamemode" -> data.gameMode = parseGameMode(value);
            case "difficulty" -> data.difficulty = parseDifficulty(value);
            // Any text is accepted; saveDimension uses the noise generator for every value except
            // flat.
            case "type" -> data.worldType = value.toLowerCase();
            case "flat" -> {
                // Setting a preset also forces the type to flat, whereas type flat alone leaves
                // flatPreset as it was, possibly null.
                data.flatPreset = value;
                data.worldType = "flat";
            }
            // Boolean.parseBoolean gives true only for true in any letter case; other text such as
            // yes or 1 gives false.
            case "cheats" -> data.allowCheats = Boolean.parseBoolean(value);
            case "pvp" -> data.pvpEnabled = Boolean.parseBoolean(value);
        }
        // Guest lists are not touched here, so only the world and dimension files are rewritten.
        saveWorldData(playerId);
        saveDimension(playerId);
    }

    /**
     * 授予其他玩家进入你私人世界的权限
     */
    public static void grantAccess(UUID ownerId, UUID guestId) {
        // Works even if the owner has no world yet; adding a guest who is already present leaves
        // the set unchanged but still rewrites the file.
        Set<UUID> permissions = worldPermissions.computeIfAbsent(ownerId, k -> new HashSet<>());
        permissions.add(guestId);
        savePermissions(ownerId);
    }

    /**
     * 撤销权限
     */
    public static void revokeAccess(UUID ownerId, UUID guestId) {
        Set<UUID> permissions = worldPermissions.get(ownerId);
        // An owner with no set is skipped without writing; removing a guest who is absent still
        // rewrites the file.
        if (permissions != null) {
            permissions.remove(guestId);
            savePermissions(ownerId);
        }
    }

    /**
     * 检查玩家是否有权限访问指定世界
     */
    public static boolean hasAccess(UUID ownerId, UUID playerId) {
        // The owner check comes first, so an owner passes even with no permission set.
        if (ownerId.equals(playerId)) return true; // 主人自己
        Set<UUID> permissions = worldPermissions.get(ownerId);
        return permissions != null && permissions.contains(playerId);
    }

    /**
     * 保存玩家当前位置（准备传送走）
     */
    public static void savePlayerPosition(class_3222 player) {
        class_243 pos = player.method_19538();
        WorldPosition worldPos = new WorldPosition(
                pos,
                player.method_36454(),
                player.method_36455(),
                player.method_37908().method_27983().method_29177().toString()
        );
        // Replaces any earlier entry for the player; positions are kept only in memory, so a
        // restart or clearAllData discards them.
        playerLastPositions.put(player.method_5667(), worldPos);
    }

    /**
     * 获取玩家上次位置（用于返回主世界）
     */
    public static WorldPosition getLastPosition(UUID playerId) {
        return playerLastPositions.get(playerId);
    }

    /**
     * 传送玩家到其私人世界
     */
    public static boolean teleportToWorld(class_3222 player, UUID ownerId) {
        // Looks up ownerId's world directly; hasAccess is not consulted here.
        WorldData worldData = playerWorlds.get(ownerId);
        if (worldData == null) {
            player.method_7353(class_2561.method_43470("§c你还没有创建私人世界！请先用 /world create 创建。"), false);
            return false;
        }

        // 保存当前位置
        savePlayerPosition(player);

        // 查找对应维度
        MinecraftServer server = player.method_5682();
        // The return point is already recorded when this returns false; going from one private
        // world to another records the private world, so a later teleportToMainWorld sends the
        // player to the main spawn.
        if (server == null) return false;

        // Dimension id is renbevo:world_ followed by the owner's UUID as 32 hex digits with
        // no hyphens.
        class_5321<class_1937> worldKey =
                class_5321.method_29179(class_7924.field_41223,
                        new class_2960("renbevo", "world_" + ownerId.toString().replace("-", "")));

        // A null result means no dimension under this key is loaded on the server, e.g. after
        // createPlayerWorld and before the datapack has been loaded.
        class_3218 targetWorld = server.method_3847(worldKey);
        // On fallback the player lands at this world's spawnPoint (or the ground below it) inside
        // the main world, still gets the success message, and the method returns true.
        if (targetWorld == null) {
            // 维度未加载，使用默认世界并给提示
            targetWorld = server.method_30002();
            player.method_7353(class_2561.method_43470("§e私人世界尚未加载，已传送到主世界。重进游戏后再试。"), false);
        } else {
            // 进入私人世界时使用该世界的游戏模式
            player.method_7336(worldData.gameMode);
            // Enrolling the player lets restoreGameMode reset the mode once they are in any other
            // dimension; the fallback branch neither changes the mode nor enrolls.
            playersInWorldMode.add(player.method_5667());
        }

        class_2338 spawnPos = worldData.spawnPoint;
        // 出生点下方悬空时（如地面在 y=-61 的超平坦世界）落到这一列的地面上，不从高处摔死
        targetWorld.method_8500(spawnPos);
        // Worked case: spawnPoint y 64 with a column top of 5 gives spawn y 5, while a top of 80
        // leaves y at 64, because the point is only ever moved down.
        int ground = targetWorld.method_8624(class_2902.class_2903.field_13197, spawnPos.method_10263(), spawnPos.method_10260());
        if (ground < spawnPos.method_10264()) spawnPos = new class_2338(spawnPos.method_10263(), ground, spawnPos.method_10260());
        // Places the player at the block center on x and z, with yaw and pitch set to 0.
        player.method_14251(targetWorld, spawnPos.method_10263() + 0.5, spawnPos.method_10264(), spawnPos.method_10260() + 0.5, 0, 0);
        player.method_7353(class_2561.method_43470("§a已传送到你的私人世界！"), false);
        return true;
    }

    /**
     * 返回主世界
     */
    public static boolean teleportToMainWorld(class_3222 player) {
        // Entries are read but not removed, so repeated returns reuse the same point.
        WorldPosition lastPos = playerLastPositions.get(player.method_5667());
        MinecraftServer server = player.method_5682();
        if (server == null) return false;

        class_3218 mainWorld = server.method_30002();
        // worldId is matched by substring, so an id such as minecraft:overworld passes; a missing
        // entry or any other id sends the player to the method_43126 position of the main world.
        if (lastPos != null && lastPos.worldId.contains("overworld")) {
            player.method_14251(mainWorld, lastPos.position.field_1352, lastPos.position.field_1351, lastPos.position.field_1350, lastPos.yaw, lastPos.pitch);
        } else {
            class_2338 spawnPos = mainWorld.method_43126();
            player.method_14251(mainWorld, spawnPos.method_10263() + 0.5, spawnPos.method_10264(), spawnPos.method_10260() + 0.5, 0, 0);
        }
        // Returns true whenever a server exists, whichever branch ran.
        return true;
    }

    /**
     * 玩家无论以何种方式离开私人世界，都恢复服务器默认游戏模式（从未进入过的玩家不变）
     */
    public static void restoreGameMode(class_3222 player) {
        class_2960 id = player.method_37908().method_27983().method_29177();
        // Any renbevo world_ dimension counts, even one with no record in playerWorlds, so players
        // who arrive by other routes are still enrolled.
        if (id.method_12836().equals("renbevo") && id.method_12832().startsWith("world_")) {
            playersInWorldMode.add(player.method_5667());
        } else if (playersInWorldMode.remove(player.method_5667())) {
            // remove returns true only for enrolled players, so everyone else keeps their mode;
            // enrolled players get the mode from method_3790 on the server.
            player.method_7336(player.method_5682().method_3790());
        }
    }

    /**
     * 该维度若是关闭了PVP的私人世界则返回false（其他维度总是允许PVP）
     */
    public static boolean isPvpEnabled(class_1937 world) {
        class_2960 id = world.method_27983().method_29177();
        // Linear scan that rebuilds each owner's id; the first matching record decides, and a
        // dimension that matches no record keeps PVP on.
        for (WorldData data : playerWorlds.values()) {
            if (id.equals(new class_2960("renbevo", "world_" + data.ownerId.toString().replace("-", "")))) return data.pvpEnabled;
        }
        return true;
    }

    // === 辅助方法 ===

    private static class_1934 parseGameMode(String mode) {
        return switch (mode.toLowerCase()) {
            // Only these aliases are recognized; anything else, including survival or 0, maps to
            // field_9215, the same as the WorldData default.
            case "creative", "c", "1" -> class_1934.field_9220;
            case "adventure", "a", "2" -> class_1934.field_9216;
            case "spectator", "sp", "3" -> class_1934.field_9219;
            default -> class_1934.field_9215;
        };
    }

    private static class_1267 parseDifficulty(String diff) {
        // Unrecognized text maps to field_5801, not the constructor's field_5802, so e.g. medium
        // moves the difficulty away from the default.
        return switch (diff.toLowerCase()) {
            case "easy", "e", "1" -> class_1267.field_5805;
            case "normal", "n", "2" -> class_1267.field_5802;
            case "hard", "h", "3" -> class_1267.field_5807;
            default -> class_1267.field_5801;
        };
    }

    /**
     * 超平坦预设码的方块层（如 "minecraft:bedrock,2*minecraft:dirt,minecraft:grass_block;minecraft:plains"）转为维度文件的 layers。
     * 同游戏一样：有未知方块或层数不是数字时整个预设无效，用默认的基岩、2层泥土、草方块；总高度不超过 4064
     */
    private static String parseFlatPreset(String preset) {
        String defaults = "[{\"block\": \"minecraft:bedrock\", \"height\": 1}, {\"block\": \"minecraft:dirt\", \"height\": 2}, "
                + "{\"block\": \"minecraft:grass_block\", \"height\": 1}]";
        // A null preset means none was configured, so the default layers are used.
        if (preset == null) return defaults;
        StringBuilder layers = new StringBuilder();
        int total = 0;
        // Only the text before the first semicolon is read, so any biome part is dropped; e.g.
        // 2*minecraft:dirt,minecraft:stone yields dirt of height 2 followed by stone of height 1.
        for (String layer : preset.split(";", 2)[0].split(",")) {
            // Splitting at the first asterisk leaves one part for a bare block id and two parts
            // for count*id.
            String[] parts = layer.split("\\*", 2);
            class_2960 id = class_2960.method_12829(parts[parts.length - 1]);
            // The id must survive a round trip through class_7923.field_41175, looked up with
            // method_10223 and read back with method_10221; any mismatch discards the whole
            // preset.
            if (id == null || !class_7923.field_41175.method_10221(class_7923.field_41175.method_10223(id)).equals(id)) return defaults;
            int height;
            try {
                // Negative counts become 0; a count that is not an int, such as x or 99999999999,
                // discards the whole preset.
                height = parts.length == 2 ? Math.max(Integer.parseInt(parts[0]), 0) : 1;
            } catch (NumberFormatException e) {
                return defaults;
            }
            // Caps the running total at 4064: with 4000 already used, a request for 100 gets 64,
            // and every later layer gets 0 but is still written.
            height = Math.min(total + height, 4064) - total;
            total += height;
            // The first layer opens the JSON array and each later one is joined with a comma.
            layers.append(layers.length() == 0 ? "[" : ", ").append("{\"block\": \"").append(id).append("\", \"height\": ").append(height).append('}');
        }
        return layers.append(']').toString();
    }

    // === 数据持久化 ===

    private static void saveWorldData(UUID playerId) {
        WorldData data = playerWorlds.get(playerId);
        if (data == null) return;
        try {
            // The file name is the owner UUID plus _world.json, the suffix loadAllData looks for.
            Path file = dataDirectory.resolve(playerId.toString() + "_world.json");
            String json = GSON.toJson(data);
            Files.writeString(file, json);
        } catch (IOException e) {
            RenbeVoMod.LOGGER.error("无法保存世界数据: " + playerId, e);
        }
    }

    /**
     * 把私人世界写成数据包维度（world/datapacks/renbevo_worlds），服务器下次启动时加载
     */
    private static void saveDimension(UUID playerId) {
        WorldData data = playerWorlds.get(playerId);
        // resolveSibling places the pack next to renbevo_multiworld, in the datapacks folder of
        // the same world directory.
        Path pack = dataDirectory.resolveSibling("datapacks").resolve("renbevo_worlds");
        // The file name matches the dimension id that teleportToWorld and isPvpEnabled build from
        // the same UUID.
        Path file = pack.resolve("data/renbevo/dimension/world_" + playerId.toString().replace("-", "") + ".json");
        try {
            Files.createDirectories(file.getParent());
            // pack.mcmeta is rewritten with identical content on every save.
            Files.writeString(pack.resolve("pack.mcmeta"), "{\"pack\": {\"pack_format\": 15, \"description\": \"RenbeVo 私人世界\"}}");
            // 超平坦世界按预设码分层，群系为平原（预设里的群系不写入：未知群系会让维度无法加载）；其他类型按主世界生成
            String generator = "flat".equals(data.worldType)
                    ? "{\"type\": \"minecraft:flat\", \"settings\": {\"biome\": \"minecraft:plains\", \"layers\": " + parseFlatPreset(data.flatPreset) + "}}"
                    : "{\"type\": \"minecraft:noise\", \"settings\": \"minecraft:overworld\", "
                    + "\"biome_source\": {\"type\": \"minecraft:multi_noise\", \"preset\": \"minecraft:overworld\"}}";
            // Both generator kinds use the minecraft:overworld dimension type; the record must
            // already be in playerWorlds, which both callers ensure before calling.
            Files.writeString(file, "{\"type\": \"minecraft:overworld\", \"generator\": " + generator + "}");
        } catch (IOException e) {
            RenbeVoMod.LOGGER.error("无法保存私人世界维度: " + playerId, e);
        }
    }

    private static void savePermissions(UUID ownerId) {
        Set<UUID> permissions = worldPermissions.get(ownerId);
        if (permissions == null) return;
        try {
            Path file = dataDirectory.resolve(ownerId.toString() + "_perms.json");
            // The set is written as a bare JSON array, so the owner is recorded only in the file
            // name.
            String json = GSON.toJson(permissions);
            Files.writeString(file, json);
        } catch (IOException e) {
            RenbeVoMod.LOGGER.error("无法保存权限数据: " + ownerId, e);
        }
    }

    private static void loadAllData() {
        // If the directory is missing, the maps are left as they were.
        if (!Files.exists(dataDirectory)) return;
        try (Stream<Path> files = Files.list(dataDirectory)) {
            files.forEach(path -> {
                String filename = path.getFileName().toString();
                if (filename.endsWith("_world.json")) {
                    try {
                        String json = Files.readString(path);
                        WorldData data = GSON.fromJson(json, WorldData.class);
                        // Keyed by the ownerId stored inside the file, not by the file name.
                        playerWorlds.put(data.ownerId, data);
                    } catch (IOException e) {
                        RenbeVoMod.LOGGER.error("无法加载世界数据: " + filename, e);
                    }
                } else if (filename.endsWith("_perms.json")) {
                    try {
                        String json = Files.readString(path);
                        // 按 UUID 类型反序列化，保证 contains(UUID) 可用
                        Set<UUID> perms = GSON.fromJson(json, new TypeToken<Set<UUID>>() {}.getType());
                        // The owner is taken from the file name, i.e. the part before _perms.json.
                        String uuidStr = filename.replace("_perms.json", "");
                        worldPermissions.put(UUID.fromString(uuidStr), perms);
                    } catch (IOException e) {
                        RenbeVoMod.LOGGER.error("无法加载权限数据: " + filename, e);
                    }
                }
            });
        } catch (IOException e) {
            RenbeVoMod.LOGGER.error("无法读取多世界数据目录", e);
        }
    }

    public static void clearAllData() {
        // Clears the three data maps but not playersInWorldMode or the files on disk, so a later
        // initialize reloads the saved worlds and guest lists.
        playerWorlds.clear();
        worldPermissions.clear();
        playerLastPositions.clear();
    }
}
