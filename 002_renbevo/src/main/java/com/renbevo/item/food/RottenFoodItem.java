/*
 * Defines spoiled-food items whose hunger, saturation and base effect chance come from ten enum
 * constants. The constructor builds the food component inline with three effect instances, each
 * using a chance scaled from that one base value. The tooltip shows the description, a fixed
 * warning and the base chance as a whole percentage.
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

/**
 * 腐烂食物物品类。
 * <p>
 * 各种腐烂食物，有概率附带负面效果（饥饿/反胃/中毒）。
 * </p>
 */
public class RottenFoodItem extends class_1792 {

    /** 腐烂食物的类型枚举，包含名称、饥饿值、饱和度、负面效果概率及提示文本。 */
    public enum RottenType {
        /**
         * The fourth argument is the base chance, in the 0–1 range. It is used unscaled for the
         * first effect and multiplied by 0.6 and 0.4 for the other two. For example, ROTTEN_EGG at
         * 0.95 gives chances of 0.95, 0.57 and 0.38.
         */
        ROTTEN_BEEF("腐烂牛肉", 1, 0.1f, 0.80f, "§7令人作呕..."),
        ROTTEN_PORK("腐烂猪排", 1, 0.1f, 0.80f, "§7令人作呕..."),
        ROTTEN_CHICKEN("腐烂鸡肉", 1, 0.1f, 0.90f, "§7伴随着异味"),
        ROTTEN_FISH("腐烂鱼", 1, 0.1f, 0.70f, "§7臭鱼烂虾"),
        ROTTEN_CARROT("腐烂胡萝卜", 1, 0.1f, 0.60f, "§7发霉变软了"),
        ROTTEN_POTATO("腐烂马铃薯", 1, 0.1f, 0.60f, "§7绿色的是毒"),
        ROTTEN_APPLE("腐烂苹果", 1, 0.1f, 0.50f, "§7烂苹果"),
        /**
         * Bread is the only entry with hunger 2, and every entry has saturation 0.1f.
         */
        ROTTEN_BREAD("发霉面包", 2, 0.1f, 0.50f, "§7长了绿毛"),
        ROTTEN_MUSHROOM("腐烂蘑菇", 1, 0.1f, 0.90f, "§7可能有毒"),
        ROTTEN_EGG("腐烂鸡蛋", 1, 0.1f, 0.95f, "§7臭鸡蛋");

        public final String displayName;
        public final int hunger;
        public final float saturation;
        public final float effectChance;
        public final String tooltip;

        /**
         * 创建腐烂类型条目。
         *
         * @param name  显示名称
         * @param hunger 饥饿值
         * @param sat   饱和度
         * @param effectChance 负面效果的基础概率（0.0~1.0）
         * @param tip   Tooltip 描述文本
         */
        RottenType(String name, int hunger, float sat, float effectChance, String tip) {
            this.displayName = name;
            this.hunger = hunger;
            this.saturation = sat;
            this.effectChance = effectChance;
            this.tooltip = tip;
        }
    }

    /**
     * Read only by the tooltip, since the stats and chances are fixed into the settings during
     * construction.
     */
    private final RottenType type;

    /**
     * 创建腐烂食物物品。
     * <p>
     * 构建食物组件时附带三种负面效果，概率按基础概率叠加：
     * 饥饿(×1.0) + 反胃(×0.6) + 中毒(×0.4)。
     * </p>
     *
     * @param type 腐烂食物类型，决定饥饿值、饱和度和负面效果概率
     */
    public RottenFoodItem(RottenType type) {
        // Effect durations are in ticks: 100, 160 and 80 give 5, 8 and 4 seconds. Each effect
        // carries its own chance, so a single meal can apply none, some or all of them.
        super(new class_1792.class_1793()
                .method_7889(16)
                .method_19265(new class_4174.class_4175()
                        .method_19238(type.hunger)
                        .method_19237(type.saturation)
                        .method_19240()
                        // 腐烂食物主要负面效果：饥饿
                        .method_19239(new class_1293(class_1294.field_5903, 100, 1), type.effectChance)
                        .method_19239(new class_1293(class_1294.field_5916, 160, 0), type.effectChance * 0.6f)
                        .method_19239(new class_1293(class_1294.field_5899, 80, 0), type.effectChance * 0.4f)
                        .method_19242()));
        this.type = type;
    }

    /**
     * 添加 tooltip：腐烂描述、警告标记和负面效果概率。
     */
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 ctx) {
        tooltip.add(class_2561.method_43470(type.tooltip));
        tooltip.add(class_2561.method_43470("§c⚠ 可能导致饥饿/中毒/反胃"));
        // The cast truncates rather than rounds; ROTTEN_APPLE's 0.50 shows as 50%. Only the base
        // chance is shown, not the lower chances of the second and third effects.
        tooltip.add(class_2561.method_43470("§7概率: " + (int) (type.effectChance * 100) + "%"));
    }
}
