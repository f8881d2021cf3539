/*
 * Ties a given block to item settings and adds no behaviour of its own beyond class_1747.
 */
package com.renbevo.item;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;

/**
 * 传送垫方块物品
 */
public class TeleportPadItem extends class_1747 {

    public TeleportPadItem(class_2248 block, class_1792.class_1793 settings) {
        super(block, settings);
    }
}
