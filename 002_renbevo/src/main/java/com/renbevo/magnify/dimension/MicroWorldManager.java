/*
 * Maps blocks and living-entity classes to named micro-dimension keys, and moves a player into or
 * out of those dimensions. Static initialisation fills three insertion-ordered maps: name to
 * dimension key, block to name, and entity class to name. The public entry methods resolve a name
 * and pass it to the private three-argument teleport. That method guards each player UUID with a
 * shared concurrent lock set, scans the target world for a spawn column and applies per-world
 * effects. For the dirt world it also queues a server task that checks for the shopkeeper, fills
 * the shop chests once, and releases the lock.
 */
package com.renbevo.magnify.dimension;

import com.renbevo.RenbeVoMod;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1428;
import net.minecraft.class_1430;
import net.minecraft.class_1433;
import net.minecraft.class_1438;
import net.minecraft.class_1439;
import net.minecraft.class_1440;
import net.minecraft.class_1451;
import net.minecraft.class_1452;
import net.minecraft.class_1453;
import net.minecraft.class_1463;
import net.minecraft.class_1472;
import net.minecraft.class_1481;
import net.minecraft.class_1493;
import net.minecraft.class_1528;
import net.minecraft.class_1545;
import net.minecraft.class_1548;
import net.minecraft.class_1551;
import net.minecraft.class_1560;
import net.minecraft.class_1571;
import net.minecraft.class_1576;
import net.minecraft.class_1589;
import net.minecraft.class_1593;
import net.minecraft.class_1613;
import net.minecraft.class_1621;
import net.minecraft.class_1627;
import net.minecraft.class_1628;
import net.minecraft.class_1640;
import net.minecraft.class_1642;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_2595;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4019;
import net.minecraft.class_4760;
import net.minecraft.class_4836;
import net.minecraft.class_5321;
import net.minecraft.class_5762;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

/**
 * 放大镜微观世界管理器
 */
public class MicroWorldManager {

    // 所有微观世界维度 key
    public static final Map<String, class_5321<class_1937>> WORLD_KEYS = new LinkedHashMap<>();
    // 方块 → 微观世界映射
    private static final Map<class_2248, String> BLOCK_TO_WORLD;
    // 生物类型 → 微观世界映射
    private static final Map<Class<? extends class_1309>, String> MOB_TO_WORLD;
    // 传送锁 (防并发)
    private static final Set<UUID> TELEPORTING = Collections.newSetFromMap(new ConcurrentHashMap<>());

