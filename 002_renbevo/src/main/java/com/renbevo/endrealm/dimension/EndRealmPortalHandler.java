/*
 * Hooks two Fabric server events that drive the dimension. After any entity of the vanilla dragon
 * class dies in the end_realm world, its position and its player killer (or null) are passed to
 * onBossDragonDeath. Using the apple item on the server, in the End or in end_realm, counts two
 * block types nearby. With at least 8, one item is used up unless the player's creative flag is
 * set, and the player goes to end_realm from the End, or to the overworld from end_realm. Each
 * call of register adds both listeners again.
 */
package com.renbevo.endrealm.dimension;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1271;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class EndRealmPortalHandler {

    public static void register() {
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
            if (entity instanceof net.minecraft.class_1510 && entity.method_37908() instanceof class_3218 w && w.method_27983().equals(EndRealmDimension.END_REALM_KEY))
                EndRealmDimension.onBossDragonDeath(w, entity.method_24515(), source.method_5529() instanceof class_3222 k ? k : null);
        });
        UseItemCallback.EVENT.register((player, world, hand) -> {
            // Client-side worlds and non-server players get a pass result, so vanilla item use
            // goes ahead.
            if (world.field_9236) return class_1271.method_22430(player.method_5998(hand));
            if (!(player instanceof class_3222 sp))
                return class_1271.method_22430(player.method_5998(hand));

            class_1799 stack = player.method_5998(hand);
            if (!stack.method_31574(class_1802.field_8634))
                return class_1271.method_22430(stack);

            boolean inEnd = world.method_27983().equals(class_1937.field_25181);
            boolean inEndRealm = EndRealmDimension.isInEndRealm(sp);
            if (!inEnd && !inEndRealm)
                return class_1271.method_22430(stack);

            // 检查玩家附近是否有 8 块末地石
            int endEndStoneCount = countEndStoneNearby((class_3218) world, player.method_24515());
            if (!endEndStoneCheck(endEndStoneCount, sp, inEndRealm))
                return class_1271.method_22430(stack);

            // The item is used up before the teleport runs, whatever the teleport returns.
            if (!player.method_31549().field_7477) stack.method_7934(1);

            if (inEndRealm) {
                EndRealmDimension.teleportToOverworld(sp);
            } else {
                EndRealmDimension.teleportPlayer(sp);
            }

            // Success stops further handling of this use; every earlier exit returns pass, so the
            // item behaves as usual.
            return class_1271.method_22427(stack);
        });
    }

    private static boolean endEndStoneCheck(int count, class_3222 player, boolean returning) {
        // Eight or more passes; a count of 1..7 shows progress on the action bar (overlay flag
        // true), so 5 shows 5/8, while 0 fails silently.
        if (count >= 8) return true;
        if (count > 0) {
            player.method_7353(class_2561.method_43470(
                "§5【末界裂域传送门】§7需要 §d8块末地石§7 围成框架 + 末影珍珠投掷激活！\n"
                + "§7当前末地石: §d" + count + "§7/8"), true);
        }
        return false;
    }

    /**
     * Scans the 9×7×9 box (567 positions) around the player's block for either block type and
     * stops at 8, so the result never exceeds 8; a position whose lookup throws is skipped.
     */
    private static int countEndStoneNearby(class_3218 world, class_2338 center) {
        int count = 0;
        for (int dx = -4; dx <= 4; dx++) {
            for (int dy = -3; dy <= 3; dy++) {
                for (int dz = -4; dz <= 4; dz++) {
                    try {
                        var state = world.method_8320(center.method_10069(dx, dy, dz));
                        if (state.method_27852(class_2246.field_10471) || state.method_27852(class_2246.field_10462)) {
                            count++;
                            if (count >= 8) return count;
                        }
                    } catch (Exception ignored) {}
                }
            }
        }
        return count;
    }
}
