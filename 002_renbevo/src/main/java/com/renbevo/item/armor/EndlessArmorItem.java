/*
 * Defines an armor item with its own ENDLESS_MATERIAL and a four-entry modifier map per piece,
 * returned by method_7844 only for that piece's slot. When field_9236 is false, each method_7888
 * call first passes 0 to method_7974 on the stack, for any single piece. Only when every
 * method_5661 stack is an EndlessArmorItem does it re-apply four effects. At world times divisible
 * by 40 it also adds 4.0 through method_6025 when method_6032 is below 4.0. Unlike
 * CrystalArmorItem, it never checks that the ticking stack is one of the method_5661 stacks.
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
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1856;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_5134;

import org.jetbrains.annotations.Nullable;

/**
 * 无尽套装 — 无限耐久 + 全套效果 + 齐平一切的防御
 */
public class EndlessArmorItem extends class_1738 {
    public static final class_1741 ENDLESS_MATERIAL = new class_1741() {
        // Integer.MAX_VALUE / 2 is 1073741823, returned for every type without looking at it.
        @Override public int method_48402(class_1738.class_8051 type) { return Integer.MAX_VALUE / 2; }
        @Override public int method_48403(class_1738.class_8051 type) { return switch (type) { case field_41937 -> 5; case field_41936 -> 8; case field_41935 -> 10; case field_41934 -> 5; }; }
        @Override public int method_7699() { return 30; }
        @Override public class_3414 method_7698() { return class_3417.field_21866; }
        @Override public class_1856 method_7695() { return class_1856.method_8091(class_1802.field_22020); }
        @Override public String method_7694() { return "endless"; }
        @Override public float method_7700() { return 5.0f; }
        @Override public float method_24355() { return 0.3f; }
    };

    private static final UUID[] UUIDS = {
        UUID.fromString("E5F6A7B8-C9D0-1234-EF01-345678901234"),
        UUID.fromString("F6A7B8C9-D0E1-2345-F012-456789012345"),
        UUID.fromString("A7B8C9D0-E1F2-3456-0123-567890123456"),
        UUID.fromString("B8C9D0E1-F2A3-4567-1234-678901234567")
    };

    private final Multimap<class_1320, class_1322> modifiers;

    public EndlessArmorItem(class_1738.class_8051 type, class_1792.class_1793 settings) {
        super(ENDLESS_MATERIAL, type, settings);
        int slotId = type.method_48399().method_5927();
        ImmutableMultimap.Builder<class_1320, class_1322> b = ImmutableMultimap.builder();
        // The chained ternary maps field_41934 to 10, field_41935 to 20, field_41936 to 15 and
        // anything else (field_41937) to 10. UUIDS[slotId] needs a slot id in 0..3.
        b.put(class_5134.field_23724, new class_1322(UUIDS[slotId], "Endless armor", type == class_1738.class_8051.field_41934 ? 10 : type == class_1738.class_8051.field_41935 ? 20 : type == class_1738.class_8051.field_41936 ? 15 : 10, class_1322.class_1323.field_6328));
        // This and the next two modifiers get new random UUIDs per constructed item, so only the
        // armor modifier's id is fixed across instances.
        b.put(class_5134.field_23725, new class_1322(UUID.randomUUID(), "Endless toughness", 5.0, class_1322.class_1323.field_6328));
        b.put(class_5134.field_23718, new class_1322(UUID.randomUUID(), "Endless knockback", 0.3, class_1322.class_1323.field_6328));
        b.put(class_5134.field_23716, new class_1322(UUID.randomUUID(), "Endless health", 8.0, class_1322.class_1323.field_6328)); // +4心
        modifiers = b.build();
    }

    @Override public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // Same slot gate as CrystalArmorItem: the prebuilt map for this piece's own slot, and the
        // superclass map for any other slot.
        return slot == this.field_41933.method_48399() ? modifiers : super.method_7844(slot);
    }

    @Override public boolean method_7846() { return false; }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // Non-player holders and calls with field_9236 true return before anything, including the
        // method_7974(0) call below.
        if (!(entity instanceof class_1657 player) || world.field_9236) return;

        // 永久耐久
        stack.method_7974(0);

        // The method_7974(0) call above runs before this check, so it applies to a single piece
        // even without the full set.
        if (!hasFullSet(player)) return;

        // 全套效果: 再生II+抗性II+速度I+力量I
        player.method_6092(new class_1293(class_1294.field_5924, 40, 1, false, false));
        // Amplifiers 1, 1, 0 and 0, each with duration 40 and both flags false, re-applied on
        // every full-set call.
        player.method_6092(new class_1293(class_1294.field_5907, 40, 1, false, false));
        player.method_6092(new class_1293(class_1294.field_5904, 40, 0, false, false));
        player.method_6092(new class_1293(class_1294.field_5910, 40, 0, false, false));

        // 濒死回血
        if (player.method_6032() < 4.0f && world.method_8510() % 40 == 0) {
            // Reached only when method_6032 is below 4.0 and world time is a multiple of 40, e.g.
            // 3.0 at time 120 gains 4.0 while time 121 adds nothing; particles appear only on a
            // class_3218 world.
            player.method_6025(4.0f); // 每2秒+4点
            if (world instanceof class_3218 sw) {
                sw.method_14199(class_2398.field_11220, player.method_23317(), player.method_23318() + 1, player.method_23321(), 10, 0.3, 0.3, 0.3, 0.1);
            }
        }
    }

    public static boolean hasFullSet(class_1657 player) {
        for (class_1799 s : player.method_5661()) {
            // One stack whose item is not an EndlessArmorItem or a subclass makes this false.
            if (!(s.method_7909() instanceof EndlessArmorItem)) return false;
        }
        return true;
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 ctx) {
        // Fixed text; none of these lines read the modifiers, effects or heal amount above, so
        // they must be edited alongside them.
        tooltip.add(class_2561.method_43470("§d§l♾ 无尽套装 ♾"));
        tooltip.add(class_2561.method_43470("§7§l耐久: §c永不损耗"));
        tooltip.add(class_2561.method_43470("§7全套效果:"));
        tooltip.add(class_2561.method_43470("§d  再生II + 抗性II + 速度I + 力量I"));
        tooltip.add(class_2561.method_43470("§d  濒死自动回血4♥"));
    }
}
