/*
 * Item that places a camouflage trapdoor and remembers which block it should imitate. Sneak-use on
 * a block stores that block's registry id as a string under the "DisguisedBlock" key of the
 * stack's NBT. Ordinary use runs the parent placement and then, only when world.field_9236 is
 * false, copies that stored id into the placed CamouflageTrapdoorBlockEntity. The tooltip reads
 * the same key, so all three paths share one string format. The id has to be chosen before placing
 * for the placed trapdoor to receive it.
 */
package com.renbevo.item;

import com.renbevo.block.CamouflageTrapdoorBlock;
import com.renbevo.block.CamouflageTrapdoorBlockEntity;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

/**
 * 伪装陷阱方块物品
 * Shift+右键方块 - 选择伪装
 * 右键放置 - 放置陷阱
 */
public class CamouflageTrapdoorItem extends class_1747 {
    
    public CamouflageTrapdoorItem(class_2248 block, class_1792.class_1793 settings) {
        super(block, settings);
    }
    
    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        class_1657 player = context.method_8036();
        context.method_20287();
        class_1799 stack = context.method_8041();
        
        // Returns field_5811 before anything else runs, since both branches below message the
        // player.
        if (player == null) {
            return class_1269.field_5811;
        }
        
        // Shift+右键方块 - 选择伪装
        if (player.method_5715()) {
            // Reads the clicked block itself, not the neighbouring cell where a placement would
            // land.
            class_2680 targetState = world.method_8320(pos);
            class_2248 targetBlock = targetState.method_26204();
            
            // 不能选择空气及部分特殊方块
            if (targetBlock.method_9564().method_26215() || 
                targetBlock == class_2246.field_10382 ||
                targetBlock == class_2246.field_10164 ||
                targetBlock == class_2246.field_9987) {
                // Only the message depends on world.field_9236; the field_5814 result is returned
                // in both cases.
                if (!world.field_9236) {
                    player.method_7353(class_2561.method_43470("§c✗ 无法伪装成此方块!"), true);
                }
                return class_1269.field_5814;
            }
            
            // 保存伪装方块ID到物品NBT
            class_2487 nbt = stack.method_7948();
            // Stored as the id's string form and parsed back with new class_2960 both at placement
            // and in the tooltip.
            class_2960 blockId = class_7923.field_41175.method_10221(targetBlock);
            nbt.method_10582("DisguisedBlock", blockId.toString());
            
            if (!world.field_9236) {
                player.method_7353(class_2561.method_43470("§a✓ 伪装已设置为: §e" + targetBlock.method_9518().getString()), true);
                world.method_8396(null, player.method_24515(), class_3417.field_15119, class_3419.field_15248, 1.0f, 1.5f);
            }
            
            // Returns without calling super, so a sneak-use never places the trapdoor.
            return class_1269.field_5812;
        }
        
        // 普通右键放置 - 使用默认的放置逻辑
        class_1269 result = super.method_7884(context);
        
        // 放置成功后，应用伪装
        if (result.method_23665() && !world.field_9236) {
            // Takes the neighbour of the clicked block on the clicked face; for example, clicking
            // the top face of a block at y=64 inspects y=65.
            class_2338 placedPos = pos.method_10093(context.method_8038());
            class_2680 placedState = world.method_8320(placedPos);
            
            // If some other block sits at that position, the disguise step is skipped and the
            // parent's result still stands.
            if (placedState.method_26204() instanceof CamouflageTrapdoorBlock) {
                class_2487 nbt = stack.method_7969();
                // A stack that was never configured gets a hint instead of a disguise.
                if (nbt != null && nbt.method_10545("DisguisedBlock")) {
                    String blockIdString = nbt.method_10558("DisguisedBlock");
                    class_2960 blockId = new class_2960(blockIdString);
                    class_2248 disguisedBlock = class_7923.field_41175.method_10223(blockId);
                    
                    // 设置伪装方块
                    if (world.method_8321(placedPos) instanceof CamouflageTrapdoorBlockEntity blockEntity) {
                        blockEntity.setDisguisedBlock(disguisedBlock);
                        player.method_7353(class_2561.method_43470("§a✓ 伪装陷阱已放置! 伪装: §e" + disguisedBlock.method_9518().getString()), false);
                    }
                } else {
                    player.method_7353(class_2561.method_43470("§7提示: §eShift+右键方块 §7可设置伪装"), true);
                }
            }
        }
        
        // The parent's result is returned unchanged, so the disguise step never turns a success
        // into a failure.
        return result;
    }
    
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§c§l伪装陷阱方块").method_27692(class_124.field_1067));
        tooltip.add(class_2561.method_43470("§7踩上去直接掉下去!"));
        tooltip.add(class_2561.method_43470(""));
        
        // 读取当前伪装
        class_2487 nbt = stack.method_7969();
        // Same key and parsing as at placement; a stack without it shows the "not set" line
        // instead.
        if (nbt != null && nbt.method_10545("DisguisedBlock")) {
            String blockIdString = nbt.method_10558("DisguisedBlock");
            class_2960 blockId = new class_2960(blockIdString);
            class_2248 block = class_7923.field_41175.method_10223(blockId);
            tooltip.add(class_2561.method_43470("§e当前伪装: §a" + block.method_9518().getString()));
        } else {
            tooltip.add(class_2561.method_43470("§7当前伪装: §c未设置"));
        }
        
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§e使用方法:"));
        tooltip.add(class_2561.method_43470("§71. §eShift+右键方块 §7- 设置伪装"));
        tooltip.add(class_2561.method_43470("§72. §e右键放置 §7- 放置陷阱"));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§b特性:"));
        tooltip.add(class_2561.method_43470("§7- 无碰撞箱,玩家穿过"));
        tooltip.add(class_2561.method_43470("§7- 使用目标方块材质"));
        tooltip.add(class_2561.method_43470("§7- 触发后5秒恢复"));
        tooltip.add(class_2561.method_43470("§7- 完美隐藏陷阱"));
    }
}
