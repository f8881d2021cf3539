/*
 * Gives a full Ocean set underwater abilities through the server-side per-tick callback. Water
 * breathing is applied at all times while every armor slot holds an OceanArmorItem; while the
 * player is submerged, night vision, faster swimming, a further effect and strength are added as
 * well. Each effect is renewed on every tick, so it remains as long as the conditions hold and
 * wears off on its own afterwards.
 */
package com.renbevo.item.armor;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1740;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

/**
 * Ocean Armor (海洋套装)
 *
 * Effect (Full set only): Water breathing; underwater night vision, faster swimming and strength
 */
public class OceanArmorItem extends class_1738 {

    public OceanArmorItem(class_1738.class_8051 type, class_1792.class_1793 settings) {
        super(class_1740.field_7889, type, settings);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        if (!(entity instanceof class_1657 player)) return;
        // Nothing runs on the client or without all four pieces.
        if (world.field_9236 || !hasFullSet(player)) return;

        player.method_6092(new class_1293(class_1294.field_5923, 40, 0, false, false));

        // Checks being submerged, not just touching water, so the underwater effects start only
        // once the player is under the surface.
        if (player.method_5869()) {
            // Night vision gets 220 ticks instead of the 40 used elsewhere, so it outlasts the
            // others after the player leaves the water.
            player.method_6092(new class_1293(class_1294.field_5925, 220, 0, false, false));
            player.method_6092(new class_1293(class_1294.field_5900, 40, 2, false, false));
            player.method_6092(new class_1293(class_1294.field_5927, 40, 0, false, false));
            player.method_6092(new class_1293(class_1294.field_5910, 40, 1, false, false));
        }
    }

    /**
     * A single slot without this item, including an empty one, fails the set.
     */
    public static boolean hasFullSet(class_1657 player) {
        for (class_1799 s : player.method_5661()) {
            if (!(s.method_7909() instanceof OceanArmorItem)) return false;
        }
        return true;
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§b§l海洋套装"));
        tooltip.add(class_2561.method_43470("§7套装效果:"));
        tooltip.add(class_2561.method_43470("§b- 水下呼吸"));
        tooltip.add(class_2561.method_43470("§b- 水下夜视"));
        tooltip.add(class_2561.method_43470("§b- 极速游泳"));
        tooltip.add(class_2561.method_43470("§b- 水下力量+"));
    }
}
