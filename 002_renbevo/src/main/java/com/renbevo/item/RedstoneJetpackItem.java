/*
 * Right-click flips an "on" boolean kept in the stack's NBT compound, then shows an action-bar
 * message and plays a sound. Each server-side tick for a player holder reads that flag. While the
 * player is off the ground and rising slower than 0.5, it adds upward velocity capped at 0.8 and
 * spawns particles. Every 200 world ticks during thrust it takes one item from the first matching
 * inventory slot as fuel, and clears the flag if none is found. The tooltip reads the same flag
 * and treats a missing compound as off.
 */
package com.renbevo.item;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

/**
 * 红石喷气靴 — 开启后在空中向上推升
 * 燃料消耗: 每10秒1个红石粉
 */
public class RedstoneJetpackItem extends class_1792 {

    public RedstoneJetpackItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        // The client returns before touching NBT, so the toggle is decided once, on the server
        // side.
        if (world.field_9236) return class_1271.method_22427(stack);

        class_2487 nbt = stack.method_7948();
        // An absent "on" key reads as false, so the first use switches the boots on; the new value
        // is stored before the message and sound pick their variant from it.
        boolean active = !nbt.method_10577("on");
        nbt.method_10556("on", active);
        player.method_7353(class_2561.method_43470(active ? "§c§l🚀 红石喷气靴 §a已开启" : "§c§l🚀 红石喷气靴 §7已关闭"), true);
        world.method_8396(null, player.method_24515(), active ? class_3417.field_15134 : class_3417.field_15228, class_3419.field_15248, 0.8f, 1.5f);
        return class_1271.method_22427(stack);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // Non-player holders and the client side skip the whole tick, so thrust and fuel use run
        // only on the server for players.
        if (!(entity instanceof class_1657 player) || world.field_9236) return;
        class_2487 nbt = stack.method_7948();
        if (!nbt.method_10577("on")) return;

        // 空中向上推力
        if (!player.method_24828() && player.method_18798().field_1351 < 0.5) {
            // 每10秒消耗1个红石粉
            if (world.method_8510() % 200 == 0) {
                // This runs only on world ticks divisible by 200 (10 seconds at 20 ticks per
                // second), so thrust between those ticks costs nothing. The scan takes one item
                // from the first matching slot and stops there.
                boolean hasFuel = false;
                for (int i = 0; i < player.method_31548().method_5439(); i++) {
                    class_1799 s = player.method_31548().method_5438(i);
                    if (s.method_31574(class_1802.field_8725)) { s.method_7934(1); hasFuel = true; break; }
                }
                if (!hasFuel) {
                    // Clearing the flag makes later ticks leave at the early return, and returning
                    // now also skips this tick's push.
                    nbt.method_10556("on", false);
                    player.method_7353(class_2561.method_43470("§c🚀 燃料耗尽！红石喷气靴已关闭"), true);
                    return;
                }
            }
            // 向上推升
            class_243 vel = player.method_18798();
            // Adds 0.08 per tick, capped at 0.8. For example, -0.2 becomes -0.12, and 0.45 becomes
            // 0.53, after which the 0.5 check stops further pushes until vertical speed drops
            // again.
            player.method_18800(vel.field_1352, Math.min(vel.field_1351 + 0.08, 0.8), vel.field_1350);
            player.field_6037 = true;
            player.field_6017 = 0;
            // 喷气特效
            if (world instanceof class_3218 sw && world.method_8510() % 3 == 0) {
                // Particles appear only on every third world tick, 3 at a time at the player's
                // position, and only when the world is a class_3218.
                sw.method_14199(class_2398.field_11240,
                        player.method_23317(), player.method_23318(), player.method_23321(),
                        3, 0.2, 0, 0.2, 0.05);
            }
        }
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        class_2487 nbt = stack.method_7969();
        // A stack that was never toggled can have a null compound here, which is read as off.
        boolean on = nbt != null && nbt.method_10577("on");
        tooltip.add(class_2561.method_43470("§c§l🚀 红石喷气靴"));
        tooltip.add(class_2561.method_43470("§7状态: " + (on ? "§a开启" : "§7关闭")));
        tooltip.add(class_2561.method_43470("§e右键: 切换开/关"));
        tooltip.add(class_2561.method_43470("§7开启后在空中会产生向上推力"));
        tooltip.add(class_2561.method_43470("§7燃料: §c红石粉§7（每10秒1个）"));
    }
}
