/*
 * Maps ten item types to portal dimensions and moves players into and out of them on the server.
 * getPortalTypeForItem turns an item stack into a type string, teleportToPortalDimension looks
 * that string up in PORTAL_KEYS, places the player in the room built by ItemPortalChunkGenerator
 * and queues filling of its chests, and teleportBack returns the player to the overworld spawn.
 * Both teleport methods share the TELEPORTING set, which refuses a second teleport for a player
 * until the server runs the task queued by the first.
 */
package com.renbevo.portal;

import com.renbevo.RenbeVoMod;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2595;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

/**
 * 物品传送门管理器 — 10个维度
 */
public class ItemPortalManager {

    /** 传送门物品类型 → 维度Key */
    public static final Map<String, class_5321<class_1937>> PORTAL_KEYS;
    static {
        // LinkedHashMap keeps the order of the types array for iteration; these ten names must
        // match the strings used by the item lookup, the generator's palettes and the chest loot
        // switch.
        PORTAL_KEYS = new LinkedHashMap<>();
        String[] types = {"diamond","emerald","gold_ingot","iron_ingot","netherite_ingot",
            "ender_pearl","blaze_rod","ghast_tear","nether_star","dragon_egg"};
        for (String t : types) {
            // Example: "diamond" maps to renbevo:portal_diamond. A dimension with that id
            // must exist on the server; otherwise teleportToPortalDimension reports it as not
            // loaded.
            PORTAL_KEYS.put(t, class_5321.method_29179(class_7924.field_41223,
                new class_2960("renbevo", "portal_" + t)));
        }
    }
    /**
     * Player UUIDs with a teleport in progress; add returns false when the UUID is already
     * present, which is how a repeat request is refused. Every path that adds a UUID must remove
     * it later, or that player can never teleport again.
     */
    private static final Set<UUID> TELEPORTING = Collections.newSetFromMap(new ConcurrentHashMap<>());

    public static boolean isItemPortalItem(class_1799 stack) {
        return getPortalTypeForItem(stack) != null;
    }

    /**
     * Checks run in order and the first match wins; the returned strings are exactly the
     * PORTAL_KEYS keys, and any other stack yields null.
     */
    public static String getPortalTypeForItem(class_1799 stack) {
        if (stack.method_31574(class_1802.field_8477)) return "diamond";
        if (stack.method_31574(class_1802.field_8687)) return "emerald";
        if (stack.method_31574(class_1802.field_8695)) return "gold_ingot";
        if (stack.method_31574(class_1802.field_8620)) return "iron_ingot";
        if (stack.method_31574(class_1802.field_22020)) return "netherite_ingot";
        if (stack.method_31574(class_1802.field_8634)) return "ender_pearl";
        if (stack.method_31574(class_1802.field_8894)) return "blaze_rod";
        if (stack.method_31574(class_1802.field_8070)) return "ghast_tear";
        if (stack.method_31574(class_1802.field_8137)) return "nether_star";
        if (stack.method_31574(class_1802.field_8840)) return "dragon_egg";
        return null;
    }

    public static boolean teleportToPortalDimension(class_3222 player, String portalType) {
        MinecraftServer server = player.method_5682();
        // Returns false with no message when there is no server, a teleport is pending or the type
        // is unknown; only a missing dimension is reported to the player.
        if (server == null) return false;
        UUID uuid = player.method_5667();
        // The UUID is claimed before any lookup, so each failure branch below releases it.
        if (!TELEPORTING.add(uuid)) return false;

        class_5321<class_1937> key = PORTAL_KEYS.get(portalType);
        if (key == null) { TELEPORTING.remove(uuid); return false; }
        // Null when the key from PORTAL_KEYS has no loaded world on this server.
        class_3218 target = server.method_3847(key);
        if (target == null) {
            player.method_7353(class_2561.method_43470("§c维度未加载: " + portalType), false);
            TELEPORTING.remove(uuid);
            return false;
        }
        // Just inside the doorway in the room's north wall; adding 0.5 centres the player on the
        // block, giving x 8.5, y 52.1, z 5.5.
        class_2338 spawn = new class_2338(8, 52, 5);
        player.field_6017 = 0;
        player.method_14251(target, spawn.method_10263()+0.5, spawn.method_10264()+0.1, spawn.method_10260()+0.5, 0, 0);

        // Always two entries, title then subtitle; the type was found in PORTAL_KEYS, so the
        // default case is not reached from here.
        String[] descriptions = getDimensionDescription(portalType);
        player.method_7353(class_2561.method_43470("§6§l✦ " + descriptions[0] + " ✦"), false);
        player.method_7353(class_2561.method_43470("§7" + descriptions[1]), false);
        player.method_7353(class_2561.method_43470("§e宝箱就在后方...没有Boss，但宝藏是真实的！"), false);
        player.method_7353(class_2561.method_43470("§8§o[/portalreturn 返回主世界]"), false);

        // Queued on the server, so the chests are filled after this method returns; the UUID stays
        // claimed until the task runs, which blocks another portal request in the meantime.
        server.execute(() -> {
            fillPortalChests(target, portalType);
            TELEPORTING.remove(uuid);
        });
        return true;
    }

