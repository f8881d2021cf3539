/*
 * Armor piece whose full-set bonuses are driven from its inventory tick on the server. When every
 * armor slot of the player holds a BlazeArmorItem, the tick refreshes fire resistance. In lava it
 * also adds speed and refills air, and once every 20 ticks it sets hostile mobs within 5 blocks on
 * fire. The tooltip lists these set effects.
 */
package com.renbevo.item.armor;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;

import org.jetbrains.annotations.Nullable;

public class BlazeArmorItem extends class_1738 {
    public BlazeArmorItem(class_1738.class_8051 type, class_1792.class_1793 settings) {
        super(CustomArmorMaterials.BLAZE, type, settings);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // Only players get effects, and only on the server.
        if (!(entity instanceof class_1657 player)) return;
        if (world.field_9236) return;

        if (hasFullSet(player)) {
            // 套装基础效果
            player.method_6092(new class_1293(class_1294.field_5918, 40, 0, false, false));
            // 在岩浆中：额外效果并补满氧气
            if (player.method_5771()) {
                // Amplifier 1 is level II, renewed for 40 ticks on every tick spent in lava.
                player.method_6092(new class_1293(class_1294.field_5904, 40, 1, false, false));
                // Setting air to its maximum on each tick keeps the air supply full while in lava.
                player.method_5855(player.method_5748());
            }
            // 点燃周围敌人
            if (world.method_8510() % 20 == 0) {
                // The player's bounding box grown by 5 blocks in every direction.
                class_238 box = player.method_5829().method_1014(5);
                for (class_1588 enemy : world.method_8390(class_1588.class, box, e -> true)) {
                    // Each hostile mob in the box burns for 5 seconds, and the every-20-ticks
                    // check renews the fire while mobs stay close.
                    enemy.method_5639(5);
                    if (world instanceof class_3218 sw)
                        sw.method_14199(class_2398.field_11240, enemy.method_23317(), enemy.method_23318() + 1.0, enemy.method_23321(), 10, 0.3, 0.5, 0.3, 0.05);
                }
            }
        }
    }

    public static boolean hasFullSet(class_1657 player) {
        // An empty slot holds a stack whose item is not a BlazeArmorItem, so any missing piece
        // makes the check fail.
        for (class_1799 stack : player.method_5661()) {
            if (!(stack.method_7909() instanceof BlazeArmorItem)) return false;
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
