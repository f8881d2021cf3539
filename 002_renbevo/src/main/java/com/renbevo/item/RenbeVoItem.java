/*
 * Builds a sword whose main-hand attributes come from its own map, +99 damage and -2.0 speed.
 * While it is the selected item of a player on the server, every 40 ticks it applies each effect
 * in EffectConfigPacket.EFFECTS at that player's configured level. Hits also spawn particles on a
 * class_3218 world when ModConfig enables them.
 */
package com.renbevo.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.renbevo.config.ModConfig;
import com.renbevo.network.EffectConfigPacket;

import java.util.Map;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1834;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_5134;

/**
 * 彩虹之剑 — 手撸黑曜石10分钟获得
 * 手持时按配置界面(C键)设置的等级获得8种效果，默认全部1级
 */
public class RenbeVoItem extends class_1829 {

    private final Multimap<class_1320, class_1322> modifiers;

    public RenbeVoItem(class_1792.class_1793 settings) {
        // The damage 0 and speed -2.4 given here do not apply in the main hand, because
        // method_7844 returns the map built below for that slot.
        super(class_1834.field_22033, 0, -2.4f, settings);
        ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
        // 99 加上玩家基础伤害1，即攻击力100
        builder.put(class_5134.field_23721,
                new class_1322(field_8006, "Weapon modifier", 99.0, class_1322.class_1323.field_6328));
        // A flat -2.0 on the speed attribute, keyed by the inherited field_8001 id.
        builder.put(class_5134.field_23723,
                new class_1322(field_8001, "Weapon modifier", -2.0, class_1322.class_1323.field_6328));
        this.modifiers = builder.build();
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // Only slot field_6173 gets this map; every other slot uses the parent's modifiers.
        return slot == class_1304.field_6173 ? modifiers : super.method_7844(slot);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // 手持时每40刻刷新一次效果，持续100刻，不会中断
        if (!world.field_9236 && entity instanceof class_1657 player && selected && player.field_6012 % 40 == 0) {
            for (Map.Entry<String, class_1291> effect : EffectConfigPacket.EFFECTS.entrySet()) {
                // Levels are looked up per player id and per effect key, so players holding the
                // same sword can get different strengths.
                int level = EffectConfigPacket.getLevel(player.method_5667(), effect.getKey());
                // The amplifier is level - 1, so a configured level 1 gives amplifier 0 and level
                // 3 gives 2.
                player.method_6092(new class_1293(effect.getValue(), 100, level - 1, false, false, true));
            }
        }
        super.method_7888(stack, world, entity, slot, selected);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // 彩虹粒子（配置项 enableRenbeVoParticles）
        if (ModConfig.isRenbeVoParticlesEnabled() && attacker.method_37908() instanceof class_3218 sw) {
            sw.method_14199(class_2398.field_11220,
                    target.method_23317(), target.method_23318() + 1, target.method_23321(),
                    15, 0.5, 0.5, 0.5, 0.2);
        }
        // The parent hit logic runs whether or not particles were spawned.
        return super.method_7873(stack, target, attacker);
    }

    @Override
    public boolean method_7886(class_1799 stack) { return true; }
}
