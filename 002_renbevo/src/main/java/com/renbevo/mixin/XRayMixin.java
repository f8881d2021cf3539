/*
 * Client-side x-ray for the mod's enchantment. While the config flag is on and the local player's
 * main-hand item has XRAY, targeted blocks return a tiny culling shape and an empty collision
 * shape. Both injections run at RETURN and replace the computed shape only when shouldApplyXRay
 * and isTransparentTarget both pass. isTransparentTarget leaves air, fluids, blocks in eight tags,
 * fixed block lists and several block classes at their normal shapes. Each hook catches Throwable,
 * so a failure keeps the game's shape.
 */
package com.renbevo.mixin;

import com.renbevo.config.ModConfig;
import com.renbevo.enchantment.ModEnchantments;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_1922;
import net.minecraft.class_2189;
import net.minecraft.class_2244;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2281;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2404;
import net.minecraft.class_2533;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3481;
import net.minecraft.class_3708;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_638;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_4970.class)
public class XRayMixin {

    /**
     * A cube 0.002 wide at the block centre; as a culling shape it covers almost none of the
     * block's faces, so faces of neighbouring blocks are not culled against it.
     */
    private static final class_265 MICRO = class_259.method_1081(0.499, 0.499, 0.499, 0.501, 0.501, 0.501);

    @Inject(method = "getCullingShape", at = @At("RETURN"), cancellable = true)
    private void onGetCullingShape(class_2680 state, class_1922 world, class_2338 pos,
                                   CallbackInfoReturnable<class_265> cir) {
        try {
            if (!shouldApplyXRay()) return;

            if (!isTransparentTarget(state)) return;

            // Only the culling result is swapped; the block's outline and other shapes are
            // untouched here.
            cir.setReturnValue(MICRO);
        } catch (Throwable ignored) {
        }
    }

    @Inject(method = "getCollisionShape", at = @At("RETURN"), cancellable = true)
    private void onGetCollisionShape(class_2680 state, class_1922 world, class_2338 pos,
                                     class_3726 context, CallbackInfoReturnable<class_265> cir) {
        try {
            if (!shouldApplyXRay()) return;

            if (!isTransparentTarget(state)) return;

            // method_1073 yields the empty shape, so targeted blocks have no collision while the
            // effect is on.
            cir.setReturnValue(class_259.method_1073());
        } catch (Throwable ignored) {
        }
    }

    /**
     * Gates both hooks. It returns true only when the config flag is set, the client instance, its
     * world and its player all exist, the main-hand stack is non-empty and its XRAY level is above
     * 0.
     */
    private static boolean shouldApplyXRay() {
        try {
            if (!ModConfig.isXRayEnchantEnabled()) return false;

            class_310 mc = class_310.method_1551();
            if (mc == null) return false;
            class_638 world = mc.field_1687;
            class_1657 player = mc.field_1724;
            if (world == null || player == null) return false;

            class_1799 main = player.method_6047();
            if (main.method_7960()) return false;

            return class_1890.method_8225(ModEnchantments.XRAY, main) > 0;
        } catch (Throwable t) {
            return false;
        }
    }

    private static boolean isTransparentTarget(class_2680 state) {
        class_2248 block = state.method_26204();

        // Air and fluid blocks are never targets.
        if (block instanceof class_2189 || block instanceof class_2404) return false;

        // A block in any one of these eight tags keeps its shape.
        if (state.method_26164(class_3481.field_29193)
                || state.method_26164(class_3481.field_28988)
                || state.method_26164(class_3481.field_23062)
                || state.method_26164(class_3481.field_28989)
                || state.method_26164(class_3481.field_29194)
                || state.method_26164(class_3481.field_28991)
                || state.method_26164(class_3481.field_28990)
                || state.method_26164(class_3481.field_29195)) {
            return false;
        }

        // These blocks, compared by identity, keep their normal shapes.
        if (block == class_2246.field_10201
                || block == class_2246.field_10085
                || block == class_2246.field_10205
                || block == class_2246.field_10234
                || block == class_2246.field_10441
                || block == class_2246.field_10002
                || block == class_2246.field_10381
                || block == class_2246.field_27119
                || block == class_2246.field_33508
                || block == class_2246.field_33510
                || block == class_2246.field_33509
                || block == class_2246.field_22108
                || block == class_2246.field_27159
                || block == class_2246.field_22109) return false;

        if (block == class_2246.field_9980
                || block == class_2246.field_10181
                || block == class_2246.field_16333
                || block == class_2246.field_16334) return false;

        // Whole block classes are excluded by instanceof, so every subclass of them is excluded
        // too.
        if (block instanceof class_2281 || block instanceof class_3708) return false;

        if (block == class_2246.field_10316 || block == class_2246.field_10027) return false;

        if (block instanceof class_2244 || block instanceof class_2323 || block instanceof class_2533) return false;

        // Any block that passes every exclusion above is a target.
        return true;
    }
}
