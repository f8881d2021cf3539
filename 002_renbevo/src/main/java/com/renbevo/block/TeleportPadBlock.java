/*
 * Keeps a destination block position for each pad position in a static map and moves players who
 * walk onto the pad to it. A Shift use on the server stores the player's current block position
 * under a key that getKey builds from the dimension id and the pad's coordinates. A plain use
 * reads that entry back. method_9591 looks up the same key, applies a per-player two-second
 * cooldown kept in a second static map, and then moves the player. method_9536 drops the entry
 * when the pad is replaced by another block, and clearAllData empties both maps.
 */
package com.renbevo.block;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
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
 * 传送垫方块 - 单向传送
 * 
 * 功能说明：
 * 1. Shift+右键：设置目标传送位置（记录玩家当前位置）
 * 2. 右键：查看已设置的目标位置
 * 3. 站在传送垫上：立即传送到目标位置
 * 4. 带2秒冷却机制，防止误触
 * 5. 传送前后有粒子和音效反馈
 * 
 * 技术特点：
 * - 数据存储：使用静态Map存储（简化版，不支持服务器重启后保存）
 * - 冷却系统：防止玩家快速反复传送
 * - 每个传送垫独立存储目标位置
 */
public class TeleportPadBlock extends class_2248 {
    // 存储每个传送垫的目标位置
    // Key: 维度ID_X_Y_Z, Value: 目标位置
    private static final Map<String, class_2338> TELEPORT_TARGETS = new HashMap<>();
    
    // 玩家传送冷却记录
    // Key: 玩家UUID, Value: 上次传送时间戳
    private static final Map<UUID, Long> TELEPORT_COOLDOWNS = new HashMap<>();
    
    // 冷却时间：2000毫秒 = 2秒
    private static final long COOLDOWN_MS = 2000L;
    
    public TeleportPadBlock(class_4970.class_2251 settings) {
        super(settings);
    }
    
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player,
            class_1268 hand, class_3965 hit) {
        // In this method TELEPORT_TARGETS is read or written only past this check, on the server
        // side.
        if (world.field_9236) {
            return class_1269.field_5812;
        }
        
        if (player.method_5715()) {
            // Shift+右键：设置目标位置
            class_2338 targetPos = player.method_24515();
            
            // 存储这个传送垫的目标
            String key = getKey(world, pos);
            // A second Shift use on the same pad replaces the earlier destination, because the key
            // depends only on the pad's dimension and coordinates. The stored value holds
            // coordinates only, with no dimension.
            TELEPORT_TARGETS.put(key, targetPos);
            
            player.method_7353(class_2561.method_43470(String.format(
                "§a✓ 传送目标已设置!\n§7坐标: %d, %d, %d",
                targetPos.method_10263(), targetPos.method_10264(), targetPos.method_10260()
            )), false);
            
            // 发送粒子效果
            if (world instanceof class_3218 serverWorld) {
                serverWorld.method_14199(class_2398.field_11215,
                    pos.method_10263() + 0.5, pos.method_10264() + 1.0, pos.method_10260() + 0.5,
                    20, 0.3, 0.3, 0.3, 1.0);
            }
            
            // 播放音效
            world.method_8396(null, pos, class_3417.field_15119,
                class_3419.field_15245, 1.0f, 1.5f);
        } else {
            // 普通右键：查看目标位置
            String key = getKey(world, pos);
            class_2338 target = TELEPORT_TARGETS.get(key);
            
            if (target != null) {
                player.method_7353(class_2561.method_43470(String.format(
                    "§b传送目标: %d, %d, %d\n§7Shift+右键可重新设置",
                    target.method_10263(), target.method_10264(), target.method_10260()
                )), false);
            } else {
                player.method_7353(class_2561.method_43470("§c未设置传送目标!\n§7Shift+右键设置目标位置"),
                    false);
            }
        }
        
        return class_1269.field_5812;
    }
    
    @Override
    public void method_9591(class_1937 world, class_2338 pos, class_2680 state, class_1297 entity) {
        // Non-player entities and the client side go straight to the superclass handler, so the
        // pad only acts for players on the server.
        if (world.field_9236 || !(entity instanceof class_1657 player)) {
            super.method_9591(world, pos, state, entity);
            return;
        }
        
        UUID playerId = player.method_5667();
        long currentTime = System.currentTimeMillis();
        
        // 检查冷却
        Long lastTeleport = TELEPORT_COOLDOWNS.get(playerId);
        // Timestamps are wall-clock milliseconds shared across all pads. Example: after a teleport
        // at 5000, a step at 6500 gives 1500 < 2000 and is ignored, while a step at 7000 gives a
        // gap equal to COOLDOWN_MS and the player is moved again. Because the record is per
        // player, a player landing on another pad right after a teleport is not sent onward.
        if (lastTeleport != null && (currentTime - lastTeleport) < COOLDOWN_MS) {
            // 还在冷却中，不传送
            return;
        }
        
        // 获取目标位置
        String key = getKey(world, pos);
        class_2338 target = TELEPORT_TARGETS.get(key);
        
        // The cooldown is recorded only when a destination exists, so walking over an unset pad
        // does not hold up the next pad. The player is placed at the block's horizontal centre and
        // 0.1 above its floor: target (100, 70, -20) becomes (100.5, 70.1, -19.5).
        if (target != null) {
            // 更新冷却
            TELEPORT_COOLDOWNS.put(playerId, currentTime);
            
            // 传送
            player.method_20620(
                target.method_10263() + 0.5,
                target.method_10264() + 0.1,
                target.method_10260() + 0.5
            );
            
            // 传送后消息
            player.method_7353(class_2561.method_43470("§b§l✓ 传送成功!"), true);
            
            // 起点和目标位置粒子效果
            if (world instanceof class_3218 serverWorld) {
                serverWorld.method_14199(class_2398.field_11214,
                    pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                    30, 0.3, 0.3, 0.3, 1.0);
                serverWorld.method_14199(class_2398.field_11214,
                    target.method_10263() + 0.5, target.method_10264() + 0.5, target.method_10260() + 0.5,
                    30, 0.3, 0.3, 0.3, 1.0);
            }
            
            // 播放音效
            world.method_8396(null, pos, class_3417.field_14879,
                class_3419.field_15245, 1.0f, 1.0f);
            world.method_8396(null, target, class_3417.field_14879,
                class_3419.field_15245, 1.0f, 1.0f);
        }
        
        super.method_9591(world, pos, state, entity);
    }
    
    /**
     * 生成唯一键
     */
    private String getKey(class_1937 world, class_2338 pos) {
        // A pad at (10, 64, -3) gets a key of the form "<dimension id>_10_64_-3", so pads at the
        // same coordinates in different dimensions get separate entries.
        return world.method_27983().method_29177().toString() + "_" + 
               pos.method_10263() + "_" + pos.method_10264() + "_" + pos.method_10260();
    }
    
    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // 方块被破坏时，清除存储的目标
        if (!state.method_27852(newState.method_26204())) {
            // Only a change to a different block clears the target; a state change that keeps this
            // block leaves the destination in place.
            String key = getKey(world, pos);
            TELEPORT_TARGETS.remove(key);
        }
        super.method_9536(state, world, pos, newState, moved);
    }
    
    /**
     * 清除所有数据
     */
    public static void clearAllData() {
        // Both maps are static, so this clears the data for every pad in every world at once.
        TELEPORT_TARGETS.clear();
        TELEPORT_COOLDOWNS.clear();
    }
}
