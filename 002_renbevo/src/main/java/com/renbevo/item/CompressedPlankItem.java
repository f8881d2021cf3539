/*
 * Compressed plank item whose only behavior is a tooltip. It names the tier and shows the plank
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
 * 压缩木材物品
 * 一级压缩木板 = 9 木板
 * 二级压缩木板 = 81 木板
 * 三级压缩木板 = 729 木板
 * n级压缩木板 = 9^n 木板
 */
public class CompressedPlankItem extends class_1792 {
    /**
     * Must be between 1 and 10, since the tooltip indexes NAMES with tier - 1.
     */
    private final int tier;
    
    private static final String[] NAMES = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    
    public CompressedPlankItem(int tier, class_1792.class_1793 settings) {
        super(settings);
        this.tier = tier;
    }
    
    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // Math.pow returns a double; the powers of 9 up to tier 10 (3486784401) are exact, and the
        // long cast keeps values past int range.
        long amount = (long) Math.pow(9, tier);
        tooltip.add(class_2561.method_43470("§6" + NAMES[tier - 1] + "级压缩木板"));
        tooltip.add(class_2561.method_43470("§7= §e" + formatNum(amount) + " §7个木板"));
    }
    
    private String formatNum(long n) {
        // Worked values: 729 prints as-is, 59049 gives "5.90万", 9^9 = 387420489 gives "3.87亿", and
        // 9^10 gives "34.87亿".
        if (n >= 100000000) return String.format("%.2f亿", n / 100000000.0);
        if (n >= 10000) return String.format("%.2f万", n / 10000.0);
        return String.valueOf(n);
    }
}
