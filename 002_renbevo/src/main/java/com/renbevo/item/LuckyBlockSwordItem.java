/*
 * Defines a sword-type item that gives its holder a flat 5000 on the first main-hand attribute and
 * -2.0 on the second, and returns false from method_7846. On each server-side hit by a player, it
 * puts one of eight randomly chosen status effects on the target, and on about one hit in ten it
 * deals a further flat 5000 damage. The constructor builds the modifier map once, method_7844
 * returns that map only for the main-hand slot, and method_7873 draws every random roll from the
 * single Random held by the item.
 */
package com.renbevo.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.Random;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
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
import net.minecraft.class_2561;
import net.minecraft.class_5134;

import org.jetbrains.annotations.Nullable;

/**
 * 幸运方块之剑 Lucky Block Sword
 * 攻击力极高，攻击时触发随机负面效果，并可能幸运触发双倍伤害
 */
public class LuckyBlockSwordItem extends class_1829 {
    /**
     * Built once in the constructor and immutable, so every stack of this item shares the same
     * modifier instances.
     */
    private final Multimap<class_1320, class_1322> modifiers;
    /**
     * One generator per item instance, shared by all stacks and all hits, so rolls are not tied to
     * a particular stack.
     */
    private final Random random = new Random();
    
    public LuckyBlockSwordItem(class_1792.class_1793 settings) {
        // The numbers given to the parent are not what the main hand receives, because method_7844
        // returns this class's own map for that slot.
        super(class_1834.field_22033, 0, -2.4f, settings);
        
        ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
        // 攻击力 5000
        builder.put(class_5134.field_23721, 
            new class_1322(field_8006, "Weapon modifier", 
                5000.0, class_1322.class_1323.field_6328));
        // Reuses the parent's field_8001 identifier for this second modifier, as the damage
        // modifier reuses field_8006.
        builder.put(class_5134.field_23723, 
            new class_1322(field_8001, "Weapon modifier", 
                -2.0, class_1322.class_1323.field_6328));
        this.modifiers = builder.build();
    }
    
    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // Only slot field_6173 gets the custom map; every other slot falls back to the parent's
        // result.
        return slot == class_1304.field_6173 ? this.modifiers : super.method_7844(slot);
    }
    
    @Override
    public boolean method_7846() {
        // 无限耐久
        return false;
    }
    
    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // Rolls happen only on the server and only for player attackers; other attackers skip
        // straight to the parent call.
        if (!target.method_37908().field_9236 && attacker instanceof class_1657 player) {
            // 触发随机负面效果
            int effectType = random.nextInt(8);
            // Duration lies in 100..299 ticks; for example, a roll of 50 gives 150.
            int duration = 100 + random.nextInt(200);
            // Amplifier is 0, 1 or 2, but several cases below override it.
            int amplifier = random.nextInt(3);
            
            switch (effectType) {
                case 0 -> target.method_6092(new class_1293(class_1294.field_5899, duration, amplifier));
                case 1 -> target.method_6092(new class_1293(class_1294.field_5920, duration, amplifier));
                // Shifts the amplifier range to 2..4.
                case 2 -> target.method_6092(new class_1293(class_1294.field_5909, duration, amplifier + 2));
                case 3 -> target.method_6092(new class_1293(class_1294.field_5911, duration, amplifier));
                case 4 -> target.method_6092(new class_1293(class_1294.field_5919, duration, 0));
                // Ignores both rolls and always uses 60 ticks at amplifier 1.
                case 5 -> target.method_6092(new class_1293(class_1294.field_5902, 60, 1));
                // Doubles the rolled duration, giving 200..598 ticks.
                case 6 -> target.method_6092(new class_1293(class_1294.field_5912, duration * 2, 0));
                case 7 -> target.method_6092(new class_1293(class_1294.field_5916, duration, 0));
            }
            
            // 10% 概率触发"幸运暴击"，双倍伤害！
            if (random.nextFloat() < 0.1f) {
                // This is a second, separate damage call of a flat 5000, on about 10% of player
                // hits. postHit runs after the normal hit, so the hurt cooldown is cleared first.
                target.field_6008 = 0;
                // The 5000 is a fixed number that does not depend on the attribute modifier, and
                // the damage source is attributed to the attacking player.
                target.method_5643(target.method_37908().method_48963().method_48802(player), 5000.0f);
                player.method_7353(class_2561.method_43470("§e§l✦ 幸运暴击! §c双倍伤害!"), true);
            }
        }
        // Runs for every hit, so the parent's own post-hit logic follows the effects on both
        // sides.
        return super.method_7873(stack, target, attacker);
    }
    
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // The tooltip is fixed text that reads nothing from the stack, world or context.
        tooltip.add(class_2561.method_43470("§e§l幸运方块之剑"));
        tooltip.add(class_2561.method_43470("§7攻击力: §c5,000"));
        tooltip.add(class_2561.method_43470("§7攻击时随机施加负面效果"));
        tooltip.add(class_2561.method_43470("§e10%概率暴击(双倍伤害)"));
        tooltip.add(class_2561.method_43470("§e无限耐久"));
    }
}
