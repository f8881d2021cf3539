package com.renbevo.testmixin;

import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Tests only: prints when the dragon wheel's packet reaches its server handler (the client's own dragon object never calls it). */
@Mixin(targets = "com.renbevo.network.DragonSkillPacket")
abstract class DragonSkillArrivalMixin {
    @Inject(method = "handle", at = @At("HEAD"))
    private static void arrived(class_3222 player, String skill, CallbackInfo ci) {
        System.out.println("[test] dragon_skill on the server: " + skill);
    }
}
