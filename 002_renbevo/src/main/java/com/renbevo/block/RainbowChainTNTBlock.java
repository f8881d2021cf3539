/*
 * Creates a RainbowChainTNTEntity, positions it at pos, passes 80 to method_6967, hands it to
 * method_8649 and then calls method_8650 on pos. The whole sequence is skipped when
 * world.field_9236 is true.
 */
package com.renbevo.block;

import com.renbevo.ModEntities;
import com.renbevo.tnt.RainbowChainTNTEntity;

import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

/**
 * 彩虹链条TNT方块：点燃后召唤 RainbowChainTNTEntity。
 */
public class RainbowChainTNTBlock extends CreativeTNTBlock {

    public RainbowChainTNTBlock(class_4970.class_2251 settings) {
        super(settings, TNTVariant.RAINBOW_CHAIN);
    }

    @Override
    public void primeTnt(class_1937 world, class_2338 pos, @Nullable class_1309 igniter) {
        if (!world.field_9236) {
            RainbowChainTNTEntity tnt = new RainbowChainTNTEntity(ModEntities.RAINBOW_CHAIN_TNT_ENTITY, world);
            // Only the method_10263 and method_10260 values are offset by 0.5. For pos 1, 64, 1
            // the entity receives 1.5, 64, 1.5.
            tnt.method_5814(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
            tnt.method_6967(80);
            world.method_8649(tnt);
            world.method_8650(pos, false);
        }
    }
}
