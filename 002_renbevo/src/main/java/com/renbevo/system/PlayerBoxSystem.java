/*
 * Keeps one growable grid of item slots per player UUID in a static map, starting at 8x8 and
 * capped at 16x16 per side. The static onPlayer* entry points fetch the player's PlayerBoxData,
 * creating it on first use, and let it raise a counter and call expand. expand rebuilds the
 * inventory at the larger size and moves old slots across by index. saveAll and loadPlayerBox turn
 * the map into per-player NBT and back, and clearPlayerBox drops an entry so that the next access
 * builds a fresh 8x8 box.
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
 * 玩家背包系统
 * 随击杀生物/受伤/升级而增长的动态背包
 * 初始8x8，最大16x16
 */
public class PlayerBoxSystem {
    private static final Logger LOGGER = LoggerFactory.getLogger("RenbeVo/PlayerBox");

    // 每个玩家的背包数据存储
    private static final Map<UUID, PlayerBoxData> playerBoxes = new HashMap<>();

    // 背包配置
    private static final int MIN_SIZE = 8;  // 最小8x8
    /**
     * expand clamps width and height to this value separately, so the largest box is 16*16 = 256
     * slots.
     */
    private static final int MAX_SIZE = 16; // 最大16x16
    private static final int INITIAL_SIZE = 8; // 初始8x8

    /**
     * 玩家背包数据类
     */
    public static class PlayerBoxData {
        private int width;           // 宽度
        private int height;          // 高度
        /**
         * Its slot count equals width*height after the constructor, after a successful expand and
         * after fromNbt.
         */
        private class_1277 inventory;
        /**
         * The counters only increase in memory and are replaced only by fromNbt; they are saved,
         * loaded and shown in openPlayerBox and getBoxInfo, and damageCount also decides when a
         * hit can expand the box.
         */
        private int killCount;       // 总击杀数
        private int damageCount;     // 总受伤数
        private int levelUpCount;    // 升级次数

        public PlayerBoxData() {
            this.width = INITIAL_SIZE;
            this.height = INITIAL_SIZE;
            this.killCount = 0;
            this.damageCount = 0;
            this.levelUpCount = 0;
            // 初始创建8x8=64格的库存
            this.inventory = new class_1277(width * height);
        }

        public int getWidth() { return width; }
        public int getHeight() { return height; }
        public int getSize() { return width * height; }
        public class_1277 getInventory() { return inventory; }

        /**
         * 扩展背包尺寸
         * @param amount 宽高各自的扩展量
         * @return 是否成功扩展
         */
        public boolean expand(int amount) {
            // Each side is clamped on its own: 15x15 with amount 2 becomes 16x16, and 16x16 with
            // any amount stays 16x16, so nothing changes and the method returns false.
            int newWidth = Math.min(width + amount, MAX_SIZE);
            int newHeight = Math.min(height + amount, MAX_SIZE);

            if (newWidth != width || newHeight != height) {
                int oldSize = width * height;
                // The inventory is replaced only when the slot count grows; a negative amount
                // gives a smaller newSize, fails the next test and leaves the box unchanged.
                int newSize = newWidth * newHeight;

                // 创建新的更大的库存
                if (newSize > oldSize) {
                    class_1277 newInventory = new class_1277(newSize);
                    // 转移旧物品到新库存
                    for (int i = 0; i < oldSize && i < inventory.method_5439(); i++) {
                        // Old slot i goes into new slot i, so items keep their index and the added
                        // trailing slots start empty; the loop stops at whichever is smaller,
                        // oldSize or the old inventory's own size.
                        newInventory.method_5447(i, inventory.method_5438(i).method_7972());
                    }
                    // The fields are updated only after the transfer loop finishes, so an
                    // exception during the transfer leaves the old dimensions and inventory in
                    // place.
                    this.width = newWidth;
                    this.height = newHeight;
                    this.inventory = newInventory;

                    LOGGER.info("背包扩大到 {}x{} (总计{}格)", width, height, newSize);
                    return true;
                }
            }
            return false;
        }

