/*
 * Sword item with fixed attribute modifiers for slot field_6173, no durability loss, and a hit
 * handler. The handler moves the attacker behind the target, deals a further 19 damage, and with 1
 * in 10 odds moves a target player's main-hand stack to an attacking player. While the sword is in
 * the selected slot, it renews a short effect on its holder each inventory tick. The modifier map
 * is built once in the constructor and shared by every call that asks for that slot.
 */
package com.renbevo.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1268;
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
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_5134;

import org.jetbrains.annotations.Nullable;

/**
 * 量子之剑 — 无限耐久
 * 攻击力38，攻击时瞬间传送到目标背后攻击，并有10%概率窃取目标玩家的主手物品。
 */
public class QuantumSwordItem extends class_1792 {

    /**
     * Constant ids keep the two modifiers the same every time the map is requested.
     */
    private static final UUID DMG_UUID = UUID.fromString("AA110001-0001-0001-0001-000000000001");
    private static final UUID SPD_UUID = UUID.fromString("AA110002-0002-0002-0002-000000000002");
    private final Multimap<class_1320, class_1322> modifiers;

    public QuantumSwordItem(class_1792.class_1793 settings) {
        super(settings);
        // Adds 38 to one attribute and -2 to another, both with operation field_6328; the tooltip
        // shows the 38 as attack power.
        ImmutableMultimap.Builder<class_1320, class_1322> b = ImmutableMultimap.builder();
        b.put(class_5134.field_23721,
                new class_1322(DMG_UUID, "Quantum", 38.0, class_1322.class_1323.field_6328));
        b.put(class_5134.field_23723,
                new class_1322(SPD_UUID, "Quantum spd", -2.0, class_1322.class_1323.field_6328));
        modifiers = b.build();
    }

    @Override
    public boolean method_7846() {
        return false;
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // Other slots fall back to the default, so these modifiers apply only in slot field_6173.
        return slot == class_1304.field_6173 ? modifiers : super.method_7844(slot);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // Damage is reset to 0 here and in every inventory tick, so durability never changes.
        stack.method_7974(0);
        if (attacker.method_37908().field_9236) return true;
        class_3218 sw = (class_3218) attacker.method_37908();

        // 瞬移到目标背后
        class_243 behindPos = target.method_19538().method_1020(
                target.method_5720().method_1029().method_1021(1.5));
        // The new spot is the target's position minus its normalised facing vector times 1.5. For
        // example, a target at x=0 facing +X puts the attacker at x=-1.5. The target's own Y is
        // used in place of the computed Y.
        attacker.method_20620(behindPos.field_1352, target.method_23318(), behindPos.field_1350);
        // Spawns 10 particles one block above the attacker's new position.
        sw.method_14199(class_2398.field_11214, attacker.method_23317(), attacker.method_23318() + 1.0, attacker.method_23321(), 10, 0.3, 0.3, 0.3, 0.1);

        // 伤害
        target.method_5643(attacker.method_48923().method_48830(), 19.0F);

        // 10%概率窃取主手物品
        if (sw.field_9229.method_43048(10) == 0) {
            // The steal needs a player target, a player attacker and a non-empty main-hand stack;
            // otherwise the 1 in 10 roll has no effect.
            if (target instanceof class_1657 tPlayer) {
                // Takes a copy before the hand is cleared, so the attacker gets the full stack
                // after the target's slot is emptied.
                class_1799 stolen = tPlayer.method_6047().method_7972();
                if (!stolen.method_7960() && attacker instanceof class_1657 aPlayer) {
                    tPlayer.method_6122(class_1268.field_5808, class_1799.field_8037);
                    String stolenName = stolen.method_7964().getString();
                    // If the inventory cannot take the stack, method_7328 is called with it, so
                    // the stack is not simply discarded.
                    if (!aPlayer.method_31548().method_7394(stolen)) {
                        aPlayer.method_7328(stolen, false);
                    }
                    aPlayer.method_7353(class_2561.method_43470("§5✦ 量子窃取！获得: " + stolenName), true);
                }
            }
        }
        return true;
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world,
            class_1297 entity, int slot, boolean selected) {
        stack.method_7974(0);
        // Runs only on the server while the stack is in the selected slot. It applies 40 ticks at
        // amplifier 2, shown in the tooltip as III, on every tick, so the effect runs out about 40
        // ticks after the player switches away.
        if (entity instanceof class_1657 player && !world.field_9236 && selected) {
            player.method_6092(new class_1293(class_1294.field_5904, 40, 2, false, false));
        }
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 ctx) {
        tooltip.add(class_2561.method_43470("§5§l⚛ 量子之剑"));
        tooltip.add(class_2561.method_43470("§7攻击力: §538  §7无限耐久"));
        tooltip.add(class_2561.method_43470("§7每次命中: §5瞬间传送到目标背后+背刺"));
        tooltip.add(class_2561.method_43470("§710%概率: §5窃取目标手持物品"));
        tooltip.add(class_2561.method_43470("§7持有: 速度III"));
    }
}
