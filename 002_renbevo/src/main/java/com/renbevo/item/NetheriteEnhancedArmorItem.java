/*
 * Defines armor built on class_1740.field_21977 whose attribute map for its own slot is replaced
 * by four fixed modifiers. The constructor picks a per-type bonus and adds it to the material's
 * base value for the first modifier. It builds an immutable multimap once, and method_7844 returns
 * that map for the slot of field_41933, deferring to the superclass for any other slot. The
 * tooltip lists the bonus figures.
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

public class NetheriteEnhancedArmorItem extends class_1738 {

    /**
     * Indexed by the slot's method_5927 value, so that value must be 0 to 3; every instance in a
     * given slot reuses the same UUID.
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
        // 使用下界合金材质
        super(class_1740.field_21977, type, settings);

        // The switch expression covers all four type constants with no default, giving 5, 10, 8
        // and 5.
        this.bonusDefense = switch (type) {
            case field_41934 -> 5;
            case field_41935 -> 10;
            case field_41936 -> 8;
            case field_41937 -> 5;
        };

        int slotIndex = type.method_48399().method_5927();
        int baseDefense = class_1740.field_21977.method_48403(type);

        ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
        // The first amount adds base and bonus; for example, a base of 3 with the field_41934
        // bonus of 5 gives 8. All four modifiers use the field_6328 operation.
        builder.put(class_5134.field_23724,
                new class_1322(ARMOR_MODIFIERS[slotIndex], "Armor modifier", baseDefense + bonusDefense, class_1322.class_1323.field_6328));
        // These three use UUID.randomUUID(), so their ids differ on each construction, unlike the
        // first one, which is keyed by slot.
        builder.put(class_5134.field_23725,
                new class_1322(UUID.randomUUID(), "Armor toughness", 5, class_1322.class_1323.field_6328));
        builder.put(class_5134.field_23718,
                new class_1322(UUID.randomUUID(), "Armor knockback resistance", 0.2, class_1322.class_1323.field_6328));
        builder.put(class_5134.field_23716,
                new class_1322(UUID.randomUUID(), "Armor health bonus", 4, class_1322.class_1323.field_6328));

        this.modifiers = builder.build();
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // Any other slot gets the superclass result, so the four modifiers count only in the
        // type's own slot.
        return slot == this.field_41933.method_48399() ? this.modifiers : super.method_7844(slot);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§6§l强化下界合金装备"));
        // Only bonusDefense is shown here, not the base-plus-bonus total. The next two lines are
        // fixed text matching the amounts 4 and 0.2, and toughness is not listed.
        tooltip.add(class_2561.method_43470("§7额外防御: §a+" + bonusDefense));
        tooltip.add(class_2561.method_43470("§7额外生命: §c+4"));
        tooltip.add(class_2561.method_43470("§7击退抗性: §b+20%"));
    }
}
