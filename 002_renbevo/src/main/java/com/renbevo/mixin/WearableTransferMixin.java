/*
 * Changes shift-clicking in the class_1723 screen handler for non-armor items. When a stack in
 * slots 9 to 44 fits an empty slot among 5 to 8, one item moves there and the click ends.
 * Otherwise the game's quickMove runs. Items whose item is a class_1738 always go through the
 * game's quickMove.
 */
package com.renbevo.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_1723;
import net.minecraft.class_1735;
import net.minecraft.class_1738;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1723.class)
public class WearableTransferMixin {

    @Inject(method = "quickMove(Lnet/minecraft/entity/player/PlayerEntity;I)Lnet/minecraft/item/ItemStack;", at = @At("HEAD"), cancellable = true)
    private void interceptTransferSlot(class_1657 player, int index, CallbackInfoReturnable<class_1799> cir) {
        class_1723 handler = (class_1723)(Object)this;
        class_1735 sourceSlot = handler.method_7611(index);
        
        // An empty source slot is left to the game's quickMove.
        if (!sourceSlot.method_7681()) return;

        class_1799 stack = sourceSlot.method_7677();

        // Only indices 9 through 44 are handled; anything below 9 or above 44 keeps the game's
        // behavior.
        if (index < 9 || index > 44) return;

        if (stack.method_7909() instanceof class_1738) return;

        int[] armorSlots = {5, 6, 7, 8};
        // The first empty slot, tried in the order 5, 6, 7, 8, whose method_7680 accepts the stack
        // wins. From a stack of 16, that slot gets a copy with count 1 and the source keeps 15.
        for (int slotId : armorSlots) {
            class_1735 armorSlot = handler.method_7611(slotId);
            if (!armorSlot.method_7681() && armorSlot.method_7680(stack)) {
                class_1799 moved = stack.method_7972();
                moved.method_7939(1);
                stack.method_7934(1);
                
                armorSlot.method_48931(moved);
                // When the last item was taken, the source slot is set to the empty stack
                // outright.
                if (stack.method_7960()) {
                    sourceSlot.method_48931(class_1799.field_8037);
                }
                handler.method_7623();
                // Setting a return value cancels the original method, so the game's quickMove
                // never runs for this click.
                cir.setReturnValue(class_1799.field_8037);
                return;
            }
        }
    }
}
