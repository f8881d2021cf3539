/*
 * Defines a four-piece armor item whose attribute modifiers are built once in the constructor and
 * returned only for the item's own slot, so wearing all four pieces adds their values together.
 * While hasFullSet holds, each call of method_7888 on a world whose field_9236 is false re-applies
 * three timed effects to the player. The tooltip lists set totals that come from the per-piece
 * values.
 */
package com.renbevo.item.armor;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_5134;

import org.jetbrains.annotations.Nullable;

public class TitanArmorItem extends class_1738 {
    private static final UUID[] ARMOR_MODIFIERS = {
        UUID.fromString("845DB27C-C624-495F-8C9F-6020A9A58B6B"),
        UUID.fromString("D8499B04-0E66-4726-AB29-64469D734E0D"),
        UUID.fromString("9F3D476D-C118-4544-8365-64846904B48E"),
        UUID.fromString("2AD3F246-FEE1-4E67-B886-69FD380BB150")
    };
    private final Multimap<class_1320, class_1322> modifiers;

    public TitanArmorItem(class_1738.class_8051 type, class_1792.class_1793 settings) {
        super(CustomArmorMaterials.TITAN, type, settings);
        // The switch covers all four type constants. Their values sum to 10+20+15+10 = 55, the set
        // defense figure the tooltip states.
        int defense = switch (type) {
            case field_41934 -> 10; case field_41935 -> 20;
            case field_41936 -> 15; case field_41937 -> 10;
        };
        int slotIndex = type.method_48399().method_5927();
        ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
        builder.put(class_5134.field_23724, new class_1322(ARMOR_MODIFIERS[slotIndex], "Armor modifier", defense, class_1322.class_1323.field_6328));
        builder.put(class_5134.field_23725, new class_1322(UUID.randomUUID(), "Armor toughness", 10.0, class_1322.class_1323.field_6328));
        builder.put(class_5134.field_23718, new class_1322(UUID.randomUUID(), "Armor knockback resistance", 0.5, class_1322.class_1323.field_6328));
        builder.put(class_5134.field_23716, new class_1322(UUID.randomUUID(), "Armor health bonus", 10.0, class_1322.class_1323.field_6328));
        modifiers = builder.build();
    }

    @Override public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // Only the slot that this item's type maps to gets the custom modifiers. Any other slot
        // gets the parent's result unchanged.
        return slot == this.field_41933.method_48399() ? this.modifiers : super.method_7844(slot);
    }

    @Override public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // Each effect is re-applied with a short 40-tick duration on every qualifying call, so it
        // stays active only while these calls keep coming.
        if (entity instanceof class_1657 player && !world.field_9236 && hasFullSet(player)) {
            player.method_6092(new class_1293(class_1294.field_5907, 40, 1, false, false));
            // Given only when absent, lasting one 50-tick regeneration interval, so it can count down and heal.
            if (!player.method_6059(class_1294.field_5924)) player.method_6092(new class_1293(class_1294.field_5924, 50, 0, false, false));
            player.method_6092(new class_1293(class_1294.field_5910, 40, 1, false, false));
        }
    }

    public static boolean hasFullSet(class_1657 player) {
        // Returns false at the first stack whose item is not a TitanArmorItem. If method_5661
        // yields no stacks, the loop is skipped and the result is true.
        for (class_1799 armor : player.method_5661()) {
            if (!(armor.method_7909() instanceof TitanArmorItem)) return false;
        }
        return true;
    }

    @Override public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // Adds the same fixed lines for every stack and never reads world, so a null world does no
        // harm here. The 55 and 40 figures must track the constructor values by hand.
        tooltip.add(class_2561.method_43470("§4§l泰坦套装"));
        tooltip.add(class_2561.method_43470("§7套装效果:"));
        tooltip.add(class_2561.method_43470("§4- 超高防御(55点)"));
        tooltip.add(class_2561.method_43470("§4- 生命+40"));
        tooltip.add(class_2561.method_43470("§4- 击退免疫"));
        tooltip.add(class_2561.method_43470("§4- 抗性II + 再生 + 力量II"));
    }
}
