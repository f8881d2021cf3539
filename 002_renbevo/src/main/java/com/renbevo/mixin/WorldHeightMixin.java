/*
 * Targets class_5309 as a mixin but adds no fields, methods or injections, so it changes nothing.
 */
package com.renbevo.mixin;

import net.minecraft.class_5309;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_5309.class)
public class WorldHeightMixin {
}
