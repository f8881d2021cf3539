/*
 * Defines a food item for each BurntType constant, and every item passes 64 to method_7889. The
 * hunger and saturation numbers come straight from the constant: type.hunger goes to method_19238
 * and type.saturation to method_19237. method_7851 shows the constant's own tooltip string, which
 * already carries its formatting code, followed by two fixed lines.
 */
package com.renbevo.item.food;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_4174;

import org.jetbrains.annotations.Nullable;

public class BurntMeatItem extends class_1792 {
    /**
     * Hunger here runs from 3 to 8, while saturation stays between 0.1F and 0.3F. Editing a
     * constant changes the food of every item built from it.
     */
    public enum BurntType {
        BURNT_STEAK("烤焦的牛排", 8, 0.3F, "§8过熟了，有点苦"),
        BURNT_PORK("烤焦的猪排", 6, 0.2F, "§8碳化的口感"),
        BURNT_CHICKEN("烤焦的鸡肉", 6, 0.2F, "§8黑乎乎的鸡肉"),
        BURNT_FISH("烤焦的鱼", 5, 0.2F, "§8焦糊了"),
        BURNT_POTATO("烤焦的土豆", 3, 0.1F, "§8全黑了"),
        BURNT_RABBIT("烤焦的兔肉", 5, 0.2F, "§8兔子也难逃一劫"),
        BURNT_MUTTON("烤焦的羊肉", 6, 0.2F, "§8焦羊"),
        BURNT_COD("烤焦的鳕鱼", 5, 0.2F, "§8变成炭了");

        public final String displayName;
        public final int hunger;
        public final float saturation;
        public final String tooltip;

        BurntType(String n, int h, float s, String t) {
            this.displayName = n; this.hunger = h; this.saturation = s; this.tooltip = t;
        }
    }

    private final BurntType type;

    public BurntMeatItem(BurntType type) {
        super(new class_1792.class_1793()
            .method_7889(64)
            .method_19265(new class_4174.class_4175()
                .method_19238(type.hunger)
                .method_19237(type.saturation)
                .method_19242()));
        this.type = type;
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 ctx) {
        tooltip.add(class_2561.method_43470(type.tooltip));
        tooltip.add(class_2561.method_43470("§7饱食度恢复正常，但饱和度很低"));
        tooltip.add(class_2561.method_43470("§7（会比正常烤熟更快感到饥饿）"));
    }
}
