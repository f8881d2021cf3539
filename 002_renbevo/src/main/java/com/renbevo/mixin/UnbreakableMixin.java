/*
 * Cancels the stack's damage method at its head when the stack has UNBREAKABLE or TRUE_INFINITY at
 * any level above zero. Durability is then untouched and the breakCallback passed in is never
 * reached.
 */
package com.renbevo.mixin;

import com.renbevo.enchantment.ModEnchantments;

import java.util.function.Consumer;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1890;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 无限附魔（unbreakable）与真无尽附魔（true_infinity）：物品不再损耗耐久
 */
@Mixin(class_1799.class)
public class UnbreakableMixin {
    @Inject(method = "damage", at = @At("HEAD"), cancellable = true)
    private void onDamage(int amount, class_1309 entity, Consumer<class_1309> breakCallback, CallbackInfo ci) {
        class_1799 stack = (class_1799)(Object)this;
        // Either enchantment on its own is enough. Any positive level counts the same.
        if (class_1890.method_8225(ModEnchantments.UNBREAKABLE, stack) > 0
                || class_1890.method_8225(ModEnchantments.TRUE_INFINITY, stack) > 0) {
            ci.cancel();
        }
    }
}
