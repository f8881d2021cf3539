/*
 * Injects at the head of the block item's place(ItemPlacementContext) so that, for blocks accepted
 * by isAllowedUnderwater, a water block at the target position can be cleared before the original
 * placement runs. The injection never sets a return value, so the original place method always
 * continues afterward and only the world it sees can differ. The gate checks, in order, the fluid
 * at the context position, the block from blockItem.method_7711(), world.field_9236, the block
 * state being class_2246.field_10382, and ctx.method_7716().
 */
package com.renbevo.mixin;

import net.minecraft.class_1269;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2231;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2269;
import net.minecraft.class_2338;
import net.minecraft.class_2508;
import net.minecraft.class_2551;
import net.minecraft.class_3486;
import net.minecraft.class_2680;
import net.minecraft.class_5544;
import net.minecraft.class_7713;
import net.minecraft.class_7715;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1747.class)
public abstract class UnderwaterPlacementMixin {

    @Inject(method = "place(Lnet/minecraft/item/ItemPlacementContext;)Lnet/minecraft/util/ActionResult;",
            at = @At("HEAD"), cancellable = true)
    private void allowUnderwaterPlace(class_1750 ctx, CallbackInfoReturnable<class_1269> cir) {
        class_1937 world = ctx.method_8045();
        class_2338 pos = ctx.method_8037();
        // Returns early unless the fluid at pos matches class_3486.field_15517, so placements away
        // from it cost only this one lookup.
        if (!world.method_8316(pos).method_15767(class_3486.field_15517)) return;

        // The cast through Object is needed because the mixin class is not a subtype of class_1747
        // at compile time; at runtime this is the class_1747 instance.
        class_1747 blockItem = (class_1747) (Object) this;
        class_2248 block = blockItem.method_7711();
        if (!isAllowedUnderwater(block)) return;

        // The block write happens only when world.field_9236 is false, and it clears a plain water
        // block at pos before the original place runs, if the block can be placed there.
        if (!world.field_9236 && world.method_8320(pos).method_27852(class_2246.field_10382) && ctx.method_7716()) {
            // placed is the state the block would produce for this context; a null state, or one
            // failing method_26184 at pos, leaves the water in place for the original place call.
            class_2680 placed = block.method_9605(ctx);
            if (placed != null && placed.method_26184(world, pos)) {
                // Writes class_2246.field_10124's default state with flag value 3, so the original
                // place then runs against that block instead of the water.
                world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
            }
        }
    }

    /**
     * Combines identity checks on single class_2246 constants with instanceof checks, so any
     * subclass of class_5544, class_2269, class_2231, class_2508, class_2551, class_7713 or
     * class_7715 also qualifies; every other block returns false and is left to the original
     * method.
     */
    private static boolean isAllowedUnderwater(class_2248 block) {
        return block == class_2246.field_10336
                || block == class_2246.field_10099
                || block == class_2246.field_10523
                || block == class_2246.field_10301
                || block == class_2246.field_22092
                || block == class_2246.field_22093
                || block == class_2246.field_17350
                || block == class_2246.field_23860
                || block instanceof class_5544
                || block == class_2246.field_16541
                || block == class_2246.field_22110
                || block == class_2246.field_10363
                || block instanceof class_2269
                || block instanceof class_2231
                || block == class_2246.field_10377
                || block == class_2246.field_10450
                || block instanceof class_2508
                || block instanceof class_2551
                || block instanceof class_7713
                || block instanceof class_7715;
    }
}
