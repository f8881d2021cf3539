/*
 * Extends class_2304 so a plain use opens a crafting screen, while a Shift use or a tick every 20
 * ticks runs tryAutoCraft. tryAutoCraft treats the first nine slots of the container above as a
 * 3-by-3 grid and copies them into a scratch grid. It then walks the recipes of type
 * class_3956.field_17545 until one matches and its result fits in the container below. canOutput
 * and outputToInventory use the same slot tests, so a result that passes the check is placed whole
 * in one slot before any ingredient is taken. The tick cycle starts in method_9615, and each tick
 * schedules the next one.
 */
package com.renbevo.block.functional;

import java.util.List;

import net.minecraft.class_1263;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1714;
import net.minecraft.class_1715;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2304;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.minecraft.class_3914;
import net.minecraft.class_3917;
import net.minecraft.class_3955;
import net.minecraft.class_3956;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_747;

/**
 * 自动工作台方块
 * 
 * 功能说明：
 * 1. 右键点击打开原版工作台界面
 * 2. Shift + 右键点击尝试自动合成
 * 3. 以上方容器前9个槽位作为合成网格读取材料
 * 4. 将合成结果输出到下方容器
 * 5. 放置后每20 tick自动尝试合成一次
 * 
 * 技术特点：
 * - 继承自原版CraftingTableBlock，复用原版界面
 * - 扩展了自动化功能：从上方容器取材料，输出到下方容器
 */
public class AutoCraftingTableBlock extends class_2304 {
    /**
     * Built once from a translation key and reused as the title of the screen opened on each plain
     * use.
     */
    private static final class_2561 TITLE = class_2561.method_43471("container.crafting");
    
