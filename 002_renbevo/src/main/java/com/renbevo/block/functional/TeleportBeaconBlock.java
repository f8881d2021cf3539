/*
 * Lets players name a beacon by using a named item on it, pick a beacon as their destination with
 * a sneak-use, and jump there with a plain use at another beacon. Each beacon is identified by a
 * string key made of the dimension id followed by _x_y_z. keyToPos and extractCoords read back
 * only the last three underscore-separated parts, so underscores inside the dimension id do no
 * harm. Names and each player's chosen target live in two static maps shared by every instance and
 * every world. A name is dropped when its block is replaced, a target only when a teleport finds
 * no beacon, and clearAllData empties both.
 */
package com.renbevo.block.functional;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

/**
 * 传送信标方块
 */
public class TeleportBeaconBlock extends class_2248 {
    // 静态存储所有信标的位置和名称
    private static final Map<String, String> beaconNames = new HashMap<>();
    // 存储玩家的选择（玩家UUID -> 目标信标位置）
    private static final Map<UUID, String> playerTargets = new HashMap<>();
    
    public TeleportBeaconBlock(class_4970.class_2251 settings) {
        super(settings);
    }
    
    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // Only the server changes the maps or moves the player; the client just reports success.
        if (world.field_9236) {
            return class_1269.field_5812;
        }
        
        String beaconKey = posToKey(pos, world);
        class_1799 heldItem = player.method_5998(hand);
        
        // 右键使用命名牌进行命名
        if (heldItem.method_31574(class_1802.field_8448) && heldItem.method_7938()) {
            String name = heldItem.method_7964().getString();
            beaconNames.put(beaconKey, name);

            // The item is consumed only when the player's field_7477 ability flag is false.
            if (!player.method_31549().field_7477) {
                heldItem.method_7934(1);
            }
            
            player.method_7353(class_2561.method_43470("§b✦ 信标已命名为: §e" + name), true);
            world.method_8396(null, pos, class_3417.field_14703, 
                          class_3419.field_15245, 1.0f, 1.0f);
            
            return class_1269.field_5812;
        }
        
        // A beacon never named shows as "未命名" in every message.
        String beaconName = beaconNames.getOrDefault(beaconKey, "未命名");
        
        // Shift + 右键：设置为目标信标
        if (player.method_5715()) {
            // Stores the key, not the name, so the target still resolves if the beacon is renamed
            // later.
            playerTargets.put(player.method_5667(), beaconKey);
            player.method_7353(class_2561.method_43470("§a✦ 已将 §e" + beaconName + " §a设为传送目标"), true);
            world.method_8396(null, pos, class_3417.field_14891, 
                          class_3419.field_15245, 1.0f, 1.0f);
        } else {
            // 普通右键：传送到选择的目标信标
            String targetKey = playerTargets.get(player.method_5667());
            
            // Using the beacon that is itself the target gets the help text instead of a teleport
            // to where the player already is.
            if (targetKey == null || targetKey.equals(beaconKey)) {
                // 没有选择目标，显示使用说明
                player.method_7353(class_2561.method_43470("§e✦ 当前信标: §b" + beaconName), false);
                player.method_7353(class_2561.method_43470("§7  Shift+右键设置目标信标"), false);
                player.method_7353(class_2561.method_43470("§7  用命名牌右键命名信标"), false);
                
                // 显示当前维度的所有信标
                listAllBeacons(player, world);
            } else {
                // 有目标，进行传送
                class_2338 targetPos = keyToPos(targetKey);
                // The key is rebuilt with the current world's dimension id; if it no longer
                // matches the stored key, the target lies in another dimension. The target is kept
                // so it works from a beacon in that dimension.
                if (targetPos != null && !posToKey(targetPos, world).equals(targetKey)) {
                    // 目标信标位于其他维度，保留目标
                    player.method_7353(class_2561.method_43470("§c✦ 目标信标位于其他维度，无法传送"), true);
                } else if (targetPos != null && world.method_8320(targetPos).method_26204() instanceof TeleportBeaconBlock) {
                    String targetName = beaconNames.getOrDefault(targetKey, "未命名");
                    // Lands the player centred on top of the target block: x + 0.5, y + 1, z +
                    // 0.5.
                    player.method_20620(
                        targetPos.method_10263() + 0.5,
                        targetPos.method_10264() + 1.0,
                        targetPos.method_10260() + 0.5
                    );
                    
                    player.method_7353(class_2561.method_43470("§a✦ 已传送到: §e" + targetName), true);
                    world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                                  class_3417.field_14879, class_3419.field_15248, 1.0f, 1.0f);
                    
                    // 传送粒子效果
                    if (world instanceof class_3218 serverWorld) {
                        serverWorld.method_14199(class_2398.field_11214, player.method_23317(), player.method_23318() + 1.0, player.method_23321(),
                                                  50, 0.5, 1.0, 0.5, 0.1);
                    }
                } else {
                    player.method_7353(class_2561.method_43470("§c✦ 目标信标不存在或已被破坏"), true);
                    playerTargets.remove(player.method_5667()); // 清除无效目标
                }
            }
        }
        
        return class_1269.field_5812;
    }
    
    private void listAllBeacons(class_1657 player, class_1937 world) {
        // Lists only named beacons, because unnamed beacons never enter beaconNames.
        String currentDimension = world.method_27983().method_29177().toString();
        List<String> beaconsInDimension = new ArrayList<>();
        
        for (Map.Entry<String, String> entry : beaconNames.entrySet()) {
            // Matches keys by prefix against the current dimension id.
            if (entry.getKey().startsWith(currentDimension)) {
                beaconsInDimension.add("§7  - §e" + entry.getValue() + " §7(" + extractCoords(entry.getKey()) + ")");
            }
        }
        
        if (!beaconsInDimension.isEmpty()) {
            player.method_7353(class_2561.method_43470("§b已命名的信标:"), false);
            for (String beacon : beaconsInDimension) {
                player.method_7353(class_2561.method_43470(beacon), false);
            }
        }
    }
    
    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // 方块被破坏时清除数据
        if (!state.method_27852(newState.method_26204())) {
            String key = posToKey(pos, world);
            beaconNames.remove(key);
        }
        
        super.method_9536(state, world, pos, newState, moved);
    }
    
    private String posToKey(class_2338 pos, class_1937 world) {
        return world.method_27983().method_29177().toString() + "_" + pos.method_10263() + "_" + pos.method_10264() + "_" + pos.method_10260();
    }
    
    private class_2338 keyToPos(String key) {
        // Any parse or index failure yields null, and the caller treats null as a missing target.
        try {
            String[] parts = key.split("_");
            int x = Integer.parseInt(parts[parts.length - 3]);
            int y = Integer.parseInt(parts[parts.length - 2]);
            int z = Integer.parseInt(parts[parts.length - 1]);
            return new class_2338(x, y, z);
        } catch (Exception e) {
            return null;
        }
    }
    
    private String extractCoords(String key) {
        String[] parts = key.split("_");
        // Formats the last three key parts as "x, y, z", e.g. a key ending _10_64_-5 gives "10,
        // 64, -5".
        return parts[parts.length - 3] + ", " + parts[parts.length - 2] + ", " + parts[parts.length - 1];
    }
    
    // 清除所有数据的方法
    public static void clearAllData() {
        beaconNames.clear();
        playerTargets.clear();
    }
}
