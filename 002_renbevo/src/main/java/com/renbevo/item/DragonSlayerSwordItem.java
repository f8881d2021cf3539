/*
 * A heavy sword built on the plain item class rather than the sword class. Its combat stats come
 * from its own attribute modifiers, applied only in the main hand. Every server-side hit resets
 * durability, spawns particles and applies two status effects. Targets that isBoss accepts also
 * take a direct 100-damage hit, a 30-damage area hit and an upward launch. While the sword is the
 * selected hotbar stack of a player, inventoryTick keeps two short status effects refreshed, and
 * the tooltip is fixed text.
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
import net.minecraft.class_1510;
import net.minecraft.class_1528;
import net.minecraft.class_1550;
import net.minecraft.class_1564;
import net.minecraft.class_1584;
import net.minecraft.class_1604;
import net.minecraft.class_1639;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5134;

import org.jetbrains.annotations.Nullable;

/**
 * ==========================================================
 *  【屠龙者】Dragon Slayer Sword
 * ==========================================================
 *
 *  - 主手：攻击伤害 +50，攻击速度 -3.0
 *  - 命中任意生物：粒子 + 虚弱 + 减速
 *  - 命中Boss（特定Boss类或最大生命 ≥ 100）：
 *      额外100伤害、3格内AOE 30伤害、向上击飞
 *  - 持有时：力量III + 抗性II
 *  - 无限耐久
 * ==========================================================
 */
public class DragonSlayerSwordItem extends class_1792 {

    /**
     * Fixed UUIDs give the two modifiers the same identity every time the map is built.
     */
    private static final UUID DMG_UUID = UUID.fromString("EE000001-0001-0001-0001-000000000001");
    private static final UUID SPD_UUID = UUID.fromString("EE000002-0002-0002-0002-000000000002");


    /**
     * Built once in the constructor and immutable, so the same map is returned for every main-hand
     * query.
     */
    private final Multimap<class_1320, class_1322> modifiers;

    public DragonSlayerSwordItem(class_1792.class_1793 settings) {
        super(settings);

        var b = ImmutableMultimap.<class_1320, class_1322>builder();
        // Both modifiers are additive. +50 attack damage on the player's base of 1 gives 51, and
        // -3.0 attack speed on the base of 4.0 leaves 1.0 swing per second.
        b.put(class_5134.field_23721,
                new class_1322(DMG_UUID, "DragonSlayer", 50.0,
                        class_1322.class_1323.field_6328));
        b.put(class_5134.field_23723,
                new class_1322(SPD_UUID, "DragonSlayer speed", -3.0,
                        class_1322.class_1323.field_6328));
        modifiers = b.build();
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // Every other slot falls back to the base item's modifiers, so holding the sword in the
        // off hand adds none of these.
        return slot == class_1304.field_6173 ? modifiers : super.method_7844(slot);
    }

    /**
     * Not damageable. The durability resets in the hit hook and in inventoryTick also keep its
     * damage at zero.
     */
    @Override public boolean method_7846()   { return false; }

    // ─────────────────────────────────────────────────────────────
    // Boss判定
    // ─────────────────────────────────────────────────────────────

    private boolean isBoss(class_1309 e) {
        // Seven specific entity types count as bosses regardless of health. Any other entity
        // qualifies when its maximum health, not its current health, is at least 100. So a mob
        // with 100 max health counts even at 1 health, while one with 99.5 does not.
        return e instanceof class_1510
            || e instanceof class_1528
            || e instanceof class_1550
            || e instanceof class_1584
            || e instanceof class_1604
            || e instanceof class_1564
            || e instanceof class_1639
            || e.method_6063() >= 100.0f;
    }

    // ─────────────────────────────────────────────────────────────
    // 攻击命中
    // ─────────────────────────────────────────────────────────────

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        stack.method_7974(0);  // 无限耐久
        if (attacker.method_37908().field_9236) return true;

        // The client check above means this cast is only reached on the server.
        class_3218 sw = (class_3218) attacker.method_37908();
        boolean boss = isBoss(target);

