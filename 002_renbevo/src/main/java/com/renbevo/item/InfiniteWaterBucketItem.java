/*
 * When used on a block on the server, sets the position beside the clicked face to the default
 * state of class_2246.field_10382 and plays class_3417.field_14834 there. No call ever touches the
 * stack, so it can be used without limit. The tooltip adds three constant lines.
 */
package com.renbevo.item;

import java.util.List;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

/**
 * 无尽水桶 - 无限放置水
 */
public class InfiniteWaterBucketItem extends class_1792 {
    
    public InfiniteWaterBucketItem(class_1792.class_1793 settings) {
        super(settings);
    }
    
    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        // The clicked position is shifted by method_10093 toward the face from method_8038, so the
        // clicked block itself is never replaced.
        class_2338 pos = context.method_8037().method_10093(context.method_8038());
        class_1657 player = context.method_8036();
        
        // A client-side use or a null player returns field_5811 without reading the world.
        if (world.field_9236 || player == null) {
            return class_1269.field_5811;
        }
        
        // 只在空气或可替换方块上放置
        if (!world.method_8320(pos).method_26215() && !world.method_8320(pos).method_45474()) {
            return class_1269.field_5811;
        }
        
        // 放置水
        world.method_8501(pos, class_2246.field_10382.method_9564());
        world.method_8396(null, pos, class_3417.field_14834, class_3419.field_15245, 1.0f, 1.0f);
        
        return class_1269.field_5812;
    }
    
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§b§l无尽水桶"));
        tooltip.add(class_2561.method_43470("§7无限放置水源"));
        tooltip.add(class_2561.method_43470("§8永不消耗"));
    }
}
