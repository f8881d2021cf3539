/*
 * Using the block opens a six-row menu built on class_1707 over a new 54-slot class_1277, plays a
 * sound, and now and then shows particles above it. Nothing is stored in the block, so the menu's
 * items exist only while that menu is open.
 */
package com.renbevo.block.functional;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1707;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3908;
import net.minecraft.class_3917;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

/**
 * 彩虹工作台方块
 */
public class RainbowWorkbenchBlock extends class_2248 {

    public RainbowWorkbenchBlock(class_4970.class_2251 settings) {
        // method_9631 gets a function that returns 10 for every state.
        super(settings.method_9631(state -> 10));
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        if (!world.field_9236) {
            // The anonymous class_3908 supplies the title and builds the menu when asked, taking
            // syncId and playerInventory from that call.
            player.method_17355(new class_3908() {
                @Override
                public class_2561 method_5476() {
                    return class_2561.method_43470("§6§l彩虹工作台 §7(5×5合成)");
                }

                @Nullable
                @Override
                public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
                    // A new inventory for each menu means two players using the same block see
                    // separate contents; 54 slots over 6 rows gives 9 per row.
                    class_1277 inventory = new class_1277(54);
                    return new class_1707(
                            class_3917.field_17327,
                            syncId, playerInventory, inventory, 6
                    ) {
                        // 关闭时归还放入的物品，和原版工作台一样
                        @Override
                        public void method_7595(class_1657 player) {
                            super.method_7595(player);
                            // super runs first, and the call after it works on this menu's own
                            // inventory captured from createMenu.
                            method_7607(player, inventory);
                        }
                    };
                }
            });
            world.method_8396(null, pos, class_3417.field_15119,
                    class_3419.field_15245, 0.5f, 1.0f);
        }
        return class_1269.field_5812;
    }

    @Override
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
        // A particle appears only when method_43048(3) returns 0. It spawns within 0.4 of the
        // centre sideways and 1.0 to 1.3 above the base, moving up at 0.02.
        if (random.method_43048(3) == 0) {
            double x = pos.method_10263() + 0.5 + (random.method_43058() - 0.5) * 0.8;
            double y = pos.method_10264() + 1.0 + random.method_43058() * 0.3;
            double z = pos.method_10260() + 0.5 + (random.method_43058() - 0.5) * 0.8;
            world.method_8406(class_2398.field_11207, x, y, z, 0, 0.02, 0);
        }
    }
}
