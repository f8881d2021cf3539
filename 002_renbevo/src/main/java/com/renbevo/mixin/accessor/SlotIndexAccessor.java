/*
 * Exposes the index field of class_1735 through getInventoryIndex, so other code can read a slot's
 * inventory index.
 */
package com.renbevo.mixin.accessor;

import net.minecraft.class_1735;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1735.class)
public interface SlotIndexAccessor {
    @Accessor("index")
    int getInventoryIndex();
}
