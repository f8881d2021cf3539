/*
 * Applies effects on the server to a player whose four armor slots all hold Ocean pieces, and adds
 * four more while the player is submerged. The tooltip lists these bonuses. The tick hook runs
 * once per tick for every Ocean piece the player carries, so the effects are re-applied that many
 * times per tick. Each application only renews the same effect.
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

public class OceanArmorItem extends class_1738 {

    public OceanArmorItem(class_1738.class_8051 type, class_1792.class_1793 settings) {
        super(CustomArmorMaterials.OCEAN, type, settings);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean sel) {
        if (!(entity instanceof class_1657 player) || world.field_9236 || !hasFullSet(player)) return;

        player.method_6092(new class_1293(class_1294.field_5923, 40, 0, false, false));

        if (player.method_5869()) {
            // This effect lasts 220 ticks while all the others last 40. All of them are renewed on
            // each submerged tick, so they last only while underwater plus their remaining time.
            player.method_6092(new class_1293(class_1294.field_5925, 220, 0, false, false));
            // Amplifier 2 is level III of the effect, and amplifier 1 two lines below is level II.
            player.method_6092(new class_1293(class_1294.field_5900, 40, 2, false, false));
            player.method_6092(new class_1293(class_1294.field_5927, 40, 0, false, false));
            player.method_6092(new class_1293(class_1294.field_5910, 40, 1, false, false));
        }
    }

    public static boolean hasFullSet(class_1657 p) {
        for (class_1799 s : p.method_5661()) if (!(s.method_7909() instanceof OceanArmorItem)) return false;
        return true;
    }

    @Override
    public void method_7851(class_1799 s, @Nullable class_1937 w, List<class_2561> t, class_1836 c) {
        t.add(class_2561.method_43470("§b§l海洋套装"));
        t.add(class_2561.method_43470("§7套装效果:"));
        t.add(class_2561.method_43470("§b- 水下呼吸"));
        t.add(class_2561.method_43470("§b- 水下夜视"));
        t.add(class_2561.method_43470("§b- 极速游泳"));
        t.add(class_2561.method_43470("§b- 水下力量+"));
    }
}
