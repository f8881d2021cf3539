/*
 * Rotates the clicked block's state in place on the server: clockwise normally, counter-clockwise
 * while sneaking. After a change it plays particles and a sound, sends a message and costs 1
 * durability unless field_7477 is set. A rotation that returns the same state changes nothing and
 * reports failure.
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
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2470;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

/**
 * 万能扳手工具
 * 功能：右键旋转方块
 */
public class WrenchItem extends class_1792 {
    
    public WrenchItem(class_1792.class_1793 settings) {
        super(settings);
    }
    
    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        class_1657 player = context.method_8036();
        
        // Client-side calls and calls with no player return field_5812 without reading the block,
        // so all changes, messages and durability loss happen on the server only.
        if (world.field_9236 || player == null) {
            return class_1269.field_5812;
        }

        class_2680 state = world.method_8320(pos);
        class_2680 newState = null;
        
        // 根据是否潜行决定旋转方向
        if (player.method_5715()) {
            // Shift+右键：逆时针旋转
            newState = state.method_26186(class_2470.field_11465);
        } else {
            // 普通右键：顺时针旋转
            newState = state.method_26186(class_2470.field_11463);
        }
        
        // Reference comparison: a block whose rotation returns the identical state falls through
        // to the failure message and returns field_5811.
        if (newState != state && newState != null) {
            world.method_8501(pos, newState);
            
            // 播放粒子效果和音效
            if (world instanceof class_3218 serverWorld) {
                // Adding 0.5 to each coordinate centres the particles on the block.
                serverWorld.method_14199(
                    class_2398.field_11205,
                    pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                    10, 0.3, 0.3, 0.3, 0.05
                );
            }
            
            world.method_8396(null, pos, class_3417.field_14559, class_3419.field_15245, 0.5f, 1.5f);
            
            player.method_7353(class_2561.method_43470("§a✓ 方块已旋转"), true);
            
            // 非创造模式下损耗工具耐久
            if (!player.method_31549().field_7477) {
                // The break callback passes the context's method_20287 value to method_20236.
                context.method_8041().method_7956(1, player, p -> p.method_20236(context.method_20287()));
            }
            
            return class_1269.field_5812;
        }
        
        player.method_7353(class_2561.method_43470("§c该方块无法旋转"), true);
        return class_1269.field_5811;
    }
    
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§e§l万能扳手"));
        tooltip.add(class_2561.method_43470("§7右键: 顺时针旋转方块"));
        tooltip.add(class_2561.method_43470("§7Shift+右键: 逆时针旋转"));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§8适用于有朝向的方块"));
    }
}
