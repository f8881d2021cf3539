/*
 * Item that keeps up to nine item registry ids as strings in its stack NBT under the key
 * "filters". Using it while sneaking with an item in the off hand adds that item's id unless it is
 * already listed. Sneaking with an empty off hand removes the key, and a plain use prints the
 * numbered list. The tooltip reads the same key to show the count out of nine.
 */
package com.renbevo.item;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

/**
 * 可编程物品过滤器
 *
 * 右键：列出当前所有过滤物品
 * Shift+右键：添加当前副手物品到过滤列表（最多9种）
 * 副手为空 + Shift 右键：清空过滤列表
 */
public class ProgrammableFilterItem extends class_1792 {

    public ProgrammableFilterItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        // On the client it returns the stack unchanged; all NBT edits and messages happen in the
        // server pass.
        if (world.field_9236) return class_1271.method_22427(stack);

        // method_7948 is used here, so nbt is not null on this path; the tooltip uses method_7969
        // and has to check for null.
        class_2487 nbt = stack.method_7948();

        // Shift+右键：添加副手物品到过滤列表
        if (player.method_5715()) {
            class_1799 offStack = player.method_6079();
            if (offStack.method_7960()) {
                // 空手Shift右键 → 清空过滤器
                nbt.method_10551("filters");
                player.method_7353(class_2561.method_43470("§7过滤器已清空"), true);
                return class_1271.method_22427(stack);
            }

            // 8 = 字符串标签类型
            class_2499 filters = nbt.method_10545("filters")
                    ? nbt.method_10554("filters", 8)
                    : new class_2499();

            // A missing key gives a new empty list. A list that already holds 9 entries refuses
            // the add and returns early with the failure result, so no sound plays.
            if (filters.size() >= 9) {
                player.method_7353(class_2561.method_43470("§c过滤器已满（最多9种）"), true);
                return class_1271.method_22431(stack);
            }

            // 检查是否已存在
            String itemId = class_7923.field_41178.method_10221(offStack.method_7909()).toString();
            // Checks the off-hand item's id string against each stored entry. Only the item type
            // matters, so the held count plays no part.
            boolean duplicate = false;
            for (int i = 0; i < filters.size(); i++) {
                if (filters.method_10608(i).equals(itemId)) {
                    duplicate = true;
                    break;
                }
            }
            // Only new ids are written. Putting the list back under "filters" also attaches a list
            // that was newly created above.
            if (!duplicate) {
                filters.add(class_2519.method_23256(itemId));
                nbt.method_10566("filters", filters);
                player.method_7353(class_2561.method_43470("§a+ 添加过滤: §e" + offStack.method_7964().getString()), true);
            } else {
                player.method_7353(class_2561.method_43470("§7该物品已在过滤器中"), true);
            }
        } else {
            // 普通右键：列出过滤列表
            class_2499 filters = nbt.method_10554("filters", 8);
            // A tag with no "filters" key gives an empty list here, so a new filter shows the
            // empty message.
            if (filters.isEmpty()) {
                player.method_7353(class_2561.method_43470("§7过滤器为空（副手持物品+Shift右键添加）"), false);
            } else {
                player.method_7353(class_2561.method_43470("§6§l🔽 过滤列表 (" + filters.size() + "/9):"), false);
                // Shows entries numbered from 1, so index 0 is printed as "1.".
                for (int i = 0; i < filters.size(); i++) {
                    player.method_7353(class_2561.method_43470("  §7" + (i + 1) + ". §e" + filters.method_10608(i)), false);
                }
            }
        }

        // The sound plays for the add, duplicate and list paths only; the clear and full paths
        // return before this line.
        world.method_8396(null, player.method_24515(), class_3417.field_14762,
                class_3419.field_15248, 0.5F, 1.0F);
        return class_1271.method_22427(stack);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // A stack that never had NBT gives null here, so the tooltip falls back to an empty list
        // and shows 0/9.
        class_2487 nbt = stack.method_7969();
        class_2499 filters = nbt != null ? nbt.method_10554("filters", 8) : new class_2499();

        tooltip.add(class_2561.method_43470("§6§l🔽 可编程物品过滤器"));
        tooltip.add(class_2561.method_43470("§e右键: §7查看过滤列表"));
        tooltip.add(class_2561.method_43470("§e副手持物+Shift右键: §7添加过滤物品"));
        tooltip.add(class_2561.method_43470("§e空手Shift右键: §7清空列表"));
        tooltip.add(class_2561.method_43470("§7当前过滤: §6" + filters.size() + "/9 种"));
    }
}
