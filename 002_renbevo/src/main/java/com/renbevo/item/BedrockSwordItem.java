/*
 * Defines a sword item whose constructor builds a fixed two-entry attribute modifier map, which
 * method_7844 returns only for slot field_6173 and leaves to the superclass for every other slot.
 * method_7846 returning false backs the "无限耐久" claim. The right-click handler acts only when
 * world.field_9236 is false. It damages and launches every other living entity near the player,
 * emits particles and a sound, reports the hit count and starts a 60-tick cooldown. method_7851
 * appends five fixed tooltip lines that restate these numbers.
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

/**
 * 基岩之剑 - 无限耐久、极高攻击力
 */
public class BedrockSwordItem extends class_1829 {

    /**
     * Built once in the constructor and never replaced, so every call for field_6173 returns this
     * same map.
     */
    private final Multimap<class_1320, class_1322> modifiers;

    public BedrockSwordItem(class_1792.class_1793 settings) {
        // The attack value passed here is 0, so the damage the tooltip names comes from the
        // modifier added below, not from this argument.
        super(class_1834.field_22033, 0, -2.4f, settings);

        ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
        // Adds 10000.0 with operation field_6328 under the inherited id field_8006; the tooltip's
        // "10,000" is separate literal text.
        builder.put(class_5134.field_23721,
                new class_1322(field_8006, "Weapon modifier", 10000.0, class_1322.class_1323.field_6328));
        // The second entry adds -1.5 under the inherited id field_8001, with the same operation as
        // the damage entry.
        builder.put(class_5134.field_23723,
                new class_1322(field_8001, "Weapon modifier", -1.5, class_1322.class_1323.field_6328));
        this.modifiers = builder.build();
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // Only field_6173 gets the custom map; for any other slot the parent's result is kept.
        return slot == class_1304.field_6173 ? modifiers : super.method_7844(slot);
    }

    /** 无限耐久 */
    @Override
    public boolean method_7846() {
        return false;
    }

    /**
     * 右键技能：基岩冲击波
     */
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        // All effects, including the cooldown, happen only when field_9236 is false; otherwise
        // control goes straight to the return.
        if (!world.field_9236) {
            // AOE伤害
            class_238 area = player.method_5829().method_1014(10.0);
            List<class_1309> entities = world.method_8390(class_1309.class, area,
                    e -> e != player && e.method_5805());

            for (class_1309 entity : entities) {
                // Every matched entity takes 500.0 from a source built from the player.
                entity.method_5643(world.method_48963().method_48802(player), 500.0f);
                // The horizontal velocity is the raw offset from the player, so an entity 6 blocks
                // east gets x velocity 6 while y is fixed at 1.5; farther targets are thrown
                // harder.
                entity.method_18800(
                        entity.method_23317() - player.method_23317(),
                        1.5,
                        entity.method_23321() - player.method_23321()
                );
                entity.field_6037 = true;
            }

            // The particle calls need the narrower class_3218 type; if world is not one, only the
            // particles are skipped, and the sound, message and cooldown still happen.
            if (world instanceof class_3218 sw) {
                sw.method_14199(class_2398.field_11221,
                        player.method_23317(), player.method_23318() + 1,
                        player.method_23321(), 3, 2.0, 1.0, 2.0, 0.0);
                sw.method_14199(class_2398.field_11227,
                        player.method_23317(), player.method_23318() + 1,
                        player.method_23321(), 20, 5.0, 2.0, 5.0, 0.1);
            }
            world.method_8396(null, player.method_24515(),
                    class_3417.field_15152, class_3419.field_15248, 1.0f, 0.8f);

            // entities.size() counts every entity the filter matched, even those the 500 damage
            // did not affect.
            player.method_7353(class_2561.method_43470(
                    "§8§l✦ 基岩冲击波! §7击退" + entities.size() + "个实体"), true);
            // Set after the effects have run; this method does not call method_7904 before acting.
            player.method_7357().method_7906(this, 60);
        }
        // The same success result with the held stack is returned on both sides.
        return class_1271.method_22427(player.method_5998(hand));
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world,
                             List<class_2561> tooltip, class_1836 context) {
        // All five lines are literal text and read neither the modifier nor the 10.0 and 500.0
        // values, so each must be kept in step by hand.
        tooltip.add(class_2561.method_43470("§8§l基岩之剑"));
        tooltip.add(class_2561.method_43470("§7攻击力: §c10,000"));
        tooltip.add(class_2561.method_43470("§e无限耐久"));
        tooltip.add(class_2561.method_43470("§b右键: §f基岩冲击波"));
        tooltip.add(class_2561.method_43470("§7  范围10格内造成500点伤害+击飞"));
    }
}
