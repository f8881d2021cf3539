/*
 * Gives passive status effects to a player carrying this item, reapplied on the server on each
 * inventory tick. Holding it in the selected slot raises the effect level and adds a second
 * effect. The item always renders with enchantment glint.
 */
package com.renbevo.item.artifact;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

public class LuckyCloverItem extends class_1792 {
    public LuckyCloverItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        if (entity instanceof class_1657 player && !world.field_9236) {
            // Each effect lasts 40 ticks but is reapplied every tick, so it holds while the item
            // is carried and lapses about two seconds after. Amplifier 4 is level V and 9 is level
            // X. Particles and the ambient flag are off.
            player.method_6092(new class_1293(class_1294.field_5926, 40, selected ? 9 : 4, false, false));
            if (selected) {
                player.method_6092(new class_1293(class_1294.field_18980, 40, 0, false, false));
            }
        }
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        // Always true, so the stack glints even without enchantments.
        return true;
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§a§l幸运四叶草"));
        tooltip.add(class_2561.method_43470("§a被动: 持有时幸运V"));
        tooltip.add(class_2561.method_43470("§a被动: 手持时幸运X + 村庄英雄"));
        tooltip.add(class_2561.method_43470("§e效果: 大幅提升稀有掉落"));
    }
}
