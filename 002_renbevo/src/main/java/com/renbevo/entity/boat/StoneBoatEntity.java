/*
 * A boat subclass that, when its own block or the one beneath it holds either of the two fluid
 * types the comments call lava, pushes itself upward, damps horizontal motion, and clears fall
 * distance and fire for itself and its riders. On a server world it also emits particles and an
 * occasional sound. method_5773 runs the parent update first, then picks the lava branch using
 * isSubmergedInLava or the inherited method_5771. particleTick is the only state kept between
 * calls, and it is cleared whenever the boat leaves that fluid.
 */
package com.renbevo.entity.boat;

import com.renbevo.ModEntities;
import com.renbevo.ModMiscItems;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1690;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3610;
import net.minecraft.class_3612;

public class StoneBoatEntity extends class_1690 {
    
    // 岩浆粒子效果计时器
    private int particleTick = 0;
    /**
     * With an interval of 4, consecutive lava calls on a server world count particleTick 1, 2, 3,
     * 4, emit one burst on the fourth, and reset to 0.
     */
    private static final int LAVA_PARTICLE_INTERVAL = 4; // 每 N tick 产生一次

    public StoneBoatEntity(class_1299<? extends StoneBoatEntity> type, class_1937 world) {
        super(type, world);
    }
    
    /**
     * Uses the STONE_BOAT type from ModEntities and places the new entity at the given
     * coordinates.
     */
    public StoneBoatEntity(class_1937 world, double x, double y, double z) {
        this(ModEntities.STONE_BOAT, world);
        this.method_5814(x, y, z);
    }

    /**
     * 石船不会被火焰烧毁
     */
    @Override
    public boolean method_5753() {
        return true;
    }

    @Override
    public void method_5773() {
        // The parent update runs first, so the velocity changes below are applied on top of
        // whatever motion it left.
        super.method_5773();

        // 在岩浆中的浮力推力
        boolean inLava = this.isSubmergedInLava() || this.method_5771();
        if (inLava) {
            // 向上浮起并减缓水平移动
            class_243 velocity = this.method_18798();
            double buoyancyForce = 0.06;
            
            // Lift is added only while vertical speed is below 0.12. For example, a boat moving at
            // -0.10 becomes -0.04 with horizontal speed scaled to 85%, while one already rising at
            // 0.15 is left as is.
            if (velocity.field_1351 < 0.12) {
                this.method_18800(velocity.field_1352 * 0.85, velocity.field_1351 + buoyancyForce, velocity.field_1350 * 0.85);
            }
            
            // 下方为岩浆时限制上升速度，稳定高度
            class_2338 belowPos = this.method_24515().method_10074();
            // Only the block directly under the boat's block position is checked here, while
            // isSubmergedInLava also looks at the boat's own block.
            boolean lavaBelow = this.method_37908().method_8316(belowPos).method_39360(class_3612.field_15908) ||
                                this.method_37908().method_8316(belowPos).method_39360(class_3612.field_15907);
            
            // Caps the climb. With lava below and upward speed above 0.18, vertical speed is set
            // to 0.05 and horizontal speed is kept, so the boat settles instead of shooting up.
            if (lavaBelow && this.method_18798().field_1351 > 0.18) {
                class_243 motion = this.method_18798();
                this.method_18800(motion.field_1352, 0.05, motion.field_1350);
            }
            
            // 重置摔落距离
            this.field_6017 = 0.0F;
            
            // 乘客不着火，也不累积摔落距离
            for (class_1297 rider : this.method_5685()) {
                // This runs on every lava call, so riders' values are cleared again each time
                // rather than only when the boat enters lava.
                rider.method_20803(0);
                rider.field_6017 = 0.0F;
            }
            
            // 产生岩浆氤氲特效
            if (this.method_37908() instanceof class_3218 serverWorld) {
                // The counter advances only on a class_3218 world, so other worlds never emit
                // particles or sound.
                particleTick++;
                if (particleTick >= LAVA_PARTICLE_INTERVAL) {
                    particleTick = 0;
                    class_243 pos = this.method_19538();
                    // 对流熔岩粒子
                    serverWorld.method_14199(
                        class_2398.field_11237,
                        pos.field_1352, pos.field_1351 + 0.5, pos.field_1350,
                        3, 0.3, 0.1, 0.3, 0.02
                    );
                    serverWorld.method_14199(
                        class_2398.field_11240,
                        pos.field_1352, pos.field_1351 + 0.2, pos.field_1350,
                        2, 0.2, 0.05, 0.2, 0.01
                    );
                    // 气泡声响
                    if (this.method_37908().method_8409().method_43048(8) == 0) {
                        this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                            class_3417.field_19198, class_3419.field_15254, 0.3F,
                            0.9F + this.method_37908().method_8409().method_43057() * 0.2F);
                    }
                }
            }
        } else {
            // Because of this reset, a new stay in lava waits the full interval before its first
            // burst.
            particleTick = 0;
        }
    }

    /**
     * 检查所在方块或下方方块是否为岩浆
     */
    private boolean isSubmergedInLava() {
        class_2338 pos = this.method_24515();
        // Checks dy = -1, the block below, then dy = 0, the boat's own block, and returns true on
        // the first match.
        for (int dy = -1; dy <= 0; dy++) {
            class_3610 fluidState = this.method_37908().method_8316(pos.method_10086(dy));
            if (fluidState.method_39360(class_3612.field_15908) || fluidState.method_39360(class_3612.field_15907)) {
                return true;
            }
        }
        return false;
    }

    public boolean method_49693() {
        return false;
    }

    /**
     * 石船对应的物品
     */
    public class_1792 method_7557() {
        return ModMiscItems.STONE_BOAT;
    }
    
    /**
     * Returns the parent's method_47885 result through method_47827.
     */
    public Object method_47827() {
        return super.method_47885();
    }
}
