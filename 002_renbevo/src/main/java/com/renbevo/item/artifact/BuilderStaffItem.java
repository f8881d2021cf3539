/*
 * Keeps a build mode of 0, 1 or 2 under the "Mode" key of the stack's NBT and uses it to copy the
 * clicked block's state into nearby air. Sneak-using in the air cycles the mode on the server.
 * Using the staff on a block reads the mode and places copies by extension, by a 3×3 fill or by
 * mirroring, then reports the count. The tooltip reads the same key without creating NBT, and the
 * shown code takes no item from the inventory for placed blocks.
 */
package com.renbevo.item.artifact;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class BuilderStaffItem extends class_1792 {

    public BuilderStaffItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);

        // Only a sneaking use on the server changes the mode; any other use just returns.
        if (player.method_5715() && !world.field_9236) {
            // 切换模式 - 潜行右键
            class_2487 nbt = stack.method_7948();
            int mode = nbt.method_10550("Mode");
            // The mode cycles 0→1→2→0; a missing key reads as 0, so the first switch stores 1.
            nbt.method_10569("Mode", (mode + 1) % 3);

            String modeName = switch ((mode + 1) % 3) {
                case 0 -> "§e延伸";
                case 1 -> "§b填充";
                case 2 -> "§d镜像";
                default -> "";
            };
            player.method_7353(class_2561.method_43470("§7模式: " + modeName), true);
        }

        return class_1271.method_29237(stack, world.field_9236);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        class_1657 player = context.method_8036();
        class_1799 stack = context.method_8041();

        // On the client, or when there is no player, nothing is placed, yet success is still
        // returned.
        if (world.field_9236 || player == null) return class_1269.field_5812;

        // Every placed block copies this exact state of the clicked block.
        class_2680 state = world.method_8320(pos);
        class_2350 side = context.method_8038();
        
        class_2487 nbt = stack.method_7948();
        int mode = nbt.method_10550("Mode");

        int count = 0;

        switch (mode) {
            case 0 -> { // 延伸模式
                // The loop stops at the first non-air block. With air 1 and 2 blocks out and a
                // solid block 3 out, count ends at 2; at most 10 blocks are placed.
                for (int i = 1; i <= 10; i++) {
                    class_2338 newPos = pos.method_10079(side, i);
                    if (world.method_8320(newPos).method_26215()) {
                        world.method_8501(newPos, state);
                        count++;
                    } else {
                        break;
                    }
                }
            }
            case 1 -> { // 填充模式
                for (int x = -1; x <= 1; x++) {
                    for (int y = -1; y <= 1; y++) {
                        // This mode works on the plane one block past the clicked face. Unlike
                        // extension, an occupied cell is skipped and the loop carries on, so up to
                        // 9 blocks are placed.
                        class_2338 newPos = pos.method_10093(side);
                        // The face's axis decides which offset is dropped: a face on the X axis
                        // gives (0, y, x), one on the Y axis gives (x, 0, y), and one on the Z
                        // axis gives (x, y, 0).
                        newPos = newPos.method_10069(
                                side.method_10166() == class_2350.class_2351.field_11048 ? 0 : x,
                                side.method_10166() == class_2350.class_2351.field_11052 ? 0 : y,
                                side.method_10166() == class_2350.class_2351.field_11051 ? 0 : (side.method_10166() == class_2350.class_2351.field_11048 ? x : y)
                        );
                        if (world.method_8320(newPos).method_26215()) {
                            world.method_8501(newPos, state);
                            count++;
                        }
                    }
                }
            }
            case 2 -> { // 镜像模式
                // Two blocks out from the face, which leaves one cell between the copy and the
                // clicked block.
                class_2338 mirrorPos = pos.method_10079(side, 2);
                if (world.method_8320(mirrorPos).method_26215()) {
                    world.method_8501(mirrorPos, state);
                    count++;
                }
                // 对称镜像
                class_2338 symmetricPos = new class_2338(
                        -pos.method_10263() + player.method_24515().method_10263() * 2,
                        pos.method_10264(),
                        pos.method_10260()
                );
                if (world.method_8320(symmetricPos).method_26215()) {
                    world.method_8501(symmetricPos, state);
                    count++;
                }
            }
        }

        // The message and sound appear only when at least one block was placed.
        if (count > 0) {
            player.method_7353(class_2561.method_43470("§a放置了 §e" + count + " §a个方块"), true);
            world.method_8396(null, pos, class_3417.field_14574, class_3419.field_15245, 1.0F, 1.0F);
        }

        return class_1269.field_5812;
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§e§l建筑师之杖"));
        // Uses the nullable read so that showing a tooltip never adds NBT; with no tag, the mode
        // shows as 0.
        class_2487 nbt = stack.method_7969();
        int mode = nbt != null ? nbt.method_10550("Mode") : 0;
        // Any stored value outside 0–2 shows as an empty name.
        String modeName = switch (mode) {
            case 0 -> "§e延伸";
            case 1 -> "§b填充";
            case 2 -> "§d镜像";
            default -> "";
        };
        tooltip.add(class_2561.method_43470("§7当前: " + modeName));
        tooltip.add(class_2561.method_43470("§7潜行右键切换模式"));
    }
}
