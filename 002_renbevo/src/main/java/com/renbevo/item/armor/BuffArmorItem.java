/*
 * Armor items for three stat-boosting sets that share one material and differ by SetType. Each
 * piece builds its own attribute map in the constructor, and method_7844 returns that map for the
 * piece's own equipment slot. Its inventory tick on the server applies the set's effects, but only
 * while that very stack is worn. Extra set bonuses need every armor slot filled with pieces of the
 * same SetType, as hasFullSet checks.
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

public class BuffArmorItem extends class_1738 {

    /**
     * id feeds the modifier UUIDs, while name and desc are only shown in the tooltip.
     */
    public enum SetType {
        WARRIOR("warrior", "§c战士套装", "§c力量III + 抗性II + 速度I，全套击退免疫"),
        SAGE   ("sage",    "§9智者套装", "§9幸运V + 急迫II + 夜视，全套经验加速"),
        HUNTER ("hunter",  "§a猎人套装", "§a速度III + 跳跃III + 急迫I，全套无消耗跑步");

        public final String id;
        public final String name;
        public final String desc;

        SetType(String id, String name, String desc) {
            this.id = id;
            this.name = name;
            this.desc = desc;
        }
    }

    /**
     * Picks the effect branch the tick runs and decides which pieces count towards a full set.
     */
    private final SetType setType;

    // Shared material for all buff armor sets
    public static final class_1741 BUFF_MATERIAL = new class_1741() {
        // Durability for each armor type.
        @Override public int method_48402(class_1738.class_8051 type) { return switch(type) { case field_41937 -> 450; case field_41936 -> 520; case field_41935 -> 560; case field_41934 -> 380; }; }
        // Protection by type for the material; method_7844 returns the constructor's own map for
        // the worn slot, whose armor values come from the separate 6/10/14/6 table.
        @Override public int method_48403(class_1738.class_8051 type) { return switch(type) { case field_41937 -> 3; case field_41936 -> 6; case field_41935 -> 8; case field_41934 -> 3; }; }
        @Override public int method_7699() { return 20; }
        @Override public class_3414 method_7698() { return class_3417.field_15103; }
        @Override public class_1856 method_7695() { return class_1856.method_8091(class_1802.field_8477); }
        @Override public String method_7694() { return "buff"; }
        // Toughness is also reused as the per-piece toughness modifier, and the 0.1 knockback
        // resistance is the per-piece value for the non-warrior sets.
        @Override public float method_7700() { return 2.5f; }
        @Override public float method_24355() { return 0.1f; }
    };

    public BuffArmorItem(SetType setType, class_1738.class_8051 slot, class_1792.class_1793 settings) {
        super(BUFF_MATERIAL, slot, settings);
        this.setType = setType;
        slot.method_48399().method_5927();
        // Deterministic UUID from set id and slot name, such as "warrior_" plus the type's
        // constant name. Each set and slot gets its own id, so the four pieces' modifiers add up
        // instead of replacing one another.
        UUID uuid = UUID.nameUUIDFromBytes((setType.id + "_" + slot.name()).getBytes());
        ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
        class_1320 attr = class_5134.field_23724;
        // Armor points per type; a full set adds 6 + 10 + 14 + 6 = 36.
        double defense = switch (slot) { case field_41937 -> 6.0; case field_41936 -> 10.0; case field_41935 -> 14.0; case field_41934 -> 6.0; };
        // Addition operation, so each worn piece adds its value directly to the attribute.
        builder.put(attr, new class_1322(uuid, "BuffArmor", defense, class_1322.class_1323.field_6328));
        builder.put(class_5134.field_23725, new class_1322(uuid, "BuffArmor toughness", BUFF_MATERIAL.method_7700(), class_1322.class_1323.field_6328));
        // Warrior pieces give 0.25 each, so only the full set of four reaches 1.0: knockback immunity.
        builder.put(class_5134.field_23718, new class_1322(uuid, "BuffArmor knockback resistance", setType == SetType.WARRIOR ? 0.25 : BUFF_MATERIAL.method_24355(), class_1322.class_1323.field_6328));
        // Built once per item, so every stack of this item shares the same map.
        this.modifiers = builder.build();
    }

    private final Multimap<class_1320, class_1322> modifiers;

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // The constructor's map is returned only for the piece's own slot; every other slot gets
        // the parent's answer.
        return slot == this.field_41933.method_48399() ? this.modifiers : super.method_7844(slot);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        if (!(entity instanceof class_1657 p) || world.field_9236) return;

        // Only apply effects if this armor is equipped in this player's armor slot
        if (!isInArmorSlot(stack, p)) return;

        int duration = 40; // 2 seconds, refreshed while worn

        // Amplifiers are one below the level shown in the description, so 2 is level III.
        switch (this.setType) {
            case WARRIOR -> {
                p.method_6092(new class_1293(class_1294.field_5910, duration, 2, false, false));
                p.method_6092(new class_1293(class_1294.field_5907, duration, 1, false, false));
                p.method_6092(new class_1293(class_1294.field_5904, duration, 0, false, false));
                // Full-set particles appear once every 60 ticks.
                if (hasFullSet(p) && world.method_8510() % 60 == 0) {
                    if (world instanceof class_3218 sw)
                        sw.method_14199(class_2398.field_11205,
                            p.method_23317(), p.method_23318()+1.0, p.method_23321(), 5, 0.3, 0.3, 0.3, 0.05);
                }
            }
            // Every worn sage piece runs this tick, so with the full set all four add 5 points on
            // the same tick, 20 points every 200 ticks.
            case SAGE -> {
                p.method_6092(new class_1293(class_1294.field_5926, duration, 4, false, false));
                p.method_6092(new class_1293(class_1294.field_5917, duration, 1, false, false));
                p.method_6092(new class_1293(class_1294.field_5925, duration, 0, false, false));
                // Bonus XP when full set
                if (hasFullSet(p) && world.method_8510() % 200 == 0)
                    p.method_7255(5);
            }
            case HUNTER -> {
                p.method_6092(new class_1293(class_1294.field_5904, duration, 2, false, false));
                p.method_6092(new class_1293(class_1294.field_5913, duration, 2, false, false));
                p.method_6092(new class_1293(class_1294.field_5917, duration, 0, false, false));
                // Full set: small saturation top-up every tick
                if (hasFullSet(p)) {
                    // add(1, 0.005f) raises food by one along with a little saturation. Restoring
                    // the saved food level right after keeps only the saturation gain.
                    int food = p.method_7344().method_7586();
                    p.method_7344().method_7585(1, 0.005f);
                    p.method_7344().method_7580(food);
                }
            }
        }
    }

    // Compare the stack by identity against the worn armor stacks
    private boolean isInArmorSlot(class_1799 stack, class_1657 p) {
        // A copy of the same item elsewhere in the inventory is a different object and does not
        // match.
        for (class_1799 s : p.method_5661()) {
            if (s == stack) return true;
        }
        return false;
    }

    public boolean hasFullSet(class_1657 p) {
        for (class_1799 s : p.method_5661()) {
            // A piece from another set or an empty slot ends the check with false.
            if (!(s.method_7909() instanceof BuffArmorItem b) || b.setType != setType) return false;
        }
        return true;
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 ctx) {
        // The name and description carry their own colour codes from SetType.
        tooltip.add(class_2561.method_43470(setType.name));
        tooltip.add(class_2561.method_43470("§7" + setType.desc));
        tooltip.add(class_2561.method_43470("§8全套才能激活额外效果"));
    }
}
