/*
 * Makes a block that pulls players down once per arm cycle. On the server, the first player
 * contact while TRIGGERED is false does three things: it sets TRIGGERED to true, sets the player's
 * vertical velocity to -1.0 while keeping horizontal speed, and schedules a block tick 100 ticks
 * ahead. method_9588 then clears TRIGGERED, so contacts in between do nothing. The block has an
 * empty outline shape, a full-cube collision shape and its own CamouflageTrapdoorBlockEntity at
 * each position.
 */
package com.renbevo.block;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2464;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2769;
import net.minecraft.class_3218;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

/**
 * 伪装活板门 - 玩家碰到会触发陷阱并被向下拉落
 */
public class CamouflageTrapdoorBlock extends class_2237 {
    /**
     * False means armed; true means fired and waiting for the scheduled reset.
     */
    public static final class_2746 TRIGGERED = class_2746.method_11825("triggered");

    public CamouflageTrapdoorBlock(class_4970.class_2251 settings) {
        super(settings
            .method_22488()
            .method_9634());
        // Newly created states start armed, matching what method_9605 returns on placement.
        method_9590(method_9595().method_11664().method_11657(TRIGGERED, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(TRIGGERED);
    }

    @Override
    public class_265 method_9549(class_2680 state, class_1922 world, 
            class_2338 pos, class_3726 context) {
        // 没有轮廓
        return class_259.method_1073();
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, 
            class_2338 pos, class_3726 context) {
        // 碰撞箱是完整方块
        return class_259.method_1077();
    }

    @Override
    public void method_9548(class_2680 state, class_1937 world, class_2338 pos, 
            class_1297 entity) {
        // Only the server changes state and velocity, and clients receive the results.
        if (world.field_9236) return;
        
        // 只对玩家生效
        if (!(entity instanceof class_1657 player)) return;
        
        // 触发陷阱
        if (!state.method_11654(TRIGGERED)) {
            world.method_8501(pos, state.method_11657(TRIGGERED, true));
            
            // 向下拉落
            class_243 velocity = entity.method_18798();
            // Only y is replaced, so a velocity of (0.2, 0.1, -0.3) becomes (0.2, -1.0, -0.3).
            entity.method_18800(velocity.field_1352, -1.0, velocity.field_1350);
            // Flags the velocity as changed so the new downward speed is sent to the player's
            // client.
            entity.field_6037 = true;
            player.method_7353(class_2561.method_43470("§c⚠ 陷阱触发!"), true);
            
            // 5秒后恢复
            world.method_39279(pos, this, 100);
        }
    }

    @Override
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, 
            class_5819 random) {
        // The guard keeps the scheduled tick from rewriting a state that is already armed.
        if (state.method_11654(TRIGGERED)) {
            world.method_8501(pos, state.method_11657(TRIGGERED, false));
        }
    }

    @Override
    @Nullable
    public class_2680 method_9605(class_1750 ctx) {
        return method_9564().method_11657(TRIGGERED, false);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public float method_9575(class_2680 state, class_1922 world, 
            class_2338 pos) {
        return 1.0f;
    }

    public boolean isTranslucent(class_2680 state, class_1922 world, 
            class_2338 pos) {
        return true; // 半透明
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // Each placed trapdoor gets its own entity, which holds the block it imitates.
        return new CamouflageTrapdoorBlockEntity(pos, state);
    }
}