    // 填充房间内的三个宝箱 (仅填充空宝箱)
    private static void fillPortalChests(class_3218 world, String portalType) {
        // These three positions must equal the chest positions ItemPortalChunkGenerator writes at
        // z=11.
        for (int cx : new int[]{6, 8, 10}) {
            class_2338 chestPos = new class_2338(cx, 51, 11);
            // Any position whose block entity is not a chest is skipped.
            if (world.method_8321(chestPos) instanceof class_2595 chest) {
                // Slot 0 serves as the filled marker because fillChestForType always sets it: if a
                // player takes only slot 0, the next visit overwrites every slot the fill uses,
                // while other slots keep their contents.
                if (chest.method_5438(0).method_7960()) fillChestForType(chest, portalType, cx);
            }
        }
    }

    /**
     * Slots 0–4 get the same five stacks for every type; the switch adds type stacks from slot 5,
     * ending at slot 8 for most types and slot 9 for dragon_egg, and nothing for an unknown type.
     * All three chests receive identical contents.
     */
    private static void fillChestForType(class_2595 chest, String type, int chestX) {
        chest.method_5447(0, new class_1799(class_1802.field_8810, 64));
        chest.method_5447(1, new class_1799(class_1802.field_8463, 16));
        chest.method_5447(2, new class_1799(class_1802.field_8367, 4));
        chest.method_5447(3, new class_1799(class_1802.field_8287, 32));
        chest.method_5447(4, new class_1799(class_1802.field_8288, 4));

        switch (type) {
            case "diamond":
                chest.method_5447(5, new class_1799(class_1802.field_8477, 64));
                chest.method_5447(6, new class_1799(class_1802.field_8603, 16));
                chest.method_5447(7, new class_1799(class_1802.field_8802, 1));
                chest.method_5447(8, new class_1799(class_1802.field_8058, 1));
                break;
            case "emerald":
                chest.method_5447(5, new class_1799(class_1802.field_8687, 64));
                chest.method_5447(6, new class_1799(class_1802.field_8733, 16));
                chest.method_5447(7, new class_1799(class_1802.field_8377, 2));
                break;
            case "gold_ingot":
                chest.method_5447(5, new class_1799(class_1802.field_8695, 64));
                chest.method_5447(6, new class_1799(class_1802.field_8494, 16));
                chest.method_5447(7, new class_1799(class_1802.field_8845, 1));
                chest.method_5447(8, new class_1799(class_1802.field_8597, 32));
                break;
            case "iron_ingot":
                chest.method_5447(5, new class_1799(class_1802.field_8620, 64));
                chest.method_5447(6, new class_1799(class_1802.field_8773, 16));
                chest.method_5447(7, new class_1799(class_1802.field_8371, 3));
                break;
            case "netherite_ingot":
                chest.method_5447(5, new class_1799(class_1802.field_22020, 16));
                chest.method_5447(6, new class_1799(class_1802.field_22022, 1));
                chest.method_5447(7, new class_1799(class_1802.field_22028, 1));
                chest.method_5447(8, new class_1799(class_1802.field_22019, 8));
                break;
            case "ender_pearl":
                chest.method_5447(5, new class_1799(class_1802.field_8634, 16));
                chest.method_5447(6, new class_1799(class_1802.field_8449, 16));
                chest.method_5447(7, new class_1799(class_1802.field_8833, 1));
                chest.method_5447(8, new class_1799(class_1802.field_8545, 4));
                break;
            case "blaze_rod":
                chest.method_5447(5, new class_1799(class_1802.field_8894, 32));
                chest.method_5447(6, new class_1799(class_1802.field_8183, 64));
                chest.method_5447(7, new class_1799(class_1802.field_8814, 32));
                chest.method_5447(8, new class_1799(class_1802.field_8135, 32));
                break;
            case "ghast_tear":
                chest.method_5447(5, new class_1799(class_1802.field_8070, 16));
                chest.method_5447(6, new class_1799(class_1802.field_8711, 16));
                chest.method_5447(7, new class_1799(class_1802.field_8288, 8));
                chest.method_5447(8, new class_1799(class_1802.field_8790, 32));
                break;
            case "nether_star":
                chest.method_5447(5, new class_1799(class_1802.field_8137, 4));
                chest.method_5447(6, new class_1799(class_1802.field_8668, 1));
                chest.method_5447(7, new class_1799(class_1802.field_8367, 16));
                chest.method_5447(8, new class_1799(class_1802.field_22020, 8));
                break;
            case "dragon_egg":
                chest.method_5447(5, new class_1799(class_1802.field_8840, 1));
                chest.method_5447(6, new class_1799(class_1802.field_8613, 16));
                chest.method_5447(7, new class_1799(class_1802.field_8833, 2));
                chest.method_5447(8, new class_1799(class_1802.field_22022, 1));
                chest.method_5447(9, new class_1799(class_1802.field_8301, 8));
                break;
        }
    }

