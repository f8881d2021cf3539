/*
 * Defines a family of food items. Each item's nutrition, rarity and potion effects come from one
 * of twelve enum constants. The constructor passes the constant to buildFood, which sets hunger
 * and saturation from the enum and then adds a fixed set of effect instances chosen by a switch on
 * the constant. The finished component goes into the item settings, together with 16 passed to
 * method_7889 and the enum's rarity. The tooltip reads the stored type back and prints a colored
 * marker line followed by the enum's description line.
 */
package com.renbevo.item.food;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_4174;

import org.jetbrains.annotations.Nullable;

/**
 * 魔法食物物品 - 12种附带药水效果的神奇食物。
 * <p>
 * 每种食物拥有色彩主题、药水效果组合和持续时间。
 * </p>
 */
public class MagicFoodItem extends class_1792 {

    /**
     * 魔法食物类型枚举，包含每种食物的显示名、颜色、提示、饥饿值、饱和度和稀有度。
     */
    public enum MagicFoodType {
        /** 星光蛋糕 — 增益：夜视+再生III×3分钟，饥饿值10，饱和度1.5 */
        STARLIGHT_CAKE("星光蛋糕", "§e", "§7夜晚食用: 夜视+再生 × 3分钟", 10, 1.5f, class_1814.field_8903),
        /** 龙果大餐 — 增益：力量IV+速度III×2分钟，饥饿值8，饱和度1.2 */
        DRAGON_FRUIT_DISH("龙果大餐", "§c", "§7力量IV + 速度III × 2分钟", 8, 1.2f, class_1814.field_8904),
        /** 月光饼 — 增益：隐身×5分钟，饥饿值4，饱和度0.8 */
        MOON_COOKIE("月光饼", "§b", "§7潜行时隐身 × 5分钟", 4, 0.8f, class_1814.field_8907),
        /** 凤凰翅膀 — 增益：防火+速度V×3分钟，饥饿值9，饱和度1.5 */
        PHOENIX_WING("凤凰翅膀", "§6", "§7防火 + 速度V × 3分钟", 9, 1.5f, class_1814.field_8903),
        /** 云絮棉花糖 — 增益：缓慢下落×5分钟 + 速度II，饥饿值3，饱和度0.5 */
        CLOUD_FLOSS("云絮棉花糖", "§f", "§7缓慢下落 × 5分钟 + 速度II", 3, 0.5f, class_1814.field_8907),
        /** 岩浆布丁 — 增益：防火+力量III×5分钟，饥饿值7，饱和度1.0 */
        LAVA_PUDDING("岩浆布丁", "§c", "§7防火 + 力量III × 5分钟", 7, 1.0f, class_1814.field_8903),
        /** 虚空果冻 — 增益：缓慢下落+隐身（70%）×3分钟，饥饿值5，饱和度0.8 */
        VOID_JELLY("虚空果冻", "§5", "§7缓慢下落 + 潜行 × 3分钟", 5, 0.8f, class_1814.field_8903),
        /** 彩虹汤 — 增益：幸运III+再生II+急迫II×2分钟，饥饿值6，饱和度1.0 */
        RAINBOW_SOUP("彩虹汤", "§d", "§7随机3种正面效果 × 2分钟", 6, 1.0f, class_1814.field_8903),
        /** 远古饼干 — 增益：幸运V+急迫II×10分钟，饥饿值3，饱和度0.5 */
        ANCIENT_BISCUIT("远古饼干", "§6", "§7幸运V + 急迫II × 10分钟", 3, 0.5f, class_1814.field_8904),
        /** 水晶浆果 — 增益：再生III×2分钟，饥饿值4，饱和度1.2 */
        CRYSTAL_BERRY("水晶浆果", "§b", "§7再生III × 2分钟", 4, 1.2f, class_1814.field_8907),
        /** 雷霆蘑菇 — 增益：速度V×1分钟，饥饿值5，饱和度0.8 */
        THUNDER_MUSHROOM("雷霆蘑菇", "§e", "§7速度V × 1分钟（闪电加速）", 5, 0.8f, class_1814.field_8903),
        /** 黑曜松露 — 增益：抗性IV×5分钟，饥饿值8，饱和度1.5 */
        OBSIDIAN_TRUFFLE("黑曜松露", "§8", "§7抗性IV × 5分钟", 8, 1.5f, class_1814.field_8904);

        public final String displayName;
        /**
         * Formatting-code prefix that is prepended only to the marker line of the tooltip.
         */
        public final String color;
        /**
         * Printed as-is as the second tooltip line, so it carries its own § prefix.
         */
        public final String tooltip;
        public final int hunger;
        public final float saturation;
        /**
         * Passed to method_7894 when the item settings are built in the constructor.
         */
        public final class_1814 rarity;

        /**
         * 创建魔法食物类型条目。
         *
         * @param name  显示名称
         * @param color 颜色代码（如 "§e"）
         * @param tip   Tooltip 副标题
         * @param hunger 饥饿值
         * @param sat   饱和度
         * @param rar   稀有度
         */
        MagicFoodType(String name, String color, String tip, int hunger, float sat, class_1814 rar) {
            this.displayName = name;
            this.color = color;
            this.tooltip = tip;
            this.hunger = hunger;
            this.saturation = sat;
            this.rarity = rar;
        }
    }

