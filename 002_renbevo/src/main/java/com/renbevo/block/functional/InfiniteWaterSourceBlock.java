/*
 * Works like the lava source block, but with two exchanges. A held field_8550 becomes a field_8705
 * stack. A held field_8469 becomes a field_8574 stack that class_1844.method_8061 sets to
 * class_1847.field_8991. Holding field_8705 or any other item only sends a message. Item changes,
 * messages and sounds happen only when world.field_9236 is false.
 */
package com.renbevo.block.functional;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_1847;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

/**
 * 无限水源方块 - 右键获取水桶，不需要补充
 */
public class InfiniteWaterSourceBlock extends class_2248 {

    public InfiniteWaterSourceBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // The checks run in order and each one returns, so a held item is handled by the first
        // branch it matches.
        class_1799 heldItem = player.method_5998(hand);
        
        // 如果手持空桶，获得水桶（无限供应）
        if (heldItem.method_31574(class_1802.field_8550)) {
            if (!world.field_9236) {
                // 消耗空桶
                if (!player.method_31549().field_7477) {
                    // One empty item is removed only when method_31549().field_7477 is false. When
                    // it is true, the full item is added through method_7394 and that call's
                    // result is ignored.
                    heldItem.method_7934(1);
                    // 给予水桶
                    class_1799 waterBucket = new class_1799(class_1802.field_8705);
                    // If method_7394 returns false, the stack goes to method_7328 instead.
                    if (!player.method_31548().method_7394(waterBucket)) {
                        player.method_7328(waterBucket, false);
                    }
                } else {
                    // 创造模式直接给予水桶
                    player.method_31548().method_7394(new class_1799(class_1802.field_8705));
                }
                
                player.method_7353(class_2561.method_43470("§b✦ 获得水桶!"), true);
                world.method_8396(null, pos, class_3417.field_15126,
                    class_3419.field_15245, 1.0f, 1.0f);
            }
            return class_1269.field_21466;
        }
        
        // 如果手持水桶，提示这是无限水
        if (heldItem.method_31574(class_1802.field_8705)) {
            if (!world.field_9236) {
                player.method_7353(class_2561.method_43470("§7无限水源方块不需要补充水"), true);
            }
            // Holding field_8705 changes nothing and returns field_21466 whether or not field_9236
            // is set.
            return class_1269.field_21466;
        }
        
        // 如果手持玻璃瓶，获得水瓶
        if (heldItem.method_31574(class_1802.field_8469)) {
            if (!world.field_9236) {
                // The bottle stack is built before the field_7477 check, so both branches hand out
                // the same item.
                class_1799 waterBottle = class_1844.method_8061(
                    new class_1799(class_1802.field_8574), class_1847.field_8991);
                
                if (!player.method_31549().field_7477) {
                    // One held item is removed, and the bottle is then added, or passed to
                    // method_7328 if method_7394 returns false.
                    heldItem.method_7934(1);
                    if (!player.method_31548().method_7394(waterBottle)) {
                        player.method_7328(waterBottle, false);
                    }
                } else {
                    // When field_7477 is true, the held item stays and the result of method_7394
                    // is ignored.
                    player.method_31548().method_7394(waterBottle);
                }
                
                player.method_7353(class_2561.method_43470("§b✦ 获得水瓶!"), true);
                world.method_8396(null, pos, class_3417.field_14779,
                    class_3419.field_15245, 1.0f, 1.0f);
            }
            return class_1269.field_21466;
        }
        
        // 其他物品，显示提示
        if (!world.field_9236) {
            player.method_7353(class_2561.method_43470("§b✦ 无限水源 §7- 用空桶或玻璃瓶右键取水"), true);
        }
        
        // Every other held item gets field_5811 whether or not field_9236 is set.
        return class_1269.field_5811;
    }
}