        /**
         * 击杀生物触发扩展
         */
        public boolean onKillEntity(class_3222 player) {
            // The kill is counted even when the box is full; expand(1) turns 8x8 (64 slots) into
            // 9x9 (81), and at 16x16 each further kill only sends the maximum-size message.
            killCount++;
            // 每击杀1个生物扩展1格
            if (expand(1)) {
                player.method_7353(class_2561.method_43470(String.format(
                        "§a[背包系统] §e击杀生物! 背包扩大到 §b%dx%d §7(击杀: %d)",
                        width, height, killCount)), false);
                return true;
            }
            player.method_7353(class_2561.method_43470("§c[背包系统] 背包已达到最大尺寸!"), false);
            return false;
        }

        /**
         * 受伤触发扩展
         */
        public boolean onTakeDamage(class_3222 player) {
            // Only every third hit tries to expand (damageCount 3, 6, 9…); other hits return false
            // with no message, and a third hit at full size also returns false silently.
            damageCount++;
            // 每受伤3次扩展1格
            if (damageCount % 3 == 0) {
                if (expand(1)) {
                    player.method_7353(class_2561.method_43470(String.format(
                            "§a[背包系统] §c受到伤害! 背包扩大到 §b%dx%d §7(受伤: %d次)",
                            width, height, damageCount)), false);
                    return true;
                }
            }
            return false;
        }

        /**
         * 升级触发扩展
         */
        public boolean onLevelUp(class_3222 player, int newLevel) {
            // Both sides grow by 2, e.g. 8x8 to 10x10, or 15x15 to 16x16 after clamping; newLevel
            // appears only in the chat text.
            levelUpCount++;
            // 每升级扩展2格
            if (expand(2)) {
                player.method_7353(class_2561.method_43470(String.format(
                        "§a[背包系统] §6升级! 背包扩大到 §b%dx%d §7(等级: %d)",
                        width, height, newLevel)), false);
                return true;
            }
            player.method_7353(class_2561.method_43470("§c[背包系统] 背包已达到最大尺寸!"), false);
            return false;
        }

        /**
         * 将背包数据序列化为NBT
         */
        public class_2487 toNbt() {
            // Width and height are saved next to the items so fromNbt can rebuild an inventory of
            // the same slot count before placing them.
            class_2487 nbt = new class_2487();
            nbt.method_10569("Width", width);
            nbt.method_10569("Height", height);
            nbt.method_10569("KillCount", killCount);
            nbt.method_10569("DamageCount", damageCount);
            nbt.method_10569("LevelUpCount", levelUpCount);

            // 保存物品
            class_2499 items = new class_2499();
            // Only occupied slots are written, each tagged with its index under "Slot", so gaps
            // between items survive a save and load.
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
        public static PlayerBoxData fromNbt(class_2487 nbt) {
            // The constructor first builds a default 8x8 box; every field, the inventory included,
            // is then overwritten from the tag, and the stored width and height are used as given
            // with no clamping to MIN_SIZE or MAX_SIZE.
            PlayerBoxData data = new PlayerBoxData();
            data.width = nbt.method_10550("Width");
            data.height = nbt.method_10550("Height");
            data.killCount = nbt.method_10550("KillCount");
            data.damageCount = nbt.method_10550("DamageCount");
            data.levelUpCount = nbt.method_10550("LevelUpCount");

            // 创建正确大小的库存
            int size = data.width * data.height;
            data.inventory = new class_1277(size);

            // 加载物品
            class_2499 items = nbt.method_10554("Items", 10);
            for (int i = 0; i < items.size(); i++) {
                class_2487 itemNbt = items.method_10602(i);
                int slot = itemNbt.method_10550("Slot");
                class_1799 stack = class_1799.method_7915(itemNbt);
                // An entry whose Slot falls outside the rebuilt width*height inventory is skipped.
                if (slot >= 0 && slot < data.inventory.method_5439()) {
                    data.inventory.method_5447(slot, stack);
                }
            }
            return data;
        }
    }

    /**
     * 获取或创建玩家的背包
     */
    public static PlayerBoxData getOrCreatePlayerBox(class_1657 player) {
        // The log line and the new 8x8 box happen only the first time a UUID is seen; later calls
        // return the same mutable PlayerBoxData held in the map.
        return playerBoxes.computeIfAbsent(player.method_5667(), uuid -> {
            LOGGER.info("为玩家 {} 创建新的背包系统", player.method_5477().getString());
            return new PlayerBoxData();
        });
    }