    static {
        // 初始化世界 key (第一期 20 个)
        for (String w : new String[]{
                "dirt", "stone", "grass", "sand", "gravel", "obsidian",
                "diamond_ore", "gold_ore", "iron_ore", "coal_ore",
                "netherrack", "end_stone", "ice", "snow", "mycelium",
                "honey", "slime", "sponge", "glowstone", "bedrock"
        }) {
            // Each key is renbevo:micro_<name>, for example "dirt" becomes
            // renbevo:micro_dirt. The three loops register 20 + 25 + 15 = 60 names. A
            // repeated name would replace the earlier key.
            WORLD_KEYS.put(w, class_5321.method_29179(class_7924.field_41223,
                    new class_2960("renbevo", "micro_" + w)));
        }

        // 第二期: 25个方块的微观世界
        for (String w : new String[]{
                "deepslate", "blackstone", "netherite", "emerald_ore",
                "lapis_ore", "redstone_ore", "copper_ore", "ancient_debris",
                "sculk", "amethyst", "sandstone", "prismarine",
                "purpur", "end_portal", "nether_brick", "quartz",
                "basalt", "crimson", "warped", "crying_obsidian", "magma",
                "soul_sand", "mossy_stone", "packed_ice", "terracotta"
        }) {
            // These second-period names go into the same insertion-ordered map, so iteration over
            // WORLD_KEYS in isInMicroWorld follows the order of these arrays.
            WORLD_KEYS.put(w, class_5321.method_29179(class_7924.field_41223,
                    new class_2960("renbevo", "micro_" + w)));
        }

        // 第三期: 15个方块的微观世界
        for (String w : new String[]{
                "coral", "diorite", "andesite", "granite", "mud",
                "calcite", "tuff", "dripstone", "rooted_dirt",
                "nether_gold_ore", "copper_block", "bamboo", "mangrove",
                "froglight", "moss"
        }) {
            // register logs WORLD_KEYS.size(), which equals the total built by these three loops.
            WORLD_KEYS.put(w, class_5321.method_29179(class_7924.field_41223,
                    new class_2960("renbevo", "micro_" + w)));
        }

        // 方块映射
        BLOCK_TO_WORLD = new LinkedHashMap<>();
        // Several blocks may share one world name, but each block is a key only once, and a second
        // put for the same block would replace the first mapping. Every name used here must exist
        // in WORLD_KEYS, because teleportToMicroWorld returns false when a name has no key.
        BLOCK_TO_WORLD.put(class_2246.field_10566, "dirt");
        BLOCK_TO_WORLD.put(class_2246.field_10219, "grass");
        BLOCK_TO_WORLD.put(class_2246.field_10340, "stone");
        BLOCK_TO_WORLD.put(class_2246.field_10445, "stone");
        BLOCK_TO_WORLD.put(class_2246.field_10102, "sand");
        BLOCK_TO_WORLD.put(class_2246.field_10255, "gravel");
        BLOCK_TO_WORLD.put(class_2246.field_10540, "obsidian");
        BLOCK_TO_WORLD.put(class_2246.field_10442, "diamond_ore");
        BLOCK_TO_WORLD.put(class_2246.field_29029, "diamond_ore");
        BLOCK_TO_WORLD.put(class_2246.field_10571, "gold_ore");
        BLOCK_TO_WORLD.put(class_2246.field_29026, "gold_ore");
        BLOCK_TO_WORLD.put(class_2246.field_10212, "iron_ore");
        BLOCK_TO_WORLD.put(class_2246.field_29027, "iron_ore");
        BLOCK_TO_WORLD.put(class_2246.field_10418, "coal_ore");
        BLOCK_TO_WORLD.put(class_2246.field_29219, "coal_ore");
        BLOCK_TO_WORLD.put(class_2246.field_10515, "netherrack");
        BLOCK_TO_WORLD.put(class_2246.field_10471, "end_stone");
        BLOCK_TO_WORLD.put(class_2246.field_10295, "ice");
        // This block maps to packed_ice, a second-period world, even though it sits in the
        // first-period group; the group headings do not limit which names can be used.
        BLOCK_TO_WORLD.put(class_2246.field_10225, "packed_ice");
        BLOCK_TO_WORLD.put(class_2246.field_10384, "ice");
        BLOCK_TO_WORLD.put(class_2246.field_10491, "snow");
        BLOCK_TO_WORLD.put(class_2246.field_10402, "mycelium");
        BLOCK_TO_WORLD.put(class_2246.field_21211, "honey");
        BLOCK_TO_WORLD.put(class_2246.field_10030, "slime");
        BLOCK_TO_WORLD.put(class_2246.field_10258, "sponge");
        BLOCK_TO_WORLD.put(class_2246.field_10562, "sponge");
        BLOCK_TO_WORLD.put(class_2246.field_10171, "glowstone");
        BLOCK_TO_WORLD.put(class_2246.field_9987, "bedrock");
        BLOCK_TO_WORLD.put(class_2246.field_10520, "dirt");
        BLOCK_TO_WORLD.put(class_2246.field_10253, "dirt");

        // 第二期世界的方块
        BLOCK_TO_WORLD.put(class_2246.field_28888, "deepslate");
        BLOCK_TO_WORLD.put(class_2246.field_29031, "deepslate");
        BLOCK_TO_WORLD.put(class_2246.field_28900, "deepslate");
        BLOCK_TO_WORLD.put(class_2246.field_28896, "deepslate");
        BLOCK_TO_WORLD.put(class_2246.field_23869, "blackstone");
        BLOCK_TO_WORLD.put(class_2246.field_23873, "blackstone");
        BLOCK_TO_WORLD.put(class_2246.field_23880, "blackstone");
        BLOCK_TO_WORLD.put(class_2246.field_22108, "netherite");
        BLOCK_TO_WORLD.put(class_2246.field_10013, "emerald_ore");
        BLOCK_TO_WORLD.put(class_2246.field_29220, "emerald_ore");
        BLOCK_TO_WORLD.put(class_2246.field_10090, "lapis_ore");
        BLOCK_TO_WORLD.put(class_2246.field_29028, "lapis_ore");
        BLOCK_TO_WORLD.put(class_2246.field_10080, "redstone_ore");
        BLOCK_TO_WORLD.put(class_2246.field_29030, "redstone_ore");
        BLOCK_TO_WORLD.put(class_2246.field_27120, "copper_ore");
        BLOCK_TO_WORLD.put(class_2246.field_29221, "copper_ore");
        BLOCK_TO_WORLD.put(class_2246.field_22109, "ancient_debris");
        BLOCK_TO_WORLD.put(class_2246.field_37568, "sculk");
        BLOCK_TO_WORLD.put(class_2246.field_37570, "sculk");
        BLOCK_TO_WORLD.put(class_2246.field_28108, "sculk");
        BLOCK_TO_WORLD.put(class_2246.field_37571, "sculk");
        BLOCK_TO_WORLD.put(class_2246.field_27159, "amethyst");
        BLOCK_TO_WORLD.put(class_2246.field_27160, "amethyst");
        BLOCK_TO_WORLD.put(class_2246.field_27161, "amethyst");
        BLOCK_TO_WORLD.put(class_2246.field_9979, "sandstone");
        BLOCK_TO_WORLD.put(class_2246.field_10467, "sandstone");
        BLOCK_TO_WORLD.put(class_2246.field_10361, "sandstone");
        BLOCK_TO_WORLD.put(class_2246.field_10135, "prismarine");
        BLOCK_TO_WORLD.put(class_2246.field_10006, "prismarine");
        BLOCK_TO_WORLD.put(class_2246.field_10297, "prismarine");
        BLOCK_TO_WORLD.put(class_2246.field_10174, "prismarine");
        BLOCK_TO_WORLD.put(class_2246.field_10286, "purpur");
        BLOCK_TO_WORLD.put(class_2246.field_10505, "purpur");
        BLOCK_TO_WORLD.put(class_2246.field_10398, "end_portal");
        BLOCK_TO_WORLD.put(class_2246.field_10266, "nether_brick");
        BLOCK_TO_WORLD.put(class_2246.field_9986, "nether_brick");
        BLOCK_TO_WORLD.put(class_2246.field_10364, "nether_brick");
        BLOCK_TO_WORLD.put(class_2246.field_10153, "quartz");
        BLOCK_TO_WORLD.put(class_2246.field_9978, "quartz");
        BLOCK_TO_WORLD.put(class_2246.field_10437, "quartz");
        BLOCK_TO_WORLD.put(class_2246.field_22091, "basalt");
        BLOCK_TO_WORLD.put(class_2246.field_23151, "basalt");
        BLOCK_TO_WORLD.put(class_2246.field_29032, "basalt");
        BLOCK_TO_WORLD.put(class_2246.field_22120, "crimson");
        BLOCK_TO_WORLD.put(class_2246.field_22118, "crimson");
        BLOCK_TO_WORLD.put(class_2246.field_22113, "warped");
        BLOCK_TO_WORLD.put(class_2246.field_22111, "warped");
        BLOCK_TO_WORLD.put(class_2246.field_22423, "crying_obsidian");
        BLOCK_TO_WORLD.put(class_2246.field_10092, "magma");
        BLOCK_TO_WORLD.put(class_2246.field_10114, "soul_sand");
        BLOCK_TO_WORLD.put(class_2246.field_22090, "soul_sand");
        BLOCK_TO_WORLD.put(class_2246.field_9989, "mossy_stone");
        BLOCK_TO_WORLD.put(class_2246.field_10065, "mossy_stone");
        BLOCK_TO_WORLD.put(class_2246.field_10415, "terracotta");
        BLOCK_TO_WORLD.put(class_2246.field_10611, "terracotta");
        BLOCK_TO_WORLD.put(class_2246.field_10184, "terracotta");
        BLOCK_TO_WORLD.put(class_2246.field_10328, "terracotta");

        // 第三期世界的方块
        BLOCK_TO_WORLD.put(class_2246.field_10508, "diorite");
        BLOCK_TO_WORLD.put(class_2246.field_10346, "diorite");
        BLOCK_TO_WORLD.put(class_2246.field_10115, "andesite");
        BLOCK_TO_WORLD.put(class_2246.field_10093, "andesite");
        BLOCK_TO_WORLD.put(class_2246.field_10474, "granite");
        BLOCK_TO_WORLD.put(class_2246.field_10289, "granite");
        BLOCK_TO_WORLD.put(class_2246.field_37576, "mud");
        BLOCK_TO_WORLD.put(class_2246.field_37547, "mud");
        BLOCK_TO_WORLD.put(class_2246.field_27114, "calcite");
        BLOCK_TO_WORLD.put(class_2246.field_27165, "tuff");
        BLOCK_TO_WORLD.put(class_2246.field_28049, "dripstone");
        BLOCK_TO_WORLD.put(class_2246.field_28048, "dripstone");
        BLOCK_TO_WORLD.put(class_2246.field_28685, "rooted_dirt");
        BLOCK_TO_WORLD.put(class_2246.field_23077, "nether_gold_ore");
        BLOCK_TO_WORLD.put(class_2246.field_27119, "copper_block");
        BLOCK_TO_WORLD.put(class_2246.field_27124, "copper_block");
        BLOCK_TO_WORLD.put(class_2246.field_41072, "bamboo");
        BLOCK_TO_WORLD.put(class_2246.field_41073, "bamboo");
        BLOCK_TO_WORLD.put(class_2246.field_37545, "mangrove");
        BLOCK_TO_WORLD.put(class_2246.field_37549, "mangrove");
        BLOCK_TO_WORLD.put(class_2246.field_37551, "mangrove");
        BLOCK_TO_WORLD.put(class_2246.field_37572, "froglight");
        BLOCK_TO_WORLD.put(class_2246.field_37573, "froglight");
        BLOCK_TO_WORLD.put(class_2246.field_37574, "froglight");
        BLOCK_TO_WORLD.put(class_2246.field_28681, "moss");
        BLOCK_TO_WORLD.put(class_2246.field_28680, "moss");

        // 生物映射 (按顺序匹配第一个符合的类型)
        MOB_TO_WORLD = new LinkedHashMap<>();
        // enterMobWorld walks these entries in insertion order with Class.isInstance and takes the
        // first match. An entity that is an instance of two listed classes gets the earlier
        // entry's world, so an entry for a subtype of a listed class only takes effect if it is
        // placed above that class.
        MOB_TO_WORLD.put(class_1551.class, "prismarine");
        MOB_TO_WORLD.put(class_1576.class, "sand");
        MOB_TO_WORLD.put(class_1642.class, "netherrack");
        MOB_TO_WORLD.put(class_1613.class, "stone");
        MOB_TO_WORLD.put(class_1548.class, "obsidian");
        MOB_TO_WORLD.put(class_1560.class, "end_stone");
        MOB_TO_WORLD.put(class_1628.class, "gravel");
        MOB_TO_WORLD.put(class_1545.class, "glowstone");
        MOB_TO_WORLD.put(class_1571.class, "snow");
        MOB_TO_WORLD.put(class_1589.class, "magma");
        MOB_TO_WORLD.put(class_1621.class, "slime");
        MOB_TO_WORLD.put(class_1640.class, "mycelium");
        MOB_TO_WORLD.put(class_4836.class, "gold_ore");
        MOB_TO_WORLD.put(class_4760.class, "netherrack");
        MOB_TO_WORLD.put(class_1439.class, "iron_ore");
        MOB_TO_WORLD.put(class_1528.class, "bedrock");
        MOB_TO_WORLD.put(class_1438.class, "mycelium");
        MOB_TO_WORLD.put(class_1430.class, "grass");
        MOB_TO_WORLD.put(class_1472.class, "grass");
        MOB_TO_WORLD.put(class_1452.class, "dirt");
        MOB_TO_WORLD.put(class_1428.class, "sand");
        MOB_TO_WORLD.put(class_1493.class, "snow");
        MOB_TO_WORLD.put(class_1451.class, "mycelium");
        MOB_TO_WORLD.put(class_4019.class, "snow");
        MOB_TO_WORLD.put(class_5762.class, "prismarine");
        MOB_TO_WORLD.put(class_1433.class, "prismarine");
        MOB_TO_WORLD.put(class_1481.class, "sand");
        MOB_TO_WORLD.put(class_1463.class, "sand");
        MOB_TO_WORLD.put(class_1440.class, "bamboo");
        MOB_TO_WORLD.put(class_1453.class, "moss");
        MOB_TO_WORLD.put(class_1593.class, "end_stone");
        MOB_TO_WORLD.put(class_1627.class, "ice");
    }

