/*
 * Declares a mixin on class_8519 that adds and changes nothing.
 */
package com.renbevo.mixin;

import net.minecraft.class_8519;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_8519.class)
public class EndCreditsMixin {
}
