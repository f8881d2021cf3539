/*
 * A TNT-style block that carries a TNTVariant. It ignites when caught in an explosion, when placed
 * or updated while world.method_49803(pos) is true, when used with either of two items, or when
 * hit by a projectile that passes two checks. All of these paths go through primeTnt, which works
 * only on the server. primeTnt spawns a BaseCreativeTNTEntity on the block with the variant
 * attached and plays a sound. If that throws, it falls back to a plain explosion of power 4.
 */
package com.renbevo.block;

import com.renbevo.entity.BaseCreativeTNTEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1792;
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
import net.minecraft.class_3468;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

/**
 * 创造TNT方块基类
 * 所有创造模式专属TNT的公共父类
 */
public class CreativeTNTBlock extends class_2530 {

    /**
     * The variant is fixed at construction and copied into each spawned entity through setVariant,
     * so one block class serves every variant.
     */
    private final TNTVariant variant;

    public CreativeTNTBlock(class_4970.class_2251 settings, TNTVariant variant) {
        super(settings);
        this.variant = variant;
    }

    public TNTVariant getVariant() {
        return variant;
    }

    @Override
    public void method_9586(class_1937 world, class_2338 pos, class_1927 explosion) {
        // The igniter is null here because no entity is available from the explosion callback.
        if (!world.field_9236) {
            primeTnt(world, pos, null);
        }
    }

    @Override
    public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        // The oldState check skips placing the same block over itself. method_8650 then clears the
        // position so the same block can't prime a second time.
        if (!oldState.method_27852(state.method_26204()) && world.method_49803(pos)) {
            primeTnt(world, pos, null);
            world.method_8650(pos, false);
        }
    }

    @Override
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 block, class_2338 fromPos, boolean notify) {
        // Any neighbor update while method_49803 holds primes with no igniter, and neither this
        // path nor the placement path checks the side, which primeTnt's own guard covers.
        if (world.method_49803(pos)) {
            primeTnt(world, pos, null);
            world.method_8650(pos, false);
        }
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        class_1799 itemStack = player.method_5998(hand);

        // Only these two items ignite. The field_8884 stack loses one point of durability, and the
        // other stack is shrunk by one.
        if (itemStack.method_31574(class_1802.field_8884) || itemStack.method_31574(class_1802.field_8814)) {
            if (!world.field_9236) {
                primeTnt(world, pos, player);
                world.method_8652(pos, class_2246.field_10124.method_9564(), 11);

                class_1792 item = itemStack.method_7909();
                // When method_7337 is true, the held stack keeps its count and durability.
                if (!player.method_7337()) {
                    if (itemStack.method_31574(class_1802.field_8884)) {
                        itemStack.method_7956(1, player, p -> p.method_20236(hand));
                    } else {
                        itemStack.method_7934(1);
                    }
                }

                // The use statistic counts the item even when no cost was taken.
                player.method_7259(class_3468.field_15372.method_14956(item));
            }
            return class_1269.method_29236(world.field_9236);
        }

        // Other held items get field_5811 and have no effect here.
        return class_1269.field_5811;
    }

    @Override
    public void method_19286(class_1937 world, class_2680 state, class_3965 hit, class_1676 projectile) {
        if (!world.field_9236) {
            class_2338 blockPos = hit.method_17777();
            // The projectile must satisfy both method_5809 and method_36971. Its owner becomes the
            // igniter only if it is a class_1309, and otherwise the igniter is null.
            if (projectile.method_5809() && projectile.method_36971(world, blockPos)) {
                primeTnt(world, blockPos, projectile.method_24921() instanceof class_1309 ? (class_1309) projectile.method_24921() : null);
                world.method_8650(blockPos, false);
            }
        }
    }

    /**
     * 点燃TNT，生成对应的实体
     */
    public void primeTnt(class_1937 world, class_2338 pos, @Nullable class_1309 igniter) {
        // This guard covers method_9615 and method_9612, which call primeTnt without checking the
        // side themselves.
        if (world.field_9236) return;

        // 创建创造TNT实体，并设置TNT类型
        try {
            // The entity is centered horizontally on the block's bottom face. For example, a block
            // at (10, 64, -3) spawns it at (10.5, 64.0, -2.5).
            BaseCreativeTNTEntity entity = new BaseCreativeTNTEntity(world, pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, igniter);
            entity.setVariant(variant);

            world.method_8649(entity);
            world.method_8396(null, pos, class_3417.field_15079, class_3419.field_15245, 1.0f, 1.0f);

        } catch (Exception e) {
            // 如果出错，播放音效并产生普通爆炸
            world.method_8396(null, pos, class_3417.field_15079, class_3419.field_15245, 1.0f, 1.0f);
            // The fallback is centered at y+0.5 with power 4.0, so a failed spawn still detonates,
            // but without any variant behavior.
            world.method_8437(null, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, 4.0f, class_1937.class_7867.field_40891);
        }
    }

    /**
     * TNT类型枚举
     */
    public enum TNTVariant {
        // 基础创造类
        MINING("mining_tnt", "采矿TNT"),
        MINING_2("mining_tnt_2", "2级采矿TNT"),
        MINING_3("mining_tnt_3", "3级采矿TNT"),
        MINING_4("mining_tnt_4", "4级采矿TNT"),
        HARVEST("harvest_tnt", "收割TNT"),

        // 环境改造类
        LIGHTING("lighting_tnt", "照明TNT"),
        FREEZE("freeze_tnt", "冰冻TNT"),
        BLOCK_SWAP("block_swap_tnt", "方块置换TNT"),

        // 效果娱乐类
        FIREWORK("firework_tnt", "烟火TNT"),
        SONIC_BOOM("sonic_boom_tnt", "音爆TNT"),
        NUKE("nuke_tnt", "核弹TNT"),
        BOILING("boiling_tnt", "沸腾TNT"),

        // 引导建造类
        TAME("tame_tnt", "驯服TNT"),
        DANCE("dance_tnt", "舞蹈TNT"),
        BUILDER("builder_tnt", "建筑TNT"),

        // 时间空间类
        REWIND("rewind_tnt", "回溯TNT"),
        PORTAL("portal_tnt", "传送门TNT"),
        SLOW_TIME("slow_time_tnt", "时间缓流TNT"),

        // 扩展创造类
        PIXELATE("pixelate_tnt", "像素化TNT"),
        CLONE("clone_tnt", "复制TNT"),
        FUNNY("funny_tnt", "滑稽TNT"),
        RAINBOW_CHAIN("rainbow_chain_tnt", "彩虹连锁TNT"),
        DOMINO("domino_tnt", "多米诺TNT"),
        SHRINK("shrink_tnt", "缩小TNT"),
        GROW("grow_tnt", "放大TNT"),
        SEASON_CYCLE("season_cycle_tnt", "季节更替TNT");

        /**
         * Every id ends in _tnt or _tnt_N. Neither id nor name is read anywhere else in this block
         * class.
         */
        private final String id;
        private final String name;

        TNTVariant(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
