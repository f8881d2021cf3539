/*
 * Freeze variant whose primeTnt, on the server, spawns a FreezeTNTEntity centred on the block in x
 * and z at the block's base y. The entity gets an 80-tick fuse, then the block is removed; no
 * explosion is created in this class.
 */
package com.renbevo.block;

import com.renbevo.ModEntities;
import com.renbevo.tnt.FreezeTNTEntity;

import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

public class FreezeTNTBlock extends CreativeTNTBlock {
    
    public FreezeTNTBlock(class_4970.class_2251 settings) {
        super(settings, TNTVariant.FREEZE);
    }
    
    @Override
    public void primeTnt(class_1937 world, class_2338 pos, @Nullable class_1309 igniter) {
        if (!world.field_9236) {
            // 生成冰冻TNT实体
            FreezeTNTEntity tnt = new FreezeTNTEntity(ModEntities.FREEZE_TNT_ENTITY, world);
            tnt.method_5814(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
            tnt.method_6967(80); // 4秒引信
            // The entity is spawned before the block is removed, and the igniter is not handed to
            // it.
            world.method_8649(tnt);
            
            world.method_8650(pos, false);
        }
    }
}
