package com.renbevo.mixin.accessor;

import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1309.class)
public interface LivingEntityJumpingAccessor {
    /**
     * Whether the jump key is held. A riding player's own velocity is reset every tick, so this
     * input is what shows a jump.
     */
    @Accessor("jumping")
    boolean isJumping();
}
