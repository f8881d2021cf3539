/*
 * Turns the held item into another item through a fixed lookup table, one item per right-click.
 * On-use returns early when field_9236 is true or the hand is not field_5808. It prints a hint for
 * an empty hand and a notice for items missing from REVERSE_MAP. Otherwise it takes one item from
 * the stack, gives one of the mapped item and plays a sound. No block state or stored data is
 * involved, so every click stands on its own.
 */
package com.renbevo.block.functional;

import java.util.Map;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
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
 * 逆时针熔炉
 *
 * 功能：右键物品，将已知的成品/熔炼结果还原为原材料。
 *
 * 规则：
 * 1. 玩家手持物品右键熔炉
 * 2. 手中物品 → 查内部映射表 → 获得对应原材料
 */
public class ReverseFurnaceBlock extends class_2248 {

    // 已知配方反向表：输出物品 → 原材料
    // 这是一个 "逆向 RecipeManager"
    private static final Map<class_1792, class_1792> REVERSE_MAP = Map.ofEntries(
            Map.entry(class_1802.field_8620, class_1802.field_33400),
            Map.entry(class_1802.field_8695, class_1802.field_33402),
            Map.entry(class_1802.field_27022, class_1802.field_33401),
            Map.entry(class_1802.field_8621, class_1802.field_8696),
            Map.entry(class_1802.field_8729, class_1802.field_8328),
            Map.entry(class_1802.field_8280, class_1802.field_8858),
            Map.entry(class_1802.field_8665, class_1802.field_8583),
            Map.entry(class_1802.field_8176, class_1802.field_8046),
            Map.entry(class_1802.field_8261, class_1802.field_8389),
            Map.entry(class_1802.field_8544, class_1802.field_8726),
            Map.entry(class_1802.field_8347, class_1802.field_8748),
            Map.entry(class_1802.field_8509, class_1802.field_8209),
            Map.entry(class_1802.field_8373, class_1802.field_8429),
            Map.entry(class_1802.field_8752, class_1802.field_8504),
            Map.entry(class_1802.field_8551, class_1802.field_17532),
            Map.entry(class_1802.field_8512, class_1802.field_8567),
            Map.entry(class_1802.field_20389, class_1802.field_20391),
            Map.entry(class_1802.field_20386, class_1802.field_20402),
            Map.entry(class_1802.field_8260, class_1802.field_19060),
            Map.entry(class_1802.field_8672, class_1802.field_19060),
            Map.entry(class_1802.field_20395, class_1802.field_20391),
            Map.entry(class_1802.field_20397, class_1802.field_20394),
            Map.entry(class_1802.field_20403, class_1802.field_20401),
            Map.entry(class_1802.field_20411, class_1802.field_20407),
            Map.entry(class_1802.field_22020, class_1802.field_22019)
    );

    public ReverseFurnaceBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos,
                                  class_1657 player, class_1268 hand, class_3965 hit) {
        if (world.field_9236) return class_1269.field_5812;
        // Only calls for field_5808 go on; any other hand gets field_5811, and nothing is taken or
        // given.
        if (hand != class_1268.field_5808) return class_1269.field_5811;

        class_1799 held = player.method_6047();
        // An empty held stack gets the usage hint and still returns field_5812, with no change to
        // any item.
        if (held.method_7960()) {
            player.method_7353(class_2561.method_43470(
                    "§e逆时针熔炉: §7手持成品物品右键，可还原为原材料。"
            ), false);
            return class_1269.field_5812;
        }

        // 查找逆向映射
        class_1792 result = REVERSE_MAP.get(held.method_7909());
        // REVERSE_MAP.get gives null for any item that is not a key. Values may repeat: field_8260
        // and field_8672 both lead to field_19060. Map.ofEntries rejects duplicate keys when the
        // class loads, so each input item can appear only once in the table.
        if (result == null) {
            player.method_7353(class_2561.method_43470(
                    "§c逆时针熔炉: §7该物品没有已知的还原配方。"
            ), false);
            return class_1269.field_5812;
        }

        // 消耗手持物品
        if (!player.method_7337()) {
            // When method_7337 returns true the stack is left as it is, so the result costs
            // nothing. Otherwise exactly one item is removed however many are held: a stack of 10
            // becomes 9 and yields one result.
            held.method_7934(1);
        }

        // 给予还原产物
        class_1799 output = new class_1799(result);
        // The output is a one-item stack. If method_7394 reports that it could not be placed,
        // method_7328 drops it instead.
        if (!player.method_31548().method_7394(output)) {
            player.method_7328(output, false);
        }

        // 效果
        world.method_8396(null, pos,
                class_3417.field_15006,
                class_3419.field_15245, 1.0f, 0.6f);
        // The shown name is the result item's method_7876 key passed through method_43471 and
        // getString.
        player.method_7353(class_2561.method_43470(
                "§e逆时针熔炉: §f还原成功！获得 §a" + class_2561.method_43471(result.method_7876()).getString()
        ), false);

        return class_1269.field_5812;
    }
}