    // ==================== 公共 API ====================

    /**
     * 进入该方块的微观世界
     */
    public static boolean enterBlockWorld(class_3222 player, class_2248 block) {
        // This is an exact map lookup. A block with no entry gets a grey chat notice and a false
        // result, and the teleport lock is never touched.
        String worldType = BLOCK_TO_WORLD.get(block);
        if (worldType == null) {
            player.method_7353(class_2561.method_43470("§7这个方块没有内部世界..."), false);
            return false;
        }
        return teleportToMicroWorld(player, worldType);
    }

    /**
     * 进入该生物的微观世界 (无匹配时为石头世界)
     */
    public static boolean enterMobWorld(class_3222 player, class_1309 entity) {
        // The first class the entity is an instance of decides the world, and with no match the
        // world falls back to stone. This method therefore always produces a registered name and
        // can only fail inside the teleport step.
        String worldType = MOB_TO_WORLD.entrySet().stream()
                .filter(e -> e.getKey().isInstance(entity))
                .map(Map.Entry::getValue)
                .findFirst()
                .orElse("stone");
        // The text from method_5864().method_5897() is put into the arrival message, replacing the
        // generic message that the two-argument overload builds.
        String mobName = entity.method_5864().method_5897().getString();
        return teleportToMicroWorld(player, worldType, "§6🔬 进入" + mobName + "的内部世界...");
    }

