/*
 * Adds an item that links itself to a `RemoteRedstoneBlock` and later triggers that block from
 * anywhere. Using it on a block (`method_7884`) checks the block type and, on the server, writes
 * the block's X, Y and Z and the world's registry id into the stack's NBT as BoundX, BoundY,
 * BoundZ and BoundDim. Using it in the air (`method_7836`) reads those keys back, resolves the
 * stored dimension through the server, and calls `activate` if that position still holds a
 * `RemoteRedstoneBlock`. These NBT keys are the only state shared between the two uses, and
 * `method_7851` reads the same keys for the tooltip.
 */
package com.renbevo.item;

import com.renbevo.block.functional.RemoteRedstoneBlock;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

import org.jetbrains.annotations.Nullable;

/**
 * 红石远程控制器
 * 
 * 右键红石远程块进行绑定
 * 右键空气远程激活已绑定的红石远程块
 * 
 * 特点：
 * - 无距离限制
 * - 直接激活红石远程块效果
 */
public class RedstoneRemoteItem extends class_1792 {

    public RedstoneRemoteItem(class_1792.class_1793 settings) {
        super(settings);
    }

    // ==================== 右键红石远程块绑定 ====================
    
    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        class_1657 player = context.method_8036();
        class_1799 stack = context.method_8041();
        
        // With no player in the context, the method returns `field_5811`, the same result as a
        // non-remote block, so nothing is bound.
        if (player == null) {
            return class_1269.field_5811;
        }
        
        // 检查是否是红石远程块
        class_2248 block = world.method_8320(pos).method_26204();
        // Any other block returns `field_5811` on both sides, before anything is written.
        if (!(block instanceof RemoteRedstoneBlock)) {
            return class_1269.field_5811;
        }
        
        // Only the server writes the binding. The client skips straight to the `field_5812`
        // return.
        if (!world.field_9236) {
            // 保存绑定信息到物品 NBT
            class_2487 nbt = stack.method_7948();
            // Rebinding overwrites all four keys, so a stack holds exactly one binding.
            nbt.method_10569("BoundX", pos.method_10263());
            nbt.method_10569("BoundY", pos.method_10264());
            nbt.method_10569("BoundZ", pos.method_10260());
            // Stores the dimension as its registry id string in namespace:path form, which
            // `method_7836` parses back with `method_12829`.
            nbt.method_10582("BoundDim", world.method_27983().method_29177().toString());
            
            player.method_7353(class_2561.method_43470("§a§l✓ 已绑定远程红石块!"), false);
            player.method_7353(class_2561.method_43470("§7位置: §e" + pos.method_10263() + ", " + pos.method_10264() + ", " + pos.method_10260()), false);
            
            world.method_8396(null, player.method_24515(), class_3417.field_14725.comp_349(), class_3419.field_15248, 1.0f, 2.0f);
            
            if (world instanceof class_3218 serverWorld) {
                // Particles are centred on the top face of the bound block, at x + 0.5, y + 1, z +
                // 0.5.
                serverWorld.method_14199(class_2398.field_11211, pos.method_10263() + 0.5, pos.method_10264() + 1, pos.method_10260() + 0.5, 20, 0.5, 0.5, 0.5, 0.1);
            }
        }
        
        // `field_5812` is returned on both sides once the block check passes, including the
        // client, where nothing was written.
        return class_1269.field_5812;
    }

    // ==================== 右键空气激活已绑定的红石远程块 ====================
    
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        
        if (!world.field_9236) {
            // 检查是否已绑定
            class_2487 nbt = stack.method_7969();
            // A binding is detected by BoundX alone. `method_7884` always writes BoundY and BoundZ
            // with it.
            if (nbt == null || !nbt.method_10545("BoundX")) {
                player.method_7353(class_2561.method_43470("§c✗ 未绑定远程红石块!"), true);
                player.method_7353(class_2561.method_43470("§7右键远程红石块进行绑定"), false);
                world.method_8396(null, player.method_24515(), class_3417.field_14624.comp_349(), class_3419.field_15248, 1.0f, 0.5f);
                return class_1271.method_22431(stack);
            }
            
            // 获取绑定位置
            int x = nbt.method_10550("BoundX");
            int y = nbt.method_10550("BoundY");
            int z = nbt.method_10550("BoundZ");
            class_2338 boundPos = new class_2338(x, y, z);
            
            class_1937 targetWorld = world;
            // Stacks without BoundDim fall back to the player's current world. An id that
            // `method_12829` cannot parse, or a dimension the server lookup does not return,
            // leaves `targetWorld` null.
            if (nbt.method_10545("BoundDim")) {
                class_2960 dimId = class_2960.method_12829(nbt.method_10558("BoundDim"));
                // Builds a registry key from `class_7924.field_41223` and the parsed id, then asks
                // the server for that world.
                targetWorld = dimId == null ? null : world.method_8503().method_3847(class_5321.method_29179(class_7924.field_41223, dimId));
            }
            
            // 检查目标块是否存在
            class_2248 targetBlock = targetWorld == null ? null : targetWorld.method_8320(boundPos).method_26204();
            // A null world gives a null block, which fails this `instanceof` test and reaches the
            // "no longer exists" branch.
            if (targetBlock instanceof RemoteRedstoneBlock remoteBlock) {
                // 激活远程红石块
                remoteBlock.activate(targetWorld, boundPos);
                
                // Feedback sound and particles play at the player, not at the activated block,
                // which may be in another world.
                player.method_7353(class_2561.method_43470("§c§l⚡ 远程激活!"), true);
                world.method_8396(null, player.method_24515(), class_3417.field_14962, class_3419.field_15248, 1.0f, 1.5f);
                
                if (world instanceof class_3218 serverWorld) {
                    serverWorld.method_14199(class_2398.field_29644, player.method_23317(), player.method_23318() + 1, player.method_23321(), 10, 0.3, 0.3, 0.3, 0.1);
                }
            } else {
                player.method_7353(class_2561.method_43470("§c✗ 绑定的远程红石块已不存在!"), true);
                world.method_8396(null, player.method_24515(), class_3417.field_14624.comp_349(), class_3419.field_15248, 1.0f, 0.5f);
            }
        }
        
        // Both the activation path and the missing-block path end here. Only the unbound case
        // returns `method_22431` early.
        return class_1271.method_29237(stack, world.field_9236);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§c§l红石远程器"));
        tooltip.add(class_2561.method_43470(""));
        
        class_2487 nbt = stack.method_7969();
        // Shows coordinates only, never BoundDim, and uses the same BoundX test as `method_7836`.
        if (nbt != null && nbt.method_10545("BoundX")) {
            int x = nbt.method_10550("BoundX");
            int y = nbt.method_10550("BoundY");
            int z = nbt.method_10550("BoundZ");
            tooltip.add(class_2561.method_43470("§a已绑定: §e" + x + ", " + y + ", " + z));
        } else {
            tooltip.add(class_2561.method_43470("§7未绑定"));
        }
        
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§7右键远程红石块: §e绑定"));
        tooltip.add(class_2561.method_43470("§7右键空气: §c远程激活"));
        tooltip.add(class_2561.method_43470("§8无距离限制，跨维度有效!"));
    }
}
