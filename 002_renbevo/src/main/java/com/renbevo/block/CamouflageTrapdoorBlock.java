/*
 * A block with a boolean TRIGGERED state that starts false. On the server, method_9548 sets it
 * true when an entity touches the block, drives the entity downward and schedules a tick 100 ticks
 * ahead. method_9588 then sets it back to false. The outline shape follows TRIGGERED, while the
 * collision shape stays constant. Each placed block gets a CamouflageTrapdoorBlockEntity, but no
 * ticker is supplied for it.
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
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2769;
import net.minecraft.class_3218;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

/**
 * 伪装宝藏陷阱门方块实现
 * - 默认：轮廓为高8像素的下半格形状
 * - 触发时：轮廓消失，并把接触的实体强力向下拉
 */
public class CamouflageTrapdoorBlock extends class_2237 {

    /**
     * This flag is read by the shape, contact and tick methods, and it is true only between a
     * contact and the scheduled reset.
     */
    public static final class_2746 TRIGGERED = class_2746.method_11825("triggered");

    // 默认不触发时的轮廓形状（高 8 像素，占据下半部分）
    private static final class_265 STEP_SHAPE = class_2248.method_9541(
            0, 0, 0, 16, 8, 16
    );

    public CamouflageTrapdoorBlock(class_4970.class_2251 settings) {
        // The settings pass through method_22488 before reaching the parent, and the default state
        // then fixes TRIGGERED to false.
        super(settings.method_22488());
        this.method_9590(this.method_9595().method_11664()
                .method_11657(TRIGGERED, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(new class_2769[]{TRIGGERED});
    }

    @Override
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // 触发态：空轮廓；未触发态：下半格形状
        return state.method_11654(TRIGGERED) ? class_259.method_1073() : STEP_SHAPE;
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // 碰撞箱始终为整格
        return class_259.method_1077();
    }

    @Override
    public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
        // Returning early on the client or when already triggered means repeated contact during
        // the 100-tick window neither pulls the entity again nor schedules a second reset.
        if (world.field_9236 || state.method_11654(TRIGGERED)) return;

        // 切换为触发态
        world.method_8652(pos, state.method_11657(TRIGGERED, true), 3);

        // 保留水平速度，强力向下
        class_243 vel = entity.method_18798();
        // Only the vertical component is replaced. For example, a velocity of (0.2, 0.0, -0.1)
        // becomes (0.2, -1.5, -0.1).
        entity.method_18800(vel.field_1352, -1.5, vel.field_1350);
        entity.field_6037 = true;

        if (entity instanceof class_1657 player) {
            // The true flag passed to method_7353 goes with the warning text, which is only sent
            // when the entity is a class_1657.
            player.method_7353(class_2561.method_43470("§c⚠ 陷阱触发！"), true);
        }

        // 5 秒后恢复未触发态
        world.method_39279(pos, this, 100);

    }

    @Override
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // If the block is already untriggered when the tick fires, nothing changes.
        if (state.method_11654(TRIGGERED)) {
            world.method_8652(pos, state.method_11657(TRIGGERED, false), 3);

        }
    }

    @Override
    public class_2464 method_9604(class_2680 state) { return class_2464.field_11456; }

    @Override
    public float method_9575(class_2680 state, class_1922 world, class_2338 pos) { return 1.0f; }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Placement always yields the untriggered state, whatever the default state holds.
        return this.method_9564().method_11657(TRIGGERED, false);
    }

    // 创建方块实体
    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new CamouflageTrapdoorBlockEntity(pos, state);
    }

    @Nullable
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // Returning null means the block entity created by method_10123 is never ticked for any
        // type.
        return null;
    }
}
