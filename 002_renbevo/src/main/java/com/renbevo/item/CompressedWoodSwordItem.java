/*
 * Sword item whose tier, from 1 to 10, selects a fixed damage from a table and sets durability to
 * tier × 500. Each hit deals that damage through a source built from the attacker and spends one
 * durability. The tooltip shows the tier name, the damage, the 9^tier material note and, for tier
 * 10, an extra line.
 */
package com.renbevo.item;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

/**
 * 压缩木剑
 * 需要指数级增加的木材制作
 * 攻击力随等级增加
 * 最终木剑：一击必杀 (十级压缩木剑)
 */
public class CompressedWoodSwordItem extends class_1792 {
    private final int tier;
    private final int damage;
    
    private static final String[] NAMES = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    // 各等级的伤害
    private static final int[] DAMAGES = {50, 136, 200, 700, 1000, 1500, 2000, 3000, 10000, 100000000};
    
    public CompressedWoodSwordItem(int tier, class_1792.class_1793 settings) {
        // For example, tier 3 gives 1500 durability.
        super(settings.method_7895(tier * 500)); // 耐久度随等级增加
        this.tier = tier;
        this.damage = DAMAGES[tier - 1];
    }
    
    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // 按等级造成额外伤害
        target.method_5643(target.method_48923().method_48802((class_1657) attacker), damage);
        
        // Costs one durability point per hit.
        stack.method_7956(1, attacker, e -> e.method_20236(class_1268.field_5808));
        return true;
    }
    
    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§6§l" + NAMES[tier - 1] + "级压缩木剑"));
        tooltip.add(class_2561.method_43470("§c⚔ 伤害: §e" + formatNum(damage)));
        tooltip.add(class_2561.method_43470("§7需要9^" + tier + "个木棍和木板"));
        
        // Only tier 10 gets the extra closing line.
        if (tier == 10) {
            tooltip.add(class_2561.method_43470("§d§l终极武器 - 一击必杀"));
        }
    }
    
    private String formatNum(long n) {
        // Any value from 100000000 up prints as the fixed "1亿"; in DAMAGES only the tier 10 value
        // reaches it. Smaller values print as whole numbers, so 10000 shows as "10000".
        if (n >= 100000000) return "1亿";
        if (n >= 10000) return String.format("%.0f", (double)n);
        return String.valueOf(n);
    }
}
