/*
 * Defines a block with three triggers that all call explode and then remove the block. Placement
 * and neighbour updates fire when method_49803 is true at pos. Use fires when the held item is
 * field_8884 or field_8814. On a world whose field_9236 is false, explode moves every class_1309
 * within 10 blocks of the block centre to a random column up to 25 blocks away, one block above
 * that column's method_8624 height. It then spawns particles at each new spot and plays one sound
 * at the block.
 */
package com.renbevo.tnt;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public class TeleportTNTBlock extends class_2248 {
    public TeleportTNTBlock(class_4970.class_2251 settings) { super(settings); }

    @Override 
    public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) 
    {
        // explode returns early when field_9236 is true, but method_8650 still runs on that side.
        if (world.method_49803(pos)) { 
            explode(world, pos); 
            world.method_8650(pos, false); 
        }
    }

    @Override 
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 block, class_2338 fromPos, boolean notify) 
    {
        if (world.method_49803(pos)) { 
            explode(world, pos); 
            world.method_8650(pos, false); 
        }
    }

    @Override 
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) 
    {
        class_1799 heldItem = player.method_5998(hand);
        
        // Any other item returns field_5811 without touching the world or the stack.
        if (!heldItem.method_31574(class_1802.field_8884) && !heldItem.method_31574(class_1802.field_8814)) {
            return class_1269.field_5811; 
        }

        // World and item changes happen only on the side where field_9236 is false, yet field_5812
        // is returned on both sides.
        if (!world.field_9236) {
            explode(world, pos); 
            world.method_8501(pos, class_2246.field_10124.method_9564()); 
            
            // field_8884 loses one point of durability, and the callback passes the hand to
            // method_20236. field_8814 instead shrinks the stack by one.
            if (heldItem.method_31574(class_1802.field_8884)) {
                heldItem.method_7956(1, player, p -> p.method_20236(hand));
            } else {
                heldItem.method_7934(1);
            }
        }
        return class_1269.field_5812; 
    }
    
    private void explode(class_1937 world, class_2338 pos) {
        if (world.field_9236) return;
        
        class_3218 serverWorld = (class_3218) world;
        // Using the block centre makes the 20-block cube symmetric around it.
        double x = pos.method_10263() + 0.5;
        double y = pos.method_10264() + 0.5;
        double z = pos.method_10260() + 0.5;
        
        int radius = 10; 
        class_238 area = new class_238(x - radius, y - radius, z - radius, x + radius, y + radius, z + radius);
        
        List<class_1309> entities = world.method_8390(class_1309.class, area, e -> true);
        
        for (class_1309 entity : entities) {
            // x and z are drawn independently in [-25, 25). For example, an entity at x = 100 with
            // a random value of 0.9 goes to x = 120.
            double tx = entity.method_23317() + (Math.random() - 0.5) * 50; 
            double tz = entity.method_23321() + (Math.random() - 0.5) * 50;
            
            // Surface height of the column the entity lands in
            double ty = world.method_8624(class_2902.class_2903.field_13197, (int) Math.floor(tx), (int) Math.floor(tz));
            
            // Math.floor maps negative coordinates correctly, so -3.2 becomes column -4, where a
            // plain cast would give -3.
            entity.method_20620(tx, ty + 1, tz);
            
            // Particles are spawned at the entity's position after the move.
            serverWorld.method_14199(class_2398.field_23190, 
                entity.method_23317(), entity.method_23318() + 1, entity.method_23321(), 
                20, 0.5, 1.0, 0.5, 0.1);
        }
        
        // The sound plays once per explosion, after every entity has been moved.
        world.method_8396(null, pos, class_3417.field_14879, class_3419.field_15245, 2.0F, 1.0F);
    }
}
