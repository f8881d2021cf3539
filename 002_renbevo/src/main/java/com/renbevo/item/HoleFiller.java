/*
 * Implements a fill tool that copies the block state the user clicks into the air blocks of a
 * shape around that block. The chosen shape is stored as an index under the int key Mode in the
 * stack's NBT. A sneaking use in the air advances that index, while a sneaking click on a block
 * passes so the same mode switch runs instead of a fill. A plain click on a non-air block, on the
 * server, reads Mode through FillMode.fromId and runs one of four fill methods with a fixed size
 * of 5. Each method returns how many positions it changed, and that count drives the message,
 * sound and item damage.
 */
package com.renbevo.item;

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

/**
 * 快速填充器 - 填补地形
 * Shift+右键切换填充模式，右键使用
 */
public class HoleFiller extends class_1792 {
    private static final int MAX_RANGE = 16;

    /**
     * Each constant's id is the value stored in NBT and equals its position in values(), which
     * lets method_7836 cycle modes by taking (id + 1) modulo the constant count; name is the label
     * shown in messages and the tooltip.
     */
    public enum FillMode {
        CUBE("立方体", 0),
        SPHERE("球体", 1),
        CYLINDER("圆柱", 2),
        WALL("墙壁", 3);

        public final String name;
        public final int id;

        FillMode(String name, int id) {
            this.name = name;
            this.id = id;
        }

        /**
         * A linear search over the constants. Any unmatched id, such as 7 or -1, falls back to
         * CUBE, so a missing or out-of-range Mode still yields a usable mode.
         */
        public static FillMode fromId(int id) {
            for (FillMode mode : values()) {
                if (mode.id == id) return mode;
            }
            return CUBE;
        }
    }

    public HoleFiller(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);

        // Only the server writes the new mode; the client skips this block and just returns the
        // result below.
        if (player.method_5715() && !world.field_9236) {
            // Shift+右键：切换模式
            class_2487 nbt = stack.method_7948();
            int currentMode = nbt.method_10550("Mode");
            // Cycles 0→1→2→3→0, so a stored 3 becomes 0 (CUBE). An absent key reads as 0, so the
            // first toggle selects SPHERE.
            int newMode = (currentMode + 1) % FillMode.values().length;
            nbt.method_10569("Mode", newMode);

            FillMode mode = FillMode.fromId(newMode);
            player.method_7353(class_2561.method_43470("§e填充模式: §a" + mode.name), true);
            world.method_8396(null, player.method_24515(), class_3417.field_15015.comp_349(), class_3419.field_15248, 0.5F, 1.0F);
        }

        // The same return serves sneaking and plain uses, so a plain use in the air changes
        // nothing and still yields a result that depends only on the side.
        return class_1271.method_29237(stack, world.field_9236);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        class_1657 player = context.method_8036();
        class_1799 stack = context.method_8041();

        // Sneaking passes so the item-use handler can switch the mode.
        if (player != null && player.method_5715()) {
            return class_1269.field_5811;
        }

        // The fill runs only on the server; the client and player-less uses stop here with
        // success.
        if (world.field_9236 || player == null) {
            return class_1269.field_5812;
        }

        class_2680 clickedState = world.method_8320(pos);
        // Clicking air gives no state to copy, so the click passes.
        if (clickedState.method_26215()) {
            return class_1269.field_5811;
        }

        class_2487 nbt = stack.method_7948();
        // A stack whose tag has no Mode reads 0 and therefore fills as CUBE.
        FillMode mode = FillMode.fromId(nbt.method_10550("Mode"));
        // One fixed size for every mode: it is the radius of the cube, sphere and cylinder, and
        // both the half-width and the height of the wall.
        int radius = 5;

        int filled = 0;
        switch (mode) {
            case CUBE -> filled = fillCube(world, pos, radius, clickedState);
            case SPHERE -> filled = fillSphere(world, pos, radius, clickedState);
            case CYLINDER -> filled = fillCylinder(world, pos, radius, radius, clickedState);
            // The wall's direction follows the face that was clicked, taken from the context.
            case WALL -> filled = fillWall(world, pos, radius, radius, context.method_8038(), clickedState);
        }