    public AutoCraftingTableBlock(class_4970.class_2251 settings) {
        super(settings);
    }
    
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player,
            class_1268 hand, class_3965 hit) {
        // 如果玩家按住Shift，尝试自动合成
        if (player.method_5715()) {
            // Crafting runs only on the server; on the client the Shift branch returns the same
            // value without crafting or sending messages.
            if (!world.field_9236 && world instanceof class_3218 serverWorld) {
                boolean success = tryAutoCraft(serverWorld, pos);
                if (success) {
                    player.method_7353(class_2561.method_43470("§a✦ 合成成功!"), true);
                } else {
                    player.method_7353(class_2561.method_43470("§c✦ 无法合成 - 检查上方箱子配方和下方箱子空间"), true);
                }
            }
            return class_1269.field_5812;
        }
        
        // 普通右键打开工作台界面
        if (!world.field_9236) {
            // A plain use on the server side opens a crafting screen tied to this position. Vanilla's
            // canUse wants a vanilla crafting table there, so the screen checks for this block instead.
            player.method_17355(new class_747((syncId, inventory, playerEntity) -> new class_1714(syncId, inventory,
                class_3914.method_17392(world, pos)) {
                // Besides the block check, the viewer must be within 64.0 of the block centre as
                // measured by method_5649; this method_7597 returns true only while both
                // conditions hold.
                @Override public boolean method_7597(class_1657 viewer) {
                    return world.method_8320(pos).method_27852(AutoCraftingTableBlock.this)
                        && viewer.method_5649(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5) <= 64.0;
                }
            }, TITLE));
            player.method_7281(class_3468.field_15368);
        }
        return class_1269.field_5812;
    }
    
    /**
     * 周期性尝试自动合成
     */
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // Runs whether or not crafting succeeds; without the rescheduling below, the block would
        // craft once after placement and then stop.
        tryAutoCraft(world, pos);
        // 重新安排下一次检查
        world.method_39279(pos, this, 20); // 每秒检查一次
    }
    
    /**
     * 方块被放置后开始周期性检查
     */
    public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        if (!world.field_9236) {
            world.method_39279(pos, this, 20);
        }
    }
    
    /**
     * 尝试自动合成
     * 逻辑：
     * 1. 从上方容器的前9个槽位读取材料
     * 2. 查找与之匹配的3x3工作台配方
     * 3. 如果能合成，将结果输出到下方容器
     */
    private boolean tryAutoCraft(class_3218 world, class_2338 pos) {
        // 获取上方的容器作为输入
        class_2586 inputBE = world.method_8321(pos.method_10084());
        // The input must be a block entity that is a class_1263 with at least nine slots; slots
        // after the ninth are never read.
        if (!(inputBE instanceof class_1263 inputInv)) {
            return false;
        }
        
        // 输入容器至少需要9个槽位
        if (inputInv.method_5439() < 9) {
            return false;
        }
        
        // 获取下方的容器作为输出
        class_2586 outputBE = world.method_8321(pos.method_10074());
        // Returning before any recipe lookup means a missing output container leaves the input
        // untouched.
        if (!(outputBE instanceof class_1263 outputInv)) {
            return false;
        }
        
        // 创建一个3x3合成库存用于配方匹配
        class_1715 tempInv = new class_1715(new class_1703(class_3917.field_17333, -1) {
            // The scratch grid's handler is never shown to anyone: it rejects every viewer, its
            // method_7601 returns class_1799.field_8037, and syncId -1 ties it to no screen.
            @Override public boolean method_7597(class_1657 player) { return false; }
            @Override public class_1799 method_7601(class_1657 player, int index) { return class_1799.field_8037; }
        }, 3, 3);
        boolean hasItems = false;
        
        // Slot i of the input becomes index i of the 3-wide grid, so slots 0–2 form the top row,
        // 3–5 the middle row and 6–8 the bottom row. The grid holds copies rather than the
        // container's own stacks.
        for (int i = 0; i < 9; i++) {
            class_1799 stack = inputInv.method_5438(i);
            if (!stack.method_7960()) {
                tempInv.method_5447(i, stack.method_7972());
                hasItems = true;
            }
        }
        
        // An empty grid is rejected before the recipe scan, so an idle table does no recipe lookup
        // on each tick.
        if (!hasItems) {
            return false;
        }
        
        // 遍历所有配方，找到匹配的
        List<class_3955> recipes = world.method_8433().method_30027(class_3956.field_17545);
        // The first recipe that fits 3 by 3, matches, and whose result fits below wins. A match
        // whose result does not fit is skipped, and the scan goes on to later recipes.
        for (class_3955 recipe : recipes) {
            if (recipe.method_8113(3, 3) && matchesGrid(recipe, tempInv, world)) {
                // 获取配方结果
                class_1799 output = recipe.method_8110(world.method_30349()).method_7972();
                
                // The result is a copy, so merging it into the output cannot alter the recipe's
                // own stack. An empty result counts as no match.
                if (!output.method_7960() && canOutput(outputInv, output)) {
                    // 输出到下方容器
                    outputToInventory(outputInv, output);
                    
                    // 从输入容器消耗材料
                    class_2371<class_1799> remainders = recipe.method_8111(tempInv);
                    // Remainders are computed from the scratch grid, which still holds the copies
                    // taken before crafting, so index i lines up with input slot i.
                    for (int i = 0; i < 9; i++) {
                        // Output is placed first, then exactly one item is taken from every
                        // non-empty slot among the first nine. A remainder (an empty bucket or
                        // bottle) goes back into its slot, or drops at the table if the slot is
                        // not empty.
                        class_1799 inputStack = inputInv.method_5438(i);
                        if (!inputStack.method_7960()) {
                            // The container's live stack is shrunk in place. A slot holding 1 item
                            // becomes empty and takes its remainder; a slot holding 3 keeps 2, and
                            // its remainder is dropped at the table.
                            inputStack.method_7934(1);
                            if (!remainders.get(i).method_7960()) {
                                if (inputStack.method_7960()) inputInv.method_5447(i, remainders.get(i));
                                else method_9577(world, pos, remainders.get(i));
                            }
                        }
                    }
                    
                    // 标记库存已更改
                    inputInv.method_5431();
                    outputInv.method_5431();
                    
                    // 播放音效
                    world.method_8396(null, pos, class_3417.field_22463, 
                                  class_3419.field_15245, 0.5f, 1.0f);
                    
                    return true;
                }
            }
        }
        
        return false;
    }
    
    /**
     * 检查库存材料是否匹配配方
     */
    private boolean matchesGrid(class_3955 recipe, class_1715 grid, class_1937 world) {
        // The recipe matches the 3x3 grid as in a crafting table: a smaller shaped recipe may sit
        // anywhere in it (also mirrored), a shapeless one in any order.
        return recipe.method_8115(grid, world);
    }
    
    /**
     * 检查输出库存是否能容纳物品
     */
    private boolean canOutput(class_1263 inv, class_1799 stack) {
        for (int i = 0; i < inv.method_5439(); i++) {
            class_1799 slotStack = inv.method_5438(i);
            if (slotStack.method_7960()) {
                return true;
            }
            if (class_1799.method_31577(slotStack, stack)) {
                // Example: a slot holding 60 of the same item with a limit of 64 accepts an output
                // of 4 (total 64) but not 5 (total 65), and the scan moves on to later slots.
                if (slotStack.method_7947() + stack.method_7947() <= slotStack.method_7914()) {
                    return true;
                }
            }
        }
        return false;
    }
    
    /**
     * 将物品输出到库存中
     */
    private void outputToInventory(class_1263 inv, class_1799 stack) {
        // Uses the same scan order and tests as canOutput, so after canOutput returns true this
        // stops at the same slot. If nothing fits, nothing is placed.
        for (int i = 0; i < inv.method_5439(); i++) {
            class_1799 slotStack = inv.method_5438(i);
            if (slotStack.method_7960()) {
                inv.method_5447(i, stack.method_7972());
                return;
            }
            if (class_1799.method_31577(slotStack, stack)
                    && slotStack.method_7947() + stack.method_7947() <= slotStack.method_7914()) {
                // Grows the existing stack by the full output count; the size test above keeps the
                // total within method_7914.
                slotStack.method_7933(stack.method_7947());
                return;
            }
        }
    }
}
