/*
 * Defines the Tesla armor material and pieces. Each piece replaces its own slot's attribute
 * modifiers with a fixed armor value. A piece grants one effect while it sits in its own armor
 * slot. When all four armor slots hold Tesla pieces, the field_41935 piece alone strikes nearby
 * class_1588 entities every 60 ticks. All of this runs only on the server, and only for the stack
 * actually in that piece's armor slot.
 */
package com.renbevo.item.armor;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1856;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_5134;

import org.jetbrains.annotations.Nullable;

public class TeslaArmorItem extends class_1738 {

    /**
     * Sets enchantability 18, protection and durability per armor type, toughness 3.0 and
     * knockback resistance 0.1. For the piece's own slot, the constructor's map replaces these
     * attribute values, and that map has no toughness entry.
     */
    public static final class_1741 TESLA_MATERIAL = new class_1741() {
        public int method_7699() { return 18; }
        public class_3414 method_7698() { return class_3417.field_15191; }
        public class_1856 method_7695() { return class_1856.method_8091(class_1802.field_27051); }
        public String method_7694() { return "tesla"; }
        public int method_48403(class_1738.class_8051 type) {
            return switch (type) {
                case field_41937 -> 4; case field_41936 -> 7; case field_41935 -> 9; case field_41934 -> 4;
            };
        }
        public int method_48402(class_1738.class_8051 type) {
            return switch (type) {
                case field_41937 -> 430; case field_41936 -> 500; case field_41935 -> 540; case field_41934 -> 370;
            };
        }
        public float method_7700() { return 3.0f; }
        public float method_24355() { return 0.1f; }
    };

    /**
     * Holds fixed modifier ids, one per armor slot, indexed by slot id 0 to 3.
     */
    private static final UUID[] UUIDS = {
            UUID.fromString("AA220001-0001-0001-0001-000000000001"),
            UUID.fromString("AA220002-0002-0002-0002-000000000002"),
            UUID.fromString("AA220003-0003-0003-0003-000000000003"),
            UUID.fromString("AA220004-0004-0004-0004-000000000004")
    };
    private final Multimap<class_1320, class_1322> modifiers;

    public TeslaArmorItem(class_1738.class_8051 type, class_1792.class_1793 settings) {
        super(TESLA_MATERIAL, type, settings);
        int slotId = type.method_48399().method_5927();
        ImmutableMultimap.Builder<class_1320, class_1322> b = ImmutableMultimap.builder();
        b.put(class_5134.field_23724, new class_1322(UUIDS[slotId],
                "Tesla", switch (type) {
                    case field_41937 -> 8d; case field_41936 -> 10d; case field_41935 -> 16d; case field_41934 -> 8d;
                },
                class_1322.class_1323.field_6328));
        // The map holds only the armor entry.
        this.modifiers = b.build();
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // Only the piece's own slot gets the map. For example, a field_41935 piece in its slot
        // yields +16 armor.
        return slot == this.field_41933.method_48399() ? this.modifiers : super.method_7844(slot);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean sel) {
        if (!(entity instanceof class_1657 player) || world.field_9236) return;
        // This identity check skips copies carried elsewhere in the inventory, so only the stack
        // actually in this slot acts.
        if (player.method_6118(this.field_41933.method_48399()) != stack) return;
        // Granted per worn piece without needing the full set. The 40-tick duration is renewed on
        // each tick.
        player.method_6092(new class_1293(class_1294.field_5907, 40, 0, false, false));
        if (!hasFullSet(player)) return;
        // This passes when world time is a multiple of 60 ticks (3 s). Every worn piece ticks, so
        // only the chestplate runs the strike.
        if (this.field_41933 != class_1738.class_8051.field_41935) return;
        if (world.method_8510() % 60 != 0) return;

        // The cast holds because client worlds already returned above.
        class_3218 sw = (class_3218) world;
        // Grows the player's bounding box by 5 blocks on every side, so the reach is a box rather
        // than a sphere.
        class_238 box = player.method_5829().method_1014(5.0);
        // Each class_1588 inside the box that passes the method_5805 filter is handled.
        world.method_8390(class_1588.class, box, e -> e.method_5805()).forEach(e -> {
            // Creating the entity may return null. In that case the mob is not struck, but the
            // particles below still spawn.
            var bolt = class_1299.field_6112.method_5883(sw);
            if (bolt != null) {
                bolt.method_24203(e.method_23317(), e.method_23318(), e.method_23321());
                // The bolt itself is visual only: a real one would also strike the wearer standing
                // near the mob. Only the mob is struck (damage and fire).
                bolt.method_29498(true);
                sw.method_8649(bolt);
                e.method_5800(sw, bolt);
            }
            sw.method_14199(class_2398.field_29644,
                    e.method_23317(), e.method_23318() + 1, e.method_23321(), 10, 0.3, 0.3, 0.3, 0.05);
        });
    }

    public static boolean hasFullSet(class_1657 p) {
        for (class_1799 s : p.method_5661()) if (!(s.method_7909() instanceof TeslaArmorItem)) return false;
        return true;
    }

    @Override
    public void method_7851(class_1799 s, @Nullable class_1937 w, List<class_2561> t, class_1836 c) {
        t.add(class_2561.method_43470("§e§l⚡ 特斯拉套装"));
        t.add(class_2561.method_43470("§7防御: §e" + switch (this.field_41933) {
            case field_41937 -> "8"; case field_41936 -> "10"; case field_41935 -> "16"; case field_41934 -> "8";
        }));
        // The 3-second and 5-block figures match the 60-tick check and the 5.0 box expansion.
        t.add(class_2561.method_43470("§7全套: §e每3秒对5格内敌人放闪电"));
        t.add(class_2561.method_43470("§7单件: §e雷击抵抗"));
    }
}
