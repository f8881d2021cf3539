/*
 * Defines a subclass of class_1541 whose per-tick override runs a custom blast once method_6969
 * reaches zero or below on a world whose field_9236 is false, and then calls method_31472. The
 * blast plays a sound and collects every class_1309 in a 30-block cube around the block position.
 * Each collected entity that newly takes one of two tame-style flags gets particles. Mobs that are
 * not flagged this way have their target cleared. The blast ends with a burst of 50 particles
 * around the centre.
 */
package com.renbevo.tnt;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1321;
import net.minecraft.class_1496;
import net.minecraft.class_1541;
import net.minecraft.class_1588;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class TameTNTEntity extends class_1541 {

    public TameTNTEntity(class_1299<? extends class_1541> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Override
    public void method_5773() {
        super.method_5773();

        // The condition is checked after super.method_5773(), so it reads method_6969 as it stands
        // once the parent tick has run.
        if (this.method_6969() <= 0 && !this.method_37908().field_9236) {
            this.explodeTame();
            this.method_31472(); 
        }
    }

    private void explodeTame() {
        class_1937 world = this.method_37908();
        class_2338 pos = this.method_24515(); 

        world.method_8396(null, pos, class_3417.field_14709, class_3419.field_15254, 4.0F, 1.0F); 

        // The cube is centred on the block corner without adding 0.5. For pos (10, 64, -3) it
        // spans (-5, 49, -18) to (25, 79, 12).
        class_238 box = new class_238(
            pos.method_10263() - 15, pos.method_10264() - 15, pos.method_10260() - 15,
            pos.method_10263() + 15, pos.method_10264() + 15, pos.method_10260() + 15
        );

        // The predicate accepts everything, so every class_1309 in the box is processed.
        List<class_1309> entities = world.method_8390(class_1309.class, box, e -> true);
        
        for (class_1309 entity : entities) {
            
            // Already tamed animals fall through to the target-clearing checks below
            if (entity instanceof class_1321 tameable && !tameable.method_6181()) {
                // Only entities whose method_6181 is false reach this branch. The seven particles
                // start half a block above the entity's height, with x and z offsets of (random -
                // 0.5) * 0.2 and a y offset of random * 0.2.
                tameable.method_6173(true); 
                for(int i=0; i<7; ++i) ((class_3218) world).method_14199(class_2398.field_11201, entity.method_23317(), entity.method_23318() + entity.method_17682() + 0.5, entity.method_23321(), 0, (world.field_9229.method_43058() - 0.5) * 0.2, (world.field_9229.method_43058()) * 0.2, (world.field_9229.method_43058() - 0.5) * 0.2, 1.0);
                continue;
            } 
            
            // The continue skips the mob checks only for horses that were just flagged. Horses
            // already flagged by method_6727 fall through to the target clearing.
            if (entity instanceof class_1496 horse && !horse.method_6727()) {
                 horse.method_6766(true); 
                 for(int i=0; i<7; ++i) ((class_3218) world).method_14199(class_2398.field_11201, entity.method_23317(), entity.method_23318() + entity.method_17682() + 0.5, entity.method_23321(), 0, (world.field_9229.method_43058() - 0.5) * 0.2, (world.field_9229.method_43058()) * 0.2, (world.field_9229.method_43058() - 0.5) * 0.2, 1.0);
                 continue;
            }
            
            if (entity instanceof class_1308 mob) {
                // Particles appear only when a target was actually present.
                if (mob.method_5968() != null) {
                    mob.method_5980(null); 
                    ((class_3218) world).method_14199(class_2398.field_11211, entity.method_23317(), entity.method_23318() + entity.method_17682() + 0.5, entity.method_23321(), 0, 0, 0.1, 0, 1.0);
                }
                
                // class_1588 instances also get method_29505(null), whether or not they had a
                // target.
                if (mob instanceof class_1588) {
                    mob.method_5980(null);
                    mob.method_29505(null);
                }
            }
        }
        
        // Each of the 50 particles lands within ±5 blocks of pos on every axis.
        for (int i = 0; i < 50; ++i) {
            ((class_3218) world).method_14199(class_2398.field_11201, 
                pos.method_10263() + (world.field_9229.method_43058() - 0.5) * 10.0,
                pos.method_10264() + (world.field_9229.method_43058() - 0.5) * 10.0,
                pos.method_10260() + (world.field_9229.method_43058() - 0.5) * 10.0,
                0, 0, 0.2, 0, 1.0);
        }
    }
    
    /**
     * Exposes the parent's method_6970 result under this name, so it may be null.
     */
    @Nullable
    public class_1297 method_24921() {
        return super.method_6970();
    }
}
