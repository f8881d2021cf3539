/*
 * Gives each player UUID one large item store counted in 27-slot chests: 10 chests (270 slots) at
 * first, up to 20 (540) through upgrades. Static entry points fetch the player's SuperBackpackData
 * from a shared map, creating it on first use, then upgrade, merge, rename, report on or fill it,
 * and send chat feedback. upgrade rebuilds the inventory at the new size and moves slots across by
 * index. organize takes every stack out and refills from the front. toNbt and fromNbt, used by
 * saveAll and loadSuperBackpack, persist each backpack.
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

/**
 * 超级游戏内背包系统
 * 随着升级可以容纳更多箱子
 * 初始：10个箱子 = 270格
 * 升级后：增加箱子数量
 */
public class SuperBackpackSystem {
    private static final Logger LOGGER = LoggerFactory.getLogger("RenbeVo/SuperBackpack");

    // 每个玩家的超级背包数据存储
    private static final Map<UUID, SuperBackpackData> superBackpacks = new HashMap<>();

    // 背包配置
    private static final int CHEST_SIZE = 27; // 每个箱子27格
    private static final int INITIAL_CHESTS = 10; // 初始10个箱子 = 270格
    /**
     * The cap is checked against the requested total, so from 19 chests an upgrade by 2 is refused
     * outright rather than filled up to 20.
     */
    private static final int MAX_CHESTS = 20; // 最大20个箱子 = 540格

    /**
     * 玩家超级背包数据类
     */
    public static class SuperBackpackData {
        private int chestCount; // 箱子数量（每个27格）
        /**
         * Its slot count equals chestCount*27 after the constructor, after a successful upgrade
         * and after fromNbt.
         */
        private class_1277 inventory; // 总库存
        private String backpackName; // 背包名称
        /**
         * Rises by one per successful upgrade however many chests were added, so it counts
         * upgrades, not capacity.
         */
        private int upgradeLevel; // 升级等级，初始为1

        public SuperBackpackData() {
            this.chestCount = INITIAL_CHESTS;
            this.backpackName = "超级背包";
            this.upgradeLevel = 1;
            // 初始创建
            this.inventory = new class_1277(chestCount * CHEST_SIZE);
        }

        public int getChestCount() { return chestCount; }
        public int getTotalSlots() { return chestCount * CHEST_SIZE; }
        public class_1277 getInventory() { return inventory; }
        public int getUpgradeLevel() { return upgradeLevel; }
        public String getBackpackName() { return backpackName; }

        public void setBackpackName(String name) {
            this.backpackName = name;
        }

        /**
         * 升级背包
         * @param addChests 增加的箱子数量
         * @return 是否成功升级
         */
        public boolean upgrade(class_3222 player, int addChests) {
            int newChestCount = this.chestCount + addChests;
            // A refused upgrade changes nothing; chest count, level and inventory stay as they
            // were.
            if (newChestCount > MAX_CHESTS) {
                player.method_7353(class_2561.method_43470(String.format(
                    "§c[超级背包] 已达到最大容量！当前: %d个箱子 (最大: %d个箱子)",
                    this.chestCount, MAX_CHESTS
                )), false);
                return false;
            }

            int oldSize = chestCount * CHEST_SIZE;
            // Example: 10 chests plus 2 takes the backpack from 270 to 324 slots.
            int newSize = newChestCount * CHEST_SIZE;

            // 创建新的更大库存并转移物品
            class_1277 newInventory = new class_1277(newSize);
            // Old slot i goes into new slot i, so stored items keep their index and slots from
            // oldSize upward start empty.
            for (int i = 0; i < oldSize && i < inventory.method_5439(); i++) {
                newInventory.method_5447(i, inventory.method_5438(i).method_7972());
            }

            // 更新数据
            this.chestCount = newChestCount;
            // The level is raised before the message is built, so upgradeLevel - 1 in the text is
            // the previous level.
            this.upgradeLevel++;

            // 替换旧库存
            this.inventory = newInventory;

            player.method_7353(class_2561.method_43470(String.format(
                "§a[超级背包] §6升级成功！\n§e等级: §b%d §7→ §b%d\n§e容量: §b%d格 §7→ §b%d格 §7(%d个箱子)",
                upgradeLevel - 1, upgradeLevel,
                oldSize, newSize, chestCount
            )), false);

            return true;
        }

        /**
         * 获取背包使用率
         */
        public double getUsageRate() {
            int usedSlots = 0;
            for (int i = 0; i < inventory.method_5439(); i++) {
                if (!inventory.method_5438(i).method_7960()) {
                    usedSlots++;
                }
            }
            // Percentage of occupied slots: 54 filled of 270 gives 20.0.
            return (double) usedSlots / inventory.method_5439() * 100;
        }

