/*
 * Keeps a per-player debt score that block breaking changes and that the server periodically turns
 * into effects and messages. register hooks two events: the after-break event, which adds 5 or 2
 * or subtracts 8 depending on the broken block's tags, and the end-of-tick event, which on every
 * 100th tick reads each listed player's debt and applies its tier. addDebt keeps each score within
 * 0 to 10000. Scores live only in a static map and are lost when the process ends or clearAll
 * runs.
 */
package com.renbevo.system;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3481;

public class EcologyDebtSystem {

    private static final Map<UUID, Integer> debtMap = new HashMap<>();
    private static int tickCounter = 0;

    public static void register() {
        PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, entity) -> {
            if (!(player instanceof class_3222 sp)) return;
            int delta = 0;
            // The tag checks run in order and the first match wins, so a block carrying
            // field_15475 and a later tag adds 5.
            if (state.method_26164(class_3481.field_15475)) delta = 5;
            else if (state.method_26164(class_3481.field_29193) || state.method_26164(class_3481.field_28988)
                    || state.method_26164(class_3481.field_23062) || state.method_26164(class_3481.field_28989)
                    || state.method_26164(class_3481.field_29194)) delta = 2;
            else if (state.method_26164(class_3481.field_15462)) delta = -8;
            // Untagged blocks give delta 0 and never touch the map.
            if (delta != 0) addDebt(sp.method_5667(), delta);
        });

        ServerTickEvents.END_SERVER_TICK.register(server -> {
            tickCounter++;
            // The effects run only on ticks 100, 200, 300 and so on.
            if (tickCounter % 100 != 0) return;
            for (class_3222 player : server.method_3760().method_14571()) {
                int debt = getDebt(player.method_5667());
                applyDebtEffects(player, debt);
            }
        });
    }

    public static void addDebt(UUID uuid, int delta) {
        debtMap.merge(uuid, delta, Integer::sum);
        // The value is clamped after the merge. A debt of 3 with -8 becomes -5, then 0, and a debt
        // of 9998 with +5 becomes 10000.
        debtMap.computeIfPresent(uuid, (k, v) -> Math.max(0, Math.min(v, 10000)));
    }

    public static int getDebt(UUID uuid) {
        return debtMap.getOrDefault(uuid, 0);
    }

    private static void applyDebtEffects(class_3222 player, int debt) {
        // Debt below 100 gets effect field_5926 for 120 ticks. Debt from 100 to 499 gets nothing.
        if (debt < 500) {
            if (debt < 100) {
                player.method_6092(new class_1293(class_1294.field_5926, 120, 0, true, false));
            }
            return;
        }

        if (debt < 1000) {
            player.method_7353(class_2561.method_43470("§e⚠ 生态债务: " + debt + " — 请种树或繁殖动物！"), true);
            return;
        }

        if (debt < 3000) {
            player.method_6092(new class_1293(class_1294.field_5909, 120, 0, true, false));
            player.method_6092(new class_1293(class_1294.field_5911, 120, 0, true, false));
            player.method_7353(class_2561.method_43470("§c⚠ 生态债务严重: " + debt + " — 自然的惩罚！"), true);
            // Above 2000, each check has a 1 in 200 chance of calling method_27910 on the world
            // cast to class_3218.
            if (debt > 2000 && player.method_37908().method_8409().method_43048(200) == 0) {
                ((class_3218) player.method_37908()).method_27910(0, 6000, true, true);
            }
            return;
        }

        // debt >= 3000
        player.method_6092(new class_1293(class_1294.field_5909, 120, 2, true, false));
        player.method_6092(new class_1293(class_1294.field_5911, 120, 2, true, false));
        player.method_6092(new class_1293(class_1294.field_5903, 120, 1, true, false));
        player.method_7353(class_2561.method_43470("§4☠ 生态债务危机: " + debt + " — 自然的诅咒！"), true);
    }

    public static Map<UUID, Integer> getAllDebts() {
        // This is a read-only view backed by the live map, so later changes show through it.
        return Collections.unmodifiableMap(debtMap);
    }

    public static void clearAll() {
        debtMap.clear();
    }
}