        // Boss额外：100伤害 + AOE + 击飞
        if (boss) {
            // Clears the hurt-cooldown timer left by the hit that just landed. Without this, the
            // extra 100 damage would be reduced or lost to that cooldown.
            target.field_6008 = 0;
            target.method_5643(attacker.method_48923().method_48830(), 100.0f);

            // AOE 3格爆炸（对小怪和Boss同样有效）
            class_238 aoe = target.method_5829().method_1014(3.0);
            // The box is the target's bounding box grown by 3 blocks on every side. Every living
            // entity inside except the attacker is hit, including the target itself and any other
            // entities nearby.
            sw.method_8390(class_1309.class, aoe, e -> e != attacker && e.method_5805())
                    .forEach(e -> {
                        // The target's timer is cleared again because the 100-damage hit just set
                        // it. A boss target therefore takes 100, then 30, on top of the normal
                        // swing.
                        if (e == target) e.field_6008 = 0;
                        e.method_5643(attacker.method_48923().method_48830(), 30.0f);
                    });

            // 向上击飞
            target.method_18799(target.method_18798().method_1031(0, 1.5, 0));
            // Flags the velocity as changed so the 1.5 upward boost is sent to clients.
            target.field_6037 = true;
            sw.method_14199(class_2398.field_11216,
                    target.method_23317(), target.method_23318() + 1, target.method_23321(), 50, 1.0, 1.0, 1.0, 0.1);
            // No player is excluded, so everyone nearby hears the sound, including the attacker.
            sw.method_8396(null, target.method_24515(),
                    class_3417.field_14671, class_3419.field_15251, 1.0f, 1.2f);

            // 动作栏提示
            if (attacker instanceof class_1657 player) {
                // An action-bar message, shown to player attackers only.
                player.method_7353(class_2561.method_43470("§4§l⚔ Boss克制！"), true);
            }
        }

        // 通用粒子（任何生物）
        sw.method_14199(class_2398.field_11240,
                target.method_23317(), target.method_23318() + 1, target.method_23321(), 15, 0.5, 0.5, 0.5, 0.05);
        // These particles and the two effects below apply to every target, boss or not.
        sw.method_14199(class_2398.field_11216,
                target.method_23317(), target.method_23318() + 0.5, target.method_23321(), 8, 0.3, 0.3, 0.3, 0.05);

        // Durations of 100 and 80 ticks, both at amplifier 1 (level II).
        target.method_6092(new class_1293(class_1294.field_5911, 100, 1));
        target.method_6092(new class_1293(class_1294.field_5909, 80, 1));

        return true;
    }

    // ─────────────────────────────────────────────────────────────
    // 持有时：无限耐久 + 力量/抗性
    // ─────────────────────────────────────────────────────────────

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // Runs every tick for the stack in any inventory slot and on both sides. It resets damage
        // before the holder checks.
        stack.method_7974(0);

        if (!(entity instanceof class_1657 player)) return;
        // Effects are applied only on the server, to players, while this is the selected hotbar
        // stack. Each tick re-applies two effects lasting 40 ticks, at amplifier 2 (level III) and
        // amplifier 1 (level II), with both false flags set so they are not ambient and show no
        // particles. They therefore end within 2 seconds of switching away.
        if (world.field_9236 || !selected) return;

        // 持有时短时施加，不显示粒子
        player.method_6092(new class_1293(class_1294.field_5910,   40, 2, false, false));
        player.method_6092(new class_1293(class_1294.field_5907,   40, 1, false, false));
    }

    // ─────────────────────────────────────────────────────────────
    // Tooltip
    // ─────────────────────────────────────────────────────────────

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world,
                               List<class_2561> tooltip, class_1836 context) {
        // Fixed text that does not depend on the stack or its state.
        tooltip.add(class_2561.method_43470("§4§l⚔ 屠龙者"));
        tooltip.add(class_2561.method_43470("§7普通攻击: §c50  §7Boss攻击: §4150"));
        tooltip.add(class_2561.method_43470("§7命中Boss: §cAOE爆炸+强力击退"));
        tooltip.add(class_2561.method_43470("§7持有: 力量III + 抗性II"));
        tooltip.add(class_2561.method_43470("§c无限耐久  §7对Boss绝对克制"));
    }
}
