/*
 * Sword-type item built on class_1829 that replaces its main-hand attribute modifiers with a fixed
 * pair and adds two attacks that run only on the server. On each hit, method_7873 resets the
 * target's field_6008 and deals an extra 30 through method_48831. With a draw below 0.05f it also
 * sets health to zero and calls method_6078 with the attacker as the source. method_7836 checks 20
 * boxes along the look direction, passes every living entity found to method_5643 for 40, then
 * starts a 40-tick cooldown.
 */
package com.renbevo.item.artifact;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1834;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5134;

import org.jetbrains.annotations.Nullable;

/**
 * 虚空之刃
 * 被动：无视护甲 + 5%概率湮灭
 * 主动：无视阻挡攻击最远20格内所有敌人
 */
public class VoidBladeItem extends class_1829 {
    /**
     * Built once in the constructor and returned for the field_6173 slot only; every other slot
     * falls back to the superclass.
     */
    private final Multimap<class_1320, class_1322> modifiers;

    public VoidBladeItem(class_1792.class_1793 settings) {
        // 主手属性：攻击伤害 +50，攻击速度 -2.0
        super(class_1834.field_22033, 0, -2.4f, settings);

        ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
        // Both entries reuse the superclass ids field_8006 and field_8001 with operation
        // field_6328.
        builder.put(class_5134.field_23721,
                new class_1322(field_8006, "Weapon modifier", 50.0,
                        class_1322.class_1323.field_6328));
        builder.put(class_5134.field_23723,
                new class_1322(field_8001, "Weapon modifier", -2.0,
                        class_1322.class_1323.field_6328));
        this.modifiers = builder.build();
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        return slot == class_1304.field_6173 ? this.modifiers : super.method_7844(slot);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // 1. 无视护甲
        if (!attacker.method_37908().field_9236) {
            target.field_6008 = 0;
            // This extra 30 is applied in addition to the normal hit that super.method_7873 goes
            // on to handle.
            target.method_5643(attacker.method_37908().method_48963().method_48831(), 30.0f);
        }

        // 2. 5% 湮灭概率
        if (!attacker.method_37908().field_9236) {
            // One float draw per hit; only a value below 0.05f triggers the annihilation branch.
            if (attacker.method_37908().field_9229.method_43057() < 0.05f) {
                // Health is set to zero directly instead of dealing damage; the death handler then
                // runs with the attacker as the source, so loot drops and the kill is recorded.
                target.method_6033(0); // Annihilate
                target.method_6078(attacker.method_37908().method_48963().method_48812(attacker));
                if (attacker instanceof class_1657 player) {
                    player.method_7353(class_2561.method_43470("§5§l✦ 湮灭!"), true);
                }
            }

            if (attacker.method_37908() instanceof class_3218 sw) {
                sw.method_14199(class_2398.field_11214, target.method_23317(), target.method_23318() + 1, target.method_23321(), 20, 0.5, 0.5,
                        0.5, 0.1);
            }
        }
        // The superclass still runs afterwards, whether or not either branch above fired.
        return super.method_7873(stack, target, attacker);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        if (!world.field_9236) {
            class_243 start = player.method_33571();
            class_243 look = player.method_5828(1.0f);

            // 无视阻挡攻击视线方向最远20格内所有敌人
            for (int i = 1; i <= 20; i++) {
                class_243 check = start.method_1019(look.method_1021(i));
                class_238 box = new class_238(check.field_1352 - 1, check.field_1351 - 1, check.field_1350 - 1,
                        check.field_1352 + 1, check.field_1351 + 1, check.field_1350 + 1);

                // No block test is made, so entities behind blocks are included; only the user and
                // entities failing method_5805 are filtered out.
                List<class_1309> targets = world.method_8390(class_1309.class, box,
                        e -> e != player && e.method_5805());
                for (class_1309 target : targets) {
                    target.method_5643(world.method_48963().method_48831(), 40.0f);
                    if (world instanceof class_3218 sw) {
                        sw.method_14199(class_2398.field_11216, target.method_23317(), target.method_23318() + 1, target.method_23321(),
                                15, 0.3, 0.3, 0.3, 0.05);
                    }
                }
            }
            world.method_8396(null, player.method_24515(), class_3417.field_14879, class_3419.field_15248,
                    1.0f, 0.5f);
            // The cooldown is set only on the server, and only after the full sweep.
            player.method_7357().method_7906(this, 40);
        }
        // Passes world.field_9236 to method_29237 together with the held stack, so the result
        // differs by side.
        return class_1271.method_29237(player.method_5998(hand), world.field_9236);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // Fixed text; the tooltip never reads the stack.
        tooltip.add(class_2561.method_43470("§5§l虚空之刃"));
        tooltip.add(class_2561.method_43470("§7被动: 无视护甲 + 5%湮灭"));
        tooltip.add(class_2561.method_43470("§7主动: 穿墙攻击(20格)"));
    }
}
