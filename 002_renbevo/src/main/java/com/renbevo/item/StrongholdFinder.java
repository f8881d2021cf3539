/*
 * Teleports the player to the nearest match for the class_7045.field_37040 tag, found with
 * method_12103 around the player's block position. Lookup and movement run only on the server side
 * when the world is a class_3218, and the client side just returns the stack. After a hit,
 * findSafeY picks the landing y at the structure's x/z. The player is then moved, sounds and
 * messages are sent, and the stack takes one point of damage. An empty tag, a null result or any
 * thrown exception ends in a chat message instead.
 */
package com.renbevo.item;

import com.mojang.datafixers.util.Pair;

import java.util.List;
import java.util.Optional;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2902;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_6880;
import net.minecraft.class_6885;
import net.minecraft.class_7045;
import net.minecraft.class_7924;

import org.jetbrains.annotations.Nullable;

/**
 * 要塞传送器 - 传送到世界中最近的要塞
 * 需要在主世界(overworld)使用
 */
public class StrongholdFinder extends class_1792 {
    public StrongholdFinder(class_1792.class_1793 settings) {
        super(settings);
    }
    
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        
        // The pattern variable serverWorld is bound only when world is a class_3218, and
        // everything below runs only when field_9236 is false.
        if (!world.field_9236 && world instanceof class_3218 serverWorld) {
            player.method_7353(class_2561.method_43470("§e正在搜索要塞..."), true);
            
            try {
                class_2338 playerPos = player.method_24515();
                
                // 使用结构系统定位要塞
                var structureRegistry = serverWorld.method_30349()
                    .method_30530(class_7924.field_41246);
                // An empty Optional means the registry holds nothing under this tag. That case
                // skips the search and reaches the same not-found message as a null result.
                Optional<class_6885.class_6888<class_3195>> optional = structureRegistry.method_40266(class_7045.field_37040);
                
                if (optional.isPresent()) {
                    // Only getFirst of the returned Pair is used, and a null Pair is treated as
                    // not found.
                    Pair<class_2338, class_6880<class_3195>> result = serverWorld.method_14178()
                        .method_12129()
                        .method_12103(
                            serverWorld,
                            optional.get(),
                            playerPos,
                            100,  // 搜索半径 (chunks)
                            false // 不跳过已生成的结构
                        );
                    
                    if (result != null) {
                        // strongholdPos keeps the located y. The teleport uses safeY, but the
                        // distance and the destination sound use strongholdPos and the
                        // pre-teleport playerPos. Example: a method_10262 result of 250000 gives
                        // 500, printed without decimals by %.0f.
                        class_2338 strongholdPos = result.getFirst();
                        
                        // 找到安全的Y坐标
                        int safeY = findSafeY(serverWorld, strongholdPos);
                        
                        // 计算距离
                        double distance = Math.sqrt(playerPos.method_10262(strongholdPos));
                        
                        // 传送到要塞
                        player.method_20620(strongholdPos.method_10263() + 0.5, safeY, strongholdPos.method_10260() + 0.5);
                        
                        // 播放音效 - 起始地点
                        world.method_8396(null, playerPos, class_3417.field_14879, 
                            class_3419.field_15248, 1.0F, 1.0F);
                        
                        // 播放音效 - 目的地
                        world.method_8396(null, strongholdPos, class_3417.field_14669, 
                            class_3419.field_15248, 0.5F, 1.5F);
                        
                        // 成功消息
                        player.method_7353(
                            class_2561.method_43470(String.format("§d✦ 已传送到要塞! §7距离: §e%.0f §7格", distance)),
                            false
                        );
                        // Shows the x and z the player was moved to, before the +0.5 centering,
                        // together with safeY. It is sent with true, like the searching notice.
                        player.method_7353(
                            class_2561.method_43470(String.format("§7坐标: %d, %d, %d", 
                                strongholdPos.method_10263(), safeY, strongholdPos.method_10260())),
                            true
                        );
                        
                        // 消耗耐久
                        if (!player.method_31549().field_7477) {
                            // No damage when the player's method_31549 has field_7477 set.
                            // Otherwise one point is applied, with a callback that passes the same
                            // hand to method_20236.
                            stack.method_7956(1, player, (p) -> p.method_20236(hand));
                        }
                        
                        // Returning here skips the not-found message. Every other path, including
                        // client calls and caught exceptions, reaches the final method_29237 call.
                        return class_1271.method_22427(stack);
                    }
                }
                
                // 找不到要塞
                player.method_7353(class_2561.method_43470("§c未找到要塞! 请确保在主世界使用。"), false);
                
            } catch (Exception e) {
                // Any exception from the lookup, search or teleport is reported with its message,
                // and no damage is applied.
                player.method_7353(class_2561.method_43470("§c搜索失败: " + e.getMessage()), false);
            }
        }
        
        return class_1271.method_29237(stack, world.field_9236);
    }
    
    /**
     * Scans y = 0 to 63 at the structure's x/z and returns the lowest y where the block and the
     * one above both pass method_26215 and the block below is a non-air, fluid-free floor. A
     * cavity low down wins over the surface, and y below 0 is never checked. If nothing matches,
     * the method_8624 height is used.
     */
    private int findSafeY(class_3218 world, class_2338 pos) {
        // 从 y=0 开始向上查找安全位置
        for (int y = 0; y < 64; y++) {
            // Only y varies, and x and z come from the located position. Example: with solid stone
            // up to y=20 and air at 21 and 22, y=21 is the first match.
            class_2338 checkPos = new class_2338(pos.method_10263(), y, pos.method_10260());
            var floor = world.method_8320(checkPos.method_10074());
            if (!floor.method_26215() && floor.method_26227().method_15769() &&
                world.method_8320(checkPos).method_26215() && 
                world.method_8320(checkPos.method_10084()).method_26215()) {
                return y;
            }
        }
        // 如果找不到，返回地表高度
        return world.method_8624(class_2902.class_2903.field_13197, pos.method_10263(), pos.method_10260());
    }
    
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, 
                              List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§5§l要塞传送器").method_27692(class_124.field_1067));
        tooltip.add(class_2561.method_43470("§7右键传送到最近的要塞"));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§e特性:"));
        tooltip.add(class_2561.method_43470("§7- 自动定位要塞"));
        tooltip.add(class_2561.method_43470("§7- 直接传送"));
        tooltip.add(class_2561.method_43470("§7- 仅限主世界"));
        
        // Added only when method_7963 is true. It shows method_7936 minus method_7919 over
        // method_7936, so 64 and 10 give 54/64.
        if (stack.method_7963()) {
            tooltip.add(class_2561.method_43470(""));
            tooltip.add(class_2561.method_43470("§c耐久: " + (stack.method_7936() - stack.method_7919()) + "/" + stack.method_7936()));
        }
    }
}
