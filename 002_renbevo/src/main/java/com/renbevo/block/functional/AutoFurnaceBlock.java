/*
 * Smelts items without fuel or cooking time, using recipes of type class_3956.field_17546. A
 * server-side use with a non-empty hand converts up to 64 of the held items at once. Separately, a
 * tick scheduled in method_9615 and rescheduled every 10 ticks takes one item from the first
 * adjacent container found and turns it into the recipe's result. Both paths pass results to
 * outputItem, which merges them into the container below and reports whether everything fit;
 * whatever is left over is dropped above the block.
 */
package com.renbevo.block.functional;

import java.util.Optional;

import net.minecraft.class_1263;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3861;
import net.minecraft.class_3956;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

/**
 * 自动熔炉方块
 * 
 * 功能说明：
 * 1. 手持可熔炼物品右键点击 - 将手中物品（最多64个）瞬间熔炼
 * 2. 自动从上方或四周的相邻容器取出物品熔炼 - 每10 tick熔炼一个
 * 3. 熔炼结果优先放入下方容器，放不下时掉落在方块上方
 * 
 * 使用方法：
 * - 方式1：手持矿石、生肉等可熔炼物品，右键点击自动熔炼
 * - 方式2：将箱子等容器放在熔炉上方或四周，物品会自动熔炼
 * - 在熔炉下方放置容器接收熔炼结果
 */
public class AutoFurnaceBlock extends class_2248 {
    
