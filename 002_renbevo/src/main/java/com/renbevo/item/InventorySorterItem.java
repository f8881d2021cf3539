/*
 * On the server, rebuilds player inventory slots 9 to 35. Every non-empty stack is copied out and
 * its slot cleared, and the copies are grouped by the item's method_7876 string plus the stack's
 * NBT. Each group's summed count is split again into stacks no larger than method_7914, then
 * sorted by method_7876 and written back from slot 9 upward. Slots below 9 and from 36 on are
 * never touched. A message and sound follow every use, even when nothing moved.
 */
package com.renbevo.item;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

/**
 * 背包整理器
 * 右键自动整理背包
 */
public class InventorySorterItem extends class_1792 {
    
    public InventorySorterItem(class_1792.class_1793 settings) {
        super(settings);
    }
    
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        
        if (!world.field_9236) {
            // 整理主背包 (9-35 槽位)
            class_1661 inv = player.method_31548();
            
            // 收集所有物品
            List<class_1799> items = new ArrayList<>();
            // Each slot is copied before it is cleared, so after this loop slots 9 to 35 are empty
            // and the list holds the only record of their contents.
            for (int i = 9; i < 36; i++) {
                class_1799 slotStack = inv.method_5438(i);
                if (!slotStack.method_7960()) {
                    items.add(slotStack.method_7972());
                    inv.method_5447(i, class_1799.field_8037);
                }
            }
            
            // 按物品类型和NBT分类，避免不同数据的物品被合并成同一种
            Map<String, List<class_1799>> grouped = new LinkedHashMap<>();
            for (class_1799 item : items) {
                // The NBT tag's string form is part of the key, so a tagged and an untagged stack,
                // or two different tags, land in separate groups. LinkedHashMap keeps first-seen
                // order.
                String key = item.method_7909().method_7876() + "|" + item.method_7969();
                grouped.computeIfAbsent(key, k -> new ArrayList<>()).add(item);
            }
            
            // 合并并放回
            List<class_1799> merged = new ArrayList<>();
            for (List<class_1799> group : grouped.values()) {
                int total = 0;
                class_1799 template = group.get(0).method_7972();
                for (class_1799 item : group) {
                    total += item.method_7947();
                }
                int maxStack = template.method_7914();
                // Example: 100 items with a method_7914 of 64 come back as stacks of 64 and 36,
                // and a limit of 1 yields single stacks.
                while (total > 0) {
                    class_1799 newStack = template.method_7972();
                    int count = Math.min(total, maxStack);
                    newStack.method_7939(count);
                    merged.add(newStack);
                    total -= count;
                }
            }
            
            // 排序
            merged.sort(Comparator.comparing(s -> s.method_7909().method_7876()));
            
            // 放回背包
            int slot = 9;
            for (class_1799 item : merged) {
                // Writes stop once slot reaches 36, so nothing lands outside the range that was
                // cleared.
                if (slot < 36) {
                    inv.method_5447(slot++, item);
                }
            }
            
            player.method_7353(class_2561.method_43470("§a§l✓ 背包已整理!"), true);
            world.method_8396(null, player.method_24515(), class_3417.field_15197, class_3419.field_15248, 1.0f, 1.0f);
        }
        
        return class_1271.method_29237(stack, world.field_9236);
    }
    
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§a§l整理器"));
        tooltip.add(class_2561.method_43470("§7右键: 整理背包"));
        tooltip.add(class_2561.method_43470("§7自动合并堆叠、按类型排序"));
    }
}
