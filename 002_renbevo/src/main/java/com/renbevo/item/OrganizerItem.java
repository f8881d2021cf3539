/*
 * Item whose use, on the non-client side, reworks slots 9 to 35 of the player's inventory and
 * leaves slots 0 to 8 alone. While method_5715 is true, it drops every stack whose lowercased item
 * string contains one of a set of substrings. Otherwise it pulls every stack in that range out and
 * merges them with mergeStacks by item and tag data. It then sorts them by item string and count
 * descending and writes them back from slot 9, throwing any overflow into the world. Both paths
 * end with the same sound.
 */
package com.renbevo.item;

import java.util.ArrayList;
import java.util.HashMap;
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
 * 整理器 — 快速整理背包中的物品
 */
public class OrganizerItem extends class_1792 {

    public OrganizerItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);

        if (!world.field_9236) {
            class_1661 inv = player.method_31548();

            if (player.method_5715()) {
                // Shift+右键: 丢弃垃圾物品
                int dropped = 0;
                // Covers the 27 slots 9..35; dropped counts stacks, not items, so two full stacks
                // of dirt report 2.
                for (int i = 9; i < 36; i++) {
                    class_1799 slotStack = inv.method_5438(i);
                    if (isJunkItem(slotStack)) {
                        // A copy is thrown before the slot is emptied, so the dropped stack is not
                        // the slot's own instance.
                        player.method_7328(slotStack.method_7972(), false);
                        inv.method_5447(i, class_1799.field_8037);
                        dropped++;
                    }
                }
                player.method_7353(class_2561.method_43470("§e丢弃了 " + dropped + " 个垃圾物品"), true);
            } else {
                // 右键: 整理背包 — 合并相同物品并按类型排序
                List<class_1799> items = new ArrayList<>();

                // 收集所有非空物品
                for (int i = 9; i < 36; i++) {
                    // Each slot is copied and then cleared, so until they are placed back the only
                    // live copies are in the list.
                    class_1799 slotStack = inv.method_5438(i);
                    if (!slotStack.method_7960()) {
                        items.add(slotStack.method_7972());
                        inv.method_5447(i, class_1799.field_8037);
                    }
                }

                // 合并相同物品
                items = mergeStacks(items);

                // 按物品ID排序
                items.sort((a, b) -> {
                    // The sort key is the item object's toString; for the same item, larger counts
                    // come first, so 64 sorts before 26.
                    String idA = a.method_7909().toString();
                    String idB = b.method_7909().toString();
                    int cmp = idA.compareTo(idB);
                    if (cmp != 0) return cmp;
                    return Integer.compare(b.method_7947(), a.method_7947());
                });

                // 放回背包
                int slot = 9;
                // Fills slots upward from 9; anything left once slot 35 is used is thrown into the
                // world.
                for (class_1799 item : items) {
                    if (slot < 36) {
                        inv.method_5447(slot++, item);
                    } else {
                        player.method_7328(item, false);
                    }
                }

                player.method_7353(class_2561.method_43470("§a✓ 背包已整理!"), true);
            }

            world.method_8396(null, player.method_24515(),
                class_3417.field_15197, class_3419.field_15248, 1.0f, 1.5f);
        }

        return class_1271.method_29237(stack, world.field_9236);
    }

    /**
     * 合并相同物品
     */
    private List<class_1799> mergeStacks(List<class_1799> items) {
        // Key is the item string plus the tag's string when a tag exists, so stacks that differ
        // only in tag stay apart.
        Map<String, List<class_1799>> grouped = new HashMap<>();

        for (class_1799 item : items) {
            String key = item.method_7909().toString() +
                (item.method_7985() ? item.method_7969().toString() : "");
            grouped.computeIfAbsent(key, k -> new ArrayList<>()).add(item);
        }

        List<class_1799> result = new ArrayList<>();
        for (List<class_1799> group : grouped.values()) {
            // Counts 40, 40 and 10 of a 64-max item total 90 and come out as one stack of 64 and
            // one of 26.
            int total = group.stream().mapToInt(class_1799::method_7947).sum();
            // Every stack in a group shares the key, so the first serves as the copy template.
            class_1799 template = group.get(0);
            int maxStack = template.method_7914();

            while (total > 0) {
                int count = Math.min(total, maxStack);
                class_1799 newStack = template.method_7972();
                newStack.method_7939(count);
                result.add(newStack);
                total -= count;
            }
        }

        return result;
    }

    /**
     * 判断是否为垃圾物品
     */
    private boolean isJunkItem(class_1799 stack) {
        // Empty stacks are never junk.
        if (stack.method_7960()) return false;
        // Matching is by substring, so any item string containing sand, sandstone included,
        // matches; deepslate names match unless they also contain ore.
        String name = stack.method_7909().toString().toLowerCase();
        return name.contains("dirt") ||
               name.contains("cobblestone") ||
               name.contains("gravel") ||
               name.contains("sand") ||
               name.contains("netherrack") ||
               name.contains("andesite") ||
               name.contains("diorite") ||
               name.contains("granite") ||
               name.contains("tuff") ||
               (name.contains("deepslate") && !name.contains("ore"));
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§a§l整理器"));
        tooltip.add(class_2561.method_43470("§7右键: 整理背包"));
        tooltip.add(class_2561.method_43470("§7Shift+右键: 丢弃垃圾物品"));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§8自动合并同类物品"));
        tooltip.add(class_2561.method_43470("§8按类型排序"));
    }
}
