/*
 * Defines a weapon item that carries fixed attack modifiers for one slot, charges while held,
 * throws a class_1685 projectile on release, and adds particles and a conditional bonus hit in
 * melee. The constructor builds the modifier multimap once, and method_7844 hands out that same
 * instance. method_7836 starts the charge. method_7840 measures how long the charge lasted as
 * 72000 minus the remaining time, and only its server branch costs durability, spawns the
 * projectile, plays the sound and consumes the stack. The tooltip and repair check do not depend
 * on any of this state.
 */
package com.renbevo.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1685;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.minecraft.class_5134;

import org.jetbrains.annotations.Nullable;

public class RainbowTridentItem extends class_1792 {

    /**
     * Fixed UUIDs give both modifiers the same identity on every instance of this item.
     */
    private static final UUID ATTACK_DAMAGE_UUID =
        UUID.fromString("A7B3D9F2-1C4E-4A8B-9D6E-3F2A1B0C5E8D");
    private static final UUID ATTACK_SPEED_UUID =
        UUID.fromString("B8C4E0A1-2D5F-4B9C-AE7D-4A3B2C1D6F9E");

    /**
     * Both constants are passed to the constructor as modifier amounts with operation field_6328.
     */
    private static final float BASE_DAMAGE = 8.0f;  // close melee
    private static final float ATTACK_SPEED = -2.9f;

    /**
     * Built once per instance and immutable, so method_7844 can return it directly.
     */
    private final Multimap<class_1320, class_1322> attributeModifiers;

    public RainbowTridentItem(class_1792.class_1793 properties) {
        super(properties);

        ImmutableMultimap.Builder<class_1320, class_1322> builder =
            ImmutableMultimap.builder();
        builder.put(class_5134.field_23721,
            new class_1322(ATTACK_DAMAGE_UUID, "Weapon modifier",
                BASE_DAMAGE, class_1322.class_1323.field_6328));
        builder.put(class_5134.field_23723,
            new class_1322(ATTACK_SPEED_UUID, "Weapon modifier",
                ATTACK_SPEED, class_1322.class_1323.field_6328));
        this.attributeModifiers = builder.build();
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // Only slot field_6173 gets these modifiers; every other slot falls back to the superclass
        // result.
        if (slot == class_1304.field_6173) {
            return this.attributeModifiers;
        }
        return super.method_7844(slot);
    }

    @Override
    public class_1839 method_7853(class_1799 stack) { return class_1839.field_8951; }

    /**
     * method_7840 subtracts its remaining-time argument from this value, so useTime counts how
     * long the charge was actually held.
     */
    @Override
    public int method_7881(class_1799 stack) { return 72000; }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        // Refuses to start charging when damage is within one of the maximum: with a maximum of
        // 250, damage 249 fails and damage 248 proceeds.
        if (stack.method_7919() >= stack.method_7936() - 1) {
            return class_1271.method_22431(stack);
        }
        // Starts the held charge; the release is handled in method_7840.
        player.method_6019(hand);
        return class_1271.method_22428(stack);
    }

    @Override
    public void method_7840(class_1799 stack, class_1937 level, class_1309 entity, int timeLeft) {
        if (!(entity instanceof class_1657 player)) return;

        // Example: released with timeLeft 71995, useTime is 5 and the method returns before
        // anything happens; 71990 gives 10 and throws.
        int useTime = method_7881(stack) - timeLeft;
        if (useTime < 10) return;  // need minimum charge

        // Durability, projectile, sound, stack consumption and particles run only when field_9236
        // is false; the statistic below is recorded on both sides.
        if (!level.field_9236) {
            // Costs one durability point before the stack is handed to the projectile; the
            // callback passes the player's method_6058 value.
            stack.method_7956(1, player, p -> p.method_20236(player.method_6058()));

            // spawn trident projectile
            class_1685 proj = new class_1685(level, player, stack);
            proj.method_24919(player, player.method_36455(), player.method_36454(), 0.0f, 2.5f, 1.0f);
            level.method_8649(proj);

            level.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_15001, class_3419.field_15248, 1.0f, 1.0f);

            // Players whose field_7477 flag is set keep the stack; all others lose one item from
            // it after the throw.
            if (!player.method_31549().field_7477) {
                stack.method_7934(1);
            }

            // Particles need the class_3218 subtype, so the cast is checked rather than assumed.
            if (level instanceof class_3218 sl) {
                sl.method_14199(class_2398.field_11208,
                    player.method_23317(), player.method_23318() + 1, player.method_23321(),
                    20, 0.5, 0.5, 0.5, 0.3);
            }
        }
        // Records the use statistic even when the server branch was skipped, but not when the
        // charge was under 10.
        player.method_7259(class_3468.field_15372.method_14956(this));
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // Every hit costs one durability point, on whichever side it is called; the callback
        // passes slot field_6173.
        stack.method_7956(1, attacker, e -> e.method_20235(class_1304.field_6173));
        // Particles and the bonus hit run only on a server-side class_3218 level.
        if (!attacker.method_37908().field_9236 && attacker.method_37908() instanceof class_3218 sl) {
            sl.method_14199(class_2398.field_11208,
                target.method_23317(), target.method_23318() + 1, target.method_23321(),
                15, 0.4, 0.4, 0.4, 0.3);

            // extra damage when the target is in water or rain
            if (target.method_5799() || attacker.method_37908().method_8520(target.method_24515())) {
                target.field_6008 = 0;
                // The bonus is a flat 3.0 from a source built on the target's own method_48923.
                target.method_5643(target.method_48923().method_48830(), 3.0f);
                sl.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(),
                    class_3417.field_14972, class_3419.field_15248, 0.8f, 1.2f);
            }
        }
        // Returns true whether or not the bonus applied.
        return true;
    }

    /**
     * Tooltip lines are fixed text and read nothing from the stack.
     */
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 level,
                                List<class_2561> tooltip, class_1836 flag) {
        tooltip.add(class_2561.method_43470("§b⚡ 彩虹三叉戟").method_27692(class_124.field_1075));
        tooltip.add(class_2561.method_43470("§7近战 §c9§7伤 | 投掷 §c12§7伤"));
        tooltip.add(class_2561.method_43470("§a✦ 永久忠诚 — 投掷后自动返回"));
        tooltip.add(class_2561.method_43470("§b✦ 水中/雨中攻击加成 §7+3伤害"));
        tooltip.add(class_2561.method_43470("§d✦ 命中产生彩虹粒子特效"));
        tooltip.add(class_2561.method_43470("§e合成: §7彩虹材料 + 海洋之心"));
    }

    @Override
    public boolean method_7878(class_1799 stack, class_1799 ingredient) {
        // Repair accepts either field_8477 or field_8434 as the ingredient; anything else returns
        // false.
        return ingredient.method_31574(class_1802.field_8477) || ingredient.method_31574(class_1802.field_8434);
    }
}