    /**
     * 通过世界名直接传送
     */
    public static boolean teleportToMicroWorld(class_3222 player, String worldType) {
        // Only the displayed name changes: underscores become spaces, so "diamond_ore" shows as
        // "diamond ore", while the raw worldType still selects the key.
        String name = worldType.replace("_", " ");
        return teleportToMicroWorld(player, worldType,
                "§b🔬 正在缩小，进入【" + name + "】的内部世界...");
    }

    /**
     * 传送到微观世界 (内部核心)
     */
    private static boolean teleportToMicroWorld(class_3222 player, String worldType, String msg) {
        // A player with no server returns false before the lock is taken, so there is nothing to
        // release on this path.
        MinecraftServer server = player.method_5682();
        if (server == null) return false;

        UUID uuid = player.method_5667();
        // Set.add returns false when the UUID is already present, so a request made while a
        // teleport is unfinished is refused. Every later early return must remove the UUID again,
        // or the player stays locked out.
        if (!TELEPORTING.add(uuid)) return false; // 防并发

        // An unregistered name releases the lock and fails without a message, unlike the
        // unloaded-dimension case below, which tells the player.
        class_5321<class_1937> key = WORLD_KEYS.get(worldType);
        if (key == null) {
            TELEPORTING.remove(uuid);
            return false;
        }

        // A key can be registered here and still have no loaded world on the server; in that case
        // the player gets a red notice naming the world type.
        class_3218 target = server.method_3847(key);
        if (target == null) {
            player.method_7353(class_2561.method_43470("§c微观维度未加载: " + worldType), false);
            TELEPORTING.remove(uuid);
            return false;
        }

        player.method_5841();
        // The spawn is searched in the target world, not the player's current one, and
        // findSafeSpawn always returns a position, falling back to a fixed point.
        class_2338 spawnPos = findSafeSpawn(target, worldType);
        // field_6017 is cleared before the move, the same step teleportBack performs.
        player.field_6017 = 0.0F;
        // Block coordinates are centred horizontally and raised slightly, so a spawn at (3, 60,
        // -2) becomes (3.5, 60.1, -1.5). Rotation is reset to 0, 0 on every entry.
        player.method_14251(target, spawnPos.method_10263() + 0.5, spawnPos.method_10264() + 0.1, spawnPos.method_10260() + 0.5, 0.0F, 0.0F);
        player.method_7353(class_2561.method_43470(msg), false);
        player.method_7353(class_2561.method_43470("§7§o[使用放大镜右键空气，或 /microreturn 返回]"), false);

        // 世界特殊效果
        if ("bedrock".equals(worldType)) {
            // Each effect lasts 200 ticks (10 seconds at the standard 20 ticks per second) with
            // amplifier 0 and both boolean flags false. Bedrock applies two effects, and obsidian
            // below applies only the first type, for half as long.
            player.method_6092(new class_1293(class_1294.field_38092, 200, 0, false, false));
            player.method_6092(new class_1293(class_1294.field_5919, 200, 0, false, false));
            player.method_7353(class_2561.method_43470("§4§l⚠ 警告：基岩世界极度危险！"), false);
        } else if ("obsidian".equals(worldType)) {
            player.method_6092(new class_1293(class_1294.field_38092, 100, 0, false, false));
        } else if ("dirt".equals(worldType)) {
            // 泥土世界: 欢迎词 + 商店老板生成 + 宝箱填充
            player.method_7353(class_2561.method_43470("§e§l★ 彩蛋：欢迎来到神秘泥土商店！"), false);
            player.method_7353(class_2561.method_43470("§6§l老板说: §e「一砖一瓦皆有价，买卖公平不废话！」"), false);
            player.method_7353(class_2561.method_43470("§c§l⚠ 老板很凶！偷东西会被揍！但是...把他困在船里就可以自取了..."), false);
            player.method_7353(class_2561.method_43470("§7商品定价 1000-5000 泥土。后方宝箱有神级装备！"), false);
            // Shop setup runs as a queued server task after this method has returned. The lock is
            // released only at the end of that task, so a second entry cannot start until the
            // shopkeeper check and the chest fill have run.
            server.execute(() -> {
                // This runs on every dirt entry, but spawnDirtShopkeeper returns early when a
                // shopkeeper is already near the shop.
                spawnDirtShopkeeper(target);
                // The chest fill does real work only once, guarded by the static dirtChestsFilled
                // flag.
                fillDirtShopChests(target);
                TELEPORTING.remove(uuid);
            });
            return true; // 传送锁在延后任务中解除
        }

        // For every other world the lock is released by a queued task rather than at once, so
        // repeated calls are refused until the server runs that task.
        server.execute(() -> TELEPORTING.remove(uuid));
        return true;
    }

