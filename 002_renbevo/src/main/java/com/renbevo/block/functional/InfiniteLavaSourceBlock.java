/*
 * Gives out a field_8187 stack in exchange for one held field_8550 on each use, and the block
 * itself never changes. Holding field_8187 or any other item only produces a message. Item
 * changes, messages and the sound happen only when world.field_9236 is false, while the returned
 * values are the same whether or not it is set.
 */
package com.renbevo.block.functional;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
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
 * 无限岩浆源方块 - 右键获取岩浆桶，不需要补充
 */
public class InfiniteLavaSourceBlock extends class_2248 {

    public InfiniteLavaSourceBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // The held-item checks run in order and each one returns, so only the first match is
        // handled.
        class_1799 heldItem = player.method_5998(hand);
        
        // 如果手持空桶，获得岩浆桶（无限供应）
        if (heldItem.method_31574(class_1802.field_8550)) {
            if (!world.field_9236) {
                // 消耗空桶
                if (!player.method_31549().field_7477) {
                    // When method_31549().field_7477 is false, one held item is removed. A new
                    // field_8187 stack then goes to method_7394, and if that returns false it goes
                    // to method_7328. When field_7477 is true, nothing is removed and the result
                    // of method_7394 is ignored.
                    heldItem.method_7934(1);
                    // 给予岩浆桶
                    class_1799 lavaBucket = new class_1799(class_1802.field_8187);
                    if (!player.method_31548().method_7394(lavaBucket)) {
                        player.method_7328(lavaBucket, false);
                    }
                } else {
                    // 创造模式直接给予岩浆桶
                    player.method_31548().method_7394(new class_1799(class_1802.field_8187));
                }
                
                player.method_7353(class_2561.method_43470("§6✦ 获得岩浆桶!"), true);
                world.method_8396(null, pos, class_3417.field_15202,
                    class_3419.field_15245, 1.0f, 1.0f);
            }
            // Both bucket cases return field_21466 whether or not field_9236 is set.
            return class_1269.field_21466;
        }
        
        // 如果手持岩浆桶，提示无限
        if (heldItem.method_31574(class_1802.field_8187)) {
            if (!world.field_9236) {
                player.method_7353(class_2561.method_43470("§7无限岩浆源方块不需要补充岩浆"), true);
            }
            return class_1269.field_21466;
        }
        
        // 其他物品，显示提示
        if (!world.field_9236) {
            player.method_7353(class_2561.method_43470("§6✦ 无限岩浆源 §7- 用空桶右键取岩浆"), true);
        }
        
        // Every other held item gets field_5811 after the hint.
        return class_1269.field_5811;
    }
}
