/*
 * Defines a melee item that never wears out. It resets its stack's damage to zero on every hit and
 * on every inventory tick, and reports itself as not damageable. Fixed main-hand modifiers add 40
 * attack damage and subtract 2.6 attack speed. On the server, each hit heals the attacker by a
 * tenth of the target's maximum health and may wither the target, with a bonus heal and effects
 * when the target is left at or below 0.1 health. Keeping the item selected renews a short hidden
 * effect every tick.
 */
package com.renbevo.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5134;

import org.jetbrains.annotations.Nullable;

public class SoulReaperItem extends class_1792 {

    /**
     * Constant UUIDs keep each modifier's identity the same on every call and across game
     * sessions.
     */
    private static final UUID DMG_UUID = UUID.fromString("DD000001-0001-0001-0001-000000000001");
    private static final UUID SPD_UUID = UUID.fromString("DD000002-0002-0002-0002-000000000002");
    /**
     * Built once per instance and returned only for the main-hand slot, so every stack of this
     * item shares the same immutable map.
     */
    private final Multimap<class_1320, class_1322> modifiers;

    public SoulReaperItem(class_1792.class_1793 settings) {
        super(settings);
        ImmutableMultimap.Builder<class_1320, class_1322> b =
                ImmutableMultimap.builder();
        b.put(class_5134.field_23721,
                new class_1322(DMG_UUID, "SoulReaper",
                        40.0, class_1322.class_1323.field_6328));
        b.put(class_5134.field_23723,
                new class_1322(SPD_UUID, "SoulReaper speed",
                        -2.6f, class_1322.class_1323.field_6328));
        modifiers = b.build();
    }

    @Override
    public Multimap<class_1320, class_1322>
    method_7844(class_1304 slot) {
        // Other slots fall through to the superclass, so the bonuses apply only while the item is
        // in the main hand.
        return slot == class_1304.field_6173 ? modifiers : super.method_7844(slot);
    }

    /**
     * Returning false marks the item as having no durability, which works together with the damage
     * resets in the hit and tick handlers.
     */
    @Override
    public boolean method_7846() { return false; }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // Keeps the blade permanently unbroken
        stack.method_7974(0);
        // Healing, effects and particles happen only on the server; on the client the hit is still
        // reported as handled.
        if (attacker.method_37908().field_9236) return true;
        class_3218 sw = (class_3218) attacker.method_37908();

        // The drain is 10% of the target's maximum health, not of the damage dealt: a target with
        // 20 max health gives the attacker 2.0 healing.
        float drain = target.method_6063() * 0.10f;
        attacker.method_6025(drain);

        // nextInt(10) yields 0 to 9, so the values 0, 1 and 2 give a 30% chance; the effect lasts
        // 100 ticks (5 seconds) at amplifier 1.
        if (sw.field_9229.method_43048(10) < 3)
            target.method_6092(new class_1293(
                    class_1294.field_5920, 100, 1));

        // This runs after the hit's damage, so health at or below 0.1 counts as a kill: 8 healing
        // is added on top of the drain, with 30 particles and a sound at the target.
        if (target.method_6032() <= 0.1f) {
            attacker.method_6025(8.0f);
            sw.method_14199(class_2398.field_23114, target.method_23317(),
                    target.method_23318() + 1, target.method_23321(), 30, 0.5, 0.5, 0.5, 0.05);
            sw.method_8396(null, target.method_24515(),
                    class_3417.field_15136, class_3419.field_15251, 0.5f, 1.5f);
        }

        // These 10 particles appear on every server-side hit, whether or not it kills.
        sw.method_14199(class_2398.field_22246, target.method_23317(),
                target.method_23318() + 1, target.method_23321(), 10, 0.3, 0.3, 0.3, 0.05);
        return true;
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world,
                            class_1297 entity, int slot, boolean selected) {
        // The damage is reset even on the client and for non-player holders, because this line
        // runs before the early return.
        stack.method_7974(0);
        if (!(entity instanceof class_1657 p) || world.field_9236) return;
        if (selected) {
            // 40 ticks renewed every tick means the effect fades about 2 seconds after the item is
            // deselected; the two false flags make it non-ambient and hide its particles.
            p.method_6092(new class_1293(
                    class_1294.field_5925, 40, 0, false, false));
        }
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world,
                            List<class_2561> tooltip, class_1836 ctx) {
        // The tooltip is fixed text that is not read from the modifiers, so changing the numbers
        // above needs matching edits here.
        tooltip.add(class_2561.method_43470("§5§l☠ 灵魂收割者"));
        tooltip.add(class_2561.method_43470("§7攻击力: §540  §7无限耐久"));
        tooltip.add(class_2561.method_43470("§7命中: §5吸取目标10%最大生命值"));
        tooltip.add(class_2561.method_43470("§730%概率: §5施加凋零效果5秒"));
        tooltip.add(class_2561.method_43470("§7击杀: §5召唤灵魂+治疗8♥"));
        tooltip.add(class_2561.method_43470("§7持有: 夜视辅助"));
    }
}
