/*
 * Domino variant whose primeTnt, on the server, removes the block and explodes at strength 4.0
 * from the block's centre, so block (0, 70, 5) gives (0.5, 70.5, 5.5). No sound plays, and the
 * igniter is unused.
 */
package com.renbevo.block;

import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

public class DominoTNTBlock extends CreativeTNTBlock {
    
    public DominoTNTBlock(class_4970.class_2251 settings) {
        super(settings, TNTVariant.DOMINO);
    }
    
    @Override
    public void primeTnt(class_1937 world, class_2338 pos, @Nullable class_1309 igniter) {
        if (!world.field_9236) {
            // 移除方块
            world.method_8650(pos, false);
            
            // 创建爆炸
            world.method_8437(null, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, 4.0f, class_1937.class_7867.field_40891);
        }
    }
}