    public AutoFurnaceBlock(class_4970.class_2251 settings) {
        super(settings);
    }
    
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player,
            class_1268 hand, class_3965 hit) {
        if (world.field_9236) {
            return class_1269.field_5812;
        }
        
        class_1799 heldItem = player.method_5998(hand);
        if (!heldItem.method_7960()) {
            // 尝试熔炼手中的物品
            class_1277 tempInv = new class_1277(new class_1799[]{heldItem.method_7972()});
            // The recipe is matched against a one-slot class_1277 holding a copy, so the lookup
            // sees the held item without touching the hand.
            Optional<class_3861> smeltingRecipe = 
                world.method_8433().method_8132(class_3956.field_17546, tempInv, world);
            
            if (smeltingRecipe.isPresent()) {
                // The result count is overwritten with smeltCount below, so each input becomes
                // exactly one output, whatever count the recipe's result carries: 10 held items
                // give a stack of 10 results.
                class_1799 result = smeltingRecipe.get().method_8110(world.method_30349()).method_7972();
                
                // 消耗手中物品
                int smeltCount = Math.min(heldItem.method_7947(), 64);
                // heldItem is the stack in the player's hand, so shrinking it removes the items
                // directly. With 70 held, 64 are smelted and 6 stay in the hand.
                heldItem.method_7934(smeltCount);
                // outputItem shrinks result as it merges it into slots, so the stack dropped above
                // afterwards is only the part that did not fit.
                result.method_7939(smeltCount);
                
                // 将熔炼结果输出到下方容器
                if (!outputItem(world, pos, result)) {
                    // 下方容器放不下时，掉落在方块上方
                    class_2248.method_9577(world, pos.method_10084(), result);
                }
                
                // 发送消息
                player.method_7353(class_2561.method_43470("§6✦ 瞬间熔炼了 §e" + smeltCount + " §6个物品!"), true);
                
                // 播放音效
                world.method_8396(null, pos, class_3417.field_15006,
                    class_3419.field_15245, 1.0f, 1.0f);
                
                // 发送粒子效果
                if (world instanceof class_3218 serverWorld) {
                    serverWorld.method_14199(class_2398.field_11240,
                        pos.method_10263() + 0.5, pos.method_10264() + 1.0, pos.method_10260() + 0.5,
                        10, 0.3, 0.3, 0.3, 0.02);
                }
            } else {
                // The hand is left unchanged when no recipe matches.
                player.method_7353(class_2561.method_43470("§c✦ 该物品无法熔炼"), true);
            }
        } else {
            player.method_7353(class_2561.method_43470("§b✦ 手持可熔炼物品右键使用"), true);
        }
        
        return class_1269.field_5812;
    }
    
    /**
     * 定时检查相邻容器并自动熔炼
     */
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // Each run handles at most one item, so 64 items in a container are drained over 64 runs,
        // about 640 ticks at the 10-tick spacing.
        autoProcessFromAdjacentInventory(world, pos);
        // 重新安排下一次检查
        world.method_39279(pos, this, 10); // 每0.5秒检查一次
    }
    
    /**
     * 方块被放置后，启动自动处理
     */
    public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        if (!world.field_9236) {
            world.method_39279(pos, this, 10);
        }
    }
    
    /**
     * 自动从相邻库存中熔炼物品
     */
    private void autoProcessFromAdjacentInventory(class_3218 world, class_2338 pos) {
        // Only one container is used per run. If it holds nothing smeltable, the run ends even
        // when another neighbour does hold smeltable items.
        class_1263 inputInventory = findInputInventory(world, pos);
        if (inputInventory == null) return;
        
        // 尝试从输入库存熔炼一个物品
        for (int i = 0; i < inputInventory.method_5439(); i++) {
            class_1799 stack = inputInventory.method_5438(i);
            if (stack.method_7960()) continue;
            
            // 查找对应的熔炼配方
            class_1277 tempInv = new class_1277(new class_1799[]{stack.method_7972()});
            Optional<class_3861> smeltingRecipe = 
                world.method_8433().method_8132(class_3956.field_17546, tempInv, world);
            
            // Slots whose item has no smelting recipe are skipped, so the first smeltable slot in
            // slot order is the one used.
            if (smeltingRecipe.isPresent()) {
                // Unlike the hand path, the count here stays at the recipe result's own count for
                // one input.
                class_1799 result = smeltingRecipe.get().method_8110(world.method_30349()).method_7972();
                
                // 消耗一个输入物品
                stack.method_7934(1);
                // The input is consumed before the output is attempted, so a full output container
                // does not stall the block; the result is dropped above instead.
                inputInventory.method_5431();
                
                // 输出到下方容器，放不下时掉落在上方
                if (!outputItem(world, pos, result)) {
                    class_2248.method_9577(world, pos.method_10084(), result);
                }
                
                // 播放熔炼音效
                world.method_8396(null, pos, class_3417.field_15006,
                    class_3419.field_15245, 0.3f, 1.0f);
                
                return;  // 每次只处理一个物品
            }
        }
    }
    
    /**
     * 查找相邻的输入库存
     */
    private class_1263 findInputInventory(class_1937 world, class_2338 pos) {
        // 检查上方和四周共5个方向，返回找到的第一个库存
        class_2338[] checkPositions = {
            pos.method_10084(),
            pos.method_10095(),
            pos.method_10072(),
            pos.method_10078(),
            pos.method_10067()
        };
        
        // Above is checked first, then the four sides in array order. The position below, where
        // outputItem writes, is not in the list, so the output container is never drawn from as
        // input.
        for (class_2338 checkPos : checkPositions) {
            class_2586 be = world.method_8321(checkPos);
            if (be instanceof class_1263 inv) {
                return inv;
            }
        }
        
        return null;
    }
    
    /**
     * 将物品输出到下方的库存，全部放入时返回true
     */
    private boolean outputItem(class_1937 world, class_2338 pos, class_1799 stack) {
        class_2586 below = world.method_8321(pos.method_10074());
        // Without a class_1263 below, nothing is placed, and the caller drops the whole stack.
        if (below instanceof class_1263 inv) {
            for (int i = 0; i < inv.method_5439(); i++) {
                class_1799 slotStack = inv.method_5438(i);
                // An empty slot takes the whole remaining stack at once; earlier partial merges
                // have already shrunk it.
                if (slotStack.method_7960()) {
                    inv.method_5447(i, stack.method_7972());
                    inv.method_5431();
                    return true;
                }
                if (class_1799.method_31577(slotStack, stack) && slotStack.method_7947() < slotStack.method_7914()) {
                    // Example: 20 results against a slot of 60 with a limit of 64 add 4 and leave
                    // 16 for later slots. Shrinking stack here keeps the caller from dropping
                    // items that were already stored.
                    int space = slotStack.method_7914() - slotStack.method_7947();
                    int toAdd = Math.min(space, stack.method_7947());
                    slotStack.method_7933(toAdd);
                    stack.method_7934(toAdd);
                    inv.method_5431();
                    if (stack.method_7960()) return true;
                }
            }
        }
        
        // Also reached when merges filled some slots but not all; stack then holds only the
        // leftover.
        return false;
    }
}
