/*
 * Fixes the compressed stick tier at 3 through the CompressedStickItem constructor.
 */
package com.renbevo.item;

import net.minecraft.class_1792;

/**
 * 3级压缩木棍（= 9^3 木棍）
 */
public class CompressedStickTier3Item extends CompressedStickItem {

    public CompressedStickTier3Item(class_1792.class_1793 settings) {
        super(3, settings);
    }
}
