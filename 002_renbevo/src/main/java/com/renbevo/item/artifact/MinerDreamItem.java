/*
 * Defines a pickaxe-style tool that breaks a whole connected ore vein when used on one of a fixed
 * set of ore blocks. On the server, the use handler checks the clicked block against ORES. It then
 * collects up to 64 touching blocks of that exact type with a breadth-first search, drops each
 * one's loot as if mined with the held stack, and replaces it with air. Clicking any other block
 * passes, and the tooltip states the 64-block limit.
 */
package com.renbevo.item.artifact;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1766;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1834;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;

import org.jetbrains.annotations.Nullable;

public class MinerDreamItem extends class_1766 {
    /**
     * Only these exact block kinds can start a vein. The HashSet keeps each membership check
     * constant-time.
     */
    private static final Set<class_2248> ORES = new HashSet<>(Arrays.asList(
            class_2246.field_10418, class_2246.field_29219,
            class_2246.field_10212, class_2246.field_29027,
            class_2246.field_27120, class_2246.field_29221,
            class_2246.field_10571, class_2246.field_29026,
            class_2246.field_10080, class_2246.field_29030,
            class_2246.field_10090, class_2246.field_29028,
            class_2246.field_10442, class_2246.field_29029,
            class_2246.field_10013, class_2246.field_29220,
            class_2246.field_10213, class_2246.field_23077, class_2246.field_22109
    ));

    public MinerDreamItem(class_1792.class_1793 settings) {
        // Sets attack damage 50 and speed -2.8 on top of the base values, along with the tier
        // material and the tag of blocks this tool mines efficiently.
        super(50.0F, -2.8F, class_1834.field_22033, class_3481.field_33715, settings);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        class_1657 player = context.method_8036();

        // Any use on the client, and a server use with no player, falls through to the final
        // success return without breaking anything.
        if (!world.field_9236 && player != null) {
            class_2680 state = world.method_8320(pos);
            if (ORES.contains(state.method_26204())) {
                // The vein matches the clicked block exactly, so a neighbour of a different ore
                // kind stops the search even if that kind is also in ORES.
                Set<class_2338> vein = findVein(world, pos, state.method_26204(), 64);
                for (class_2338 orePos : vein) {
                    class_2680 oreState = world.method_8320(orePos);
                    // Loot comes from the pre-break state with the held stack as the tool, so its
                    // enchantments can shape the drops. No block entity is passed.
                    class_2248.method_9511(oreState, world, orePos, null, player, context.method_8041());
                    // Setting air directly bypasses normal breaking, so each block makes no break
                    // sound or particles. One sound plays for the whole vein below.
                    world.method_8501(orePos, class_2246.field_10124.method_9564());
                }
                player.method_7353(class_2561.method_43470("§b§l✦ 矿脉挖掘! §e" + vein.size() + " §7个矿石"), true);
                world.method_8396(null, pos, class_3417.field_15026, class_3419.field_15245, 1.0F, 1.0F);
                return class_1269.field_5812;
            }
            // PASS lets other handling run when the clicked block is not a listed ore.
            return class_1269.field_5811;
        }
        return class_1269.field_5812;
    }

    // Breadth-first search over all 26 neighbours for connected blocks of the same ore
    private Set<class_2338> findVein(class_1937 world, class_2338 start, class_2248 oreType, int maxSize) {
        Set<class_2338> vein = new HashSet<>();
        Queue<class_2338> queue = new LinkedList<>();
        queue.add(start);

        // The size check caps the vein at maxSize. Any positions still queued when it stops are
        // discarded.
        while (!queue.isEmpty() && vein.size() < maxSize) {
            class_2338 current = queue.poll();
            // The queue holds duplicates, so visited positions and non-matching blocks are skipped
            // here. For a lone ore block, the start is added, its 26 neighbours are queued and all
            // rejected, giving a vein of size 1.
            if (vein.contains(current) || world.method_8320(current).method_26204() != oreType) continue;
            vein.add(current);

            for (int dx = -1; dx <= 1; dx++) {
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dz = -1; dz <= 1; dz++) {
                        // Skipping only the zero offset leaves 26 neighbours, so blocks touching
                        // at an edge or corner also join the vein.
                        if (dx == 0 && dy == 0 && dz == 0) continue;
                        queue.add(current.method_10069(dx, dy, dz));
                    }
                }
            }
        }
        return vein;
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§b§l矿工之梦"));
        tooltip.add(class_2561.method_43470("§b右键矿石: 一键挖掘整个矿脉"));
        tooltip.add(class_2561.method_43470("§7最多64个相连矿石"));
    }
}