    /**
     * 打开玩家背包
     */
    public static void openPlayerBox(class_3222 player) {
        PlayerBoxData boxData = getOrCreatePlayerBox(player);

        // 显示背包信息
        player.method_7353(class_2561.method_43470(String.format(
                "§a========== §6背包系统 §a==========\n" +
                "§e当前尺寸: §b%dx%d §7(总计 %d 格)\n" +
                "§e击杀数: §c%d §7| §e受伤数: §c%d §7| §e升级数: §6%d\n" +
                "§7提示: 每击杀1个生物扩大1格, 每受伤3次扩大1格, 每升级扩大2格\n" +
                "§7最大尺寸: §b16x16 §7(256格)\n" +
                "§a================================",
                boxData.width, boxData.height, boxData.getSize(),
                boxData.killCount, boxData.damageCount, boxData.levelUpCount
        )), false);

        // 显示背包内容摘要
        player.method_7353(class_2561.method_43470("§e你的玩家箱子中的物品:"), false);
        int shown = 0;
        class_1277 inv = boxData.getInventory();
        // Lists at most the first five occupied slots in index order; shown stays 0 only when
        // every slot is empty, and that triggers the empty message.
        for (int i = 0; i < inv.method_5439() && shown < 5; i++) {
            class_1799 s = inv.method_5438(i);
            if (!s.method_7960()) {
                player.method_7353(class_2561.method_43470("  §7- §f" + s.method_7964().getString() + " x" + s.method_7947()), false);
                shown++;
            }
        }
        if (shown == 0) player.method_7353(class_2561.method_43470("  §7箱子为空"), false);
    }

    /**
     * 击杀生物时调用 - 触发背包扩展
     */
    public static void onPlayerKillEntity(class_3222 player) {
        // Because the box is created on first use, a player's first kill already grows it from 8x8
        // to 9x9.
        PlayerBoxData boxData = getOrCreatePlayerBox(player);
        boxData.onKillEntity(player);
    }

    /**
     * 受伤时调用 - 触发背包扩展
     */
    public static void onPlayerTakeDamage(class_3222 player) {
        PlayerBoxData boxData = getOrCreatePlayerBox(player);
        boxData.onTakeDamage(player);
    }

    /**
     * 升级时调用 - 触发背包扩展
     */
    public static void onPlayerLevelUp(class_3222 player, int newLevel) {
        PlayerBoxData boxData = getOrCreatePlayerBox(player);
        boxData.onLevelUp(player, newLevel);
    }

    /**
     * 保存所有玩家的背包数据
     */
    public static Map<UUID, class_2487> saveAll() {
        Map<UUID, class_2487> data = new HashMap<>();
        // Every box in the map is serialized at call time into a new map of freshly built tags.
        playerBoxes.forEach((uuid, boxData) -> {
            data.put(uuid, boxData.toNbt());
        });
        return data;
    }

    /**
     * 加载玩家背包数据
     */
    public static void loadPlayerBox(UUID uuid, class_2487 nbt) {
        PlayerBoxData data = PlayerBoxData.fromNbt(nbt);
        // Any box already held for this UUID, including one made by getOrCreatePlayerBox, is
        // replaced.
        playerBoxes.put(uuid, data);
        LOGGER.info("加载玩家 {} 的背包数据: {}x{}", uuid, data.width, data.height);
    }

    /**
     * 清除玩家背包数据
     */
    public static void clearPlayerBox(UUID uuid) {
        // After removal, the next lookup for this player builds a fresh 8x8 box with zeroed
        // counters.
        playerBoxes.remove(uuid);
    }

    /**
     * 获取背包信息字符串
     */
    public static String getBoxInfo(class_1657 player) {
        // Even this read-only report creates a box for a player who has none yet.
        PlayerBoxData boxData = getOrCreatePlayerBox(player);
        return String.format("背包: %dx%d (%d格) | 击杀:%d 受伤:%d 升级:%d",
                boxData.width, boxData.height, boxData.getSize(),
                boxData.killCount, boxData.damageCount, boxData.levelUpCount);
    }
}
