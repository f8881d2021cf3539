/*
 * Lets a player pick up an item entity holding more than 64 items in one go, on the server only.
 * The hook fires just before the vanilla insert call in onPlayerCollision, fills matching
 * inventory stacks, then the first empty main slot, shrinks or removes the entity by what was
 * taken and pushes the inventory to the client. When nothing fits, it returns without cancelling
 * and the vanilla insert runs.
 */
package com.renbevo.mixin;

import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2649;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 物品实体拾取限制修复
 * 
 * Minecraft 原版限制：ItemStack.getMaxCount() 最大为 64
 * 本模块：将单个 ItemStack 的最大数量扩展到 4096
 * 
 * 这个 Mixin 负责在物品被拾取时，将大堆叠的物品整体放入玩家背包
 */
@Mixin(class_1542.class)
public abstract class ItemEntityPickupMixin {
    
    /**
     * 注入到物品拾取方法，在原版检查拾取延迟和所有者之后、放入背包之前
     * 当玩家拾取超过64的堆叠物品时，手动处理添加到背包
     */
    @Inject(method = "onPlayerCollision", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/player/PlayerInventory;insertStack(Lnet/minecraft/item/ItemStack;)Z"), cancellable = true)
    private void onPickupLargeStack(class_1657 player, CallbackInfo ci) {
        class_1542 self = (class_1542)(Object)this;
        
        // 如果在客户端，跳过
        if (self.method_37908().field_9236) return;
        
        // 如果已被删除，跳过
        if (self.method_31481()) return;
        
        class_1799 stack = self.method_6983();
        
        // 只处理超过64的堆叠
        if (stack.method_7960() || stack.method_7947() <= 64) return;
        
        // 如果玩家在旁观者模式，走原逻辑
        if (player.method_7325()) return;
        
        // totalCount keeps the starting size so the amount taken can be computed after both
        // passes.
        int totalCount = stack.method_7947();
        int remaining = totalCount;
        
        // 获取玩家背包
        class_1661 inventory = player.method_31548();
        
        // 第一遍：尝试合并到现有堆叠
        for (int i = 0; i < inventory.method_5439() && remaining > 0; i++) {
            class_1799 invStack = inventory.method_5438(i);
            // As much of the remainder as fits goes into each stack it can combine with, up to
            // that stack's maximum count.
            if (class_1799.method_31577(invStack, stack)) {
                // Example: with a maximum count of 4096, a matching stack of 4000 leaves space 96;
                // from a 200-item entity it takes 96 and leaves 104 for the next pass.
                int space = invStack.method_7914() - invStack.method_7947();
                if (space > 0) {
                    int added = Math.min(space, remaining);
                    invStack.method_7939(invStack.method_7947() + added);
                    remaining -= added;
                }
            }
        }
        
        // 第二遍：尝试放入空槽位
        if (remaining > 0) {
            // This pass scans the main list only, while the first pass covers every slot index the
            // inventory reports.
            for (int i = 0; i < inventory.field_7547.size() && remaining > 0; i++) {
                if (inventory.method_5438(i).method_7960()) {
                    // 空槽位，放入
                    class_1799 newStack = stack.method_7972();
                    // The copy keeps the entity stack's item and data; only its count becomes the
                    // remainder, 104 in the example above.
                    newStack.method_7939(remaining);
                    inventory.method_5447(i, newStack);
                    // The first empty main slot takes the whole remainder.
                    remaining = 0;
                }
            }
        }
        
        // 如果有物品被拾取
        if (remaining < totalCount) {
            int pickedUp = totalCount - remaining;
            
            // 标记背包已修改
            inventory.method_5431();
            // Receives the number actually taken rather than the entity's starting count.
            player.method_6103(self, pickedUp);
            
            // 更新实体栈
            if (remaining <= 0) {
                // The count is zeroed before the entity is removed, so any later reader of this
                // stack sees it empty.
                stack.method_7939(0);
                self.method_31472();
            } else {
                stack.method_7939(remaining);
            }
            
            // 强制同步玩家背包到客户端
            if (player instanceof class_3222 serverPlayer) {
                // Slots were written directly rather than through the insert call, so the player's
                // whole handler state is sent in one packet.
                serverPlayer.field_13987.method_14364(new class_2649(
                    serverPlayer.field_7498.field_7763,
                    serverPlayer.field_7498.method_37422(),
                    serverPlayer.field_7498.method_7602(),
                    serverPlayer.field_7498.method_34255()
                ));
            }
            
            // Cancelling skips the vanilla insert and the rest of onPlayerCollision, which would
            // otherwise act on the already changed stack.
            ci.cancel();
        }
    }
}
