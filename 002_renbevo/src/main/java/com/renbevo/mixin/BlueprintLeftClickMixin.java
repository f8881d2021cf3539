/*
 * Injects at the head of tryBreakBlock in class_3225 so that a held BuildingBlueprintItem records
 * the targeted position as corner A while field_14008.method_5715() is true. The callback never
 * cancels, so the normal break path still runs afterwards.
 */
package com.renbevo.mixin;

import com.renbevo.item.BuildingBlueprintItem;

import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_3222;
import net.minecraft.class_3225;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3225.class)
public abstract class BlueprintLeftClickMixin {
    @Shadow protected class_3222 field_14008;

    @Inject(method = "tryBreakBlock", at = @At("HEAD"))
    private void onBreakBlock(class_2338 pos, CallbackInfoReturnable<Boolean> cir) {
        // The shadowed player can be null, and then nothing is recorded.
        if (field_14008 == null) return;
        class_1799 held = field_14008.method_6047();
        if (held.method_7909() instanceof BuildingBlueprintItem && field_14008.method_5715()) {
            BuildingBlueprintItem.setCornerA(held, pos, field_14008);
        }
    }
}