    /**
     * Shares the TELEPORTING guard with the outbound teleport, so a return is ignored while a
     * portal teleport's chest task is still pending; it does not check which dimension the player
     * is in.
     */
    public static void teleportBack(class_3222 player) {
        MinecraftServer server = player.method_5682();
        if (server == null) return;
        UUID uuid = player.method_5667();
        if (!TELEPORTING.add(uuid)) return;
        class_3218 overworld = server.method_30002();
        // Lands one block above the overworld spawn position, centred on x and z, passing the
        // values from method_36454 and method_36455 where the outbound teleport passes 0, 0.
        class_2338 spawn = overworld.method_43126();
        player.method_14251(overworld, spawn.method_10263()+0.5, spawn.method_10264()+1, spawn.method_10260()+0.5,
            player.method_36454(), player.method_36455());
        player.method_7353(class_2561.method_43470("§a✦ 已返回主世界"), false);
        // Released in a queued task rather than at once, so further calls before that task runs
        // are dropped.
        server.execute(() -> TELEPORTING.remove(uuid));
    }

    public static boolean isInPortalDimension(class_3222 player) {
        // True only when the player's current world key equals one of the ten PORTAL_KEYS values.
        return PORTAL_KEYS.values().stream()
            .anyMatch(k -> player.method_37908().method_27983().equals(k));
    }

    private static String[] getDimensionDescription(String type) {
        // Index 0 becomes the gold title line and index 1 the grey line; unknown types get the
        // default pair.
        return switch(type) {
            case "diamond" -> new String[]{"钻石宝库","纯蓝的世界，钻石无处不在"};
            case "emerald" -> new String[]{"绿宝石殿堂","翡翠绿的神圣宫殿"};
            case "gold_ingot" -> new String[]{"黄金金库","金碧辉煌的宝库"};
            case "iron_ingot" -> new String[]{"铁甲工坊","灰色的工业堡垒"};
            case "netherite_ingot" -> new String[]{"下界合金要塞","最坚硬的黑色要塞"};
            case "ender_pearl" -> new String[]{"末影秘境","紫色神秘的末影领域"};
            case "blaze_rod" -> new String[]{"烈焰熔炉","橙色炽热的炼狱"};
            case "ghast_tear" -> new String[]{"幽魂圣殿","洁白纯净的灵界"};
            case "nether_star" -> new String[]{"星辰神殿","万能信标的源头"};
            case "dragon_egg" -> new String[]{"龙巢禁地","终界之龙留下的遗迹"};
            default -> new String[]{"神秘维度","未知的宝藏之地"};
        };
    }

    public static void register() {
        // The generator codec is registered first; the logged count is PORTAL_KEYS.size(), which
        // is 10 given the types array.
        ItemPortalChunkGenerator.register();
        RenbeVoMod.LOGGER.info("物品传送门系统已注册 ({}种传送门)", PORTAL_KEYS.size());
    }
}