    /**
     * 从微观世界返回主世界
     */
    public static void teleportBack(class_3222 player) {
        // This uses the same guards as the entry path: with no server nothing happens, and a UUID
        // that is already locked makes the call a silent no-op. The method does not check
        // isInMicroWorld, so it moves the player from any world.
        MinecraftServer server = player.method_5682();
        if (server == null) return;

        UUID uuid = player.method_5667();
        if (!TELEPORTING.add(uuid)) return;

        // The destination is always the world from method_30002 at the position from method_43126,
        // not the place the player entered from; the entry point is not stored anywhere.
        class_3218 ow = server.method_30002();
        class_2338 sp = ow.method_43126();
        player.field_6017 = 0.0F;
        // Unlike entry, the Y offset is a full +1.0 and the player's own rotation values are kept,
        // so a point (0, 64, 0) becomes (0.5, 65.0, 0.5).
        player.method_14251(ow, sp.method_10263() + 0.5, sp.method_10264() + 1.0, sp.method_10260() + 0.5,
                player.method_36454(), player.method_36455());
        player.method_7353(class_2561.method_43470("§a§l🔬 已放大回到正常世界！"), false);

        // The lock is released by a queued task, the same way as on entry.
        server.execute(() -> TELEPORTING.remove(uuid));
    }

