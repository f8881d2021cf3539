/*
 * Gives a full Ghost set slow falling at all times and, while sneaking, invisibility plus movement
 * through blocks. Each tick of a worn piece checks that every armor slot holds a GhostArmorItem;
 * the status effects are added only on the server, while the no-collision flag on the player is
 * set or cleared on both client and server.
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
 * Ghost Armor (幽灵套装)
 *
 * Effect (Full set only): Slow falling; sneaking grants invisibility and walking through blocks
 */
public class GhostArmorItem extends class_1738 {

    public GhostArmorItem(class_1738.class_8051 type, class_1792.class_1793 settings) {
        super(class_1740.field_7897, type, settings);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        if (!(entity instanceof class_1657 player)) return;
        if (!hasFullSet(player)) return;
        // Unlike the other sets, this does not return on the client, because the collision flag
        // below must be set there as well.
        boolean server = !world.field_9236;

        // Effects last 40 ticks and are renewed each tick, so they lapse about two seconds after
        // the set condition stops holding.
        if (server) player.method_6092(new class_1293(class_1294.field_5906, 40, 0, false, false));

        // Sneaking - ghost-like
        if (player.method_5715()) {
            if (server) player.method_6092(new class_1293(class_1294.field_5905, 40, 0, false, false));
            // No collision with blocks while sneaking
            player.field_5960 = true;
        } else {
            // Cleared whenever the wearer stops sneaking with the full set still on.
            player.field_5960 = false;
        }
    }

    /**
     * Returns false as soon as any armor slot, empty ones included, holds something else.
     */
    public static boolean hasFullSet(class_1657 player) {
        for (class_1799 s : player.method_5661()) {
            if (!(s.method_7909() instanceof GhostArmorItem)) return false;
        }
        return true;
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§7§l幽灵套装"));
        tooltip.add(class_2561.method_43470("§7套装效果:"));
        tooltip.add(class_2561.method_43470("§8- 潜行隐身"));
        tooltip.add(class_2561.method_43470("§8- 潜行穿墙"));
        tooltip.add(class_2561.method_43470("§8- 缓慢下落"));
    }
}
