/*
 * Pulls loose item entities from a cube around the block and puts them either into the first
 * container found on one of its neighbours or, when there is none, at the point just above the
 * block. collectItems does the work. It runs when a player uses the block, which also reports the
 * count and plays a sound, and from a scheduled tick that reschedules itself every 20 ticks.
 * method_9615 starts that loop. insertIntoInventory fills the container from a copy of each stack,
 * and only the leftover is written back to the entity.
 */
package com.renbevo.block.functional;

import java.util.List;

import net.minecraft.class_1263;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

/**
 * 聚物器方块
 */
public class ItemCollectorBlock extends class_2248 {

    /**
     * Radius in blocks of the search cube, measured from the block's corner coordinates.
     */
    private static final int COLLECTION_RANGE = 10;

    public ItemCollectorBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        if (!world.field_9236) {
            // The count is of item entities acted on, not of single items; a stack that went in
            // fully or partly counts once either way.
            int collected = this.collectItems(world, pos);

            if (collected > 0) {
                player.method_7353(class_2561.method_43470("§a✦ 收集了 §e" + collected + " §a个物品!"), true);
                world.method_8396(null, pos, class_3417.field_15197,
                        class_3419.field_15245, 1.0f, 1.0f);
            } else {
                player.method_7353(class_2561.method_43470("§7✦ 范围内没有可收集的物品"), true);
            }
        }
        // The same result is returned whatever happened, including when world.field_9236 is true
        // and nothing was collected.
        return class_1269.field_5812;
    }

    @Override
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        this.collectItems(world, pos);
        // The reschedule has no condition, so once started the loop has no stop in this class.
        world.method_39279(pos, this, 20); // 每秒收集一次
    }

    @Override
    public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        if (!world.field_9236) {
            // Only this call starts the loop; after that, method_9588 keeps it going.
            world.method_39279(pos, this, 20);
        }
    }

    private int collectItems(class_1937 world, class_2338 pos) {
        if (world.field_9236) return 0;

        // The +1 on the upper corner makes the range even in whole blocks: at pos (0, 64, 0) the
        // box runs from x -10 to 11, y 54 to 75 and z -10 to 11, covering block columns -10
        // through 10, which is 21 blocks across.
        class_238 box = new class_238(
                pos.method_10263() - COLLECTION_RANGE, pos.method_10264() - COLLECTION_RANGE, pos.method_10260() - COLLECTION_RANGE,
                pos.method_10263() + COLLECTION_RANGE + 1, pos.method_10264() + COLLECTION_RANGE + 1, pos.method_10260() + COLLECTION_RANGE + 1
        );

        List<class_1542> items = world.method_8390(class_1542.class, box, item -> !item.method_31481());

        // An empty result returns before any container lookup.
        if (items.isEmpty()) return 0;

        // 尝试找相邻的容器
        class_1263 targetInventory = this.findAdjacentInventory(world, pos);
        int collected = 0;

        for (class_1542 itemEntity : items) {
            class_1799 stack = itemEntity.method_6983();

            // The container is looked up once per call, and every entity in range goes to that
            // same one.
            if (targetInventory != null) {
                // 放入相邻容器
                class_1799 remaining = this.insertIntoInventory(targetInventory, stack.method_7972());
                // Because a copy was passed, the entity's own stack stays untouched until one of
                // these branches acts; an empty remainder means everything fit, so the entity is
                // removed with method_31472.
                if (remaining.method_7960()) {
                    itemEntity.method_31472();
                    collected++;
                } else if (remaining.method_7947() < stack.method_7947()) {
                    itemEntity.method_6979(remaining);
                    collected++;
                }
            } else {
                // 移动到方块上方
                itemEntity.method_20620(
                        pos.method_10263() + 0.5, pos.method_10264() + 1.0, pos.method_10260() + 0.5
                );
                // method_18800 gets (0, 0, 0) right after the move. Entities already at the drop
                // point are moved and counted again on every run, so without a container the count
                // equals the number of item entities in range.
                itemEntity.method_18800(0, 0, 0);
                collected++;
            }
        }

        return collected;
    }

    private class_1263 findAdjacentInventory(class_1937 world, class_2338 pos) {
        class_2338[] adjacentPositions = {
                pos.method_10084(), pos.method_10074(),
                pos.method_10095(), pos.method_10072(),
                pos.method_10078(), pos.method_10067()
        };

        for (class_2338 adjacentPos : adjacentPositions) {
            // Neighbours are checked in the array's order, and the first block entity that is a
            // class_1263 is used even if it is full.
            class_2586 blockEntity = world.method_8321(adjacentPos);
            if (blockEntity instanceof class_1263 inventory) {
                return inventory;
            }
        }

        return null;
    }

    /**
     * Fills slots in index order and returns what is left, which may be the passed stack itself
     * with a lowered count. An empty slot takes as much of the remaining stack as the container
     * allows at once, so an empty slot ahead of a partly filled matching one may receive everything.
     */
    private class_1799 insertIntoInventory(class_1263 inventory, class_1799 stack) {
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 slotStack = inventory.method_5438(i);

            if (slotStack.method_7960()) {
                if (inventory.method_5437(i, stack)) {
                    // Example: a stack of 40 with a container limit (method_5444) of 64 and a
                    // stack limit (method_7914) of 16 gives toPut = min(40, min(64, 16)) = 16, so
                    // 16 go into this slot and 24 carry on to later slots.
                    int toPut = Math.min(stack.method_7947(), Math.min(inventory.method_5444(), stack.method_7914()));
                    inventory.method_5447(i, stack.method_7971(toPut));
                    if (stack.method_7960()) return class_1799.field_8037;
                }
                continue;
            }

            // Only slots whose stack method_31577 accepts as matching are topped up; other slots
            // are skipped.
            if (class_1799.method_31577(slotStack, stack)) {
                // Space is the smaller of the two limits minus what the slot already holds: a slot
                // at 60 with both limits at 64 has space 4, so a stack of 10 leaves 6.
                int space = Math.min(slotStack.method_7914(), inventory.method_5444()) - slotStack.method_7947();
                if (space > 0) {
                    int toAdd = Math.min(space, stack.method_7947());
                    slotStack.method_7933(toAdd);
                    // method_5431 follows because slotStack was changed in place rather than
                    // through method_5447.
                    inventory.method_5431();
                    stack.method_7934(toAdd);
                    if (stack.method_7960()) return class_1799.field_8037;
                }
            }
        }

        // Reached with a non-empty stack once every slot has been tried; it is the object passed
        // in, possibly with a lower count.
        return stack;
    }
}