    // ==================== 辅助方法 ====================

    /**
     * 判断玩家是否在微观世界
     */
    public static boolean isInMicroWorld(class_3222 player) {
        // Compares the key of the player's current world with each registered key; any world that
        // is not one of the micro dimensions returns false.
        return WORLD_KEYS.values().stream().anyMatch(k ->
                player.method_37908().method_27983().equals(k));
    }

    /**
     * 找到安全出生点
     */
    private static class_2338 findSafeSpawn(class_3218 world, String worldType) {
        // 找不到时的默认出生点
        class_2338 result = new class_2338(8, 55, 8);
        // The bedrock world skips the scan entirely and returns a fixed high point at y 128.
        if ("bedrock".equals(worldType)) return new class_2338(8, 128, 8);

        // 由内向外逐圈扫描，寻找上方为空气的实心方块
        int searchY = worldType.equals("netherrack") ? 40 : 55;
        // Scans square rings of radius 0 to 5 around column (0, 0), not around the default (8, 55,
        // 8). Ring r has 8r columns after r = 0, so at most 1 + 8 + 16 + 24 + 32 + 40 = 121
        // columns are tried.
        for (int r = 0; r <= 5; r++) {
            for (int ox = -r; ox <= r; ox++) {
                for (int oz = -r; oz <= r; oz++) {
                    // Keeps only cells on the ring's edge: with r = 2, (2, 1) passes, and (1, 1)
                    // is skipped because ring 1 already covered it.
                    if (Math.abs(ox) != r && Math.abs(oz) != r) continue;
                    // Walks down from searchY to y 6, so in each column the highest block with air
                    // above it wins, and blocks above searchY are never tested.
                    for (int y = searchY; y > 5; y--) {
                        class_2338 p = new class_2338(ox, y, oz);
                        try {
                            // A hit needs a non-air state at p and air directly above it. The air
                            // position is returned, so the player stands on the found block. Any
                            // exception while reading states is swallowed, and the scan goes on
                            // with the next y.
                            if (!world.method_8320(p).method_26215()
                                    && world.method_8320(p.method_10084()).method_26215()) {
                                return p.method_10084();
                            }
                        } catch (Exception ignored) {}
                    }
                }
            }
        }
        // Reached only when no column in the rings has a solid block under air between y 6 and
        // searchY.
        return result;
    }

