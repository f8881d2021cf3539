/*
 * A general-purpose ignitable block whose entity comes from a factory, so one class can back
 * several TNT kinds. Every trigger goes through primeTnt, which builds the entity with
 * entityFactory, centres it on the block, sets the given fuse, spawns it and plays a sound, all on
 * the server only. Unlike FriendlyTNTBlock, primeTnt does not remove the block, so each caller
 * clears it itself; the explosion path is the one that clears nothing.
 */
package com.renbevo.block;

import java.util.function.Function;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1541;
import net.minecraft.class_1676;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1927;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2530;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

/**
 * ModTNT 的通用TNT方块：点燃方式与原版TNT相同（红石、打火石/火焰弹、爆炸），
 * 点燃后由 entityFactory 生成对应的特殊TNT实体。
 */
public class ModTNTBlock extends class_2530 {
    /**
     * This factory is applied once per ignition with the current world, and primeTnt spawns
     * whatever it returns, so it should hand back a new entity on each call.
     */
    private final Function<class_1937, class_1541> entityFactory;

    public ModTNTBlock(class_4970.class_2251 settings, Function<class_1937, class_1541> entityFactory) {
        super(settings);
        this.entityFactory = entityFactory;
    }

    @Override
    public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        if (!oldState.method_27852(state.method_26204()) && world.method_49803(pos)) {
            // The fuse is 80, and the block is removed straight after. The oldState check stops a
            // state change that keeps this same block from priming.
            primeTnt(world, pos, 80);
            world.method_8650(pos, false);
        }
    }

    @Override
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 block, class_2338 fromPos, boolean notify) {
        // The block is removed right away, so a later neighbour update no longer reaches this
        // block's handler and cannot prime a second entity.
        if (world.method_49803(pos)) {
            primeTnt(world, pos, 80);
            world.method_8650(pos, false);
        }
    }

    /**
     * method_43048(20) yields 0 to 19, so a draw of 7 gives a 17-tick fuse. This path calls no
     * removal of its own.
     */
    @Override
    public void method_9586(class_1937 world, class_2338 pos, class_1927 explosion) {
        // 被爆炸引燃时引信更短（10-29刻），与原版一致
        primeTnt(world, pos, 10 + world.field_9229.method_43048(20));
    }

    @Override
    public void method_19286(class_1937 world, class_2680 state, class_3965 hit, class_1676 projectile) {
        if (!world.field_9236) {
            class_2338 hitPos = hit.method_17777();
            if (projectile.method_5809() && projectile.method_36971(world, hitPos)) {
                // The removal uses hitPos, the position from the hit result, which is also the
                // position primeTnt used.
                primeTnt(world, hitPos, 80);
                world.method_8650(hitPos, false);
            }
        }
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        class_1799 stack = player.method_5998(hand);
        if (!stack.method_31574(class_1802.field_8884) && !stack.method_31574(class_1802.field_8814)) {
            return class_1269.field_5811;
        }
        primeTnt(world, pos, 80);
        // This path clears the block with method_8652, setting field_10124's default state with
        // flags 11, and it runs on both sides; the other paths use method_8650 instead.
        world.method_8652(pos, class_2246.field_10124.method_9564(), 11);
        if (!player.method_7337()) {
            if (stack.method_31574(class_1802.field_8884)) {
                stack.method_7956(1, player, p -> p.method_20236(hand));
            } else {
                stack.method_7934(1);
            }
        }
        return class_1269.method_29236(world.field_9236);
    }

    private void primeTnt(class_1937 world, class_2338 pos, int fuse) {
        // Client calls stop here, so entityFactory is only ever applied on the server.
        if (world.field_9236) return;
        class_1541 tnt = entityFactory.apply(world);
        tnt.method_5814(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
        tnt.method_6967(fuse);
        world.method_8649(tnt);
        world.method_8396(null, pos, class_3417.field_15079, class_3419.field_15245, 1.0f, 1.0f);
    }
}
