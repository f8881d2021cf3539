/*
 * Lets a player jump the world clock: a sneak-use sets dawn, and a plain use moves to the next of
 * five fixed points in the 24000-tick day. Changes happen only on the server, and each one is
 * confirmed by a message and a sound.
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
 * 时间控制器方块
 */
public class TimeControllerBlock extends class_2248 {
    
    // 时间常量
    private static final long DAWN = 0L;        // 黎明
    private static final long NOON = 6000L;     // 正午
    private static final long DUSK = 12000L;    // 黄昏
    private static final long NIGHT = 13000L;   // 夜晚
    private static final long MIDNIGHT = 18000L; // 午夜
    
    public TimeControllerBlock(class_4970.class_2251 settings) {
        super(settings);
    }
    
    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // The client reports success without changing time; the server does the work.
        if (world.field_9236) {
            return class_1269.field_5812;
        }
        
        if (world instanceof class_3218 serverWorld) {
            // Shift + 右键：设置为黎明
            if (player.method_5715()) {
                serverWorld.method_29199(DAWN);
                player.method_7353(class_2561.method_43470("§e☀ 时间已设置为: §f黎明 (0)"), true);
                world.method_8396(null, pos, class_3417.field_14703, 
                              class_3419.field_15245, 1.0f, 1.5f);
            } else {
                // 普通右键：循环切换时间
                long currentTime = serverWorld.method_8532() % 24000L;
                long newTime;
                String timeName;
                
                // Picks the first checkpoint strictly after the current time: 7000 goes to 12000,
                // 12500 goes to 13000, and anything from 18000 to 23999 wraps to 0.
                if (currentTime < NOON) {
                    newTime = NOON;
                    timeName = "§e正午 (" + NOON + ")";
                } else if (currentTime < DUSK) {
                    newTime = DUSK;
                    timeName = "§6黄昏 (" + DUSK + ")";
                } else if (currentTime < NIGHT) {
                    newTime = NIGHT;
                    timeName = "§9夜晚 (" + NIGHT + ")";
                } else if (currentTime < MIDNIGHT) {
                    newTime = MIDNIGHT;
                    timeName = "§1午夜 (" + MIDNIGHT + ")";
                } else {
                    newTime = DAWN;
                    timeName = "§f黎明 (" + DAWN + ")";
                }
                
                // Writes the chosen value directly as the new time rather than adding to the
                // current one.
                serverWorld.method_29199(newTime);
                player.method_7353(class_2561.method_43470("§e⏰ 时间已设置为: " + timeName), true);
                world.method_8396(null, pos, class_3417.field_14891, 
                              class_3419.field_15245, 1.0f, 1.0f);
            }
            
            return class_1269.field_5812;
        }
        
        // Reached only if a non-client world is not a class_3218; no time is changed.
        return class_1269.field_5811;
    }
}
