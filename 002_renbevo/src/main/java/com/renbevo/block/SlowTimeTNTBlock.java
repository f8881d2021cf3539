/*
 * Calls method_8650 on pos and then method_8437 with 4.0F, but only when world.field_9236 is
 * false.
 */
package com.renbevo.block;

import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

/**
 * 时停TNT方块：点燃后爆炸。
 */
public class SlowTimeTNTBlock extends CreativeTNTBlock {

    public SlowTimeTNTBlock(class_4970.class_2251 settings) {
        super(settings, TNTVariant.SLOW_TIME);
    }

    @Override
    public void primeTnt(class_1937 world, class_2338 pos, @Nullable class_1309 igniter) {
        if (!world.field_9236) {
            world.method_8650(pos, false);
            // For pos 5, 40, 5 the call receives 5, 40, 5: integer values, no offset, with null as
            // the first argument.
            world.method_8437(null, pos.method_10263(), pos.method_10264(), pos.method_10260(),
                    4.0F, class_1937.class_7867.field_40891);
        }
    }
}
