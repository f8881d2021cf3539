/*
 * Defines an item whose attack modifiers come from a fixed per-tier table rather than from the
 * material passed to super. The constructor reads DAMAGES[tier] and builds one immutable multimap
 * of two modifiers. method_7844 returns that multimap for slot field_6173, and every other slot
 * falls back to super. The tooltip shows the tier's name, its damage and a material count of
 * 9^tier sticks plus twice as many planks.
 */
package com.renbevo.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;

import net.minecraft.class_1304;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1834;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_5134;

import org.jetbrains.annotations.Nullable;

public class CompressedWoodenSwordItem extends class_1829 {
    
    /**
     * Index 0 is never read by a valid tier; tiers run 1 to 10 because TIER_NAMES[tier - 1] in the
     * tooltip has only ten entries.
     */
    public static final int[] DAMAGES = {
        0,           // 0级（占位）
        50,         // 一级
        136,        // 二级
        200,        // 三级
        700,        // 四级
        1000,       // 五级
        1500,       // 六级
        2000,       // 七级
        3000,       // 八级
        10000,      // 九级
        100000000   // 十级
    };
    
    private static final String[] TIER_NAMES = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    
    private final int tier;
    private final double damage;
    private final Multimap<class_1320, class_1322> customModifiers;
    
    public CompressedWoodenSwordItem(int tier, class_1792.class_1793 settings) {
        super(class_1834.field_8922, 0, -2.4f, settings);
        this.tier = tier;
        this.damage = DAMAGES[tier];
        
        ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
        // For tier 2, 136 - 1.0 gives a modifier of 135.
        builder.put(class_5134.field_23721,
                new class_1322(field_8006, "Weapon modifier", 
                        damage - 1.0, // 减去玩家基础的1点攻击伤害
                        class_1322.class_1323.field_6328));
        builder.put(class_5134.field_23723,
                new class_1322(field_8001, "Weapon modifier",
                        -2.4, class_1322.class_1323.field_6328));
        this.customModifiers = builder.build();
    }
    
    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // Only slot field_6173 gets the table-based modifiers; for any other slot, super's result
        // is used unchanged.
        if (slot == class_1304.field_6173) {
            return customModifiers;
        }
        return super.method_7844(slot);
    }
    
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // The tier is shifted down by one because TIER_NAMES starts at tier 1, so tier 1 reads 一
        // and tier 10 reads 十.
        tooltip.add(class_2561.method_43470("§6§l" + TIER_NAMES[tier - 1] + "级压缩木剑"));
        tooltip.add(class_2561.method_43470("§c⚔ 伤害: §e" + formatNumber((long)damage)));
        // For tier 3 this reads 729 sticks and 1458 planks; for tier 10, formatNumber turns
        // 3486784401 into 34.87亿 and 6973568802 into 69.74亿.
        tooltip.add(class_2561.method_43470("§7= §e" + formatNumber((long)Math.pow(9, tier)) + " §7个木棍 + §e" + formatNumber((long)Math.pow(9, tier) * 2) + " §7个木板"));
        
        if (tier == 10) {
            tooltip.add(class_2561.method_43470("§d§l终极武器 — 一击必杀"));
        }
    }
    
    public int getTier() {
        return tier;
    }
    
    /**
     * Thresholds are checked largest first: 100000000 becomes 1.00亿, 10000 becomes 1.00万, and 2000
     * stays 2000.
     */
    private static String formatNumber(long num) {
        if (num >= 100000000) {
            return String.format("%.2f亿", num / 100000000.0);
        }
        if (num >= 10000) {
            return String.format("%.2f万", num / 10000.0);
        }
        return String.valueOf(num);
    }
}
