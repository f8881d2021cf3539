/*
 * Defines a mining tool with no wear, very high mining speed and an on-mine smelting bonus. After
 * each server-side mine by a player, the post-mine hook resets damage and may play a lava burst
 * effect. It then calls tryAutoSmelt, which looks the broken block up in getSmeltResult's fixed
 * table and gives the result to the player. Each inventory tick also resets damage and, while the
 * item is selected, keeps a status effect on the holder.
 */
package com.renbevo.item;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1810;
import net.minecraft.class_1832;
import net.minecraft.class_1836;
import net.minecraft.class_1856;
import net.minecraft.class_1935;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class VolcanicPickaxeItem extends class_1810 {

    /**
     * Mining speed 30 matches the efficiency figure in the tooltip. The durability number does not
     * limit use, because damage is set back to zero on every mine and tick.
     */
    private static final class_1832 VOLCANIC_MATERIAL = new class_1832() {
        @Override public int method_8025() { return 1073741823; }
        @Override public float method_8027() { return 30.0F; }
        @Override public float method_8028() { return 6.0F; }
        @Override public int method_8024() { return 5; }
        @Override public int method_8026() { return 22; }
        @Override public class_1856 method_8023() {
            return class_1856.method_8091(new class_1935[]{ class_1802.field_22020 });
        }
    };

    public VolcanicPickaxeItem(class_1792.class_1793 settings) {
        super(VOLCANIC_MATERIAL, 1, -2.8f, settings);
    }

    @Override
    public boolean method_7846() { return false; }

    @Override
    public boolean method_7879(class_1799 stack, class_1937 world, class_2680 state,
                                class_2338 pos, class_1309 miner) {
        // The damage reset comes first and runs on both sides, so the tool never accumulates wear.
        stack.method_7974(0);
        if (!world.field_9236 && miner instanceof class_1657 player) {
            // The cast depends on the client check above: a world that is not client-side is
            // expected to be the server world type here.
            class_3218 sw = (class_3218) world;

            // ── 约1/7概率：岩浆喷发特效 ────────────────────────────────────────
            if (sw.field_9229.method_43048(7) == 0) {
                // nextInt(7) returns 0 to 6, so the burst fires on one mine in seven, about 14.3%.
                // Adding 0.5 to each coordinate centres the particles on the block.
                sw.method_14199(
                    class_2398.field_11239,
                    pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                    20, 0.4, 0.4, 0.4, 0.1);
                // A second, smaller batch of 15 particles with a tighter spread of 0.3 is layered
                // over the first 20.
                sw.method_14199(
                    class_2398.field_11240,
                    pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                    15, 0.3, 0.3, 0.3, 0.05);
                sw.method_8396(null, pos,
                    class_3417.field_19198,
                    class_3419.field_15245, 0.6f, 1.2f);
            }

            // Smelting runs on every qualifying mine, whether or not the burst fired.
            tryAutoSmelt(stack, world, state, pos, player);
            return true;
        }
        return true;
    }

    private void tryAutoSmelt(class_1799 tool, class_1937 world, class_2680 state,
                               class_2338 pos, class_1657 player) {
        if (world.field_9236) return;
        class_2248 block = state.method_26204();
        // A null or empty result means the block is not in the table, and nothing is given.
        class_1799 smeltResult = getSmeltResult(world, block);
        if (smeltResult != null && !smeltResult.method_7960()) {
            // Each attempt works on its own copy of the table result. If the inventory rejects the
            // insert, a fresh copy is dropped at the player instead.
            if (!player.method_31548().method_7394(smeltResult.method_7972())) {
                player.method_7328(smeltResult.method_7972(), false);
            }
        }
    }

    /**
     * Maps each listed block to a new stack of its product, and blocks on one line share a
     * product. Most entries give one item, two give 6 and 4, and an unlisted block returns null. A
     * new stack is built on every call, so callers may change it freely.
     */
    public class_1799 getSmeltResult(class_1937 world, class_2248 block) {
        if (block == class_2246.field_10212  || block == class_2246.field_29027)  return new class_1799(class_1802.field_8620);
        if (block == class_2246.field_10571  || block == class_2246.field_29026 || block == class_2246.field_23077) return new class_1799(class_1802.field_8695);
        if (block == class_2246.field_27120  || block == class_2246.field_29221)  return new class_1799(class_1802.field_27022);
        if (block == class_2246.field_10418  || block == class_2246.field_29219)  return new class_1799(class_1802.field_8713);
        if (block == class_2246.field_10442  || block == class_2246.field_29029)  return new class_1799(class_1802.field_8477);
        if (block == class_2246.field_10013  || block == class_2246.field_29220)  return new class_1799(class_1802.field_8687);
        if (block == class_2246.field_10090  || block == class_2246.field_29028)  return new class_1799(class_1802.field_8759, 6);
        if (block == class_2246.field_10080  || block == class_2246.field_29030)  return new class_1799(class_1802.field_8725, 4);
        if (block == class_2246.field_10213) return new class_1799(class_1802.field_8155);
        if (block == class_2246.field_22109) return new class_1799(class_1802.field_22021);
        return null;
    }

    /**
     * Runs for the stack wherever it sits in the inventory, and resets the damage on every tick.
     */
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        stack.method_7974(0);
        // The effect lasts 40 ticks, two seconds at 20 ticks per second, and is reapplied on each
        // server tick while selected. It therefore runs out about two seconds after the holder
        // switches away. The ambient and particle flags are both false.
        if (entity instanceof class_1657 p && !world.field_9236 && selected) {
            p.method_6092(new class_1293(
                class_1294.field_5918, 40, 0, false, false));
        }
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 ctx) {
        tooltip.add(class_2561.method_43470("§6§l🌋 火山镐"));
        tooltip.add(class_2561.method_43470("§7挖掘速度: §6极快（效率30）"));
        tooltip.add(class_2561.method_43470("§7自动熔炼: §6矿石直出锭"));
        tooltip.add(class_2561.method_43470("§715%概率: §6岩浆喷发粒子特效"));
        tooltip.add(class_2561.method_43470("§7持有: 火焰抵抗"));
        tooltip.add(class_2561.method_43470("§c无限耐久"));
    }
}
