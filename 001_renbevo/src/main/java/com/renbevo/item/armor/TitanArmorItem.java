/*
 * Makes heavy armor whose pieces each carry their own attribute modifiers, plus a set bonus of
 * status effects. The constructor picks an armor value by piece type and builds an immutable
 * multimap of armor, toughness, knockback resistance and max-health modifiers, which method_7844
 * hands out only for the piece's own equipment slot. The per-tick callback adds the set bonus on
 * the server once all armor slots hold TitanArmorItem.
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
import net.minecraft.class_1740;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_5134;

import org.jetbrains.annotations.Nullable;

/**
 * Titan Armor (泰坦套装)
 *
 * Each piece: high armor, toughness, knockback resistance and extra health.
 * Effect (Full set only): Resistance II, regeneration, strength II
 */
public class TitanArmorItem extends class_1738 {

    /**
     * One fixed UUID per armor slot, chosen by the slot's index in the constructor, so the armor
     * modifier keeps a stable identity for its slot.
     */
    private static final UUID[] ARMOR_MODIFIERS = {
        UUID.fromString("845DB27C-C624-495F-8C9F-6020A9A58B6B"),
        UUID.fromString("D8499B04-0E66-4726-AB29-64469D734E0D"),
        UUID.fromString("9F3D476D-C118-4544-8365-64846904B48E"),
        UUID.fromString("2AD3F246-FEE1-4E67-B886-69FD380BB150")
    };

    /**
     * Built once per item instance and returned unchanged for the matching slot.
     */
    private final Multimap<class_1320, class_1322> modifiers;

    public TitanArmorItem(class_1738.class_8051 type, class_1792.class_1793 settings) {
        super(class_1740.field_21977, type, settings);
        // The four values add up to 10 + 20 + 15 + 10 = 55, the figure shown in the tooltip.
        int defense = switch (type) {
            case field_41934 -> 10;
            case field_41935 -> 20;
            case field_41936 -> 15;
            case field_41937 -> 10;
        };
        // The slot index selects the matching entry in ARMOR_MODIFIERS, so a slot index outside
        // 0..3 would have no entry.
        int i = type.method_48399().method_5927();
        ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
        builder.put(class_5134.field_23724,
            new class_1322(ARMOR_MODIFIERS[i], "Armor modifier", defense, class_1322.class_1323.field_6328));
        // Toughness, knockback resistance and health use a fresh random UUID per item instance,
        // unlike the armor modifier.
        builder.put(class_5134.field_23725,
            new class_1322(UUID.randomUUID(), "Armor toughness", 10.0, class_1322.class_1323.field_6328));
        builder.put(class_5134.field_23718,
            new class_1322(UUID.randomUUID(), "Armor knockback resistance", 0.5, class_1322.class_1323.field_6328));
        // 10 per piece across four pieces gives the +40 health the tooltip advertises.
        builder.put(class_5134.field_23716,
            new class_1322(UUID.randomUUID(), "Armor health bonus", 10.0, class_1322.class_1323.field_6328));
        this.modifiers = builder.build();
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // Other slots get the parent's modifiers, so the bonuses apply only while the piece is
        // worn in its own slot.
        return slot == this.field_41933.method_48399() ? modifiers : super.method_7844(slot);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        if (!(entity instanceof class_1657 player)) return;
        // The same server-side and full-set check as the other sets. Resistance and strength last 40
        // ticks and are renewed each run. Regeneration lasts 50 ticks, one level-0 heal interval,
        // and is only added when absent so its countdown reaches the heal point.
        if (world.field_9236 || !hasFullSet(player)) return;

        player.method_6092(new class_1293(class_1294.field_5907, 40, 1, false, false));
        if (!player.method_6059(class_1294.field_5924)) {
            player.method_6092(new class_1293(class_1294.field_5924, 50, 0, false, false));
        }
        player.method_6092(new class_1293(class_1294.field_5910, 40, 1, false, false));
    }

    /**
     * Requires this class in every armor slot; an empty slot fails.
     */
    public static boolean hasFullSet(class_1657 player) {
        for (class_1799 s : player.method_5661()) {
            if (!(s.method_7909() instanceof TitanArmorItem)) return false;
        }
        return true;
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§4§l泰坦套装"));
        tooltip.add(class_2561.method_43470("§7套装效果:"));
        tooltip.add(class_2561.method_43470("§4- 超高防御(55点)"));
        tooltip.add(class_2561.method_43470("§4- 生命+40"));
        tooltip.add(class_2561.method_43470("§4- 击退免疫"));
        tooltip.add(class_2561.method_43470("§4- 抗性II + 再生 + 力量II"));
    }
}
