/*
 * Extends the hoe base class with area actions on the clicked block's level. A sneaking use
 * harvests mature crops in a 9×9 square; a plain use turns two matching block types in the same
 * square into one fixed block. Both run only on the server with a player present and report how
 * many blocks changed.
 */
package com.renbevo.item.artifact;

import java.util.List;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1794;
import net.minecraft.class_1799;
import net.minecraft.class_1834;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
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

public class FarmerFriendItem extends class_1794 {

    public FarmerFriendItem(class_1792.class_1793 settings) {
        // Passes a tool material and the values 0 and -3.0F to the hoe constructor along with the
        // settings.
        super(class_1834.field_22033, 0, -3.0F, settings);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        class_1657 player = context.method_8036();

        // Success is returned on the client too, with nothing changed.
        if (world.field_9236 || player == null) return class_1269.field_5812;

        // 潜行右键：收割成熟作物
        if (player.method_5715()) {
            int harvested = 0;
            int range = 4;

            // A range of 4 runs offsets from -4 to 4, giving 9×9 = 81 positions at the clicked
            // block's Y; crops one level above or below are never checked.
            for (int x = -range; x <= range; x++) {
                for (int z = -range; z <= range; z++) {
                    class_2338 checkPos = pos.method_10069(x, 0, z);
                    class_2680 checkState = world.method_8320(checkPos);

                    if (checkState.method_26204() instanceof class_2302 crop) {
                        // Only crops that report themselves mature are harvested: their drops are
                        // spawned first, and then the block is reset to the crop block's default
                        // state.
                        if (crop.method_9825(checkState)) {
                            class_2248.method_9497(checkState, world, checkPos);
                            world.method_8501(checkPos, crop.method_9564());
                            harvested++;
                        }
                    }
                }
            }

            // Harvesting sends a message but, unlike tilling, plays no sound.
            if (harvested > 0) {
                player.method_7353(class_2561.method_43470("§a§l✦ 收割! §e" + harvested + " §7个作物"), true);
            }

            return class_1269.field_5812;
        }

        // 右键：大范围耕地
        int tilled = 0;
        int range = 4;

        for (int x = -range; x <= range; x++) {
            for (int z = -range; z <= range; z++) {
                class_2338 checkPos = pos.method_10069(x, 0, z);
                class_2680 checkState = world.method_8320(checkPos);

                // Every match in the square is replaced, with no check of the block above it.
                if (checkState.method_27852(class_2246.field_10566) || checkState.method_27852(class_2246.field_10219)) {
                    world.method_8501(checkPos, class_2246.field_10362.method_9564());
                    tilled++;
                }
            }
        }

        // The message and sound appear only when at least one block changed.
        if (tilled > 0) {
            player.method_7353(class_2561.method_43470("§a§l✦ 耕地! §e" + tilled + " §7格"), true);
            
            world.method_8396(null, pos, class_3417.field_14846, class_3419.field_15245, 1.0F, 1.0F);
        }

        return class_1269.field_5812;
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§a§l农夫之友"));
        tooltip.add(class_2561.method_43470("§a右键: 9×9耕地"));
        tooltip.add(class_2561.method_43470("§a潜行右键: 9×9收割"));
    }
}
