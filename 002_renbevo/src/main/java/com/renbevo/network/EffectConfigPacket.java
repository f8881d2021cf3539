/*
 * Moves eight effect levels from the client to the server and keeps them per player UUID in
 * PLAYER_LEVELS. create writes one long per EFFECTS entry in insertion order. read reads them back
 * in the same order, clamping each one. handle stores the map, and getLevel looks levels up later.
 * Both sides depend on EFFECTS keeping its order, which the LinkedHashMap provides.
 */
package com.renbevo.network;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1291;
import net.minecraft.class_1294;
import net.minecraft.class_2540;
import net.minecraft.class_3222;

/**
 * 效果配置数据包（配置界面的“应用”按钮）
 * 客户端 → 服务端：8种效果的等级（1-255），按 EFFECTS 的顺序写入。
 * 服务端按玩家保存，手持彩虹之剑时按这些等级给予效果。
 */
public class EffectConfigPacket {

    /** 与配置界面的效果名一致，顺序即数据包中的写入顺序 */
    public static final Map<String, class_1291> EFFECTS = new LinkedHashMap<>();
    static {
        EFFECTS.put("speed", class_1294.field_5904);
        EFFECTS.put("strength", class_1294.field_5910);
        EFFECTS.put("resistance", class_1294.field_5907);
        EFFECTS.put("regeneration", class_1294.field_5924);
        EFFECTS.put("jump_boost", class_1294.field_5913);
        EFFECTS.put("night_vision", class_1294.field_5925);
        EFFECTS.put("water_breathing", class_1294.field_5923);
        EFFECTS.put("fire_resistance", class_1294.field_5918);
    }

    // 每个玩家的效果等级（服务端，未设置的玩家全部为1级）
    private static final Map<UUID, Map<String, Integer>> PLAYER_LEVELS = new HashMap<>();

    /** 客户端：写入每种效果的等级，缺少的按1级 */
    public static class_2540 create(Map<String, Integer> levels) {
        class_2540 buf = PacketByteBufs.create();
        for (String effect : EFFECTS.keySet()) {
            // Each level is written as a long although it is an int, so read must use readLong to
            // match. A level missing from the map is written as 1.
            buf.writeLong(levels.getOrDefault(effect, 1));
        }
        return buf;
    }

    /** 服务端：按写入顺序读取，等级限制在1-255 */
    public static Map<String, Integer> read(class_2540 buf) {
        Map<String, Integer> levels = new LinkedHashMap<>();
        for (String effect : EFFECTS.keySet()) {
            // Clamping example: a sent 0 becomes 1 and 300 becomes 255. The clamp is done on the
            // long before the cast, so values beyond int range still land at 1 or 255.
            levels.put(effect, (int) Math.max(1, Math.min(255, buf.readLong())));
        }
        return levels;
    }

    /** 服务端：保存玩家的配置 */
    public static void handle(class_3222 player, Map<String, Integer> levels) {
        // Each apply replaces the whole map for that UUID. This class never removes an entry.
        PLAYER_LEVELS.put(player.method_5667(), levels);
    }

    /** 玩家配置的等级（1-255） */
    public static int getLevel(UUID player, String effect) {
        Map<String, Integer> levels = PLAYER_LEVELS.get(player);
        // Both unknown players and unknown effect names read as level 1.
        return levels != null ? levels.getOrDefault(effect, 1) : 1;
    }
}
