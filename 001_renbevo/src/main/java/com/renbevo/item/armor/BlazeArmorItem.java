/*
 * Gives a full set of these armor pieces fire-related powers, applied from the per-tick inventory
 * callback on the server. When every armor slot holds a BlazeArmorItem, the wearer gets fire
 * resistance, extra speed and full air while in lava, and once per 20 ticks of world time every
 * hostile mob within 5 blocks of the wearer's box is set alight with flame particles. The effects
 * last 40 ticks and are reapplied every tick, so they end shortly after the set is removed.
 */
package com.renbevo.item.armor;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1740;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;

import org.jetbrains.annotations.Nullable;

/**
 * Blaze Armor (烈焰套装)
 *
 * Effect (Full set only):
 * - Fire resistance
 * - Faster movement and refilled air while in lava
 * - Set nearby hostile mobs on fire every second
 */
public class BlazeArmorItem extends class_1738 {

    public BlazeArmorItem(class_1738.class_8051 type, class_1792.class_1793 settings) {
        super(class_1740.field_21977, type, settings);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        if (!(entity instanceof class_1657 player)) return;
        // Effects and entity changes are made only on the server, and only with all armor slots
        // filled by this class.
        if (world.field_9236 || !hasFullSet(player)) return;

        player.method_6092(new class_1293(class_1294.field_5918, 40, 0, false, false));

        if (player.method_5771()) {
            player.method_6092(new class_1293(class_1294.field_5904, 40, 1, false, false));
            // Setting air to its maximum each tick stops the breath bar from draining while
            // submerged in lava.
            player.method_5855(player.method_5748());
        }

        // Fire aura - burn nearby enemies
        if (world.method_8510() % 20 == 0) {
            // Expands the player's bounding box by 5 blocks on every side; the filter accepts
            // every entity of the hostile class inside it.
            class_238 area = player.method_5829().method_1014(5.0);
            world.method_8390(class_1588.class, area, e -> true).forEach(enemy -> {
                enemy.method_5639(5);
                if (world instanceof class_3218 sw) {
                    sw.method_14199(class_2398.field_11240,
                        enemy.method_23317(), enemy.method_23318() + 1, enemy.method_23321(),
                        10, 0.3, 0.5, 0.3, 0.05);
                }
            });
        }
    }

    /**
     * Any armor slot holding another item, including an empty slot, makes this false.
     */
    public static boolean hasFullSet(class_1657 player) {
        for (class_1799 s : player.method_5661()) {
            if (!(s.method_7909() instanceof BlazeArmorItem)) return false;
        }
        return true;
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§6§l烈焰套装"));
        tooltip.add(class_2561.method_43470("§7套装效果:"));
        tooltip.add(class_2561.method_43470("§c- 岩浆游泳"));
        tooltip.add(class_2561.method_43470("§c- 火焰免疫"));
        tooltip.add(class_2561.method_43470("§c- 点燃周围敌人"));
    }
}
