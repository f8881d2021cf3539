/*
 * A block backed by a CrafterBlockEntity, which holds the slots and does the crafting. The POWERED
 * state property stores the last value seen from method_49803, so a neighbour update crafts only
 * when that value flips from false to true, and the new value is then written back. Using the
 * block opens the entity on the server. Replacing the block with a different one drops every
 * non-empty slot before the parent's replacement logic runs.
 */
package com.renbevo.block.crafter;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2769;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

/**
 * 合成器方块
 * 右键打开3x3合成界面；收到红石信号的上升沿时按格子里的配方合成一次，
 * 结果放入输出格（满了则掉落）。破坏时掉落全部物品。
 */
public class CrafterBlock extends class_2237 {
    /**
     * This is the only property the block registers in method_9515, and the constructor sets it to
     * false by default.
     */
    public static final class_2746 POWERED = class_2741.field_12484;

    public CrafterBlock(class_4970.class_2251 settings) {
        super(settings);
        // Because the default is false, the first time method_49803 reports true counts as a
        // rising edge and crafts.
        method_9590(method_9595().method_11664().method_11657(POWERED, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(new class_2769[]{POWERED});
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public @Nullable class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new CrafterBlockEntity(pos, state);
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos,
                              class_1657 player, class_1268 hand, class_3965 hit) {
        // The client returns field_5812 without doing anything; the interface is opened only on
        // the server, through method_17355, with the block entity as the argument.
        if (world.field_9236) return class_1269.field_5812;
        if (world.method_8321(pos) instanceof CrafterBlockEntity crafter) {
            player.method_17355(crafter);
        }
        return class_1269.field_5812;
    }

    @Override
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 block, class_2338 fromPos, boolean notify) {
        boolean powered = world.method_49803(pos);
        boolean wasPowered = state.method_11654(POWERED);
        // Nothing happens when the value has not changed, so repeated updates while powered
        // neither craft again nor rewrite the state.
        if (powered == wasPowered) return;
        // 只在信号从无到有时合成一次
        if (powered && world instanceof class_3218 sw && world.method_8321(pos) instanceof CrafterBlockEntity crafter) {
            crafter.tryCraft(sw);
        }
        // The state is written on both edges. For example, false→true crafts and then stores true,
        // while true→false only stores false, so the next power-on crafts again.
        world.method_8652(pos, state.method_11657(POWERED, powered), 3);
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // This only runs when the block type changes. A state-only change, such as the POWERED
        // write above, leaves the inventory in place.
        if (!state.method_27852(newState.method_26204())
                && world.method_8321(pos) instanceof CrafterBlockEntity crafter) {
            // Every index from 0 to TOTAL_SLOTS-1 is checked, and the non-empty stacks are dropped
            // at pos before super runs.
            for (int i = 0; i < CrafterBlockEntity.TOTAL_SLOTS; i++) {
                if (!crafter.getStack(i).method_7960()) class_2248.method_9577(world, pos, crafter.getStack(i));
            }
        }
        super.method_9536(state, world, pos, newState, moved);
    }
}
