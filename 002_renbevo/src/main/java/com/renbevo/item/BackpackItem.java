/*
 * Gives a 54-slot portable chest item. On each server-side use it copies the stack's saved slots
 * into a new temporary inventory, shows that inventory in a six-row generic container menu, and
 * saves it back from the menu's close handler. The tooltip counts used slots from the length of
 * the saved list, which holds because saveToNbt writes only non-empty slots. Clicks that would
 * move the very backpack stack being used are ignored.
 */
package com.renbevo.item;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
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
import net.minecraft.class_3908;
import net.minecraft.class_3917;

import org.jetbrains.annotations.Nullable;

/**
 * Contents live only in the stack's "Items" NBT list. A fresh inventory is built on each open and
 * written back only when the menu closes.
 */
public class BackpackItem extends class_1792 {

    /**
     * Sets both the temporary inventory size and the highest slot accepted when loading; the title
     * and tooltip texts write 54 separately.
     */
    public static final int SIZE = 54; // 6x9

    public BackpackItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);

        // Only when field_9236 is false does it build and open the menu and play the sound;
        // otherwise it just returns the result.
        if (!world.field_9236) {
            // 创建背包库存
            class_1277 inventory = new class_1277(SIZE);

            // 从NBT加载物品
            loadFromNbt(stack, inventory);

            // 打开GUI
            player.method_17355(new class_3908() {
                @Override
                public class_2561 method_5476() {
                    return class_2561.method_43470("§6§l超级背包 §7(54格)");
                }

                @Nullable
                @Override
                public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
                    // 使用通用9x6容器，大小 = 54格
                    return new class_1707(class_3917.field_17327, syncId, playerInventory, inventory, 6) {
                        @Override
                        public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
                            // 打开中的背包本身不能被移动
                            if (slotIndex >= 0 && slotIndex < this.field_7761.size() && this.field_7761.get(slotIndex).method_7677() == stack) {
                                return;
                            }
                            // For action type field_7791 the button is read as a player inventory
                            // index, bounds-checked, and the click is dropped when that slot holds
                            // the open backpack.
                            if (actionType == class_1713.field_7791 && button >= 0 && button < playerInventory.method_5439() && playerInventory.method_5438(button) == stack) {
                                return;
                            }
                            super.method_7593(slotIndex, button, actionType, player);
                        }

                        @Override
                        public void method_7595(class_1657 player) {
                            // Saving happens only here, after the parent close logic, so anything
                            // moved while the menu is open reaches the stack's NBT only when it
                            // closes.
                            super.method_7595(player);
                            // 保存到NBT
                            saveToNbt(stack, inventory);
                        }
                    };
                }
            });

            world.method_8396(null, player.method_24515(), class_3417.field_14982, class_3419.field_15248, 0.5f, 1.0f);
        }

        return class_1271.method_29237(stack, world.field_9236);
    }

    /**
     * Leaves the inventory empty when the stack has no NBT or no "Items" key, which is the case
     * for a new backpack.
     */
    private void loadFromNbt(class_1799 stack, class_1277 inventory) {
        if (stack.method_7985()) {
            class_2487 nbt = stack.method_7969();
            if (nbt.method_10545("Items")) {
                // Reads "Items" as a list of compound entries, tag type 10. When two entries share
                // a slot, the later one overwrites the earlier.
                class_2499 itemList = nbt.method_10554("Items", 10);
                for (int i = 0; i < itemList.size(); i++) {
                    class_2487 itemNbt = itemList.method_10602(i);
                    // The slot is stored as a byte, and & 255 reads it unsigned. Entries at 54 or
                    // above are dropped.
                    int slot = itemNbt.method_10571("Slot") & 255;
                    if (slot < SIZE) {
                        inventory.method_5447(slot, class_1799.method_7915(itemNbt));
                    }
                }
            }
        }
    }

    private void saveToNbt(class_1799 stack, class_1277 inventory) {
        // Replaces the whole Items list, so emptied slots vanish from NBT. Slot indexes 0 to 53
        // fit in a byte.
        class_2487 nbt = stack.method_7948();
        class_2499 itemList = new class_2499();

        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 slotStack = inventory.method_5438(i);
            if (!slotStack.method_7960()) {
                class_2487 itemNbt = new class_2487();
                itemNbt.method_10567("Slot", (byte) i);
                slotStack.method_7953(itemNbt);
                itemList.add(itemNbt);
            }
        }

        nbt.method_10566("Items", itemList);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§6§l超级背包"));
        tooltip.add(class_2561.method_43470("§7容量: §e54 §7格 (6x9)"));
        tooltip.add(class_2561.method_43470(""));

        // 计算已用格数
        int used = 0;
        if (stack.method_7985()) {
            class_2487 nbt = stack.method_7969();
            if (nbt.method_10545("Items")) {
                class_2499 itemList = nbt.method_10554("Items", 10);
                // Only non-empty slots are saved, so the list size equals the number of used
                // slots.
                used = itemList.size();
            }
        }
        tooltip.add(class_2561.method_43470("§7已用: §a" + used + "§7/54"));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§7右键打开"));
    }

    // 不能嵌套放入其他容器
    @Override
    public boolean method_31568() {
        return false;
    }
}
