/*
 * Takes over insertStack(int, ItemStack) for stacks with a count above 64: the whole count is
 * merged into the first slot below class_1661.field_30638 for which class_1799.method_31577 holds,
 * else copied into the first empty slot, else the call returns false. Counts of 64 or less and
 * empty stacks fall through to the original method, and the slot argument is never read.
 */
package com.renbevo.mixin;

import net.minecraft.class_1661;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1661.class)
public abstract class UniversalStackFixMixin {

    @Inject(method = "insertStack(ILnet/minecraft/item/ItemStack;)Z",
            at = @At("HEAD"), cancellable = true)
    private void fixInsertLargeStack(int slot, class_1799 stack, CallbackInfoReturnable<Boolean> cir) {
        if (stack.method_7960()) return;
        class_1661 self = (class_1661)(Object) this;

        int count = stack.method_7947();
        if (count <= 64) return;

        for (int i = 0; i < class_1661.field_30638; i++) {
            class_1799 existing = self.method_5438(i);
            if (class_1799.method_31577(existing, stack)) {
                int existCount = existing.method_7947();
                int newCount = existCount + count;
                // No cap is applied: an existing 10 plus an incoming 100 becomes 110 in one slot,
                // and the incoming stack is set to 0.
                existing.method_7939(newCount);
                stack.method_7939(0);
                self.method_5431();
                cir.setReturnValue(true);
                return;
            }
        }

        // Reached only when no slot matched; the copy keeps the full count, so an incoming 200
        // lands as 200 in one slot.
        for (int i = 0; i < class_1661.field_30638; i++) {
            if (self.method_5438(i).method_7960()) {
                self.method_5447(i, stack.method_7972());
                stack.method_7939(0);
                self.method_5431();
                cir.setReturnValue(true);
                return;
            }
        }

        // Cancels the original with false and leaves the incoming count unchanged when no scanned
        // slot is empty or matching.
        cir.setReturnValue(false);
    }
}
