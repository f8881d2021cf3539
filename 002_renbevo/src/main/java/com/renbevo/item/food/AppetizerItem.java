/*
 * Defines a stackable food item for each of the seven AppetizerType constants. The constructor
 * builds the food settings from fixed numbers that every appetizer shares, so only the tooltip
 * depends on the type. method_7851 prints the type's formatting prefix joined to its flavor line,
 * then two fixed lines.
 */
package com.renbevo.item.food;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_4174;

import org.jetbrains.annotations.Nullable;

// ====== 开胃菜 ====== //
public class AppetizerItem extends class_1792 {
    public enum AppetizerType {
        OLIVE("蜜渍橄榄", "§a", "精致的开胃橄榄，让味蕾振奋", 0),
        BRUSCHETTA("番茄面包片", "§e", "烤面包搭配新鲜番茄", 0),
        SALAD("田园沙拉", "§a", "轻盈爽脆，开胃一绝", 0),
        ONION_SOUP("法式洋葱汤", "§6", "浓郁的洋葱香，回味无穷", 0),
        SHRIMP_TOAST("虾仁吐司", "§f", "弹嫩虾仁，唤醒食欲", 0),
        FRUIT_PLATTER("水果拼盘", "§d", "五彩缤纷，酸甜可口", 0),
        CHEESE_PLATE("奶酪拼盘", "§e", "浓郁乳香，增进食欲", 0);

        public final String displayName;
        public final String color;
        public final String tooltip;

        /**
         * The fourth argument is listed by every constant as 0 but is not stored, so only the
         * name, prefix and flavor text reach the item.
         */
        AppetizerType(String n, String c, String t, int usage) {
            this.displayName = n; this.color = c; this.tooltip = t;
        }
    }

    private final AppetizerType type;

    public AppetizerItem(AppetizerType type) {
        // Every appetizer gets the same settings: 16 for method_7889, 0 and 4.0F for the food
        // builder, and two class_1293 entries, each with chance 1.0F.
        super(new class_1792.class_1793()
            .method_7889(16)
            .method_19265(new class_4174.class_4175()
                .method_19238(0).method_19237(4.0F)
                .method_19240()
                .method_19239(new class_1293(class_1294.field_5903, 60, 0), 1.0F)
                .method_19239(new class_1293(class_1294.field_5922, 100, 0), 1.0F)
                .method_19242()));
        this.type = type;
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 ctx) {
        // Prefix and text are joined into one literal, so the formatting code covers the whole
        // flavor line.
        tooltip.add(class_2561.method_43470(type.color + type.tooltip));
        tooltip.add(class_2561.method_43470("§7只增加饱和度 §8- §c略微消耗饱食度"));
        tooltip.add(class_2561.method_43470("§7（在大餐前食用效果最佳）"));
    }
}
