/*
 * Hooks the after-break event so that, on the server, breaking a block while holding one of two
 * pickaxe item types spawns an extra item entity. With a BedrockPickaxeItem, a block whose state
 * reports negative hardness is passed to getSpecialDrop, and a non-empty result is spawned with a
 * message to the player. With a LuckyBlockPickaxeItem, only the one block that branch checks for
 * is dropped, through dropBlock. Both spawn paths place the entity at the block's centre and call
 * method_6982 with 10 before adding it to the world.
 */
package com.renbevo.event;

import com.renbevo.item.BedrockPickaxeItem;
import com.renbevo.item.LuckyBlockPickaxeItem;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;

/**
 * 特殊镐子挖掘掉落处理器
 *
 * 原版基岩等不可破坏方块的硬度为负数，原版不会产生掉落。
 * 此处理器在玩家破坏方块后，
 * 根据玩家手持的镐子发放掉落。
 */
public class BedrockDropHandler {

    public static void register() {
        // 注册 AFTER 事件来处理掉落
        PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, blockEntity) -> {
            // 只在服务端处理物品生成逻辑
            if (world.field_9236) return;

            class_1799 heldItem = player.method_6047();

            // 检查是否为 BedrockPickaxeItem
            if (heldItem.method_7909() instanceof BedrockPickaxeItem) {
                // The bedrock pickaxe path chooses its own drop from the block's hardness and
                // type, so it runs alone.
                handleBedrockPickaxeDrop(world, player, pos, state);
                // Returning here keeps one break from running both the bedrock pickaxe branch and
                // the lucky pickaxe branch.
                return;
            }

            // 检查是否为 LuckyBlockPickaxeItem
            if (heldItem.method_7909() instanceof LuckyBlockPickaxeItem) {
                // 挖基岩：直接掉落一个基岩
                if (state.method_27852(class_2246.field_9987)) {
                    // Only this one block gets an extra drop from the lucky pickaxe; any other
                    // block broken with it adds nothing here.
                    dropBlock(world, pos, class_2246.field_9987);
                    player.method_7353(class_2561.method_43470("§7掉落了 §8基岩 §7x1"), true);
                }
            }
        });
    }

    /**
     * 在指定位置生成方块掉落物
     */
    private static void dropBlock(class_1937 world, class_2338 pos, class_2248 block) {
        // The stack is built from the block's item form, so a block with no item form gives an
        // empty stack.
        class_1799 stack = new class_1799(block.method_8389());
        // The emptiness check skips spawning, so an empty item entity is never added.
        if (!stack.method_7960()) {
            // The 0.5 offsets centre the entity in the broken block's cell, e.g. pos (10, 64, -3)
            // gives (10.5, 64.5, -2.5).
            class_1542 itemEntity = new class_1542(world, 
                    pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, stack);
            itemEntity.method_6982(10);
            world.method_8649(itemEntity);
        }
    }

    /**
     * 挖掘不可破坏方块时的特殊掉落逻辑
     */
    private static void handleBedrockPickaxeDrop(class_1937 world,
                                                  class_1657 player,
                                                  class_2338 pos,
                                                  class_2680 state) {
        // Hardness is read from the state at this position, so it reflects the broken block's own
        // value.
        float hardness = state.method_26214(world, pos);

        // 只处理硬度为负（不可破坏）的方块
        if (hardness >= 0.0f) {
            // Any hardness of 0.0 or more, e.g. 1.5, ends here with no extra drop.
            return;
        }

        // A null result means the block is listed as giving nothing.
        class_1799 dropItem = getSpecialDrop(state.method_26204());

        // Both null and an empty stack count as no drop, so no entity and no message follow.
        if (dropItem != null && !dropItem.method_7960()) {
            // 生成掉落物实体
            class_1542 itemEntity = new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, dropItem);
            itemEntity.method_6982(10);
            world.method_8649(itemEntity);

            // 提示信息
            player.method_7353(
                    class_2561.method_43470("§a✦ §7掉落了 §f" + state.method_26204().method_9518().getString() + " §7x1"),
                    true
            );
        }
    }

    /**
     * 获取方块的特殊掉落物，无掉落时返回 null
     */
    private static class_1799 getSpecialDrop(class_2248 block) {
        // This block is tested before either exclusion list, so it always maps to this item.
        if (block == class_2246.field_9987) {
            return new class_1799(class_1802.field_8542);
        }

        // 这些方块不掉落
        if (block == class_2246.field_10124 || block == class_2246.field_10543 || block == class_2246.field_10243
                || block == class_2246.field_10382 || block == class_2246.field_10164 || block == class_2246.field_10036
                || block == class_2246.field_22089) return null;

        // 特定方块 → 掉落对应物品
        if (block == class_2246.field_10525) return new class_1799(class_1802.field_8866);
        // Each mapping returns a new single-item stack that the caller hands straight to a new
        // entity.
        if (block == class_2246.field_10395) return new class_1799(class_1802.field_8799);
        if (block == class_2246.field_10263) return new class_1799(class_1802.field_8468);
        if (block == class_2246.field_10465) return new class_1799(class_1802.field_8238);
        if (block == class_2246.field_16540) return new class_1799(class_1802.field_16538);
        if (block == class_2246.field_10499) return new class_1799(class_1802.field_8077);
        if (block == class_2246.field_10260) return new class_1799(class_1802.field_8849);
        if (block == class_2246.field_10398) return new class_1799(class_1802.field_8827);

        // 这些方块同样不掉落
        if (block == class_2246.field_10027 || block == class_2246.field_10316
                || block == class_2246.field_10613) return null;

        // 默认掉落方块物品形式
        var itemFromBlock = block.method_8389();
        // Fallback: when the block's item form is the constant compared here, the result is null;
        // otherwise one of the block's own item drops.
        if (itemFromBlock != class_1802.field_8162) {
            return new class_1799(itemFromBlock);
        }
        return null;
    }
}
