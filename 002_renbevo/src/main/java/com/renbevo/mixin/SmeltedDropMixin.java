/*
 * Cancels a block's normal drops when a player breaks it on the server with a non-empty tool that
 * would give a smelted product instead. The product can come from the VolcanicPickaxeItem or from
 * the auto_smelt enchantment. This hook spawns nothing itself; it only stops the original drop.
 */
package com.renbevo.mixin;

import com.renbevo.enchantment.SpecialEnchantmentBooks;
import com.renbevo.enchantment.SpecialEnchantmentEventHandler;
import com.renbevo.item.VolcanicPickaxeItem;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 熔炼掉落 Mixin
 * 火山镐与自动熔炼附魔给出熔炼产物时，方块原本的掉落不再生成（熔炼产物代替它）
 **/
@Mixin(class_2248.class)
public class SmeltedDropMixin {

    /**
     * Targets the six-argument dropStacks overload by its full descriptor, because that overload
     * receives the breaking entity and the tool.
     */
    @Inject(method = "dropStacks(Lnet/minecraft/block/BlockState;Lnet/minecraft/world/World;Lnet/minecraft/util/math/BlockPos;Lnet/minecraft/block/entity/BlockEntity;Lnet/minecraft/entity/Entity;Lnet/minecraft/item/ItemStack;)V",
            at = @At("HEAD"), cancellable = true)
    private static void renbevo$replaceBySmelted(class_2680 state, class_1937 world, class_2338 pos,
                                                 class_2586 blockEntity, class_1297 entity, class_1799 tool, CallbackInfo ci) {
        // 只处理玩家用手中工具挖掘的方块（其他方式破坏的方块照常掉落）
        if (world.field_9236 || !(entity instanceof class_1657 player) || tool.method_7960()) return;
        // The pickaxe branch comes first. A non-null smelt result cancels at once, and a null
        // result still lets the enchantment branch decide.
        if (tool.method_7909() instanceof VolcanicPickaxeItem pickaxe
                && pickaxe.getSmeltResult(world, state.method_26204()) != null) {
            ci.cancel();
        } else if (SpecialEnchantmentBooks.playerHasEnchantment(player, "auto_smelt")
                && !SpecialEnchantmentBooks.playerHasEnchantment(player, "anti_smelt")
                && !SpecialEnchantmentEventHandler.getSmeltedDrop(state).method_7960()) {
            // anti_smelt overrides auto_smelt. An empty getSmeltedDrop means the block has no
            // smelted form, so its usual drops stay.
            ci.cancel();
        }
    }
}
