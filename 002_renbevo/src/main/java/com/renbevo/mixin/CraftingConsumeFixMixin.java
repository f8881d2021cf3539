/*
 * Runs at the head of onTakeItem on class_1734, caps the taken stack's method_7947 count at 64
 * through method_7939, and then reports the craft to QuestCommand.
 */
package com.renbevo.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_1734;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1734.class)
public abstract class CraftingConsumeFixMixin {
    
    @Inject(method = "onTakeItem", at = @At("HEAD"))
    private void fixBulkCraftAmount(class_1657 player, class_1799 stack, CallbackInfo ci) {
        if (stack.method_7947() > 64) {
            stack.method_7939(64);
        }
        // Only class_3222 players are reported, so other class_1657 instances get the cap but no
        // quest update.
        if (player instanceof net.minecraft.class_3222 sp) com.renbevo.command.QuestCommand.onCraftItem(sp);
    }
}
