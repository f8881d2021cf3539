// Stand-in for Minecraft's ArmorItem (plain, for running the mod without the game).
package net.minecraft;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.UUID;

public class class_1738 extends class_1792 implements class_5151 {
    private static final UUID[] MODIFIER_IDS = {
        UUID.fromString("2AD3F246-FEE1-4E67-B886-69FD380BB150"), UUID.fromString("9F3D476D-C118-4544-8365-64846904B48E"),
        UUID.fromString("D8499B04-0E66-4726-AB29-64469D734E0D"), UUID.fromString("845DB27C-C624-495F-8C9F-6020A9A58B6B")};

    protected final class_1738.class_8051 field_41933;  // type
    protected final class_1741 field_7881;  // material
    private final int protection;
    private final float toughness, knockbackResistance;
    private final Multimap<class_1320, class_1322> modifiers;

    /**
     * Unlike the game's armour item, no dispenser behaviour is registered for the item.
     */
    public class_1738(class_1741 material, class_1738.class_8051 type, class_1792.class_1793 settings) {
        super(settings.method_7898(material.method_48402(type)));
        this.field_7881 = material;
        this.field_41933 = type;
        this.protection = material.method_48403(type);
        this.toughness = material.method_7700();
        this.knockbackResistance = material.method_24355();
        UUID id = MODIFIER_IDS[type.ordinal()];
        ImmutableMultimap.Builder<class_1320, class_1322> b = ImmutableMultimap.builder();
        b.put(class_5134.field_23724, new class_1322(id, "Armor modifier", protection, class_1322.class_1323.field_6328));
        b.put(class_5134.field_23725, new class_1322(id, "Armor toughness", toughness, class_1322.class_1323.field_6328));
        if (knockbackResistance > 0) b.put(class_5134.field_23718, new class_1322(id, "Armor knockback resistance", knockbackResistance, class_1322.class_1323.field_6328));
        this.modifiers = b.build();
    }

    public class_1741 method_7686() { return field_7881; }  // getMaterial
    public int method_7687() { return protection; }  // getProtection
    public float method_26353() { return toughness; }  // getToughness
    @Override public class_1304 method_7685() { return field_41933.method_48399(); }  // getSlotType

    @Override
    public boolean method_7878(class_1799 stack, class_1799 ingredient) {  // canRepair
        class_1856 r = field_7881.method_7695();
        return (r != null && r.method_8093(ingredient)) || super.method_7878(stack, ingredient);
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {  // getAttributeModifiers
        return slot == field_41933.method_48399() ? modifiers : super.method_7844(slot);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {  // use: equip, swapping with what is worn
        class_1799 held = user.method_5998(hand);
        class_1304 slot = method_7685();
        class_1799 worn = user.method_6118(slot);
        if (class_1890.method_8224(worn) && !user.method_7337()) return class_1271.method_22431(held);
        if (class_1799.method_7973(held, worn)) return class_1271.method_22431(held);
        user.method_5673(slot, held.method_7972());
        class_1799 back = worn.method_7960() ? class_1799.field_8037 : worn.method_7972();
        if (!user.method_7337()) held.method_7939(0);
        // The game plays the equip sound when the stack is equipped and increments the used-item
        // statistic; here the sound comes only from this server-side call, and no statistic is
        // kept.
        if (!world.field_9236 && field_7881.method_7698() != null) user.method_5783(field_7881.method_7698(), 1.0f, 1.0f);
        return class_1271.method_29237(back.method_7960() ? held : back, world.field_9236);
    }

    public enum class_8051 {
        field_41934(class_1304.field_6169, "helmet"),  // HELMET
        field_41935(class_1304.field_6174, "chestplate"),  // CHESTPLATE
        field_41936(class_1304.field_6172, "leggings"),  // LEGGINGS
        field_41937(class_1304.field_6166, "boots");  // BOOTS

        private final class_1304 slot;
        private final String name;
        class_8051(class_1304 slot, String name) { this.slot = slot; this.name = name; }
        public class_1304 method_48399() { return slot; }  // getEquipmentSlot
    }
}
