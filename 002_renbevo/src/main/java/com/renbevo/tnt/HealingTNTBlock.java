/*
 * Turns the block into a one-shot healing burst rather than a destructive blast. Three entry
 * points lead to explode: neighbour updates and placement both fire when world.method_49803(pos)
 * is true, and using the block while holding one of two items fires it and spends that item.
 * explode works only on the server. It finds players in a cube around the block and restores each
 * one, then scatters decorative particles and plays a sound. No state is kept, and each trigger
 * also removes the block, so it fires once.
 */
package com.renbevo.tnt;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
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
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

/**
 * 生命药水TNT方块类
 * 使用后玩家获得各种治疗效果
 * 可被红石信号引爆、或使用打火石/火焰弹点燃
 */
public class HealingTNTBlock extends class_2248 {
    public HealingTNTBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    /**
     * 方块被相邻方块更新时触发，若有红石信号则引爆
     * @param notify 是否通知邻居方块
     */
    @Override
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
        // On the client, explode returns at once, but the removal below still runs, so the block
        // disappears on both sides while only the server applies effects.
        if (world.method_49803(pos)) {
            this.explode(world, pos);
            world.method_8650(pos, false);
        }
    }

    /**
     * 方块被放置时触发，若有红石信号则引爆
     * @param notify 是否通知邻居方块
     */
    @Override
    public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        // The same check runs on placement, so a block put down where the condition already holds
        // goes off at once instead of waiting for a neighbour change.
        if (world.method_49803(pos)) {
            this.explode(world, pos);
            world.method_8650(pos, false);
        }
    }

    /**
     * 使用物品点燃TNT
     * 可用火焰：打火石（消耗1耐久）、火焰弹（消耗1个）
     */
    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        class_1799 itemStack = player.method_5998(hand);
        
        // 检查物品：打火石或火焰弹
        if (itemStack.method_31574(class_1802.field_8884) || itemStack.method_31574(class_1802.field_8814)) {
            // Both sides return field_5812, but only the server triggers the effect, clears the
            // block and spends the item.
            if (!world.field_9236) {
                this.explode(world, pos);
                // The effects run first and the block is replaced with field_10124's default state
                // afterwards; explode never reads the block, so the order only matters for the
                // world state.
                world.method_8501(pos, class_2246.field_10124.method_9564());
                
                // 消耗物品
                if (itemStack.method_31574(class_1802.field_8884)) {
                    // The first item takes 1 point of damage rather than being removed; the
                    // callback receives the holder and passes it the hand that was used.
                    itemStack.method_7956(1, player, (living) -> living.method_20236(hand));
                } else {
                    // Any other matching item loses one from its stack count.
                    itemStack.method_7934(1);
                }
            }
            return class_1269.field_5812;
        }
        return class_1269.field_5811;
    }

    /**
     * 爆炸效果
     * - 治疗所有附近玩家（15格范围）
     * - 恢复满饥饿值和饱和度
     * - 给予再生、伤害吸收、抗性提升效果
     * - 装饰：爱心粒子及周围粒子
     */
    private void explode(class_1937 world, class_2338 pos) {
        // This guard means the cast below is only reached on the server-side world.
        if (world.field_9236) return;
        
        class_3218 serverWorld = (class_3218) world;
        double x = pos.method_10263() + 0.5;
        double y = pos.method_10264() + 0.5;
        double z = pos.method_10260() + 0.5;
        
        // 奖励附近的所有玩家
        int range = 15;
        // The box is a cube centred on the block's middle. A block at (10, 64, -3) gives a centre
        // of (10.5, 64.5, -2.5) and a box from (-4.5, 49.5, -17.5) to (25.5, 79.5, 12.5).
        class_238 box = new class_238(x - range, y - range, z - range, x + range, y + range, z + range);
        
        // The predicate accepts every class_1657 entity in the box, so all players in it are
        // affected.
        List<class_1657> nearbyPlayers = world.method_8390(class_1657.class, box, e -> true);
        
        for (class_1657 player : nearbyPlayers) {
            // 治疗满血
            player.method_6033(player.method_6063());
            
            // 饥饿值回复到满
            player.method_7344().method_7580(20);
            // Both hunger values are set outright to 20, whatever they were before.
            player.method_7344().method_7581(20.0f);
            
            // 给予治疗效果
            // 30秒再生III
            player.method_6092(new class_1293(class_1294.field_5924, 600, 2));
            // 2分钟伤害吸收V
            player.method_6092(new class_1293(class_1294.field_5898, 2400, 4));
            // 30秒抗性提升II
            player.method_6092(new class_1293(class_1294.field_5907, 600, 1));
            
            // 爱心粒子效果
            serverWorld.method_14199(class_2398.field_11201, 
                player.method_23317(), player.method_23318() + 2.0, player.method_23321(), 
                10, 0.5, 0.5, 0.5, 0.1);
        }
        
        // 范围内粒子效果
        for (int i = 0; i < 200; i++) {
            // Because the radius is uniform rather than area-weighted, particles cluster towards
            // the centre. The height is 0 to 5 blocks above the centre only.
            double angle = Math.random() * Math.PI * 2;
            double radius = Math.random() * range;
            double px = x + radius * Math.cos(angle);
            double py = y + Math.random() * 5;
            double pz = z + radius * Math.sin(angle);
            
            serverWorld.method_14199(class_2398.field_11211,
                px, py, pz, 1, 0, 0, 0, 0);
        }
        
        // 播放治疗音效
        world.method_8396(null, pos, class_3417.field_14709, class_3419.field_15245, 2.0f, 1.0f);
    }
}
