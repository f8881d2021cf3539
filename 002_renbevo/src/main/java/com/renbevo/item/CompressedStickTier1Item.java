/*
 * Fixes the compressed stick tier at 1 through the CompressedStickItem constructor.
 */
package com.renbevo.item;

import net.minecraft.class_1792;

/**
 * 1级压缩木棍（= 9^1 木棍）
 */
public class CompressedStickTier1Item extends CompressedStickItem {

    public CompressedStickTier1Item(class_1792.class_1793 settings) {
        super(1, settings);
    }
}
