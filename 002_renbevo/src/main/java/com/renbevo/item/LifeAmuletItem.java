/*
 * On the server and only for a class_1657 entity, method_7888 checks whether method_6032 is 2 or
 * less. If so, and the cooldown allows, it calls method_6033 with method_6063, applies four status
 * effects, spawns particles, plays a sound and sends a message. The cooldown lives in the static
 * lastRevive map, keyed by player UUID and holding the world time of each player's last trigger.
 * That map is shared by every amulet stack and is emptied only by clearAllData.
 */
package com.renbevo.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

/**
 * 生命护符 - 濒死时自动复活并回血
 */
public class LifeAmuletItem extends class_1792 {
    
    // 每个玩家的上次复活时间
    private static final Map<UUID, Long> lastRevive = new HashMap<>();
    // 冷却时间 (5分钟 = 6000 ticks)
    private static final long COOLDOWN = 6000L;
    
    public LifeAmuletItem(class_1792.class_1793 settings) {
        super(settings);
    }
    
    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        if (world.field_9236 || !(entity instanceof class_1657 player)) {
            return;
        }
        
        // 检查是否濒死
        if (player.method_6032() <= 2f) {
            // Times come from world.method_8510. Example: a trigger at tick 10000 blocks the next
            // one until tick 16000. Several amulets on one player share one entry, since the key
            // is the player, not the stack.
            long now = world.method_8510();
            long last = lastRevive.getOrDefault(player.method_5667(), -COOLDOWN);  // never revived: no cooldown, also in a world's first 6000 ticks
            
            // 检查冷却
            if (now - last >= COOLDOWN) {
                // 复活！
                player.method_6033(player.method_6063());
                // The four class_1293 effects get 200/2, 200/2, 200/0 and 600/2 as their two
                // numeric arguments.
                player.method_6092(new class_1293(class_1294.field_5924, 200, 2));
                player.method_6092(new class_1293(class_1294.field_5907, 200, 2));
                player.method_6092(new class_1293(class_1294.field_5918, 200, 0));
                player.method_6092(new class_1293(class_1294.field_5898, 600, 2));
                
                // 记录复活时间
                lastRevive.put(player.method_5667(), now);
                
                // 特效
                if (world instanceof class_3218 sw) {
                    // Particles need a class_3218. Both bursts, of 30 and 50, are centered one
                    // block above the player's position.
                    sw.method_14199(class_2398.field_11201, 
                        player.method_23317(), player.method_23318() + 1, player.method_23321(),
                        30, 1, 1, 1, 0.1);
                    sw.method_14199(class_2398.field_11207,
                        player.method_23317(), player.method_23318() + 1, player.method_23321(),
                        50, 1, 2, 1, 0.1);
                }
                
                world.method_8396(null, player.method_24515(), 
                    class_3417.field_14931, class_3419.field_15248, 1.0f, 1.0f);
                
                player.method_7353(class_2561.method_43470("§a§l✦ 生命护符救了你!"), false);
            }
        }
    }
    
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§c§l生命护符"));
        tooltip.add(class_2561.method_43470("§7濒死时自动复活"));
        tooltip.add(class_2561.method_43470("§7冷却: §e5分钟"));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§8放在背包中自动生效"));
    }
    
    // 清理数据
    public static void clearAllData() {
        // Emptying the map lets every player trigger again at once, whatever cooldown remained.
        lastRevive.clear();
    }
}