    /** 注册微观世界系统 */
    public static void register() {
        // Delegates to MicroChunkGenerator.register; the world keys themselves were already built
        // by the static initialiser when this class loaded.
        MicroChunkGenerator.register();
        RenbeVoMod.LOGGER.info("微观世界管理器已初始化 ({}个维度)", WORLD_KEYS.size());
    }

    // 泥土商店初始化标志
    private static boolean dirtChestsFilled;

    /** 在泥土微观世界生成铁傀儡老板(只生成一次) */
    private static void spawnDirtShopkeeper(class_3218 world) {
        // The shop centre is fixed at (8, 49, 8), two blocks along z from the chest row that
        // fillDirtShopChests probes at z 10.
        class_2338 shopPos = new class_2338(8, 49, 8);
        // 检查是否已有老板实体 (去重 by 附近同名)
        boolean exists = !world.method_8390(com.renbevo.magnify.entity.DirtShopkeeperEntity.class,
                new class_238(shopPos).method_1014(5.0), e -> e.method_5797() != null
                        && e.method_5797().getString().endsWith("泥土商店老板"))
                .isEmpty();
        // The duplicate check looks for DirtShopkeeperEntity instances inside the box around
        // shopPos grown by 5, whose custom name text ends with the shop name. The name set below,
        // "§6§l泥土商店老板", ends with that text, so a shopkeeper spawned here is found on later
        // entries while it stays in range.
        if (exists) return;

        // 生成铁傀儡老板
        com.renbevo.magnify.entity.DirtShopkeeperEntity golem = new com.renbevo.magnify.entity.DirtShopkeeperEntity(com.renbevo.ModEntities.DIRT_SHOPKEEPER, world);
        // The shopkeeper is placed at the horizontal centre of the shop block, (8.5, 49, 8.5).
        golem.method_23327(shopPos.method_10263() + 0.5, shopPos.method_10264(), shopPos.method_10260() + 0.5);
        golem.method_5665(class_2561.method_43470("§6§l泥土商店老板"));
        golem.method_5880(true);
        golem.method_5971();
        // The entity is added to the world only after its name and flags are set.
        world.method_8649(golem);
    }

