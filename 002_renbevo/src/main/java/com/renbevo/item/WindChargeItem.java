/*
 * Throws a wind charge on right click. The sound, the 10-tick cooldown and the use of one item
 * happen on both sides, while the server alone creates a WindChargeEntity, aims it from the
 * player's two rotation angles with values 0.0, 1.5 and 1.0, and adds it to the world. One item is
 * used unless method_7337 is true.
 */
package com.renbevo.item;

import com.renbevo.entity.WindChargeEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * 风弹 — 右键投出，命中后产生风压推飞周围生物（见 WindChargeEntity）
 */
public class WindChargeItem extends class_1792 {

    public WindChargeItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        world.method_8396(null, player.method_24515(), class_3417.field_15001, class_3419.field_15248, 0.5f, 1.5f);
        if (!world.field_9236) {
            WindChargeEntity charge = new WindChargeEntity(world, player);
            // The entity receives the held stack before it is shrunk below.
            charge.method_16940(stack);
            charge.method_24919(player, player.method_36455(), player.method_36454(), 0.0f, 1.5f, 1.0f);
            world.method_8649(charge);
        }
        // 0.5秒冷却
        player.method_7357().method_7906(this, 10);
        if (!player.method_7337()) {
            // Shrinking by one happens after spawning, so the last item in a stack still launches
            // a charge.
            stack.method_7934(1);
        }
        return class_1271.method_29237(stack, world.field_9236);
    }
}
