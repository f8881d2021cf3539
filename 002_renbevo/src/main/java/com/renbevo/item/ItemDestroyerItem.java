/*
 * Clears the whole off-hand stack when the item is used from the main hand on the server, then
 * reports the destroyed name and count and plays a sound. Using it from the off hand, or with an
 * empty off hand, fails with a hint message.
 */
package com.renbevo.item;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * 物品销毁器 — 随身垃圾桶
 * 主手持销毁器右键：永久销毁副手中的整组物品
 */
public class ItemDestroyerItem extends class_1792 {

    public ItemDestroyerItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        // On the side where field_9236 is true it returns success without touching any stack.
        if (world.field_9236) return class_1271.method_22427(stack);

        class_1799 target = player.method_6079();
        // Requiring the main hand also stops the off-hand destroyer from deleting itself, since it
        // would be the target.
        if (hand != class_1268.field_5808 || target.method_7960()) {
            player.method_7353(class_2561.method_43470("§c请把要销毁的物品放在副手！"), true);
            return class_1271.method_22431(stack);
        }

        // Name and count are read first because the off-hand slot is replaced with the empty stack
        // right after.
        String name = target.method_7964().getString();
        int count = target.method_7947();
        player.method_6122(class_1268.field_5810, class_1799.field_8037);
        player.method_7353(class_2561.method_43470("§c✦ 已销毁: §f" + name + " §7x" + count), true);
        world.method_8396(null, player.method_24515(), class_3417.field_15152, class_3419.field_15248, 0.5f, 1.5f);
        return class_1271.method_22427(stack);
    }
}
