/*
 * Defines the Phoenix armor material and pieces. Each piece replaces its own slot's attribute
 * modifiers with a fixed armor value plus toughness. A full set grants four passive effects and a
 * one-time revival. The tick hook runs on the server for every Phoenix piece the player carries.
 * When all four armor slots hold Phoenix pieces, it renews the effects, checks the revival and
 * periodically spawns flame particles. The revival flag is kept per player UUID in a static map
 * shared by every piece and every player, and it is cleared only through resetNirvana.
 */
package com.renbevo.item.armor;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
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
import net.minecraft.class_3419;
import net.minecraft.class_5134;

import org.jetbrains.annotations.Nullable;

public class PhoenixArmorItem extends class_1738 {

    /**
     * Sets enchantability 20, protection and durability per armor type, toughness 4.5 and
     * knockback resistance 0.2. The protection numbers here differ from the armor values placed in
     * the constructor's modifier map.
     */
    public static final class_1741 PHOENIX_MATERIAL = new class_1741() {
        public int method_7699() { return 20; }
        public class_3414 method_7698() { return class_3417.field_21866; }
        public class_1856 method_7695() { return class_1856.method_8091(class_1802.field_8894); }
        public String method_7694() { return "phoenix"; }
        public int method_48403(class_1738.class_8051 type) {
            return switch (type) {
                case field_41937 -> 5; case field_41936 -> 9; case field_41935 -> 11; case field_41934 -> 5;
            };
        }
        public int method_48402(class_1738.class_8051 type) {
            return switch (type) {
                case field_41937 -> 520; case field_41936 -> 600; case field_41935 -> 650; case field_41934 -> 440;
            };
        }
        public float method_7700() { return 4.5f; }
        public float method_24355() { return 0.2f; }
    };

    /**
     * Holds one fixed modifier id per armor slot, indexed by the slot id, so each slot's armor
     * modifier always carries the same UUID.
     */
    private static final UUID[] UUIDS = {
            UUID.fromString("A1A1A1A1-0001-0001-0001-000000000001"),
            UUID.fromString("B2B2B2B2-0002-0002-0002-000000000002"),
            UUID.fromString("C3C3C3C3-0003-0003-0003-000000000003"),
            UUID.fromString("D4D4D4D4-0004-0004-0004-000000000004")
    };

    /**
     * Maps a player UUID to whether the revival was already used. A missing entry counts as
     * unused.
     */
    private static final Map<UUID, Boolean> NIRVANA_USED = new HashMap<>();
    private final Multimap<class_1320, class_1322> modifiers;

    public PhoenixArmorItem(class_1738.class_8051 type, class_1792.class_1793 settings) {
        super(PHOENIX_MATERIAL, type, settings);
        // The four armor slots have slot ids 0 to 3, which index UUIDS.
        int slotId = type.method_48399().method_5927();
        ImmutableMultimap.Builder<class_1320, class_1322> b = ImmutableMultimap.builder();
        b.put(class_5134.field_23724, new class_1322(UUIDS[slotId],
                "Phoenix armor", switch (type) {
                    case field_41937 -> 10d; case field_41936 -> 13d; case field_41935 -> 18d; case field_41934 -> 10d;
                },
                class_1322.class_1323.field_6328));
        // Unlike the armor modifier, this one gets a fresh random UUID each time a piece is
        // constructed.
        b.put(class_5134.field_23725, new class_1322(UUID.randomUUID(),
                "Phoenix toughness", 4.5, class_1322.class_1323.field_6328));
        this.modifiers = b.build();
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // For the piece's own slot, the constructor's map replaces the superclass result. For
        // example, a field_41935 piece in its slot gives +18 armor and +4.5 toughness. Any other
        // slot falls back to super.
        return slot == this.field_41933.method_48399() ? this.modifiers : super.method_7844(slot);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean sel) {
        if (!(entity instanceof class_1657 player) || world.field_9236) return;
        if (!hasFullSet(player)) return;

        player.method_6092(new class_1293(class_1294.field_5918, 40, 0, false, false));
        player.method_6092(new class_1293(class_1294.field_5910, 40, 1, false, false));
        player.method_6092(new class_1293(class_1294.field_5904, 40, 0, false, false));
        player.method_6092(new class_1293(class_1294.field_5924, 40, 0, false, false));

        // 涅槃
        UUID uuid = player.method_5667();
        // Health at or below 2.0 triggers the revival once per player. The flag is stored before
        // healing, so the other Phoenix pieces ticking in the same tick see it and do not fire
        // again.
        if (player.method_6032() <= 2.0f && !NIRVANA_USED.getOrDefault(uuid, false)) {
            NIRVANA_USED.put(uuid, true);
            player.method_6033(player.method_6063());
            // Gives 100 ticks at amplifier 4, then 60 ticks at amplifier 4, both with visible
            // particles, unlike the passive effects.
            player.method_6092(new class_1293(class_1294.field_5907, 100, 4, false, true));
            player.method_6092(new class_1293(class_1294.field_5924, 60, 4, false, true));

            if (world instanceof class_3218 sw) {
                sw.method_14199(class_2398.field_11240,
                        player.method_23317(), player.method_23318() + 1, player.method_23321(),
                        80, 0.5, 1.0, 0.5, 0.3);
                sw.method_14199(class_2398.field_11239,
                        player.method_23317(), player.method_23318() + 1, player.method_23321(),
                        30, 0.3, 0.3, 0.3, 0.2);
                sw.method_8396(null, player.method_24515(),
                        class_3417.field_14970, class_3419.field_15248, 2.0f, 0.5f);
            }
            player.method_7353(class_2561.method_43470("§c§l🔥 涅槃重生！§f凤凰之火燃尽一切！"), false);
        }

        // 持续火焰环绕粒子
        if (world.method_8510() % 30 == 0 && world instanceof class_3218 sw) {
            // Runs when world time is a multiple of 30 ticks. Each Phoenix piece the player
            // carries emits its own burst of 5 particles at that moment.
            sw.method_14199(class_2398.field_11240,
                    player.method_23317(), player.method_23318() + 0.1, player.method_23321(),
                    5, 0.3, 0.0, 0.3, 0.02);
        }
    }

    public static boolean hasFullSet(class_1657 p) {
        for (class_1799 s : p.method_5661()) if (!(s.method_7909() instanceof PhoenixArmorItem)) return false;
        return true;
    }

    public static void resetNirvana(UUID uuid) { NIRVANA_USED.remove(uuid); }

    @Override
    public void method_7851(class_1799 s, @Nullable class_1937 w, List<class_2561> t, class_1836 c) {
        t.add(class_2561.method_43470("§c§l🔥 凤凰套装"));
        t.add(class_2561.method_43470("§7全套效果:"));
        t.add(class_2561.method_43470("§c  火焰抵抗 + 力量II + 速度I + 再生I"));
        t.add(class_2561.method_43470("§c  【涅槃】濒死自动回满血 + 无敌5秒（每局1次）"));
        // Shows the same per-type values as the constructor's armor modifier, not the material's
        // protection numbers.
        t.add(class_2561.method_43470("§7防御: §c" + switch (this.field_41933) {
            case field_41937 -> "10"; case field_41936 -> "13"; case field_41935 -> "18"; case field_41934 -> "10";
        }));
    }
}
