/*
 * Copies the state of a right-clicked block into the surrounding positions whose current state
 * passes method_26215, in one of four shapes. The shape is an int stored under "Mode" in the
 * stack's NBT. A sneaking use through method_7836 cycles that int on the server, and a
 * non-sneaking use on a block through method_7884 reads it and passes the world, clicked position
 * and clicked state to one fill helper. Each helper returns how many positions it set, and that
 * count drives the message, the sound and the durability cost.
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
 * 快速填充器
 * 可以填充坑洞、建造立方体等
 */
public class HoleFiller extends class_1792 {
    
    // 最大填充范围
    private static final int MAX_RANGE = 16;
    
    /**
     * Each constant pairs a display label with the id saved in NBT. The ids 0 to 3 follow
     * declaration order, which the cycling code needs because it wraps with values().length and
     * then looks the result up by id.
     */
    public enum FillMode {
        CUBE("立方体", 0), SPHERE("球体", 1), CYLINDER("圆柱", 2), WALL("墙壁", 3);
        
        public final String name;
        public final int id;
        
        FillMode(String name, int id) {
            this.name = name;
            this.id = id;
        }
        
        /**
         * Linear search by id. Any id without a match falls back to CUBE, so an out-of-range
         * stored value still gives a usable mode.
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
        
        // Cycling needs both method_5715 and a false field_9236. Any other use returns the stack
        // with its NBT untouched.
        if (player.method_5715() && !world.field_9236) {
            // 切换填充模式
            class_2487 nbt = stack.method_7948();
            int mode = nbt.method_10550("Mode");
            // Example: a stored 3 (WALL) becomes (3 + 1) % 4 = 0 (CUBE), and 0 becomes 1 (SPHERE).
            mode = (mode + 1) % FillMode.values().length;
            nbt.method_10569("Mode", mode);
            
            FillMode fillMode = FillMode.fromId(mode);
            player.method_7353(class_2561.method_43470("§e填充模式: §a" + fillMode.name), true);
            world.method_8396(null, player.method_24515(), class_3417.field_15015.comp_349(),
                    class_3419.field_15248, 0.5f, 1.0f);
        }
        
        return class_1271.method_29237(stack, world.field_9236);
    }
    
    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        class_1657 player = context.method_8036();
        class_1799 stack = context.method_8041();
        
        // Sneaking passes so the item-use handler can switch the mode.
        if (player != null && player.method_5715()) return class_1269.field_5811;
        
        // Everything below runs only with field_9236 false and a non-null player, because the
        // message, sound and durability steps all dereference player.
        if (world.field_9236 || player == null) return class_1269.field_5812;
        
        // 获取准星位置的方块
        class_2680 clickedState = world.method_8320(pos);
        // A clicked state that itself passes method_26215 is refused with field_5811, since that
        // is the same test the helpers use to pick positions to fill.
        if (clickedState.method_26215()) {
            return class_1269.field_5811;
        }
        
        class_2487 nbt = stack.method_7948();
        FillMode mode = FillMode.fromId(nbt.method_10550("Mode"));
        
        // Size is fixed at 5. CUBE covers 11 x 11 x 11 = 1331 offsets, SPHERE covers the offsets
        // within distance 5, and CYLINDER and WALL are 11 wide and 5 tall, starting at the clicked
        // level.
        int radius = 5;
        int filled = 0;
        
        switch (mode) {
            case CUBE -> filled = fillCube(world, pos, radius, clickedState);
            case SPHERE -> filled = fillSphere(world, pos, radius, clickedState);
            case CYLINDER -> filled = fillCylinder(world, pos, radius, 5, clickedState);
            // Only WALL uses the clicked face from method_8038, to choose the axis it runs along.
            case WALL -> filled = fillWall(world, pos, radius, 5, context.method_8038(), clickedState);
        }
        
        if (filled > 0) {
            player.method_7353(class_2561.method_43470("§a填充了 §e" + filled + " §a个方块 (" + mode.name + ")"), true);
            world.method_8396(null, pos, class_3417.field_14574, class_3419.field_15245, 1.0f, 1.0f);
            
            // 消耗耐久
            if (!player.method_31549().field_7477) {
                // Cost grows with the work done: 1 to 9 blocks cost 1, 10 to 19 cost 2, and 1000
                // blocks cost 101. The callback calls method_20236 with the hand from
                // context.method_20287().
                stack.method_7956(filled / 10 + 1, player, p -> p.method_20236(context.method_20287()));
            }
        }
        
        return class_1269.field_5812;
    }
    
    /**
     * Scans every offset from -radius to radius on all three axes. The center is the clicked
     * block, which already failed the method_26215 test in the caller, so it is never replaced.
     */
    private int fillCube(class_1937 world, class_2338 center, int radius, class_2680 state) {
        int filled = 0;
        
        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    class_2338 pos = center.method_10069(x, y, z);
                    class_2680 existing = world.method_8320(pos);
                    
                    // 只填充空气方块
                    if (existing.method_26215()) {
                        world.method_8501(pos, state);
                        filled++;
                    }
                }
            }
        }
        
        return filled;
    }
    
    /**
     * Keeps offsets with x² + y² + z² ≤ radius², a solid ball. For radius 5, (3, 4, 0) gives 25
     * and is kept, while (3, 4, 1) gives 26 and is skipped.
     */
    private int fillSphere(class_1937 world, class_2338 center, int radius, class_2680 state) {
        int filled = 0;
        
        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    if (x * x + y * y + z * z <= radius * radius) {
                        class_2338 pos = center.method_10069(x, y, z);
                        class_2680 existing = world.method_8320(pos);
                        
                        if (existing.method_26215()) {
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
     * The circle test uses only x and z, and y runs from 0 to height - 1, so the column rises from
     * the clicked level and never goes below it. With radius 5, (3, 4) gives 25 and is inside,
     * while (4, 4) gives 32 and is not.
     */
    private int fillCylinder(class_1937 world, class_2338 center, int radius, int height, class_2680 state) {
        int filled = 0;
        
        for (int x = -radius; x <= radius; x++) {
            for (int y = 0; y < height; y++) {
                for (int z = -radius; z <= radius; z++) {
                    if (x * x + z * z <= radius * radius) {
                        class_2338 pos = center.method_10069(x, y, z);
                        class_2680 existing = world.method_8320(pos);
                        
                        if (existing.method_26215()) {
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
     * Fills a slab one block thick, 2 × width + 1 across and height tall, starting at the center's
     * level.
     */
    private int fillWall(class_1937 world, class_2338 center, int width, int height, class_2350 facing, class_2680 state) {
        int filled = 0;
        
        for (int w = -width; w <= width; w++) {
            for (int h = 0; h < height; h++) {
                class_2338 pos;
                // A face whose method_10166 axis equals field_11048 lays the wall along z. Every
                // other axis, the vertical one included, lays it along x.
                if (facing.method_10166() == class_2350.class_2351.field_11048) {
                    pos = center.method_10069(0, h, w);
                } else {
                    pos = center.method_10069(w, h, 0);
                }
                
                class_2680 existing = world.method_8320(pos);
                if (existing.method_26215()) {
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
        
        // A null from method_7969 is shown as CUBE, the same mode fromId gives for id 0.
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
