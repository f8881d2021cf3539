/*
 * Defines a block that pulls nearby non-player entities toward its center instead of acting like a
 * normal explosion. It is set off in three ways: being placed while method_49803 is true at its
 * position, a neighbor update while that check holds, or a use with either of two held items. Each
 * of these calls explode and then changes the block at pos. explode does nothing on the client; on
 * the server it sets the velocity of each entity in range, spawns particles and plays a sound.
 */
package com.renbevo.tnt;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

/**
 * 吸引TNT方块
 */
public class AttractionTNTBlock extends class_2248 {
    
    public AttractionTNTBlock(class_4970.class_2251 settings) {
        super(settings);
    }
    
    @Override
    public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        // 放置时已有红石信号则引爆
        if (world.method_49803(pos)) {
            // explode returns at once on the client, so only the server sets entity velocities.
            explode(world, pos);
            world.method_8650(pos, false);
        }
    }
    
    @Override
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock,
            class_2338 sourcePos, boolean notify) {
        // 接受红石信号引爆
        if (world.method_49803(pos)) {
            explode(world, pos);
            world.method_8650(pos, false);
        }
    }
    
    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player,
            class_1268 hand, class_3965 hit) {
        // 使用打火石或火焰弹点燃
        class_1799 heldItem = player.method_5998(hand);
        if (heldItem.method_31574(class_1802.field_8884) || heldItem.method_31574(class_1802.field_8814)) {
            // Only the server explodes, replaces the block and uses up the item. Both sides still
            // return field_5812 once one of the two items is held.
            if (!world.field_9236) {
                explode(world, pos);
                world.method_8501(pos, class_2246.field_10124.method_9564());
                
                // 消耗物品
                if (heldItem.method_31574(class_1802.field_8884)) {
                    heldItem.method_7956(1, player, (p) -> p.method_20236(hand));
                } else {
                    heldItem.method_7934(1);
                }
            }
            return class_1269.field_5812;
        }
        return class_1269.field_5811;
    }
    
    private void explode(class_1937 world, class_2338 pos) {
        if (world.field_9236) return;
        
        class_3218 serverWorld = (class_3218) world;
        double x = pos.method_10263() + 0.5;
        double y = pos.method_10264() + 0.5;
        double z = pos.method_10260() + 0.5;
        
        // 范围吸引效果(20格)
        int radius = 20;
        // The area is a 40-block cube centered on the block's middle, so its corners lie about
        // 34.6 blocks away, farther than radius.
        class_238 area = new class_238(x - radius, y - radius, z - radius, x + radius, y + radius, z + radius);
        
        // 吸引所有非玩家实体
        List<class_1297> entities = world.method_8390(class_1297.class, area, 
                e -> !(e instanceof class_1657));
        
        for (class_1297 entity : entities) {
            // 计算向中心的力
            class_243 direction = new class_243(x - entity.method_23317(), y - entity.method_23318(),
                    z - entity.method_23321()).method_1029();
            double dist = entity.method_19538().method_1022(new class_243(x, y, z));
            
            // 距离越近，速度越快
            double strength = Math.max(0.5, 3.0 - (dist / 10.0));
            
            // 向中心投掷
            entity.method_18799(direction.method_1021(strength));
            entity.field_6037 = true;
        }
        
        // 生成吸引粒子
        for (int i = 0; i < 100; i++) {
            // Particles land in a disc of random radius up to 20, at heights from 0 to 5 above the
            // center.
            double angle = Math.random() * Math.PI * 2;
            double r = Math.random() * radius;
            serverWorld.method_14199(class_2398.field_11214,
                    x + r * Math.cos(angle), y + Math.random() * 5, z + r * Math.sin(angle),
                    1, 0, 0, 0, 0);
        }
        
        // 声音效果
        world.method_8396(null, pos, class_3417.field_14879, class_3419.field_15245, 2.0f, 0.5f);
    }
}
