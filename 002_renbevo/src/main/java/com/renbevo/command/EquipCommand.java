/*
 * Lets a player move one item from the held stack into a chosen armor slot, sending whatever was
 * in that slot back to the inventory. The slot word is matched case-insensitively against four
 * fixed names and mapped to a slot constant. An unknown word gets a usage line and returns 0, and
 * so does an empty hand. On success the player gets a message naming the item and the slot, and
 * the handler returns 1.
 */
package com.renbevo.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * /equip <slot> - Equip the item you're holding into the specified armor slot
 *
 * Slots: head, chest, legs, feet
 */
public class EquipCommand {
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(
            class_2170.<class_2168>method_9247("equip")
                .then(class_2170.method_9244("slot", StringArgumentType.word())
                    .suggests((ctx, builder) -> {
                        // Suggestions are only hints, because the word argument accepts any token.
                        // The real check is the switch below, which must list the same four names.
                        builder.suggest("head");
                        builder.suggest("chest");
                        builder.suggest("legs");
                        builder.suggest("feet");
                        return builder.buildFuture();
                    })
                    .executes(ctx -> {
                        class_3222 player = ctx.getSource().method_44023();
                        String slotName = StringArgumentType.getString(ctx, "slot");

                        // Lower-casing lets "HEAD" or "Feet" match. Any other word maps to null
                        // and is rejected just after.
                        class_1304 slot = switch (slotName.toLowerCase()) {
                            case "head"  -> class_1304.field_6169;
                            case "chest" -> class_1304.field_6174;
                            case "legs"  -> class_1304.field_6172;
                            case "feet"  -> class_1304.field_6166;
                            default -> null;
                        };

                        if (slot == null) {
                            player.method_7353(
                                class_2561.method_43470("§c用法: /equip <head|chest|legs|feet>"), false);
                            return 0;
                        }

                        class_1799 heldItem = player.method_6047();
                        if (heldItem.method_7960()) {
                            player.method_7353(
                                class_2561.method_43470("§c请先手持要装备的物品!"), false);
                            return 0;
                        }

                        // Swap: place held item in slot, return current slot item to inventory
                        class_1799 currentArmor = player.method_6118(slot);
                        // The copy is made before the held stack shrinks and is set to a count of
                        // one. For example, a held stack of 3 leaves 2 in hand and 1 in the slot.
                        class_1799 toEquip = heldItem.method_7972();
                        toEquip.method_7939(1);
                        player.method_5673(slot, toEquip);

                        // Remove one from held stack
                        heldItem.method_7934(1);

                        // Return old armor to inventory, dropping it if the inventory is full
                        if (!currentArmor.method_7960() && !player.method_7270(currentArmor)) {
                            player.method_7328(currentArmor, false);
                        }

                        // Uses the same four names as the slot switch to pick a display word for
                        // the message.
                        String slotCn = switch (slotName.toLowerCase()) {
                            case "head"  -> "头盔";
                            case "chest" -> "胸甲";
                            case "legs"  -> "护腿";
                            case "feet"  -> "靴子";
                            default -> slotName;
                        };
                        player.method_7353(
                            class_2561.method_43470("§a✦ 已将 §e" + toEquip.method_7964().getString() + " §a装备到" + slotCn + "位"), true);
                        return 1;
                    })
                )
        );
    }
}
