/*
 * Hooks onSteppedOn in class_2248, asks DisguiseBlock whether the stepped-on position is
 * disguised, and if it is, triggers its effect on the entity. Worlds with field_9236 set are
 * skipped. The hook runs at HEAD without cancelling, so the block's own step behaviour still
 * follows.
 */
package com.renbevo.mixin;

import com.renbevo.block.DisguiseBlock;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2248.class)
public class DisguiseStepMixin {

    @Inject(method = "onSteppedOn", at = @At("HEAD"))
    private void checkDisguise(class_1937 world, class_2338 pos, class_2680 state, class_1297 entity, CallbackInfo ci) {
        if (world.field_9236) return;
        
        if (DisguiseBlock.isDisguisedPosition(world, pos)) {
            DisguiseBlock.triggerDisguiseEffect(world, pos, entity);
        }
    }
}
