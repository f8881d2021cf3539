/*
 * Runs after tryUseTotem returns on class_1309 and, when that result is false, gives players three
 * further ways to survive, tried in order: a RAINBOW_SWORD or SUPER_RAINBOW_SWORD in either hand,
 * a class_1802.field_8288 stack anywhere in the inventory, and finally one consumed item from
 * SUBSTITUTE_ITEMS. Each success calls renbevo$activateTotemEffect with a TotemType and turns the
 * result to true. The whole path requires PerformanceConfig.enableCrashProtection and field_9236
 * being false on the player's world, and any exception is logged and swallowed, leaving the result
 * unchanged.
 */
package com.renbevo.mixin;

import com.renbevo.ModItems;
import com.renbevo.config.PerformanceConfig;
import com.renbevo.util.TotemType;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_8103;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = class_1309.class, priority = 500)
public abstract class UnifiedTotemMixin {

    @Unique
    private static final Logger LOGGER = LoggerFactory.getLogger("RenbeVo/TotemFix");

    /**
     * Searched in array order, so an earlier entry is used up before a later one even when the
     * later item sits in an earlier inventory slot.
     */
    @Unique
    private static final class_1792[] SUBSTITUTE_ITEMS = {
            class_1802.field_20391, class_1802.field_28866, class_1802.field_20401,
            class_1802.field_8858, class_1802.field_8600, class_1802.field_8118,
            class_1802.field_8113, class_1802.field_8191, class_1802.field_8842, class_1802.field_8651,
            class_1802.field_8404, class_1802.field_37507, class_1802.field_42687,
            class_1802.field_40213, class_1802.field_22031, class_1802.field_22032, class_1802.field_8583,
            class_1802.field_8684, class_1802.field_8170, class_1802.field_8125, class_1802.field_8820,
            class_1802.field_8652, class_1802.field_37512, class_1802.field_42692,
            class_1802.field_21981, class_1802.field_21982
    };

    @Inject(method = "tryUseTotem", at = @At("RETURN"), cancellable = true)
    private void renbevo$enhancedTotemSystem(class_1282 source, CallbackInfoReturnable<Boolean> cir) {
        // A true result, whether from the original method or from another injection at this point
        // that already set it, ends the handler, so this code grants at most one save per call.
        if (cir.getReturnValue()) return;
        // Sources in tag class_8103.field_42242 are never intercepted, so they stay fatal even
        // with a sword or totem present.
        if (source.method_48789(class_8103.field_42242)) return;

        try {
            class_1309 entity = (class_1309) (Object) this;
            if (!(entity instanceof class_1657 player)) return;
            if (player.method_37908().field_9236) return;

            PerformanceConfig config = PerformanceConfig.getInstance();
            if (!config.enableCrashProtection) return;

            class_1799 mainHand = player.method_6047();
            class_1799 offHand = player.method_6079();

            // Checked before any inventory scan, so a held sword takes precedence and no inventory
            // stack is touched.
            if (renbevo$isRenbeVo(mainHand) || renbevo$isRenbeVo(offHand)) {
                renbevo$activateTotemEffect(player, TotemType.RAINBOW_SWORD);
                cir.setReturnValue(true);
                return;
            }

            // A totem anywhere in the inventory saves the player without being consumed
            for (int i = 0; i < player.method_31548().method_5439(); i++) {
                class_1799 stack = player.method_31548().method_5438(i);
                if (stack.method_31574(class_1802.field_8288)) {
                    renbevo$activateTotemEffect(player, TotemType.TOTEM_BACKPACK);
                    cir.setReturnValue(true);
                    return;
                }
            }

            // Reached only when neither check above matched; the returned copy is used only for
            // its name in the message, since the inventory stack has already been reduced.
            class_1799 substitute = renbevo$findAndConsumeSubstitute(player);
            if (substitute != null) {
                renbevo$activateTotemEffect(player, TotemType.SUBSTITUTE);
                player.method_7353(class_2561.method_43470(
                        "§e✦ §6" + substitute.method_7964().getString() + " §e代替图腾救了你!"), true);
                cir.setReturnValue(true);
            }

        } catch (Exception e) {
            // Any runtime failure lands here with cir untouched, so the original false result
            // stands.
            LOGGER.error("图腾系统执行错误，已安全处理", e);
        }
    }

    @Unique
    private boolean renbevo$isRenbeVo(class_1799 stack) {
        if (stack.method_7960()) return false;
        try {
            class_1792 item = stack.method_7909();
            return item == ModItems.RAINBOW_SWORD || item == ModItems.SUPER_RAINBOW_SWORD;
        } catch (Exception e) {
            return false;
        }
    }

    @Unique
    private class_1799 renbevo$findAndConsumeSubstitute(class_1657 player) {
        try {
            for (class_1792 targetItem : SUBSTITUTE_ITEMS) {
                for (int i = 0; i < player.method_31548().method_5439(); i++) {
                    class_1799 stack = player.method_31548().method_5438(i);
                    if (!stack.method_7960() && stack.method_31574(targetItem)) {
                        class_1799 result = stack.method_7972();
                        result.method_7939(1);
                        stack.method_7934(1);
                        return result;
                    }
                }
            }
            return null;
        } catch (Exception e) {
            LOGGER.error("查找替代品时出错", e);
            return null;
        }
    }

    @Unique
    private void renbevo$activateTotemEffect(class_1657 player, TotemType type) {
        try {
            player.method_6033(1.0f);
            player.method_6012();

            player.method_6092(new class_1293(class_1294.field_5924, 900, 1, false, false, true));
            player.method_6092(new class_1293(class_1294.field_5898, 100, 1, false, false, true));
            player.method_6092(new class_1293(class_1294.field_5918, 800, 0, false, false, true));

            // Sound and particles need a class_3218; the particle call spawns 100 at 1.0 above
            // method_23318 with spreads 0.5, 1.0, 0.5 and speed 0.5.
            if (player.method_37908() instanceof class_3218 serverWorld) {
                serverWorld.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                        class_3417.field_14931, class_3419.field_15248, 1.0f, 1.0f);
                serverWorld.method_14199(class_2398.field_11220,
                        player.method_23317(), player.method_23318() + 1.0, player.method_23321(),
                        100, 0.5, 1.0, 0.5, 0.5);
            }

            // SUBSTITUTE gets no message here because the caller sends its own naming the consumed
            // item; only the two other types fill msg.
            String msg = "";
            if (type == TotemType.RAINBOW_SWORD) {
                msg = "§6§l✦ §e彩虹之剑 §6守护了你! §l✦";
            } else if (type == TotemType.TOTEM_BACKPACK) {
                msg = "§a✦ 背包中的图腾保护了你! §7(无限使用)";
            }
            if (!msg.isEmpty()) {
                player.method_7353(class_2561.method_43470(msg), true);
            }

            // Broadcasts status byte 35 for the player through its world, for every TotemType and
            // after any message.
            player.method_37908().method_8421(player, (byte) 35);

        } catch (Exception e) {
            LOGGER.error("激活图腾效果时出错", e);
        }
    }
}
