/*
 * Right-click on the server side, outside cooldown, visits every block in a 31×31×31 cube around
 * the player and checks each against a fixed list of block types. Matches are counted per display
 * name and their positions kept. It then prints a total and per-name counts to chat, and draws red
 * dust particles on each match when Shift is held, as the tooltip describes. Finally it starts a
 * 40-tick cooldown. With no matches it prints a notice and returns without setting a cooldown.
 */
package com.renbevo.item;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2390;
import net.minecraft.class_2561;
import net.minecraft.class_3218;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

/**
 * 红石扫描仪 — 扫描周围15格内所有红石元件
 */
public class RedstoneScannerItem extends class_1792 {

    /**
     * List.contains is a linear search run once for each of the 29,791 positions, so scan cost
     * grows with the length of this list.
     */
    private static final List<class_2248> REDSTONE_BLOCKS = List.of(
        class_2246.field_10091, class_2246.field_10523, class_2246.field_10301,
        class_2246.field_10002, class_2246.field_10524, class_2246.field_10363,
        class_2246.field_10494, class_2246.field_10057, class_2246.field_10560,
        class_2246.field_10615, class_2246.field_10450, class_2246.field_10377,
        class_2246.field_10282, class_2246.field_10200, class_2246.field_10228,
        class_2246.field_10312, class_2246.field_10429, class_2246.field_10375,
        class_2246.field_10179, class_2246.field_10380, class_2246.field_10348
    );

    public RedstoneScannerItem(class_1792.class_1793 settings) { super(settings); }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (world.field_9236) return class_1271.method_22427(stack);
        // A running cooldown makes the use fail instead of rescanning. Only a scan that found
        // something sets the cooldown.
        if (player.method_7357().method_7904(this)) return class_1271.method_22431(stack);

        // Bounds are inclusive on both sides, giving 31 positions per axis.
        int range = 15;
        class_2338 center = player.method_24515();
        // LinkedHashMap keeps names in first-found order, which follows the x, then y, then z
        // loops, so chat lines come out in scan order rather than sorted.
        Map<String, Integer> counts = new LinkedHashMap<>();
        List<class_2338> positions = new ArrayList<>();

        for (int x = -range; x <= range; x++)
            for (int y = -range; y <= range; y++)
                for (int z = -range; z <= range; z++) {
                    class_2338 p = center.method_10069(x, y, z);
                    var b = world.method_8320(p).method_26204();
                    if (REDSTONE_BLOCKS.contains(b)) {
                        String name = b.method_9518().getString();
                        // Counts are keyed by the name string, so two listed blocks with the same
                        // name would share one chat line.
                        counts.merge(name, 1, Integer::sum);
                        positions.add(p);
                    }
                }

        // An empty result still returns success but leaves no cooldown, so the player can scan
        // again at once.
        if (positions.isEmpty()) {
            player.method_7353(class_2561.method_43470("§c扫描范围内没有红石元件"), true);
            return class_1271.method_22427(stack);
        }

        player.method_7353(class_2561.method_43470("§c§l⚡ 红石扫描仪 — 发现 " + positions.size() + " 个元件"), false);
        counts.forEach((name, count) -> player.method_7353(class_2561.method_43470("  §7" + name + ": §c" + count), false));

        // 显示粒子
        if (player.method_5715() && world instanceof class_3218 sw) {
            for (class_2338 p : positions) {
                // The +0.5 offsets centre each of the 3 particles on its block, with 0.3 spread on
                // each axis.
                sw.method_14199(new class_2390(new Vector3f(1.0f, 0.1f, 0.1f), 1.2f),
                        p.method_10263() + 0.5, p.method_10264() + 0.5, p.method_10260() + 0.5, 3, 0.3, 0.3, 0.3, 0);
            }
        }

        // 40 ticks is 2 seconds at 20 ticks per second.
        player.method_7357().method_7906(this, 40);
        return class_1271.method_22427(stack);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§c§l📡 红石扫描仪"));
        tooltip.add(class_2561.method_43470("§e右键: §7扫描15格内所有红石元件"));
        tooltip.add(class_2561.method_43470("§eShift+右键: §7高亮显示红石元件位置"));
    }
}
