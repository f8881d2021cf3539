/*
 * Applies effects to a player whose four armor slots all hold Ghost pieces, and sets field_5960
 * true while the player sneaks and false otherwise. The tooltip lists the set bonuses. The tick
 * hook runs once per tick for every Ghost piece in the player's inventory, worn or not, so the
 * same work repeats for each piece. Each step only re-applies an effect or rewrites the same flag.
 */
package com.renbevo.item.armor;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

public class GhostArmorItem extends class_1738 {

    public GhostArmorItem(class_1738.class_8051 type, class_1792.class_1793 settings) {
        super(CustomArmorMaterials.GHOST, type, settings);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean sel) {
        // This runs every tick for each stack in the inventory, on both sides; it continues
        // only when all four armor slots hold ghost pieces. Effects are applied on the server.
        if (!(entity instanceof class_1657 player) || !hasFullSet(player)) return;
        // The 40-tick duration is renewed on every tick, so the effect stays on while the set is
        // worn and runs out within two seconds after a piece comes off.
        if (!world.field_9236) player.method_6092(new class_1293(class_1294.field_5906, 40, 0, false, false));
        // 潜行：隐身 + 穿墙
        if (player.method_5715()) {
            if (!world.field_9236) player.method_6092(new class_1293(class_1294.field_5905, 40, 0, false, false));
            // Unlike the effects, this flag is written on both client and server.
            player.field_5960 = true;
        } else {
            player.field_5960 = false;
        }
    }

    public static boolean hasFullSet(class_1657 p) {
        // An empty armor slot fails the instanceof test, so any missing piece makes the result
        // false.
        for (class_1799 s : p.method_5661()) if (!(s.method_7909() instanceof GhostArmorItem)) return false;
        return true;
    }

    @Override
    public void method_7851(class_1799 s, @Nullable class_1937 w, List<class_2561> t, class_1836 c) {
        t.add(class_2561.method_43470("§7§l幽灵套装"));
        t.add(class_2561.method_43470("§7套装效果:"));
        t.add(class_2561.method_43470("§8- 潜行隐身"));
        t.add(class_2561.method_43470("§8- 潜行穿墙"));
        t.add(class_2561.method_43470("§8- 缓慢下落"));
    }
}
