/*
 * Implements a healing staff with two server-side actions chosen by sneaking. A plain use restores
 * the user to full health, adds regeneration and absorption, and sets a 100-tick cooldown.
 * Sneak-use restores every matching living entity within ten blocks and sets a 400-tick cooldown.
 * Both actions end with the same sound, and the tooltip only describes them.
 */
package com.renbevo.item.artifact;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1321;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class LifeStaffItem extends class_1792 {
    public LifeStaffItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (!world.field_9236 && world instanceof class_3218 sw) {
            if (player.method_5715()) {
                // Group heal: own pets and every non-hostile creature nearby
                class_238 box = player.method_5829().method_1014(10.0);
                // The filter drops the user and then keeps an entity if it is a tamed creature
                // owned by the user, or if it is not a hostile mob. Because of the OR, an owned
                // tame creature passes even if hostile, and other players pass because they are
                // not hostile mobs.
                List<class_1309> entities = world.method_8390(class_1309.class, box,
                        e -> e != player && (e instanceof class_1321 t && t.method_35057() == player
                                || !(e instanceof class_1588)));

                for (class_1309 entity : entities) {
                    // Health is set straight to the maximum rather than increased, so every kept
                    // entity ends full whatever its health was.
                    entity.method_6033(entity.method_6063());
                    // Regeneration for 200 ticks (10 seconds) at amplifier 2, the third level.
                    entity.method_6092(new class_1293(class_1294.field_5924, 200, 2));
                    sw.method_14199(class_2398.field_11201,
                            entity.method_23317(), entity.method_23318() + 1.0, entity.method_23321(),
                            10, 0.5, 0.5, 0.5, 0.1);
                }

                // The count includes every entity the filter kept, even ones already at full
                // health. Zero is reported when nothing was in range, and the 400-tick cooldown is
                // still set.
                player.method_7353(class_2561.method_43470("§a§l✦ 群体复苏! §7治愈了 " + entities.size() + " 个生物"), true);
                player.method_7357().method_7906(this, 400);
            } else {
                // Self heal
                player.method_6033(player.method_6063());
                player.method_6092(new class_1293(class_1294.field_5924, 200, 2));
                // Absorption for 400 ticks at amplifier 2, so the extra hearts last twice as long
                // as the regeneration.
                player.method_6092(new class_1293(class_1294.field_5898, 400, 2));
                sw.method_14199(class_2398.field_11201,
                        player.method_23317(), player.method_23318() + 1.0, player.method_23321(),
                        20, 0.5, 1.0, 0.5, 0.1);
                player.method_7353(class_2561.method_43470("§a§l✦ 治愈!"), true);
                player.method_7357().method_7906(this, 100);
            }
            // Played for both actions at pitch 1.5. A null player argument means the user hears it
            // too.
            world.method_8396(null, player.method_24515(), class_3417.field_14709, class_3419.field_15248, 1.0F, 1.5F);
        }
        return class_1271.method_29237(stack, world.field_9236);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§a§l生命之杖"));
        tooltip.add(class_2561.method_43470("§a右键: 自我治愈"));
        tooltip.add(class_2561.method_43470("§a潜行右键: 群体复苏(10格)"));
    }
}
