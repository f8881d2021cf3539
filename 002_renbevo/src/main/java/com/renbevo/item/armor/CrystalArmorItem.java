/*
 * Defines an armor item built on its own material, CRYSTAL_MATERIAL. Each piece gets a modifier
 * map that the constructor builds once and that method_7844 returns only for the piece's own slot.
 * When field_9236 is false, method_7888 re-applies three effects to a player. This happens only if
 * that exact stack is among the player's method_5661 stacks and every stack there is a
 * CrystalArmorItem. On world times divisible by 60 it also adds two particle bursts. hasFullSet is
 * public and static, so callers can test the set without an instance.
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
 * 水晶套装 — 超高属性 + 全套效果（幸运+速度+急速）
 */
public class CrystalArmorItem extends class_1738 {
    /**
     * Protection per type here (3/6/8/3) is separate from the armor modifier values the
     * constructor adds (8/12/16/8), so changing one does not change the other.
     */
    public static final class_1741 CRYSTAL_MATERIAL = new class_1741() {
        private static final int[] DURABILITY = {363, 421, 489, 407};
        // Indexes DURABILITY by the slot id that method_5927 gives for the type's slot, so that id
        // must lie in 0..3 or the lookup throws ArrayIndexOutOfBoundsException; the constructor
        // uses the same id to pick from UUIDS.
        @Override public int method_48402(class_1738.class_8051 type) { return DURABILITY[type.method_48399().method_5927()]; }
        @Override public int method_48403(class_1738.class_8051 type) {
            return switch (type) {
                case field_41937 -> 3;
                case field_41936 -> 6;
                case field_41935 -> 8;
                case field_41934 -> 3;
            };
        }
        @Override public int method_7699() { return 25; }
        @Override public class_3414 method_7698() { return class_3417.field_26980; }
        @Override public class_1856 method_7695() { return class_1856.method_8091(class_1802.field_27063); }
        @Override public String method_7694() { return "crystal"; }
        @Override public float method_7700() { return 4.0f; }
        @Override public float method_24355() { return 0.15f; }
    };

    /**
     * One fixed id per slot index for the armor modifier, so a given piece gets the same modifier
     * id every time it is constructed.
     */
    private static final UUID[] UUIDS = {
        UUID.fromString("A1B2C3D4-E5F6-7890-ABCD-EF1234567890"),
        UUID.fromString("B2C3D4E5-F6A7-8901-BCDE-F12345678901"),
        UUID.fromString("C3D4E5F6-A7B8-9012-CDEF-123456789012"),
        UUID.fromString("D4E5F6A7-B8C9-0123-DEF0-234567890123")
    };

    private final Multimap<class_1320, class_1322> modifiers;

    public CrystalArmorItem(class_1738.class_8051 type, class_1792.class_1793 settings) {
        super(CRYSTAL_MATERIAL, type, settings);
        // Same per-type numbers as the tooltip switch in method_7851, so the two switches must be
        // edited together.
        int defense = switch (type) { case field_41937 -> 8; case field_41936 -> 12; case field_41935 -> 16; case field_41934 -> 8; };
        int slotId = type.method_48399().method_5927();
        ImmutableMultimap.Builder<class_1320, class_1322> b = ImmutableMultimap.builder();
        b.put(class_5134.field_23724, new class_1322(UUIDS[slotId], "Crystal armor", defense, class_1322.class_1323.field_6328));
        // Toughness gets a fresh random UUID per constructed item, so its id, unlike the armor
        // modifier's, is not stable across instances.
        b.put(class_5134.field_23725, new class_1322(UUID.randomUUID(), "Crystal toughness", 4.0, class_1322.class_1323.field_6328));
        modifiers = b.build();
    }

    @Override public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // Derives the slot from field_41933 the same way the constructor derived slotId; the
        // prebuilt map is returned only for that slot, and the superclass answer for every other
        // one.
        return slot == this.field_41933.method_48399() ? modifiers : super.method_7844(slot);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // Stops for non-player entities and whenever field_9236 is true, so the class_3218 check
        // below is only reached when field_9236 is false.
        if (!(entity instanceof class_1657 player) || world.field_9236) return;
        // Without this identity check the set effects would also fire for a crystal piece ticking
        // outside the method_5661 stacks.
        if (!isInArmorSlot(stack, player)) return;
        if (!hasFullSet(player)) return;

        // 全套效果: 幸运III + 速度II + 急速II
        player.method_6092(new class_1293(class_1294.field_5926, 40, 2, false, false));
        // Amplifiers are 2, 1 and 1 with duration 40 and both flags false, and all three are
        // re-applied on every qualifying call.
        player.method_6092(new class_1293(class_1294.field_5904, 40, 1, false, false));
        player.method_6092(new class_1293(class_1294.field_5917, 40, 1, false, false));

        // 自发光粒子
        if (world.method_8510() % 60 == 0 && world instanceof class_3218 sw) {
            // Reached when method_8510 is a multiple of 60, e.g. at 120 but not 121; the bursts
            // are 8 and 5 particles, centred one unit above the player's position.
            sw.method_14199(class_2398.field_11207, player.method_23317(), player.method_23318() + 1, player.method_23321(), 8, 0.4, 0.4, 0.4, 0.05);
            sw.method_14199(class_2398.field_28479, player.method_23317(), player.method_23318() + 1, player.method_23321(), 5, 0.3, 0.3, 0.3, 0.02);
        }
    }

    private boolean isInArmorSlot(class_1799 stack, class_1657 player) {
        // Compares by reference, so an equal copy held elsewhere does not match; only the very
        // instance returned by method_5661 passes.
        for (class_1799 s : player.method_5661()) if (s == stack) return true;
        return false;
    }

    public static boolean hasFullSet(class_1657 player) {
        for (class_1799 stack : player.method_5661()) {
            // Any stack whose item is not a CrystalArmorItem or a subclass fails the set; if
            // method_5661 yielded no stacks, the method would return true.
            if (!(stack.method_7909() instanceof CrystalArmorItem)) return false;
        }
        return true;
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 ctx) {
        tooltip.add(class_2561.method_43470("§b§l✦ 水晶套装 ✦"));
        tooltip.add(class_2561.method_43470("§7全套效果:"));
        tooltip.add(class_2561.method_43470("§b  幸运III + 速度II + 急迫II"));
        tooltip.add(class_2561.method_43470("§b  永久水晶粒子特效"));
        tooltip.add(class_2561.method_43470("§7防御: §b" + switch(this.field_41933){case field_41937->"8";case field_41936->"12";case field_41935->"16";case field_41934->"8";}));
    }
}
