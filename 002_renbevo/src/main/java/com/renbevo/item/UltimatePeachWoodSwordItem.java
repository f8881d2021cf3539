/*
 * Implements a sword-like item whose hit and use hooks deal damage equal to the target's
 * method_6063 value plus 1000, and set the target on fire for 5. Hitting adds that damage only
 * when a class_1657 attacks and the target's world has method_8608 false, and costs 1 durability.
 * Using the item on the server sweeps living class_1588 entities within ATTACK_RANGE, reports how
 * many were processed, starts a 60-tick cooldown and costs 3 durability. The tooltip prints the
 * same constants the logic uses.
 */
package com.renbevo.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1834;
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

public class UltimatePeachWoodSwordItem extends class_1829 {
    
    /**
     * Grows the search box, and truncated to 30 appears in the no-target message and the tooltip.
     */
    public static final double ATTACK_RANGE = 30.0;
    // 技能冷却（tick）：3秒
    private static final int USE_COOLDOWN_TICKS = 60;
    private static final double ATTACK_DAMAGE = 20.0;

    private final Multimap<class_1320, class_1322> attributeModifiers;

    public UltimatePeachWoodSwordItem(class_1792.class_1793 settings) {
        // 参数依次为：ToolMaterial, attackDamage(toolMaterial bonus), attackSpeed, settings
        super(class_1834.field_8922, 0, -2.4F, settings);
        ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
        // The modifier stores ATTACK_DAMAGE - 1 = 19, while the tooltip prints ATTACK_DAMAGE as
        // 20; speed gets -2.4.
        builder.put(class_5134.field_23721, new class_1322(field_8006, "Weapon modifier", ATTACK_DAMAGE - 1, class_1322.class_1323.field_6328));
        builder.put(class_5134.field_23723, new class_1322(field_8001, "Weapon modifier", -2.4, class_1322.class_1323.field_6328));
        this.attributeModifiers = builder.build();
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // Only slot field_6173 receives these modifiers; other slots use the superclass result.
        return slot == class_1304.field_6173 ? this.attributeModifiers : super.method_7844(slot);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // 给生物火焰效果
        target.method_5639(5);
        // 击杀效果 - 攻击者为玩家时造成致命伤害
        if (attacker instanceof class_1657 player && !target.method_37908().method_8608()) {
            // Scales with the target: a method_6063 value of 20 gives 1020 damage.
            float healthDmg = target.method_6063() + 1000.0F;
            target.method_5643(target.method_48923().method_48802(player), healthDmg);
        }
        // Costs 1 durability for any attacker; on break the callback passes method_6058 to
        // method_20236.
        stack.method_7956(1, attacker, (e) -> {
            e.method_20236(e.method_6058());
        });
        return true;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        
        if (!world.method_8608()) {
            // Unchecked cast that relies on every world with method_8608 false being a class_3218.
            class_3218 serverWorld = (class_3218) world;
            
            class_238 searchBox = player.method_5829().method_1014(ATTACK_RANGE);
            // Only class_1588 entities with method_5805 true, inside the player's box grown by 30
            // on every side.
            List<class_1588> targets = serverWorld.method_8390(class_1588.class, searchBox, class_1309::method_5805);
            
            int killed = 0;
            for (class_1588 target : targets) {
                // 秒杀目标 - 点燃并造成巨量伤害
                float healthDmg = target.method_6063() + 1000.0F;
                target.method_5639(5);
                // Fire is set first, then the health-scaled damage is applied through a source
                // built from the player.
                target.method_5643(target.method_48923().method_48802(player), healthDmg);
                
                // 生成粒子效果
                serverWorld.method_14199(class_2398.field_11240, target.method_23317(), target.method_23318() + target.method_17682() / 2, target.method_23321(), 15, 0.3, 0.3, 0.3, 0.05);
                // Counts targets processed, not confirmed deaths, so the message reports how many
                // were hit.
                killed++;
            }
            
            // 玩家周围的粒子效果
            serverWorld.method_14199(class_2398.field_11227, player.method_23317(), player.method_23318() + 1.0, player.method_23321(), 20, 2.0, 1.0, 2.0, 0.0);
            
            if (killed > 0) {
                player.method_7353(class_2561.method_43470("§c§l终极桃木之剑 §f消灭了 §e" + killed + " §f个敌对生物!"), true);
            } else {
                player.method_7353(class_2561.method_43470("§7附近" + (int)ATTACK_RANGE + "格内没有发现敌对生物"), true);
            }
            
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), 
                    class_3417.field_14706, class_3419.field_15248, 1.0F, 0.8F);
            
            // 3秒冷却
            player.method_7357().method_7906(this, USE_COOLDOWN_TICKS);
            // Both the cooldown and this 3-point durability cost apply on every server use, even
            // when no targets were found.
            stack.method_7956(3, player, (p) -> {
                p.method_20236(hand);
            });
        }
        
        // Returns the held stack on both sides, with method_8608 passed as the second argument.
        return class_1271.method_29237(stack, world.method_8608());
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§c§l§k!!§r §4§l终极桃木之剑 §c§l§k!!"));
        tooltip.add(class_2561.method_43470("§7基础伤害: §c" + (int)ATTACK_DAMAGE));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§6⚔ 秒杀: §f击中任何生物即可一击必杀"));
        tooltip.add(class_2561.method_43470("§6🔥 火焰: §f自动附带火焰附加效果"));
        tooltip.add(class_2561.method_43470("§6💀 范围攻击: §f右键攻击" + (int)ATTACK_RANGE + "格内所有敌对生物"));
        tooltip.add(class_2561.method_43470("§6✨ 双倍掉落: §f手持时击杀生物掉落物×2 §8(腐肉除外)"));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§8合成: 9个桃木剑 (3×3)"));
    }
}