        /**
         * 整理背包物品
         */
        public void organize() {
            // 使用Map来合并相同物品
            Map<String, class_1799> stackMap = new HashMap<>();

            for (int i = 0; i < inventory.method_5439(); i++) {
                class_1799 stack = inventory.method_5438(i);
                if (!stack.method_7960()) {
                    // Stacks are grouped by the item together with its NBT data, so only stacks
                    // with identical data merge.
                    String key = stack.method_7909().toString() + "|" + stack.method_7969();
                    // A matching key merges into the first stack seen with that key. With a cap of
                    // 64, 40 + 40 = 80 sets the kept stack to 64, and the remaining 16 is stored
                    // under key_i, a key no later stack matches, so it stays a separate partial
                    // stack.
                    if (stackMap.containsKey(key)) {
                        class_1799 existing = stackMap.get(key);
                        int maxCount = stack.method_7914();
                        int total = existing.method_7947() + stack.method_7947();
                        if (total <= maxCount) {
                            existing.method_7939(total);
                        } else {
                            existing.method_7939(maxCount);
                            // This changes the count on the stack still in slot i, but that slot
                            // is emptied just below, so only the entry put in the map carries the
                            // remainder.
                            stack.method_7939(total - maxCount);
                            stackMap.put(key + "_" + i, stack.method_7972());
                        }
                    } else {
                        stackMap.put(key, stack.method_7972());
                    }
                    // Every occupied slot is emptied during the scan, so the refill below starts
                    // from an empty inventory.
                    inventory.method_5447(i, class_1799.field_8037);
                }
            }

            // 重新放入整理后的物品
            int index = 0;
            // HashMap iteration order is not slot order, so the merged stacks land in slots 0
            // upward in an order unrelated to their old positions; each occupied slot adds at most
            // one map entry, so the index guard never turns away an entry.
            for (class_1799 stack : stackMap.values()) {
                if (index < inventory.method_5439()) {
                    inventory.method_5447(index++, stack);
                }
            }
        }

        /**
         * 将背包数据序列化为NBT
         */
        public class_2487 toNbt() {
            // The chest count, not the slot count, is stored; fromNbt multiplies it by CHEST_SIZE
            // to size the inventory.
            class_2487 nbt = new class_2487();
            nbt.method_10569("ChestCount", chestCount);
            nbt.method_10569("UpgradeLevel", upgradeLevel);
            nbt.method_10582("BackpackName", backpackName);

            // 保存物品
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

        /**
         * 从NBT加载背包数据
         */
        public static SuperBackpackData fromNbt(class_2487 nbt) {
            // The default constructor's values are overwritten; chestCount is taken as stored,
            // with no check against MAX_CHESTS.
            SuperBackpackData data = new SuperBackpackData();
            data.chestCount = nbt.method_10550("ChestCount");
            data.upgradeLevel = nbt.method_10550("UpgradeLevel");
            data.backpackName = nbt.method_10558("BackpackName");

            // 创建正确大小的库存
            int size = data.chestCount * CHEST_SIZE;
            data.inventory = new class_1277(size);
            // 加载物品
            class_2499 items = nbt.method_10554("Items", 10);
            for (int i = 0; i < items.size(); i++) {
                class_2487 itemNbt = items.method_10602(i);
                int slot = itemNbt.method_10550("Slot");
                class_1799 stack = class_1799.method_7915(itemNbt);
                // An item whose saved slot lies outside chestCount*27 slots is skipped.
                if (slot >= 0 && slot < data.inventory.method_5439()) {
                    data.inventory.method_5447(slot, stack);
                }
            }
            return data;
        }
    }

    /**
     * 获取或创建玩家的超级背包
     */
    public static SuperBackpackData getOrCreateSuperBackpack(class_1657 player) {
        // Only the first lookup for a UUID creates a 10-chest backpack; later calls return the
        // same instance, so changes made through it stay in the map.
        return superBackpacks.computeIfAbsent(player.method_5667(), uuid -> {
            LOGGER.info("为玩家 {} 创建新的超级背包", player.method_5477().getString());
            return new SuperBackpackData();
        });
    }

    /**
     * 打开超级背包
     */
    public static void openSuperBackpack(class_3222 player) {
        // The used-slot figure in the header is rebuilt from the percentage, e.g. 20.0% of 270
        // rounds back to 54, instead of being counted again.
        SuperBackpackData backpack = getOrCreateSuperBackpack(player);

        // 显示背包信息
        player.method_7353(class_2561.method_43470(String.format(
            "§a========== §6%s §a==========\n" +
            "§e等级: §b%d §7| §e容量: §b%d个箱子 §7(%d格)\n" +
            "§e使用率: §b%.1f%% §7(%d/%d 格已使用)\n" +
            "§7提示: 使用 §e/superbackpack upgrade §7升级容量\n" +
            "§7      使用 §e/superbackpack organize §7整理背包\n" +
            "§a" + "=".repeat(40),
            backpack.getBackpackName(),
            backpack.getUpgradeLevel(),
            backpack.getChestCount(), backpack.getTotalSlots(),
            backpack.getUsageRate(),
            (int) Math.round(backpack.getUsageRate() * backpack.getTotalSlots() / 100.0),
            backpack.getTotalSlots()
        )), false);

        // 显示前5个物品
        player.method_7353(class_2561.method_43470("§e背包内容预览（前5格）:"), false);
        int shown = 0;
        class_1277 inv = backpack.getInventory();
        // Lists at most the first five occupied slots in index order; the empty message appears
        // only when no slot holds an item.
        for (int i = 0; i < inv.method_5439() && shown < 5; i++) {
            class_1799 s = inv.method_5438(i);
            if (!s.method_7960()) {
                player.method_7353(class_2561.method_43470("  §7- §f" + s.method_7964().getString() + " x" + s.method_7947()), false);
                shown++;
            }
        }
        if (shown == 0) player.method_7353(class_2561.method_43470("  §7背包为空"), false);
    }

