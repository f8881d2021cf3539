/*
 * Stores up to 54 item stacks in the backpack stack's own NBT, under an Items list, and shows them
 * in a six-row chest screen. On server-side use it reads the list into a temporary inventory. It
 * then copies those stacks into a second inventory that writes the list back on every change and
 * on close, and opens a screen backed by that second inventory. The screen handler refuses clicks
 * that would move the open backpack itself. The tooltip counts list entries, which equals the
 * number of filled slots because saving skips empty ones.
 */
package com.renbevo.item.backpack;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1707;
import net.minecraft.class_1713;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3917;
import net.minecraft.class_747;

import org.jetbrains.annotations.Nullable;

/**
 * 大背包 (3个箱子合成)
 */
public class BackpackItem extends class_1792 {
    /**
     * Must match the screen's 6 rows of 9 and fit the byte-sized Slot tag; loadInventory drops any
     * entry at or above it.
     */
    public static final int SLOTS = 54; // 6排x9列

    public BackpackItem(class_1792.class_1793 settings) {
        // The stack size is forced to 1, whatever the passed settings say.
        super(settings.method_7889(1));
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);

        if (!world.field_9236) {
            // 打开背包GUI
            class_1277 inventory = new class_1277(SLOTS);
            // The stacks are loaded into a plain inventory first; the copy loop below then moves
            // them into the saving one.
            loadInventory(stack, inventory);

            // 包装库存，在内容变动和关闭时写回物品NBT
            class_1277 saveInventory = new class_1277(SLOTS) {
                @Override
                public void method_5431() {
                    super.method_5431();
                    // Each change rewrites the whole Items list on the captured stack, which is
                    // the one in the hand used to open the screen.
                    saveInventory(stack, this);
                }

                @Override
                public void method_5432(class_1657 player) {
                    super.method_5432(player);
                    saveInventory(stack, this);
                }
            };

            // 同步初始内容
            for (int i = 0; i < SLOTS; i++) {
                saveInventory.method_5447(i, inventory.method_5438(i));
            }

            player.method_17355(new class_747(
                (syncId, playerInventory, playerEntity) ->
                    new class_1707(class_3917.field_17327, syncId, playerInventory, saveInventory, 6) {
                        @Override
                        public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 clicker) {
                            // 打开中的背包本身不能被移动（放进自己的格子会随临时库存一起消失）
                            if (slotIndex >= 0 && slotIndex < this.field_7761.size() && this.field_7761.get(slotIndex).method_7677() == stack) {
                                return;
                            }
                            // A number-key swap (field_7791) whose hotbar slot holds the open
                            // backpack is refused too; the button is bounds-checked before the
                            // lookup. Both checks compare by identity with the captured stack, so
                            // a different backpack can still be moved.
                            if (actionType == class_1713.field_7791 && button >= 0 && button < playerInventory.method_5439() && playerInventory.method_5438(button) == stack) {
                                return;
                            }
                            super.method_7593(slotIndex, button, actionType, clicker);
                        }
                    },
                class_2561.method_43470("§6大背包 §7(54格)")
            ));

            world.method_8396(null, player.method_24515(), class_3417.field_14982,
                class_3419.field_15248, 0.5f, 1.2f);
        }

        // Both sides return this same stack.
        return class_1271.method_22427(stack);
    }

    private void loadInventory(class_1799 backpack, class_1277 inventory) {
        // Creates an empty NBT compound on the stack if it has none.
        class_2487 nbt = backpack.method_7948();
        if (nbt.method_10545("Items")) {
            class_2499 items = nbt.method_10554("Items", 10);
            for (int i = 0; i < items.size(); i++) {
                class_2487 itemNbt = items.method_10602(i);
                // Slot is read as a signed byte; & 255 maps it to 0..255, e.g. -1 becomes 255, and
                // the < SLOTS test then skips it.
                int slot = itemNbt.method_10571("Slot") & 255;
                if (slot < SLOTS) {
                    inventory.method_5447(slot, class_1799.method_7915(itemNbt));
                }
            }
        }
    }

    private void saveInventory(class_1799 backpack, class_1277 inventory) {
        class_2487 nbt = backpack.method_7948();
        // The list is built fresh and replaces the old one, so slots emptied since the last save
        // drop out of storage.
        class_2499 items = new class_2499();

        for (int i = 0; i < SLOTS; i++) {
            class_1799 stack = inventory.method_5438(i);
            if (!stack.method_7960()) {
                class_2487 itemNbt = new class_2487();
                // Indexes 0..53 fit in a byte without wrapping.
                itemNbt.method_10567("Slot", (byte) i);
                stack.method_7953(itemNbt);
                items.add(itemNbt);
            }
        }

        nbt.method_10566("Items", items);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§6§l大背包").method_27692(class_124.field_1067));
        tooltip.add(class_2561.method_43470("§7右键打开，拥有54格存储空间"));
        tooltip.add(class_2561.method_43470(""));

        // 显示已使用的格子数
        class_2487 nbt = stack.method_7969();
        int usedSlots = 0;
        if (nbt != null && nbt.method_10545("Items")) {
            usedSlots = nbt.method_10554("Items", 10).size();
        }
        tooltip.add(class_2561.method_43470("§e已使用: §f" + usedSlots + "/54 §7格"));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§a合成: 3个箱子"));
    }
}
