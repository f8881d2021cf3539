/*
 * Armor item on class_1740.field_21977 that swaps the attribute modifiers for its own slot for a
 * fixed set: armor equal to the material's defense for the piece plus a per-piece bonus, toughness
 * 5, knockback resistance 0.2 and health 4. The set is built once in the constructor. method_7844
 * returns it for the piece's own slot and defers to the parent for every other slot.
 */
package com.renbevo.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1304;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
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
 * 强化下界合金盔甲 — 比原版下界合金盔甲更强
 */
public class NetheriteEnhancedArmorItem extends class_1738 {

    /**
     * One fixed id per slot, picked by the slot's method_5927 value; only the armor modifier uses
     * these, while the other three get fresh random ids each time an instance is built.
     */
    private static final UUID[] ARMOR_MODIFIERS = {
        UUID.fromString("845DB27C-C624-495F-8C9F-6020A9A58B6B"),
        UUID.fromString("D8499B04-0E66-4726-AB29-64469D734E0D"),
        UUID.fromString("9F3D476D-C118-4544-8365-64846904B48E"),
        UUID.fromString("2AD3F246-FEE1-4E67-B886-69FD380BB150")
    };

    private final int bonusDefense;
    private final Multimap<class_1320, class_1322> modifiers;

    public NetheriteEnhancedArmorItem(class_1738.class_8051 type, class_1792.class_1793 settings) {
        super(class_1740.field_21977, type, settings);

        // 每种盔甲额外防御
        this.bonusDefense = switch (type) {
            case field_41934 -> 5;
            case field_41935 -> 10;
            case field_41936 -> 8;
            case field_41937 -> 5;
        };

        // index picks the fixed id and has to stay within 0..3 to fit ARMOR_MODIFIERS.
        int index = type.method_48399().method_5927();
        int baseDefense = class_1740.field_21977.method_48403(type);

        ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
        // Added value is base plus bonus; a piece with material defense 8 and bonus 10 adds 18.
        builder.put(class_5134.field_23724,
            new class_1322(ARMOR_MODIFIERS[index], "Armor modifier",
                baseDefense + bonusDefense, class_1322.class_1323.field_6328));
        // Random ids mean these three modifiers have ids that differ between item instances and
        // between runs.
        builder.put(class_5134.field_23725,
            new class_1322(UUID.randomUUID(), "Armor toughness",
                5.0, class_1322.class_1323.field_6328));
        builder.put(class_5134.field_23718,
            new class_1322(UUID.randomUUID(), "Armor knockback resistance",
                0.2, class_1322.class_1323.field_6328));
        builder.put(class_5134.field_23716,
            new class_1322(UUID.randomUUID(), "Armor health bonus",
                4.0, class_1322.class_1323.field_6328));

        this.modifiers = builder.build();
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // Only the piece's own slot gets the custom set.
        return slot == this.field_41933.method_48399() ? modifiers : super.method_7844(slot);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§6§l强化下界合金装备"));
        // Shows bonusDefense alone, not the total armor; the health and knockback lines are fixed
        // text matching the 4.0 and 0.2 modifiers.
        tooltip.add(class_2561.method_43470("§7额外防御: §a+" + this.bonusDefense));
        tooltip.add(class_2561.method_43470("§7额外生命: §c+4"));
        tooltip.add(class_2561.method_43470("§7击退抗性: §b+20%"));
    }
}
