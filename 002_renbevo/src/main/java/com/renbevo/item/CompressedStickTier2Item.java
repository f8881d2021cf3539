/*
 * Fixes the compressed stick tier at 2 through the CompressedStickItem constructor.
 */
package com.renbevo.item;

import net.minecraft.class_1792;

/**
 * 2级压缩木棍（= 9^2 木棍）
 */
public class CompressedStickTier2Item extends CompressedStickItem {

    public CompressedStickTier2Item(class_1792.class_1793 settings) {
        super(2, settings);
    }
}
