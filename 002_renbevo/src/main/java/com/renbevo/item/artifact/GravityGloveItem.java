/*
 * Implements a hand-held item with three stored modes that acts on every other entity within ten
 * blocks of the user. On the server, sneak-use advances the mode number kept in the stack's NBT
 * under "Mode". A plain use reads that number and either pulls entities toward the user, pushes
 * them away, or gives living ones levitation, then plays a sound and starts a 40-tick cooldown.
 * The tooltip reads the same NBT key, so it shows the mode the next use will apply.
 */
package com.renbevo.item.artifact;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class GravityGloveItem extends class_1792 {
    public GravityGloveItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        // All effects run only on the server. The client falls through to the return, so the hand
        // still swings there.
        if (!world.field_9236 && world instanceof class_3218 sw) {
            // A stack with no stored mode reads as 0, so a fresh glove starts in pull mode.
            class_2487 nbt = stack.method_7948();
            int mode = nbt.method_10550("Mode");

            if (player.method_5715()) {
                // Cycle modes
                mode = (mode + 1) % 3;
                // Modulo 3 wraps the cycle: a stored 2 becomes (2+1)%3 = 0, so only 0, 1 and 2 are
                // ever written here.
                nbt.method_10569("Mode", mode);
                String modeName = switch (mode) {
                    case 0 -> "§b吸引";
                    case 1 -> "§c推斥";
                    case 2 -> "§e悬浮";
                    default -> "";
                };
                // Shown as an action-bar message. Switching mode sets no cooldown.
                player.method_7353(class_2561.method_43470("§7模式: " + modeName), true);
            } else {
                // The box grows ten blocks on every side of the player's own box, and the query
                // leaves the player out.
                class_238 box = player.method_5829().method_1014(10.0);
                List<class_1297> entities = world.method_8335(player, box);

                switch (mode) {
                    case 0 -> { // Pull
                        for (class_1297 e : entities) {
                            // This is a unit vector from the entity toward the player, scaled to
                            // 1.5. For an entity 4 blocks east it is (-1.5, 0, 0), and then 0.3 is
                            // added upward so the entity lifts off the ground.
                            class_243 dir = player.method_19538().method_1020(e.method_19538()).method_1029().method_1021(1.5);
                            e.method_5762(dir.field_1352, dir.field_1351 + 0.3, dir.field_1350);
                            // Flags the velocity as changed so the added motion is sent to
                            // clients.
                            e.field_6037 = true;
                        }
                        player.method_7353(class_2561.method_43470("§b✦ 吸引!"), true);
                        sw.method_14199(class_2398.field_11214, player.method_23317(), player.method_23318() + 1.0, player.method_23321(), 30, 5.0, 2.0, 5.0, 0.1);
                    }
                    case 1 -> { // Push
                        for (class_1297 e : entities) {
                            // Reversed direction at double strength: the same entity 4 blocks east
                            // gets (3.0, 0.5, 0) after the 0.5 upward boost.
                            class_243 dir = e.method_19538().method_1020(player.method_19538()).method_1029().method_1021(3.0);
                            e.method_5762(dir.field_1352, dir.field_1351 + 0.5, dir.field_1350);
                            e.field_6037 = true;
                        }
                        player.method_7353(class_2561.method_43470("§c✦ 推斥!"), true);
                        sw.method_14199(class_2398.field_11236, player.method_23317(), player.method_23318() + 1.0, player.method_23321(), 10, 2.0, 1.0, 2.0, 0.05);
                    }
                    case 2 -> { // Float
                        for (class_1297 e : entities) {
                            // Only living entities can hold status effects, so dropped items,
                            // projectiles and similar entities are skipped in this mode.
                            if (e instanceof class_1309 le) {
                                // Levitation for 60 ticks (3 seconds) at amplifier 1, the second
                                // level.
                                le.method_6092(new class_1293(class_1294.field_5902, 60, 1));
                            }
                        }
                        player.method_7353(class_2561.method_43470("§e✦ 悬浮!"), true);
                        sw.method_14199(class_2398.field_11207, player.method_23317(), player.method_23318() + 1.0, player.method_23321(), 20, 3.0, 1.0, 3.0, 0.02);
                    }
                    // No mode this item writes reaches here. A value outside 0–2 from elsewhere
                    // still gets the sound and cooldown below.
                    default -> {
                    }
                }
                world.method_8396(null, player.method_24515(), class_3417.field_15155, class_3419.field_15248, 1.0F, 1.0F);
                // 40 ticks is two seconds at 20 ticks per second. Only effect uses start the
                // cooldown.
                player.method_7357().method_7906(this, 40);
            }
        }
        return class_1271.method_29237(stack, world.field_9236);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§d§l重力手套"));
        class_2487 nbt = stack.method_7969();
        // World may be null here, so only the stack is read. Missing NBT shows pull mode, which
        // matches what use would do.
        int mode = nbt != null ? nbt.method_10550("Mode") : 0;
        String modeName = switch (mode) {
            case 0 -> "§b吸引";
            case 1 -> "§c推斥";
            case 2 -> "§e悬浮";
            // An out-of-range mode prints an empty name rather than failing.
            default -> "";
        };
        tooltip.add(class_2561.method_43470("§7当前: " + modeName));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§7潜行右键: 切换模式"));
    }
}
