/*
 * Compressed stick item whose only behavior is a tooltip. It names the tier and shows the stick
 * count 9^tier, shortened with Chinese numeric units.
 */
package com.renbevo.item;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

/**
 * 压缩木棍物品
 * 一级压缩木棍 = 9 木棍
 * 二级压缩木棍 = 81 木棍
 * 三级压缩木棍 = 729 木棍
 * n级压缩木棍 = 9^n 木棍
 */
public class CompressedStickItem extends class_1792 {
    /**
     * Must be between 1 and 10, since the tooltip indexes NAMES with tier - 1.
     */
    private final int tier;
    
    private static final String[] NAMES = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    
    public CompressedStickItem(int tier, class_1792.class_1793 settings) {
        super(settings);
        this.tier = tier;
    }
    
    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // The double result of Math.pow is exact for every power of 9 up to tier 10, and the cast
        // to long keeps 3486784401 intact.
        long amount = (long) Math.pow(9, tier);
        tooltip.add(class_2561.method_43470("§6" + NAMES[tier - 1] + "级压缩木棍"));
        tooltip.add(class_2561.method_43470("§7= §e" + formatNum(amount) + " §7个木棍"));
    }
    
    private String formatNum(long n) {
        // For example, 6561 prints plainly, 9^8 = 43046721 gives "4304.67万", and 9^10 gives
        // "34.87亿".
        if (n >= 100000000) return String.format("%.2f亿", n / 100000000.0);
        if (n >= 10000) return String.format("%.2f万", n / 10000.0);
        return String.valueOf(n);
    }
}