    /**
     * 升级超级背包
     * @param player 玩家
     * @param addChests 增加的箱子数量
     */
    public static boolean upgradeSuperBackpack(class_3222 player, int addChests) {
        SuperBackpackData backpack = getOrCreateSuperBackpack(player);
        // addChests is passed on unchanged; the check inside upgrade only rejects totals above
        // MAX_CHESTS.
        return backpack.upgrade(player, addChests);
    }

    /**
     * 整理超级背包
     */
    public static void organizeSuperBackpack(class_3222 player) {
        SuperBackpackData backpack = getOrCreateSuperBackpack(player);
        // The completion message is sent every time, including for an empty backpack.
        backpack.organize();
        player.method_7353(class_2561.method_43470("§a[超级背包] 整理完成！"), false);
    }

    /**
     * 重命名超级背包
     */
    public static void renameSuperBackpack(class_3222 player, String newName) {
        SuperBackpackData backpack = getOrCreateSuperBackpack(player);
        // The name is stored as given, then shown in openSuperBackpack's header and written by
        // toNbt.
        backpack.setBackpackName(newName);
        player.method_7353(class_2561.method_43470(String.format(
            "§a[超级背包] 已重命名为: §e%s", newName
        )), false);
    }

    /**
     * 获取背包信息字符串
     */
    public static String getBackpackInfo(class_1657 player) {
        SuperBackpackData backpack = getOrCreateSuperBackpack(player);
        return String.format("超级背包 Lv.%d: %d个箱子 (%d格) - %.1f%%使用",
            backpack.getUpgradeLevel(),
            backpack.getChestCount(), backpack.getTotalSlots(),
            backpack.getUsageRate());
    }

    /**
     * 保存所有玩家的超级背包数据
     */
    public static Map<UUID, class_2487> saveAll() {
        Map<UUID, class_2487> data = new HashMap<>();
        // Each backpack is serialized at call time into a new map of freshly built tags.
        superBackpacks.forEach((uuid, backpack) -> {
            data.put(uuid, backpack.toNbt());
        });
        return data;
    }

    /**
     * 加载玩家超级背包数据
     */
    public static void loadSuperBackpack(UUID uuid, class_2487 nbt) {
        SuperBackpackData data = SuperBackpackData.fromNbt(nbt);
        // Any backpack already held for this UUID is replaced.
        superBackpacks.put(uuid, data);
        LOGGER.info("加载玩家 {} 的超级背包数据: Lv.{}, {}个箱子",
            uuid, data.upgradeLevel, data.chestCount);
    }

    /**
     * 清除玩家超级背包数据
     */
    public static void clearSuperBackpack(UUID uuid) {
        // The next lookup for this player then creates a fresh 10-chest backpack at level 1.
        superBackpacks.remove(uuid);
    }

    /**
     * 批量存储物品到超级背包
     * @param player 玩家
     * @param fromInventory 是否从玩家背包存储
     * @return 成功存储的物品堆数量
     */
    public static int storeItems(class_3222 player, boolean fromInventory) {
        SuperBackpackData backpack = getOrCreateSuperBackpack(player);
        int storedCount = 0;

        // When fromInventory is false nothing is moved and 0 is returned.
        if (fromInventory) {
            // 从玩家背包存储
            for (int i = 0; i < player.method_31548().method_5439(); i++) {
                class_1799 stack = player.method_31548().method_5438(i);
                // Each player stack goes whole into the first empty backpack slot, scanning from
                // slot 0 every time; it is never merged into a partial stack, and it stays with
                // the player when no empty slot is left.
                if (!stack.method_7960()) {
                    // 尝试放入超级背包
                    for (int j = 0; j < backpack.inventory.method_5439(); j++) {
                        class_1799 backpackStack = backpack.inventory.method_5438(j);
                        if (backpackStack.method_7960()) {
                            backpack.inventory.method_5447(j, stack.method_7972());
                            // The player's slot is cleared only after the stack has been placed,
                            // and storedCount counts stacks moved, not items.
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
