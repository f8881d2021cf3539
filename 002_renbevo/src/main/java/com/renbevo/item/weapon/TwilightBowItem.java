/*
 * Defines a bow item that multiplies the value of method_7881 by 0.7. Its method_7840 converts the
 * remaining-tick count back to the unscaled scale before passing it to the superclass, so elapsed
 * ticks count against the shortened total. That conversion relies on method_7881 returning the
 * shortened value.
 */
package com.renbevo.item.weapon;

import java.util.List;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_124;
import net.minecraft.class_1309;
import net.minecraft.class_1753;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

/**
 * 暮光之弓
 * 
 * - 使用时间缩短30%
 */
public class TwilightBowItem extends class_1753 {

    public TwilightBowItem() {
        // Durability is set to 1000, with the same rarity as the other items.
        super(new FabricItemSettings().rarity(class_1814.field_8904).maxDamage(1000));
    }

    @Override
    public void method_7851(class_1799 stack,
            class_1937 world,
            List<class_2561> tooltip,
            class_1836 context) {
        tooltip.add(class_2561.method_43470("§5暮光之箭，穿透黑暗！")
                .method_27692(class_124.field_1076));
        tooltip.add(class_2561.method_43470("§d射速提升30%，箭矢穿透效果")
                .method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470("§8来自暮光森林巫妖的力量")
                .method_27692(class_124.field_1063));
    }

    /* 使用时间更短 */
    @Override
    public int method_7881(class_1799 stack) {
        // 使用时间减少30%
        return (int) (super.method_7881(stack) * 0.7f);
    }

    /* 拉弓进度按缩短后的时间计算 */
    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        int maxUse = this.method_7881(stack);
        // Elapsed ticks are divided by 0.7. With maxUse 700 and remainingUseTicks 630, elapsed 70
        // becomes 100, so super receives 600. The int casts here and in method_7881 truncate.
        super.method_7840(stack, world, user, maxUse - (int) ((maxUse - remainingUseTicks) / 0.7f));
    }
}