    /**
     * Read only by the tooltip, because the food stats are fixed into the settings during
     * construction.
     */
    private final MagicFoodType type;

    /**
     * 创建魔法食物物品。
     *
     * @param type 魔法食物类型（决定饥饿值、饱和度、药水效果和稀有度）
     */
    public MagicFoodItem(MagicFoodType type) {
        // buildFood runs as part of the super call, before this.type is assigned. That is why it
        // is static and takes the type as an argument instead of reading the field.
        super(new class_1792.class_1793()
                .method_7889(16)
                .method_7894(type.rarity)
                .method_19265(buildFood(type)));
        this.type = type;
    }

    /**
     * 根据魔法食物类型构建对应的食物组件，包含饥饿值、饱和度和药水效果。
     *
     * @param t 魔法食物类型
     * @return 构建好的 {@link class_4174} 实例
     */
    private static class_4174 buildFood(MagicFoodType t) {
        // method_19240 is applied to every type, with no per-type choice, before any effects are
        // added.
        class_4174.class_4175 b = new class_4174.class_4175()
                .method_19238(t.hunger)
                .method_19237(t.saturation)
                .method_19240();

        // Durations are in ticks, built as minutes × 60 × 20. For example, 3 * MIN * SEC = 3 × 60
        // × 20 = 3600 ticks for three minutes.
        int SEC = 20;
        int MIN = 60;

        // 为每种食物分配独特的药水效果组合
        switch (t) {
            // Each case adds one to three effects. The third constructor argument is one less than
            // the level named in the enum docs, so 2 means III and 0 means the base level. The
            // float after each effect is its chance of being applied.
            case STARLIGHT_CAKE -> {
                b.method_19239(new class_1293(class_1294.field_5925, 3 * MIN * SEC, 0), 1.0f);
                b.method_19239(new class_1293(class_1294.field_5924, 3 * MIN * SEC, 2), 1.0f);
            }
            case DRAGON_FRUIT_DISH -> {
                b.method_19239(new class_1293(class_1294.field_5910, 2 * MIN * SEC, 3), 1.0f);
                b.method_19239(new class_1293(class_1294.field_5904, 2 * MIN * SEC, 2), 1.0f);
            }
            case MOON_COOKIE -> {
                b.method_19239(new class_1293(class_1294.field_5905, 5 * MIN * SEC, 0), 1.0f);
            }
            case PHOENIX_WING -> {
                b.method_19239(new class_1293(class_1294.field_5918, 3 * MIN * SEC, 0), 1.0f);
                b.method_19239(new class_1293(class_1294.field_5904, 3 * MIN * SEC, 4), 1.0f);
            }
            case CLOUD_FLOSS -> {
                b.method_19239(new class_1293(class_1294.field_5906, 5 * MIN * SEC, 0), 1.0f);
                b.method_19239(new class_1293(class_1294.field_5904, 5 * MIN * SEC, 1), 1.0f);
            }
            case LAVA_PUDDING -> {
                b.method_19239(new class_1293(class_1294.field_5918, 5 * MIN * SEC, 0), 1.0f);
                b.method_19239(new class_1293(class_1294.field_5910, 5 * MIN * SEC, 2), 1.0f);
            }
            case VOID_JELLY -> {
                b.method_19239(new class_1293(class_1294.field_5906, 3 * MIN * SEC, 0), 1.0f);
                // This is the only effect here with a chance below 1.0f. At 0.7f it is added on
                // roughly seven meals in ten, while the first effect of this case is always
                // applied.
                b.method_19239(new class_1293(class_1294.field_5905, 3 * MIN * SEC, 0), 0.7f);
            }
            case RAINBOW_SOUP -> {
                b.method_19239(new class_1293(class_1294.field_5926, 2 * MIN * SEC, 2), 1.0f);
                b.method_19239(new class_1293(class_1294.field_5924, 2 * MIN * SEC, 1), 1.0f);
                b.method_19239(new class_1293(class_1294.field_5917, 2 * MIN * SEC, 1), 1.0f);
            }
            case ANCIENT_BISCUIT -> {
                // 10 × 60 × 20 = 12000 ticks, the longest duration in this switch.
                b.method_19239(new class_1293(class_1294.field_5926, 10 * MIN * SEC, 4), 1.0f);
                b.method_19239(new class_1293(class_1294.field_5917, 10 * MIN * SEC, 1), 1.0f);
            }
            case CRYSTAL_BERRY -> {
                b.method_19239(new class_1293(class_1294.field_5924, 2 * MIN * SEC, 2), 1.0f);
            }
            case THUNDER_MUSHROOM -> {
                // MIN * SEC alone gives 1200 ticks, which is one minute.
                b.method_19239(new class_1293(class_1294.field_5904, MIN * SEC, 4), 1.0f);
            }
            case OBSIDIAN_TRUFFLE -> {
                b.method_19239(new class_1293(class_1294.field_5907, 5 * MIN * SEC, 3), 1.0f);
            }
        }

        // Finishes the builder only after the switch has added every effect for this type.
        return b.method_19242();
    }

    /**
     * 添加 tooltip 信息：魔法食物标识和效果描述。
     */
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 ctx) {
        // The type's color prefix styles only this marker line. The second line's styling comes
        // from the enum text itself.
        tooltip.add(class_2561.method_43470(type.color + "✦ 魔法食物"));
        tooltip.add(class_2561.method_43470(type.tooltip));
    }
}
