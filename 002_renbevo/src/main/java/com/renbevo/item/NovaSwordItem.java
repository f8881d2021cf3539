/*
 * Defines a melee item that adds 45 attack damage and sets attack speed when held in the main
 * hand, and resets its wear on every hit and inventory tick; its effects run only on the server.
 * Each hit draws a ring of particles around the target. If the hit leaves the target at or below
 * 0.01 health, triggerNova damages and launches the other living entities near the kill, gives a
 * player wielder a strong status effect and draws a star of particles. While the sword is the
 * selected stack, the holder gets a short status effect that is renewed every tick.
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
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_5134;

import org.jetbrains.annotations.Nullable;

/**
 * 星辰爆裂剑
 * 攻击力45  无限耐久
 * 持有：跳跃提升III
 * 击杀敌人：星辰爆发(10格内30伤害+击退+粒子)
 *           击杀同时持剑者无敌3秒
 */
public class NovaSwordItem extends class_1792 {

    /**
     * Fixed ids give each modifier the same identity every time the item is built, and the two
     * differ so both entries are kept.
     */
    private static final UUID DMG_UUID = UUID.fromString("FF000001-0001-0001-0001-000000000001");
    private static final UUID SPD_UUID = UUID.fromString("FF000002-0002-0002-0002-000000000002");

    // 攻击力45 攻速1.6
    private final Multimap<class_1320, class_1322> modifiers;

    /**
     * Builds the immutable modifier map once per item instance and hands it out as-is. The speed
     * value is added to the base: with a base of 4.0, adding -2.4 gives the 1.6 named above.
     */
    public NovaSwordItem(class_1792.class_1793 settings) {
        super(settings);
        ImmutableMultimap.Builder<class_1320, class_1322> b = ImmutableMultimap.builder();
        b.put(class_5134.field_23721,
                new class_1322(DMG_UUID, "Nova",   45.0, class_1322.class_1323.field_6328));
        b.put(class_5134.field_23723,
                new class_1322(SPD_UUID, "Nova speed", -2.4f, class_1322.class_1323.field_6328));
        this.modifiers = b.build();
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // Only the main-hand slot gets the modifiers. Every other slot falls back to the parent's
        // map, so holding the sword elsewhere adds nothing.
        return slot == class_1304.field_6173 ? this.modifiers : super.method_7844(slot);
    }

    /**
     * Reports the item as not damageable, and the method_7974(0) calls in the callbacks below also
     * hold its wear at zero.
     */
    @Override
    public boolean method_7846() { return false; }

    // ── 击杀星辰爆发 ──
    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // Wear is zeroed before the client check, so the client copy of the stack is reset too.
        stack.method_7974(0);
        // The cast below only holds on the server. On the client the method returns true without
        // producing any effects.
        if (attacker.method_37908().field_9236) return true;
        class_3218 serverWorld = (class_3218) attacker.method_37908();

        // 攻击粒子效果（每次攻击都有）
        double cx = target.method_23317(), cy = target.method_23318() + 1.0, cz = target.method_23321();
        // Twenty-four points at angle π·i/12 cover a full circle in 15° steps. For example, i = 6
        // gives π/2, which places the particle at (cx, cy, cz + 0.8).
        for (int i = 0; i < 24; i++) {
            double angle = Math.PI * i / 12.0;
            double r = 0.8;
            serverWorld.method_14199(class_2398.field_11207,
                    cx + r * Math.cos(angle), cy, cz + r * Math.sin(angle),
                    1, 0, 0, 0, 0.02);
        }

        // 目标未死，不触发星辰爆发
        if (target.method_6032() > 0.01f) return true;

        // The health check runs after the hit has been applied, so a target left at 0.01 health or
        // less counts as killed; a target with 0.005 left still triggers the burst.
        triggerNova(serverWorld, target, attacker);
        return true;
    }

    /**
     * Runs once per kill. Knockback is the direction from the kill point to each entity, scaled to
     * 2.5 and lifted by 1.0, added to that entity's current velocity. An entity 3 blocks due east
     * gets (2.5, 1.0, 0) added; one exactly on the kill point has no direction and gets only the
     * lift.
     */
    private void triggerNova(class_3218 serverWorld, class_1309 killed, class_1309 attacker) {
        // 击杀点10格内所有生物受到伤害并被击飞
        class_238 box = killed.method_5829().method_1014(10.0);
        // Leaves out the attacker and anything no longer alive, which excludes the killed entity
        // once it is dead.
        serverWorld.method_8390(class_1309.class, box,
                        e -> e != attacker && e.method_5805())
                .forEach(e -> {
                    // Deals 30 damage through a damage source taken from the attacker, and this
                    // happens before the push.
                    e.method_5643(attacker.method_48923().method_48830(), 30.0f);
                    class_243 dir = e.method_19538().method_1020(killed.method_19538()).method_1029();
                    e.method_18799(e.method_18798().method_1019(dir.method_1021(2.5)).method_1031(0, 1.0, 0));
                    // Flags the velocity as changed so the new motion is sent to clients.
                    e.field_6037 = true;
                });

        // 持剑者无敌3秒
        if (attacker instanceof class_1657 player) {
            // 60 ticks is 3 seconds at 20 ticks per second, and amplifier 4 is level V. The flags
            // turn off the ambient style and show particles.
            player.method_6092(new class_1293(class_1294.field_5907, 60, 4, false, true));
            // 加给持剑者视觉提示
            player.method_7353(class_2561.method_43470("§6§l★ 星辰爆发！"), true);
        }

        // 星辰绚丽粒子（5轴向 + 爆炸）
        for (int i = 0; i < 5; i++) {
            // Draws five rays 72° apart, each with a particle at every whole distance from 1 to
            // 10, which makes 50 particles in a star shape.
            double angle = Math.PI * 2 * i / 5;
            for (int r = 1; r <= 10; r++) {
                serverWorld.method_14199(class_2398.field_11207,
                        killed.method_23317() + r * Math.cos(angle),
                        killed.method_23318() + 1.0,
                        killed.method_23321() + r * Math.sin(angle),
                        1, 0, 0.05, 0, 0.01);
            }
        }
        // 中心爆炸
        serverWorld.method_14199(class_2398.field_11248,
                killed.method_23317(), killed.method_23318() + 1.0, killed.method_23321(),
                60, 2.0, 2.0, 2.0, 0.1);
    }

    // ── 持有效果 + 耐久 ──
    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // Zeroes wear on every inventory tick for any holder, before the entity and side checks
        // run.
        stack.method_7974(0);
        // Only players on the server get the effect.
        if (!(entity instanceof class_1657 player) || world.field_9236) return;
        if (selected) {
            // Lasts 40 ticks at amplifier 2 (level III). Because it is renewed each tick while
            // selected, it lasts the whole time the sword is held and fades 2 seconds after
            // switching away.
            player.method_6092(new class_1293(class_1294.field_5913, 40, 2, false, false));  // 跳跃提升III
            return;
        }
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 ctx) {
        // The tooltip is fixed text that doesn't read the stack, so it has to be kept in step with
        // the values above by hand.
        tooltip.add(class_2561.method_43470("§6§l★ 星辰爆裂剑"));
        tooltip.add(class_2561.method_43470("§7攻击力: §645  §7无限耐久"));
        tooltip.add(class_2561.method_43470("§7击杀: §6星辰爆发(10格AOE 30伤 + 击退)"));
        tooltip.add(class_2561.method_43470("§7击杀同时: §f玩家无敌3秒"));
        tooltip.add(class_2561.method_43470("§7持有: 跳跃提升III"));
    }
}
