/*
 * A RETURN injection into tryUseTotem on class_1309 that, for players, consumes one item from
 * SUBSTITUTE_ITEMS when the original result is false and TotemConfig.isUniversalTotemEnabled() is
 * true. tryUseSubstitute finds, names and decrements the stack, skipping any that isBlacklisted
 * rejects by tag or by item, then activateTotem applies health, effects, sound and particles and
 * the result becomes true. Another injection into the same method also returns early once the
 * result is true, so whichever of them sets true first makes the other do nothing.
 */
package com.renbevo.mixin;

import com.renbevo.util.TotemConfig;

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
import net.minecraft.class_3489;
import net.minecraft.class_8103;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = class_1309.class, priority = 500)
public class UniversalTotemMixin {

    /**
     * Searched in array order, so an earlier entry is taken before a later one even when the later
     * item sits in an earlier slot.
     */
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
    private void onTryUseTotem(class_1282 source, CallbackInfoReturnable<Boolean> cir) {
        if (cir.getReturnValue()) return;
        // Sources in class_8103.field_42242 never reach the substitute search and stay fatal.
        if (source.method_48789(class_8103.field_42242)) return;

        class_1309 entity = (class_1309) (Object) this;
        if (!(entity instanceof class_1657 player)) return;
        // No field_9236 test is made here, so the decrement and message run wherever tryUseTotem
        // itself is called.
        if (!TotemConfig.isUniversalTotemEnabled()) return;

        if (tryUseSubstitute(player)) {
            activateTotem(player);
            cir.setReturnValue(true);
        }
    }

    /**
     * Returns true after taking one item with method_7934(1) from the first matching stack; the
     * name is read before the stack is changed and sent in the message.
     */
    private boolean tryUseSubstitute(class_1657 player) {
        for (class_1792 substituteItem : SUBSTITUTE_ITEMS) {
            for (int i = 0; i < player.method_31548().method_5439(); i++) {
                class_1799 stack = player.method_31548().method_5438(i);
                // A blacklisted stack is skipped rather than ending the search, so a later slot
                // with the same item, or a later list entry, can still match.
                if (!stack.method_7960() && stack.method_31574(substituteItem) && !isBlacklisted(stack)) {
                    String name = stack.method_7964().getString();
                    stack.method_7934(1);
                    player.method_7353(class_2561.method_43470(
                        "§e✦ " + name + " §7抵消了致命伤害!"), true);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The first tag match via method_31573 or identity match on an item returns true. It only sees
     * stacks that already match SUBSTITUTE_ITEMS, so an entry here has an effect only where it
     * overlaps that list.
     */
    private boolean isBlacklisted(class_1799 stack) {
        class_1792 item = stack.method_7909();
        if (stack.method_31573(class_3489.field_42616)) return true;
        if (stack.method_31573(class_3489.field_42611)) return true;
        if (stack.method_31573(class_3489.field_42612)) return true;
        if (stack.method_31573(class_3489.field_42614)) return true;
        if (stack.method_31573(class_3489.field_42615)) return true;
        if (stack.method_31573(class_3489.field_42613)) return true;
        if (item == class_1802.field_8477 || item == class_1802.field_8687 ||
            item == class_1802.field_8620 || item == class_1802.field_8695 ||
            item == class_1802.field_22020 || item == class_1802.field_27022 ||
            item == class_1802.field_8713 || item == class_1802.field_8725 ||
            item == class_1802.field_8759 || item == class_1802.field_8155) return true;
        if (item == class_1802.field_8603 || item == class_1802.field_8733 ||
            item == class_1802.field_8773 || item == class_1802.field_8494 ||
            item == class_1802.field_22018 || item == class_1802.field_27071 ||
            item == class_1802.field_8797 || item == class_1802.field_8793 ||
            item == class_1802.field_8055 || item == class_1802.field_20402) return true;
        if (stack.method_31573(class_3489.field_29197)) return true;
        if (stack.method_31573(class_3489.field_28994)) return true;
        if (stack.method_31573(class_3489.field_23065)) return true;
        if (stack.method_31573(class_3489.field_29199)) return true;
        if (stack.method_31573(class_3489.field_28995)) return true;
        if (stack.method_31573(class_3489.field_29198)) return true;
        if (stack.method_31573(class_3489.field_28997)) return true;
        if (stack.method_31573(class_3489.field_28996)) return true;
        return false;
    }

    /**
     * Sets health through method_6033(1.0F), calls method_6012, adds three effects with durations
     * 900, 100 and 800 and amplifiers 1, 1 and 0, and plays sound and particles only in a
     * class_3218. Called only after an item has already been consumed.
     */
    private void activateTotem(class_1657 player) {
        player.method_6033(1.0F);
        player.method_6012();
        player.method_6092(new class_1293(class_1294.field_5924, 900, 1));
        player.method_6092(new class_1293(class_1294.field_5898, 100, 1));
        player.method_6092(new class_1293(class_1294.field_5918, 800, 0));
        if (player.method_37908() instanceof class_3218 serverWorld) {
            serverWorld.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14931, class_3419.field_15248, 1.0f, 1.0f);
            serverWorld.method_14199(class_2398.field_11220,
                player.method_23317(), player.method_23318() + 1.0, player.method_23321(),
                100, 0.5, 1.0, 0.5, 0.5);
        }
    }
}
