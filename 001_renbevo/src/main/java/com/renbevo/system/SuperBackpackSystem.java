/*
 * Keeps one expandable storage per player in a static map keyed by UUID, and every public entry
 * point creates that storage on first access. Each SuperBackpackData owns a flat inventory whose
 * size is its chest count times 27 slots. That inventory grows only through upgrade, which builds
 * a larger one and copies stacks across. Player-facing methods look up or create the backpack, act
 * on it, then send a chat message. saveAll turns every entry into NBT, and loadSuperBackpack
 * rebuilds one entry from NBT, replacing whatever the map held for that UUID.
 */
package com.renbevo.system;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SuperBackpackSystem {
    private static final Logger LOGGER = LoggerFactory.getLogger("RenbeVo/SuperBackpack");
    
    /**
     * In-memory registry shared by all static methods; an entry lasts until clearSuperBackpack
     * removes it or loadSuperBackpack replaces it.
     */
    private static final Map<UUID, SuperBackpackData> superBackpacks = new HashMap<>();
    
    /**
     * Capacity is counted in chests of 27 slots: a new backpack has 10 chests (270 slots), and
     * upgrades stop at 20 chests (540 slots).
     */
    private static final int CHEST_SIZE = 27;
    private static final int INITIAL_CHESTS = 10;
    private static final int MAX_CHESTS = 20;
    
    /**
     * Holds one player's chest count, upgrade level, display name and inventory; the inventory
     * size must equal chestCount times CHEST_SIZE, and upgrade and fromNbt rebuild it to keep the
     * two in step.
     */
    public static class SuperBackpackData {
        private int chestCount = INITIAL_CHESTS;
        private class_1277 inventory;
        private String backpackName = "超级背包";
        private int upgradeLevel = 1;
        
        public SuperBackpackData() {
            // Field initializers run before this body, so chestCount is already 10 and the
            // inventory starts with 270 slots.
            this.inventory = new class_1277(chestCount * CHEST_SIZE);
        }
        
        public int getChestCount() {
            return chestCount;
        }
        
        public int getTotalSlots() {
            return chestCount * CHEST_SIZE;
        }
        
        public class_1277 getInventory() {
            return inventory;
        }
        
        public int getUpgradeLevel() {
            return upgradeLevel;
        }
        
        public String getBackpackName() {
            return backpackName;
        }
        
        public void setBackpackName(String name) {
            this.backpackName = name;
        }
        
        /**
         * Adds addChests to the count unless the result would exceed MAX_CHESTS, in which case the
         * player is told and nothing changes; 10 plus 5 gives 15 chests and 405 slots, while 18
         * plus 5 gives 23 and is refused.
         */
        public boolean upgrade(class_3222 player, int addChests) {
            int newChestCount = chestCount + addChests;
            
            if (newChestCount > MAX_CHESTS) {
                player.method_7353(class_2561.method_43470(String.format("§c[超级背包] 已达到最大容量！当前: %d个箱子 (最大: %d个箱子)", 
                    chestCount, MAX_CHESTS)), false);
                return false;
            }
            
            int oldSize = chestCount * CHEST_SIZE;
            int newSize = newChestCount * CHEST_SIZE;
            // A fresh inventory is built, and each stack is copied into the same slot index, so
            // slot positions survive the upgrade.
            class_1277 newInventory = new class_1277(newSize);
            
            // Bounded by both the computed old size and the inventory's actual size, so the copy
            // stays in range even if the two differ.
            for (int i = 0; i < oldSize && i < inventory.method_5439(); i++) {
                newInventory.method_5447(i, inventory.method_5438(i).method_7972());
            }
            
            chestCount = newChestCount;
            // The level rises by one per successful upgrade, however many chests were added.
            upgradeLevel++;
            inventory = newInventory;
            
            // upgradeLevel has already been incremented, so upgradeLevel - 1 shows the level
            // before this upgrade.
            player.method_7353(class_2561.method_43470(String.format(
                "§a[超级背包] §6升级成功！\n" +
                "§e等级: §b%d §7→ §b%d\n" +
                "§e容量: §b%d格 §7→ §b%d格 §7(%d个箱子)",
                upgradeLevel - 1, upgradeLevel, oldSize, newSize, chestCount
            )), false);
            
            return true;
        }
        
        /**
         * Counts non-empty slots as a percentage of all slots; 54 filled slots out of 270 give
         * 20.0.
         */
        public double getUsageRate() {
            int usedSlots = 0;
            for (int i = 0; i < inventory.method_5439(); i++) {
                if (!inventory.method_5438(i).method_7960()) {
                    usedSlots++;
                }
            }
            return (double) usedSlots / inventory.method_5439() * 100;
        }
        
        // Merges stacks of the same item and packs them into the first slots.
        public void organize() {
            // Holds copies of the stacks. Each slot is emptied as it is read, and the collected
            // stacks are written back from slot 0 in HashMap iteration order, which does not
            // follow the original slot order.
            Map<String, class_1799> stackMap = new HashMap<>();
            
            for (int i = 0; i < inventory.method_5439(); i++) {
                class_1799 stack = inventory.method_5438(i);
                if (!stack.method_7960()) {
                    // Stacks are grouped by the item's string form together with its NBT data, so
                    // only stacks with identical data merge.
                    String key = stack.method_7909().toString() + "|" + stack.method_7969();
                    if (stackMap.containsKey(key)) {
                        class_1799 existing = stackMap.get(key);
                        int maxCount = stack.method_7914();
                        int total = existing.method_7947() + stack.method_7947();
                        // Two stacks of 40 with a limit of 64 total 80, so the first entry is set
                        // to 64 and the remaining 16 are kept under a new key suffixed with the
                        // slot index. Later stacks of that item still merge only into the first
                        // entry.
                        if (total <= maxCount) {
                            existing.method_7939(total);
                        } else {
                            existing.method_7939(maxCount);
                            stack.method_7939(total - maxCount);
                            stackMap.put(key + "_" + i, stack.method_7972());
                        }
                    } else {
                        stackMap.put(key, stack.method_7972());
                    }
                    // The slot is cleared whether or not its stack was merged; its contents now
                    // live only in stackMap.
                    inventory.method_5447(i, class_1799.field_8037);
                }
            }
            
            int index = 0;
            for (class_1799 stack : stackMap.values()) {
                // Guards the write-back against more collected entries than slots.
                if (index < inventory.method_5439()) {
                    inventory.method_5447(index++, stack);
                }
            }
        }
        
        /**
         * Writes only non-empty slots, each tagged with its Slot index so fromNbt can restore it
         * to the same position; empty slots leave no entry.
         */
        public class_2487 toNbt() {
            class_2487 nbt = new class_2487();
            nbt.method_10569("ChestCount", chestCount);
            nbt.method_10569("UpgradeLevel", upgradeLevel);
            nbt.method_10582("BackpackName", backpackName);
            
            class_2499 items = new class_2499();
            for (int i = 0; i < inventory.method_5439(); i++) {
                class_1799 stack = inventory.method_5438(i);
                if (!stack.method_7960()) {
                    class_2487 itemNbt = new class_2487();
                    itemNbt.method_10569("Slot", i);
                    stack.method_7953(itemNbt);
                    items.add(itemNbt);
                }
            }
            nbt.method_10566("Items", items);
            
            return nbt;
        }
        
        public static SuperBackpackData fromNbt(class_2487 nbt) {
            // The constructor's default inventory is discarded below and replaced by one sized
            // from the stored ChestCount.
            SuperBackpackData data = new SuperBackpackData();
            data.chestCount = nbt.method_10550("ChestCount");
            data.upgradeLevel = nbt.method_10550("UpgradeLevel");
            data.backpackName = nbt.method_10558("BackpackName");
            
            int size = data.chestCount * CHEST_SIZE;
            data.inventory = new class_1277(size);
            
            class_2499 items = nbt.method_10554("Items", 10);
            for (int i = 0; i < items.size(); i++) {
                class_2487 itemNbt = items.method_10602(i);
                int slot = itemNbt.method_10550("Slot");
                class_1799 stack = class_1799.method_7915(itemNbt);
                // Stacks whose stored Slot falls outside the rebuilt inventory are dropped.
                if (slot >= 0 && slot < data.inventory.method_5439()) {
                    data.inventory.method_5447(slot, stack);
                }
            }
            
            return data;
        }
    }
    
    /**
     * Every public entry point goes through here, so even a query such as getBackpackInfo creates
     * and keeps a fresh 10-chest backpack for a player who has none. The log line runs only on
     * creation.
     */
    public static SuperBackpackData getOrCreateSuperBackpack(class_1657 player) {
        UUID uuid = player.method_5667();
        return superBackpacks.computeIfAbsent(uuid, k -> {
            LOGGER.info("为玩家 {} 创建新的超级背包", player.method_5477().getString());
            return new SuperBackpackData();
        });
    }
    
    public static void openSuperBackpack(class_3222 player) {
        SuperBackpackData backpack = getOrCreateSuperBackpack(player);
        
        // The used-slot figure is recomputed from the percentage; for example, 20.0 times 270
        // divided by 100 rounds back to 54.
        player.method_7353(class_2561.method_43470(String.format(
            "§a========== §6%s §a==========\n" +
            "§e等级: §b%d §7| §e容量: §b%d个箱子 §7(%d格)\n" +
            "§e使用率: §b%.1f%% §7(%d/%d 格已使用)\n" +
            "§7提示: 使用 §e/superbackpack upgrade §7升级容量\n" +
            "§7      使用 §e/superbackpack organize §7整理背包\n" +
            "§a" + "=".repeat(40),
            backpack.getBackpackName(),
            backpack.getUpgradeLevel(),
            backpack.getChestCount(),
            backpack.getTotalSlots(),
            backpack.getUsageRate(),
            (int) Math.round(backpack.getUsageRate() * backpack.getTotalSlots() / 100),
            backpack.getTotalSlots()
        )), false);
    }
    
    public static boolean upgradeSuperBackpack(class_3222 player, int addChests) {
        SuperBackpackData backpack = getOrCreateSuperBackpack(player);
        return backpack.upgrade(player, addChests);
    }
    
    public static void organizeSuperBackpack(class_3222 player) {
        SuperBackpackData backpack = getOrCreateSuperBackpack(player);
        backpack.organize();
        player.method_7353(class_2561.method_43470("§a[超级背包] 整理完成！"), false);
    }
    
    public static void renameSuperBackpack(class_3222 player, String newName) {
        SuperBackpackData backpack = getOrCreateSuperBackpack(player);
        backpack.setBackpackName(newName);
        player.method_7353(class_2561.method_43470(String.format("§a[超级背包] 已重命名为: §e%s", newName)), false);
    }
    
    public static String getBackpackInfo(class_1657 player) {
        SuperBackpackData backpack = getOrCreateSuperBackpack(player);
        return String.format("超级背包 Lv.%d: %d个箱子 (%d格) - %.1f%%使用",
            backpack.getUpgradeLevel(),
            backpack.getChestCount(),
            backpack.getTotalSlots(),
            backpack.getUsageRate());
    }
    
    /**
     * Builds one NBT compound per stored backpack, keyed by the same UUID, in a new map separate
     * from the registry.
     */
    public static Map<UUID, class_2487> saveAll() {
        Map<UUID, class_2487> data = new HashMap<>();
        superBackpacks.forEach((uuid, backpack) -> {
            data.put(uuid, backpack.toNbt());
        });
        return data;
    }
    
    public static void loadSuperBackpack(UUID uuid, class_2487 nbt) {
        SuperBackpackData data = SuperBackpackData.fromNbt(nbt);
        // Replaces any backpack already held for this UUID.
        superBackpacks.put(uuid, data);
        LOGGER.info("加载玩家 {} 的超级背包数据: Lv.{}, {}个箱子", uuid, data.upgradeLevel, data.chestCount);
    }
    
    public static void clearSuperBackpack(UUID uuid) {
        superBackpacks.remove(uuid);
    }
    
    /**
     * Moves each non-empty player inventory slot, whole, into the first empty backpack slot
     * without merging it into matching stacks. When no empty slot remains, the stack stays with
     * the player. Returns the number of slots moved, or 0 when fromInventory is false.
     */
    public static int storeItems(class_3222 player, boolean fromInventory) {
        SuperBackpackData backpack = getOrCreateSuperBackpack(player);
        int storedCount = 0;
        
        if (fromInventory) {
            for (int i = 0; i < player.method_31548().method_5439(); i++) {
                class_1799 stack = player.method_31548().method_5438(i);
                if (!stack.method_7960()) {
                    // Scans from slot 0 for every player stack, so stored items fill the backpack
                    // from the front.
                    for (int j = 0; j < backpack.inventory.method_5439(); j++) {
                        class_1799 backpackStack = backpack.inventory.method_5438(j);
                        if (backpackStack.method_7960()) {
                            backpack.inventory.method_5447(j, stack.method_7972());
                            // The player's slot is cleared only after a copy has been placed, so a
                            // stack is never lost when the backpack is full.
                            player.method_31548().method_5447(i, class_1799.field_8037);
                            storedCount++;
                            break;
                        }
                    }
                }
            }
        }
        
        return storedCount;
    }
}
