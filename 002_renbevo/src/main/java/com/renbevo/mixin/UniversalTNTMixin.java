/*
 * Replaces useOnBlock for class_1786 so that, when ModConfig.isUniversalTNTEnabled() holds and
 * world.field_9236 is false, the clicked block is removed and a BaseCreativeTNTEntity with a power
 * derived from the block's hardness is spawned in its place. Blocks equal to
 * class_2246.field_10375, blacklisted ids, states where method_26215 is true and states whose
 * method_26227().method_15769() is false all return without a value, so the original method runs
 * for them. On success the item is damaged by one for a player who is not method_7337, and the
 * call is cancelled with class_1269.field_5812.
 */
package com.renbevo.mixin;

import com.renbevo.config.ModConfig;
import com.renbevo.entity.BaseCreativeTNTEntity;

import net.minecraft.class_1269;
import net.minecraft.class_1541;
import net.minecraft.class_1657;
import net.minecraft.class_1786;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1786.class)
public class UniversalTNTMixin {

    @Inject(method = "useOnBlock", at = @At("HEAD"), cancellable = true)
    private void onUseOnBlock(class_1838 context, CallbackInfoReturnable<class_1269> cir) {
        if (!ModConfig.isUniversalTNTEnabled()) return;

        class_1937 world = context.method_8045();
        if (world.field_9236) return;

        class_2338 pos = context.method_8037();
        class_2680 state = world.method_8320(pos);
        class_1657 player = context.method_8036();

        if (state.method_27852(class_2246.field_10375)) return;

        String blockId = state.method_26204().method_40142().method_40230()
                .map(k -> k.method_29177().toString())
                .orElse("");
        // A blacklisted block sends a message but still returns without a value, so the original
        // useOnBlock runs afterward.
        if (ModConfig.getUniversalTNTBlacklist().contains(blockId)) {
            if (player != null) {
                player.method_7353(class_2561.method_43470("§c✗ 该方块无法被引爆"), true);
            }
            return;
        }

        if (state.method_26215() || !state.method_26227().method_15769()) return;

        float hardness = state.method_26204().method_36555();
        // Unbreakable blocks report a negative hardness
        if (hardness < 0) hardness = 50f;
        float basePower = (float) ModConfig.getUniversalTNTPower();
        // Clamped to 1.5 through 8: hardness 3 with a configured power of 1 gives 4.5 and is kept,
        // hardness 50 from the branch above clamps to 8, and hardness 0 gives 1.5.
        float power = Math.min(8.0f, Math.max(1.5f, hardness * basePower + 1.5f));

        // The block is removed even when the world is not a class_3218, in which case no entity is
        // spawned below.
        world.method_8652(pos, class_2246.field_10124.method_9564(), 3);

        world.method_8396(null, pos, class_3417.field_15145, class_3419.field_15245,
                1.0F, world.method_8409().method_43057() * 0.4F + 0.8F);

        if (world instanceof class_3218 serverWorld) {
            // Spawned at the centre of the block's x and z with the clicked block's y, owned by
            // player, which may be null.
            BaseCreativeTNTEntity tnt = new BaseCreativeTNTEntity(world,
                    pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, player);
            tnt.method_6967(40);
            tnt.setPower(power);
            world.method_8649(tnt);

            if (player != null) {
                player.method_7353(class_2561.method_43470(
                        String.format("§e✦ 万物皆可TNT！§7爆炸力 §c%.1f §7(4秒后爆炸)", power)), true);
            }
        }

        if (player != null && !player.method_7337()) {
            // Item damage of 1 is applied through method_7956, with the callback passing
            // context.method_20287() to method_20236 on the player.
            context.method_8041().method_7956(1, player, p -> p.method_20236(context.method_20287()));
        }

        // Cancelling here means the original useOnBlock never runs once a block has been turned
        // into TNT.
        cir.setReturnValue(class_1269.field_5812);
    }
}
