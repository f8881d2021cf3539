/*
 * Cycles the weather on use: a sneak-use forces clear weather, and a plain use steps clear to
 * rain, rain to storm, and storm back to clear. Each step calls method_27910 with two durations
 * and two flags, then confirms with a message and a sound; only the server acts.
 */
package com.renbevo.block.functional;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

/**
 * 天气控制器方块
 */
public class WeatherControllerBlock extends class_2248 {
    
    public WeatherControllerBlock(class_4970.class_2251 settings) {
        super(settings);
    }
    
    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        if (world.field_9236) {
            return class_1269.field_5812;
        }
        
        if (world instanceof class_3218 serverWorld) {
            // Shift + 右键：设置为晴天
            if (player.method_5715()) {
                // Clear weather: 6000 as the first duration, 0 as the second, and both flags
                // false.
                serverWorld.method_27910(6000, 0, false, false);
                player.method_7353(class_2561.method_43470("§e☀ 天气已设置为: §f晴天"), true);
                world.method_8396(null, pos, class_3417.field_14703, 
                              class_3419.field_15245, 1.0f, 1.5f);
            } else {
                // 普通右键：循环切换天气
                if (serverWorld.method_8546()) {
                    // 雷暴 -> 晴天
                    serverWorld.method_27910(6000, 0, false, false);
                    player.method_7353(class_2561.method_43470("§e☀ 天气已设置为: §f晴天"), true);
                } else if (serverWorld.method_8419()) {
                    // 雨天 -> 雷暴
                    serverWorld.method_27910(0, 6000, true, true);
                    player.method_7353(class_2561.method_43470("§e⚡ 天气已设置为: §c雷暴"), true);
                } else {
                    // 晴天 -> 雨天
                    serverWorld.method_27910(0, 6000, true, false);
                    player.method_7353(class_2561.method_43470("§e🌧 天气已设置为: §b雨天"), true);
                }
                world.method_8396(null, pos, class_3417.field_14891, 
                              class_3419.field_15245, 1.0f, 1.0f);
            }
            
            return class_1269.field_5812;
        }
        
        // Returned only if a non-client world is not a class_3218, so no weather changes.
        return class_1269.field_5811;
    }
}