        // When no position was air, no message, sound or damage follows.
        if (filled > 0) {
            player.method_7353(class_2561.method_43470("§a填充了 §e" + filled + " §a个方块 (" + mode.name + ")"), true);
            world.method_8396(null, pos, class_3417.field_14574, class_3419.field_15245, 1.0F, 1.0F);

            if (!player.method_31549().field_7477) {
                // Damage is one per ten blocks filled plus one, using integer division: 9 filled
                // costs 1, 55 costs 6, and a full 1331-block cube costs 134. Players whose
                // field_7477 ability flag is set skip the cost, and the callback receives the hand
                // from the context.
                stack.method_7956(filled / 10 + 1, player, p -> p.method_20236(context.method_20287()));
            }
        }

        return class_1269.field_5812;
    }

    /**
     * Visits every offset from -radius to radius on all three axes, so the shape is centred on the
     * clicked block and reaches below it as well as above. With radius 5 that is 11×11×11 = 1331
     * positions, the clicked block among them; it is not air, so it is kept.
     */
    private int fillCube(class_1937 world, class_2338 center, int radius, class_2680 state) {
        int filled = 0;
        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    class_2338 pos = center.method_10069(x, y, z);
                    if (world.method_8320(pos).method_26215()) {
                        world.method_8501(pos, state);
                        filled++;
                    }
                }
            }
        }
        return filled;
    }

    /**
     * Uses the same box as fillCube but keeps only offsets whose squared distance is at most
     * radius squared. With radius 5, offset (3,4,0) is kept at 25, while (3,4,1) is dropped at 26.
     */
    private int fillSphere(class_1937 world, class_2338 center, int radius, class_2680 state) {
        int filled = 0;
        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    if (x * x + y * y + z * z <= radius * radius) {
                        class_2338 pos = center.method_10069(x, y, z);
                        if (world.method_8320(pos).method_26215()) {
                            world.method_8501(pos, state);
                            filled++;
                        }
                    }
                }
            }
        }
        return filled;
    }

    /**
     * Repeats a disc of x²+z² ≤ radius² for y from 0 to height-1, so the cylinder starts at the
     * clicked block's level and only rises. Radius 5 gives 81 columns, or at most 405 positions at
     * height 5.
     */
    private int fillCylinder(class_1937 world, class_2338 center, int radius, int height, class_2680 state) {
        int filled = 0;
        for (int x = -radius; x <= radius; x++) {
            for (int y = 0; y < height; y++) {
                for (int z = -radius; z <= radius; z++) {
                    if (x * x + z * z <= radius * radius) {
                        class_2338 pos = center.method_10069(x, y, z);
                        if (world.method_8320(pos).method_26215()) {
                            world.method_8501(pos, state);
                            filled++;
                        }
                    }
                }
            }
        }
        return filled;
    }

    /**
     * Fills a plane one block thick, 2×width+1 wide and height tall, rising from the clicked
     * level: 11×5 = 55 positions with the sizes used. When the clicked face's axis is field_11048
     * the wall runs along z; any other axis, including a top or bottom face, takes the x branch.
     */
    private int fillWall(class_1937 world, class_2338 center, int width, int height, class_2350 facing, class_2680 state) {
        int filled = 0;
        for (int w = -width; w <= width; w++) {
            for (int h = 0; h < height; h++) {
                class_2338 pos;
                if (facing.method_10166() == class_2350.class_2351.field_11048) {
                    pos = center.method_10069(0, h, w);
                } else {
                    pos = center.method_10069(w, h, 0);
                }
                if (world.method_8320(pos).method_26215()) {
                    world.method_8501(pos, state);
                    filled++;
                }
            }
        }
        return filled;
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§a§l快速填充器"));
        // The tag is read without being created here, so it may be null, and a stack with no tag
        // shows CUBE, the same default fromId gives.
        class_2487 nbt = stack.method_7969();
        FillMode mode = nbt != null ? FillMode.fromId(nbt.method_10550("Mode")) : FillMode.CUBE;
        tooltip.add(class_2561.method_43470("§7当前模式: §e" + mode.name));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§7右键方块: 以该方块填充"));
        tooltip.add(class_2561.method_43470("§7Shift+右键: 切换模式"));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§7模式: 立方体/球体/圆柱/墙壁"));
    }
}
