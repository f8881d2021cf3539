/*
 * Adds an item that, when used on the server, looks up the structure tag `class_7045.field_37040`
 * in the world's `class_7924.field_41246` registry and asks `method_12103` for the nearest match
 * around the player's block position. It then moves the player to a standable height in that
 * column. `method_7836` drives the whole flow: tag lookup, search, height choice through
 * `findSafeY`, teleport, two sounds, chat output, and one point of stack damage unless
 * `field_7477` is set. A missing tag or an empty search result ends in one shared "not found"
 * message. Any exception is caught and its message is sent to the player. `method_7851` builds a
 * fixed tooltip, plus a durability line for stacks where `method_7963` is true.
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
 * 要塞传送器
 * 
 * 自动寻找最近的要塞并传送过去
 */
public class StrongholdFinder extends class_1792 {

    public StrongholdFinder(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        
        // The whole search runs only when `field_9236` is false. The client falls straight to the
        // final return, which passes `field_9236` as its flag, so the two sides return different
        // results.
        if (!world.field_9236 && world instanceof class_3218 serverWorld) {
            player.method_7353(class_2561.method_43470("§e正在搜索要塞..."), true);
            
            try {
                // 获取玩家位置
                class_2338 playerPos = player.method_24515();
                
                // 使用结构搜索 - 搜索要塞结构
                Optional<class_6885.class_6888<class_3195>> strongholdTag = 
                    serverWorld.method_30349().method_30530(class_7924.field_41246)
                        .method_40266(class_7045.field_37040);
                
                // There is no early return when the tag is absent or the search yields null. Both
                // cases drop through to the same "not found" message below.
                if (strongholdTag.isPresent()) {
                    // 100 is the search radius handed to the locator, centred on the player's
                    // position. The trailing false is passed through unchanged. The second element
                    // of the returned pair is never read.
                    Pair<class_2338, class_6880<class_3195>> result = 
                        serverWorld.method_14178().method_12129().method_12103(
                            serverWorld, strongholdTag.get(), playerPos, 100, false
                        );
                    
                    // A null pair means nothing was found within the radius.
                    if (result != null) {
                        // Only this position's X and Z reach the teleport target. Its Y is
                        // replaced by `findSafeY`.
                        class_2338 strongholdPos = result.getFirst();
                        
                        // 找到安全的传送位置 (Y坐标找一个可站立的位置)
                        int safeY = findSafeY(serverWorld, strongholdPos);
                        
                        // 计算距离
                        double distance = Math.sqrt(playerPos.method_10262(strongholdPos));
                        
                        // 传送玩家
                        player.method_20620(strongholdPos.method_10263() + 0.5, safeY, strongholdPos.method_10260() + 0.5);
                        
                        // 播放音效
                        world.method_8396(null, playerPos, class_3417.field_14879, class_3419.field_15248, 1.0f, 1.0f);
                        // The first sound plays at the old position and this one at the found
                        // column. Both use the block positions computed before the move.
                        world.method_8396(null, strongholdPos, class_3417.field_14669, class_3419.field_15248, 0.5f, 1.5f);
                        
                        // 发送信息
                        player.method_7353(class_2561.method_43470(String.format("§d✦ 已传送到要塞! §7距离: §e%.0f §7格", distance)), false);
                        // Shows `safeY`, the height actually used, not the Y the search returned.
                        player.method_7353(class_2561.method_43470(String.format("§7坐标: %d, %d, %d", 
                            strongholdPos.method_10263(), safeY, strongholdPos.method_10260())), false);
                        
                        // 消耗物品耐久
                        if (!player.method_31549().field_7477) {
                            // Costs one point of damage. The callback is given the player and
                            // calls `method_20236` with the hand that held the item.
                            stack.method_7956(1, player, p -> p.method_20236(hand));
                        }
                        
                        // Success returns here, so the failure message below is only reached when
                        // no teleport happened.
                        return class_1271.method_22427(stack);
                    }
                }
                
                player.method_7353(class_2561.method_43470("§c未找到要塞! 请确保在主世界使用。"), false);
                
            } catch (Exception e) {
                // If the exception has no message, string concatenation prints "null".
                player.method_7353(class_2561.method_43470("§c搜索失败: " + e.getMessage()), false);
            }
        }

        return class_1271.method_29237(stack, world.field_9236);
    }
    
    /**
     * Returns the first y from 0 to 63 where the block and the one above it both pass
     * method_26215 and the block below does not; for example, 0 if the bottom two blocks qualify
     * and the block beneath them is not air. If none of the 64 heights qualifies, it falls back
     * to the heightmap value for this x and z.
     */
    private int findSafeY(class_3218 world, class_2338 pos) {
        // 从Y=0开始向上找可站立位置
        for (int y = 0; y < 64; y++) {
            // X and Z stay fixed and only Y moves. At y = 0, `method_10074` reads the block at y =
            // -1.
            class_2338 check = new class_2338(pos.method_10263(), y, pos.method_10260());
            if (!world.method_8320(check.method_10074()).method_26215() &&
                world.method_8320(check).method_26215() && 
                world.method_8320(check.method_10084()).method_26215()) {
                return y;
            }
        }
        // 如果找不到，返回地表高度
        return world.method_8624(class_2902.class_2903.field_13197, pos.method_10263(), pos.method_10260());
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§5§l要塞传送器").method_27692(class_124.field_1067));
        tooltip.add(class_2561.method_43470("§7右键传送到最近的要塞"));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§e特性:"));
        tooltip.add(class_2561.method_43470("§7- 自动定位要塞"));
        tooltip.add(class_2561.method_43470("§7- 直接传送"));
        tooltip.add(class_2561.method_43470("§7- 仅限主世界"));
        
        // Remaining uses are shown as `method_7936` minus `method_7919` over `method_7936`: 64 and
        // 10 give "54/64".
        if (stack.method_7963()) {
            tooltip.add(class_2561.method_43470(""));
            tooltip.add(class_2561.method_43470("§c耐久: " + (stack.method_7936() - stack.method_7919()) + "/" + stack.method_7936()));
        }
    }
}
