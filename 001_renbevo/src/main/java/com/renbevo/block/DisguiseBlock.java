/*
 * A block that records a chosen appearance only as a display name. Right-clicking it with a block
 * item stores that block's name for this position, and sneaking while right-clicking reports the
 * stored name, with 石头 for positions never set. Names live in one private static map keyed by
 * dimension id plus position; every instance shares it and nothing in this class saves it, so it
 * exists only in memory. method_9536 drops the entry when a different block takes the position.
 * Any living entity stepping on the block without sneaking is flung horizontally away from its
 * centre.
 */
package com.renbevo.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

/**
 * 伪装方块 - 可记录外观名称，默认外观为石头
 * 玩家踩上会被弹射
 */
public class DisguiseBlock extends class_2248 {
    
    // 存储每个位置的伪装外观 (位置 -> 外观名称)
    private static final Map<String, String> disguiseAppearance = new HashMap<>();

    public DisguiseBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, 
            class_1268 hand, class_3965 hit) {
        // The client returns field_5812 without doing anything, and storing and messaging happen
        // on the server.
        if (world.field_9236) {
            return class_1269.field_5812;
        }
        
        String key = posToKey(world, pos);
        class_1799 heldItem = player.method_5998(hand);
        
        // 如果玩家蹲下点击，显示当前伪装
        if (player.method_5715()) {
            // Sneaking is checked before the held item, so sneaking with a block in hand reports
            // the appearance rather than setting it.
            String appearance = disguiseAppearance.getOrDefault(key, "石头");
            player.method_7353(class_2561.method_43470("§b伪装方块 §7- 当前伪装: §e" + appearance), false);
            player.method_7353(class_2561.method_43470("§7手持方块右键可设置外观"), false);
            return class_1269.field_5812;
        }
        
        // 如果手持方块右键，设置外观
        if (heldItem.method_7909() instanceof class_1747 blockItem) {
            class_2248 targetBlock = blockItem.method_7711();
            // Stores the name's string form, not a registry id; a later set on the same key
            // overwrites it.
            String blockName = targetBlock.method_9518().getString();
            disguiseAppearance.put(key, blockName);
            
            player.method_7353(class_2561.method_43470("§a✓ 伪装已设置为: §e" + blockName), true);
            world.method_8396(null, pos, class_3417.field_22463, 
                class_3419.field_15245, 1.0f, 1.2f);
            return class_1269.field_5812;
        }
        
        // 普通右键点击，显示提示
        player.method_7353(class_2561.method_43470("§e伪装方块 §7- 手持方块右键设置外观"), true);
        return class_1269.field_5812;
    }

    @Override
    public void method_9591(class_1937 world, class_2338 pos, class_2680 state, class_1297 entity) {
        // Non-living entities and sneaking ones are not launched, but super still runs for every
        // entity.
        if (entity instanceof class_1309 living && !entity.method_5715()) {
            // 弹射实体
            class_243 center = new class_243(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
            // Only x and z count. An entity at (10.9, 65, 4.5) on block (10, 64, 4) gives offset
            // (0.4, 0, 0), normalised to (1, 0, 0).
            class_243 entityPos = entity.method_19538();
            
            // 计算弹射方向（远离中心）
            class_243 direction = new class_243(entityPos.field_1352 - center.field_1352, 0,
                entityPos.field_1350 - center.field_1350).method_1029();
            // Only an entity exactly above center yields a zero vector here, which then gets a random
            // horizontal direction.
            if (direction.method_1027() < 0.01) {
                // 如果在中心，随机方向
                direction = new class_243(Math.random() - 0.5, 0, Math.random() - 0.5).method_1029();
            }
            
            // 应用弹射
            entity.method_18800(direction.field_1352 * 1.5, 0.8, direction.field_1350 * 1.5);
            // The velocity is replaced rather than added to, so the example ends at (1.5, 0.8, 0).
            // This flag makes the change reach a player's client.
            entity.field_6037 = true;
            
            // 播放音效
            world.method_8396(null, pos, class_3417.field_14919, 
                class_3419.field_15245, 0.5f, 1.2f);
        }
        super.method_9591(world, pos, state, entity);
    }
    
    private String posToKey(class_1937 world, class_2338 pos) {
        // The key is the dimension id, an underscore, then the short position string, e.g.
        // minecraft:overworld_10, 64, 4.
        return world.method_27983().method_29177().toString() + "_" + pos.method_23854();
    }
    
    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // A state change that keeps this block keeps its disguise; only a different block clears
        // the entry.
        if (!state.method_27852(newState.method_26204())) {
            // 清理数据
            String key = posToKey(world, pos);
            disguiseAppearance.remove(key);
        }
        super.method_9536(state, world, pos, newState, moved);
    }
    
    /**
     * 获取伪装外观名称
     */
    public static String getDisguise(class_1937 world, class_2338 pos) {
        // Rebuilds posToKey's format inline, so the two must stay identical or lookups fall back
        // to 石头.
        String key = world.method_27983().method_29177().toString() + "_" + pos.method_23854();
        return disguiseAppearance.getOrDefault(key, "石头");
    }
}
