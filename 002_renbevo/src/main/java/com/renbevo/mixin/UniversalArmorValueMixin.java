/*
 * Adds to the getArmor result of player entities a bonus from the four stacks read through
 * method_7372, counting only non-empty stacks whose item is not a class_1738, each amount coming
 * from UniversalItemBuffSystem.getArmorValueForItem. The float sum is truncated once, after
 * adding, so 0.6 plus 0.6 gives 1 rather than 0. Nothing changes when
 * ModConfig.isUniversalArmorEnabled() is false.
 */
package com.renbevo.mixin;

import com.renbevo.config.ModConfig;
import com.renbevo.system.UniversalItemBuffSystem;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class UniversalArmorValueMixin {

    @Inject(method = "getArmor()I", at = @At("RETURN"), cancellable = true)
    private void addUniversalArmorValue(CallbackInfoReturnable<Integer> cir) {
        if (!((Object) this instanceof class_1657 self)) return;
        if (!ModConfig.isUniversalArmorEnabled()) return;

        int baseArmor = cir.getReturnValue();
        float extra = 0f;
        for (int i = 0; i < 4; i++) {
            class_1799 stack = self.method_31548().method_7372(i);
            if (!stack.method_7960() && !(stack.method_7909() instanceof class_1738)) {
                extra += UniversalItemBuffSystem.getArmorValueForItem(stack);
            }
        }
        // A total of zero or below leaves the original value, so the per-item amounts can only
        // raise the result here.
        if (extra > 0) {
            cir.setReturnValue(baseArmor + (int) extra);
        }
    }
}
