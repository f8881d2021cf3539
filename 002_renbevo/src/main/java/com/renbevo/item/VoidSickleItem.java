/*
 * Defines a tool that never wears out and harvests a 5×5 patch of matching mature crops when one
 * mature crop is broken. The post-mine hook resets damage on both sides. On the server, for a
 * player miner, it tests the broken state with isMatureCrop and hands off to harvestArea.
 * harvestArea rescans the world around that position, drops and replants or clears each match,
 * then plays one sound and sends one action-bar count.
 */
package com.renbevo.item;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1794;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1832;
import net.minecraft.class_1836;
import net.minecraft.class_1856;
import net.minecraft.class_1935;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class VoidSickleItem extends class_1794 {

    /**
     * These material values go to the superclass constructor. The durability figure never limits
     * use, because every mine and every inventory tick sets the damage back to zero.
     */
    private static final class_1832 SICKLE_MAT = new class_1832() {
        @Override public int method_8025() { return 1073741823; }
        @Override public float method_8027() { return 10.0F; }
        @Override public float method_8028() { return 9.0F; }
        @Override public int method_8024() { return 3; }
        @Override public int method_8026() { return 22; }
        @Override public class_1856 method_8023() {
            return class_1856.method_8091(new class_1935[]{ class_1802.field_22020 });
        }
    };

    public VoidSickleItem(class_1792.class_1793 settings) {
        super(SICKLE_MAT, -2, 0.0f, settings);
    }

    @Override
    public boolean method_7846() { return false; }

    @Override
    public boolean method_7879(class_1799 stack, class_1937 world, class_2680 state,
                                class_2338 pos, class_1309 miner) {
        // The damage reset comes before any other step and runs on both sides, which is what keeps
        // the tool from breaking.
        stack.method_7974(0);

        // The area harvest needs the server side and a player, since the drops and the message are
        // tied to one. Non-player miners fall through to true with no effect.
        if (!world.field_9236 && miner instanceof class_1657 player) {
            // 检查当前方块是否是成熟作物，以决定是否触发范围收割
            class_2248 b = state.method_26204();
            // Only a mature first block starts the sweep. Its block type is passed on, so the
            // sweep never spreads to a different crop.
            if (isMatureCrop(state)) {
                harvestArea(world, pos, player, b);
            }
            return true;
        }
        return true;
    }

    /**
     * Instances of the crop class count only when they report maturity. Three other fixed blocks
     * count as mature in any state, and every other block gives false.
     */
    private boolean isMatureCrop(class_2680 state) {
        class_2248 b = state.method_26204();
        if (b instanceof class_2302 crop) return crop.method_9825(state);
        return b == class_2246.field_10545
            || b == class_2246.field_10261
            || b == class_2246.field_10424;
    }

    /**
     * Scans the 25 cells at the center's height, with x and z from -2 to 2. The center cell is
     * read back from the world again, so it counts only if it still holds a matching mature crop.
     * For example, with 8 mature neighbours of the same crop and the center already gone,
     * harvested ends at 8.
     */
    private void harvestArea(class_1937 world, class_2338 center, class_1657 player, class_2248 targetBlock) {
        int harvested = 0;
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                class_2338 p = center.method_10069(x, 0, z);
                class_2680 s = world.method_8320(p);
                if (isMatureCrop(s) && s.method_26204() == targetBlock) {
                    // 触发成熟作物掉落
                    class_2248.method_9511(s, world, p, null, player, player.method_6047());
                    // 作物重置为初始状态，其他方块移除
                    if (s.method_26204() instanceof class_2302) {
                        // Crop blocks are set back to their default state so they regrow in place.
                        // Flag 3 both notifies neighbours and sends the change to clients.
                        world.method_8652(p, s.method_26204().method_9564(), 3);
                    } else {
                        // The non-crop mature blocks have no younger state to return to, so they
                        // are replaced with air.
                        world.method_8652(p, class_2246.field_10124.method_9564(), 3);
                    }
                    harvested++;
                }
            }
        }
        // The sound and message go out once per sweep, not per cell, and only when at least one
        // cell was cut.
        if (harvested > 0) {
            world.method_8396(null, center,
                class_3417.field_15037,
                class_3419.field_15245, 0.8f, 1.2f);
            player.method_7353(class_2561.method_43470(
                "§a🌾 收割了 " + harvested + " 格作物"), true);
        }
    }

    /**
     * Keeps the damage at zero on every inventory tick, whether or not the stack is selected.
     */
    public void method_7888(class_1799 stack, class_1937 world, class_1297 e, int slot, boolean selected) {
        stack.method_7974(0);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 ctx) {
        tooltip.add(class_2561.method_43470("§a§l🌾 虚空镰刀"));
        tooltip.add(class_2561.method_43470("§7破坏成熟作物: §a5×5范围自动收割"));
        tooltip.add(class_2561.method_43470("§7攻击: 10  §c无限耐久"));
    }
}
