/*
 * Moves a player between blocks of this type stacked in the same column. onPlayerJump searches
 * upward and onPlayerSneak searches downward, both starting from the block under the player. A
 * candidate counts only if hasSpaceAbove accepts it, and teleportPlayer then places the player on
 * top of it. Neither entry point is called inside this class, so their callers decide when they
 * fire. The class keeps no fields, which matches the empty clearAllData.
 */
package com.renbevo.block.functional;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4970;

/**
 * 电梯方块 - 玩家跳跃向上传送，潜行向下传送
 */
public class ElevatorBlock extends class_2248 {

    public ElevatorBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    /**
     * 玩家跳跃事件 - 向上传送到最近的上层电梯
     */
    public static void onPlayerJump(class_1657 player, class_1937 world) {
        // This runs only when world.field_9236 is false. The block checked is the one at
        // method_10074 of the player's method_24515 position. If that block is not an
        // ElevatorBlock, the method returns without a message.
        if (world.field_9236) return;
        
        class_2338 playerPos = player.method_24515();
        class_2338 blockBelow = playerPos.method_10074();
        
        // 检查脚下是否是电梯
        if (!(world.method_8320(blockBelow).method_26204() instanceof ElevatorBlock)) {
            return;
        }
        
        // 查找上方最近的电梯
        class_2338 targetPos = findElevatorAbove(world, blockBelow);
        
        // A null target means no elevator with free space was found above, and the jump then does
        // nothing.
        if (targetPos != null) {
            teleportPlayer(player, targetPos, world);
            player.method_7353(class_2561.method_43470("§a⬆ 传送至上层电梯"), true);
        }
    }

    /**
     * 玩家潜行事件 - 向下传送到最近的下层电梯
     */
    public static void onPlayerSneak(class_1657 player, class_1937 world) {
        // The same guards as onPlayerJump apply: field_9236 must be false and the block under the
        // player must be an ElevatorBlock.
        if (world.field_9236) return;
        
        class_2338 playerPos = player.method_24515();
        class_2338 blockBelow = playerPos.method_10074();
        
        // 检查脚下是否是电梯
        if (!(world.method_8320(blockBelow).method_26204() instanceof ElevatorBlock)) {
            return;
        }
        
        // 查找下方最近的电梯
        class_2338 targetPos = findElevatorBelow(world, blockBelow);
        
        // When no usable elevator is found below, the method ends without a message.
        if (targetPos != null) {
            teleportPlayer(player, targetPos, world);
            player.method_7353(class_2561.method_43470("§b⬇ 传送至下层电梯"), true);
        }
    }

    /**
     * 向上查找电梯
     */
    private static class_2338 findElevatorAbove(class_1937 world, class_2338 currentPos) {
        // The scan walks up the same x and z, from one above the start up to, but not including,
        // method_31600. It returns the nearest elevator with room over it. Elevators without room
        // are skipped rather than ending the search.
        for (int y = currentPos.method_10264() + 1; y < world.method_31600(); y++) {
            class_2338 checkPos = new class_2338(currentPos.method_10263(), y, currentPos.method_10260());
            class_2680 state = world.method_8320(checkPos);
            
            if (state.method_26204() instanceof ElevatorBlock) {
                // 检查是否有足够空间
                if (hasSpaceAbove(world, checkPos)) {
                    return checkPos;
                }
            }
        }
        return null;
    }

    /**
     * 向下查找电梯
     */
    private static class_2338 findElevatorBelow(class_1937 world, class_2338 currentPos) {
        // This mirrors the upward scan and checks only y values strictly greater than
        // method_31607. The nearest elevator with room wins.
        for (int y = currentPos.method_10264() - 1; y > world.method_31607(); y--) {
            class_2338 checkPos = new class_2338(currentPos.method_10263(), y, currentPos.method_10260());
            class_2680 state = world.method_8320(checkPos);
            
            if (state.method_26204() instanceof ElevatorBlock) {
                // 检查是否有足够空间
                if (hasSpaceAbove(world, checkPos)) {
                    return checkPos;
                }
            }
        }
        return null;
    }

    /**
     * 检查电梯上方是否有足够空间
     */
    private static boolean hasSpaceAbove(class_1937 world, class_2338 elevatorPos) {
        class_2338 above1 = elevatorPos.method_10084();
        class_2338 above2 = elevatorPos.method_10086(2);
        
        // Both the block one above and the block two above must pass method_26215. If either
        // fails, this elevator is rejected as a destination.
        return world.method_8320(above1).method_26215() && world.method_8320(above2).method_26215();
    }

    /**
     * 传送玩家到目标位置
     */
    private static void teleportPlayer(class_1657 player, class_2338 elevatorPos, class_1937 world) {
        // 传送到电梯上方一格
        double x = elevatorPos.method_10263() + 0.5;
        // The target is centred on the block horizontally and one unit above its base. For
        // example, an elevator at (10, 64, -3) sends the player to (10.5, 65.0, -2.5).
        double y = elevatorPos.method_10264() + 1.0;
        double z = elevatorPos.method_10260() + 0.5;
        
        // The move comes before the sound call, so the sound uses the player's new coordinates
        // read back through method_23317, method_23318 and method_23321.
        player.method_20620(x, y, z);
        
        // 播放传送音效
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
            class_3417.field_14879, class_3419.field_15248, 0.5f, 1.2f);
    }
    
    /**
     * 清理所有数据
     */
    public static void clearAllData() {
        // 电梯不需要存储状态数据
    }
}