    /** 在泥土商店宝箱填充神级装备(只执行一次) */
    private static void fillDirtShopChests(class_3218 world) {
        // dirtChestsFilled is a plain static field and is not saved with the world. It is set
        // after the first run even when no chest was found, so chests that exist only later in
        // that server run are never filled.
        if (dirtChestsFilled) return;

        // 宝箱位置 y=49 的后方
        class_1792[] divineItems = {
                class_1802.field_22022, class_1802.field_22024, class_1802.field_22028,
                class_1802.field_22027, class_1802.field_22029, class_1802.field_22030,
                class_1802.field_8833, class_1802.field_8367,
                class_1802.field_8137, class_1802.field_8288
        };
        // itemIdx is shared across chests and advances only when a slot is filled, so the ten
        // items are spread in order. The first chest found gets items 0 to 8 in slots 0 to 8, the
        // next gets item 9 in slot 0, and any later chests get none of them.
        int itemIdx = 0;
        for (int x = 6; x <= 10; x++) {
            class_2338 chestPos = new class_2338(x, 49, 10);
            // Five positions, x 6 to 10 at y 49 and z 10, are probed. A position without a chest
            // block entity is skipped and uses up no items.
            if (world.method_8321(chestPos) instanceof class_2595 chest) {
                // 填充神级装备
                for (int slot = 0; slot < 9 && itemIdx < divineItems.length; slot++, itemIdx++) {
                    class_1799 is = new class_1799(divineItems[itemIdx]);
                    chest.method_5447(slot, is);
                }
                // 额外补给
                chest.method_5447(18, new class_1799(class_1802.field_8367, 16));
                chest.method_5447(19, new class_1799(class_1802.field_8287, 64));
                chest.method_5447(20, new class_1799(class_1802.field_8603, 32));
            }
        }
        dirtChestsFilled = true;
    }
}
