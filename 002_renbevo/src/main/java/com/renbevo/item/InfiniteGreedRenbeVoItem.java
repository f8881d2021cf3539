/*
 * Builds a sword of tier field_22033 whose main-hand attributes come from its own modifier map,
 * +999 and -2.0, instead of the constructor values. When a hit by a player leaves the target dead
 * on the server, it drops one to three of a random treasure at the target, gives the player 10
 * through method_7255, and shows the treasure's name in a message.
 */
package com.renbevo.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.Random;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1829;
import net.minecraft.class_1834;
import net.minecraft.class_2248;
import net.minecraft.class_2561;
import net.minecraft.class_5134;

/**
 * 无尽贪婪彩虹之剑
 * 每次击杀都会额外掉落一件财宝（绿宝石/钻石/金锭/铁锭/青金石）并获得经验
 */
public class InfiniteGreedRenbeVoItem extends class_1829 {
    /**
     * Five entries, each equally likely, since nextInt(TREASURES.length) picks the index
     * uniformly.
     */
    private static final class_1792[] TREASURES = {
        class_1802.field_8687, class_1802.field_8477, class_1802.field_8695,
        class_1802.field_8620, class_1802.field_8759
    };

    private final Multimap<class_1320, class_1322> modifiers;
    private final Random random = new Random();

    public InfiniteGreedRenbeVoItem(class_1792.class_1793 settings) {
        // The damage 0 and speed -2.4 passed here do not apply in the main-hand slot, because
        // method_7844 returns the map built below for that slot.
        super(class_1834.field_22033, 0, -2.4f, settings);
        ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
        // Adds a flat 999.0 with operation field_6328, keyed by the inherited field_8006 id, and
        // the speed entry below uses field_8001.
        builder.put(class_5134.field_23721,
                new class_1322(field_8006, "Weapon modifier", 999.0, class_1322.class_1323.field_6328));
        builder.put(class_5134.field_23723,
                new class_1322(field_8001, "Weapon modifier", -2.0, class_1322.class_1323.field_6328));
        this.modifiers = builder.build();
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // Only slot field_6173 gets the custom map; every other slot falls back to the parent's
        // modifiers.
        return slot == class_1304.field_6173 ? modifiers : super.method_7844(slot);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // 目标被这一击杀死时才掉落
        if (!target.method_37908().field_9236 && attacker instanceof class_1657 player && target.method_29504()) {
            class_1792 treasure = TREASURES[random.nextInt(TREASURES.length)];
            // The count is 1 + nextInt(3), so 1, 2 or 3 items, spawned at the target's block
            // position.
            class_2248.method_9577(target.method_37908(), target.method_24515(), new class_1799(treasure, 1 + random.nextInt(3)));
            player.method_7255(10);
            player.method_7353(class_2561.method_43470("§6§l✦ 贪婪! §e额外掉落 §f" + treasure.method_7848().getString()), true);
        }
        return super.method_7873(stack, target, attacker);
    }

    @Override
    public boolean method_7846() { return false; }

    @Override
    public boolean method_7886(class_1799 stack) { return true; }
}
