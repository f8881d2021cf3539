/*
 * Keeps a growable square item store for each player in a static map keyed by player UUID, with
 * counters for kills, damage taken and level-ups. The static event entry points look up or lazily
 * create a player's PlayerBoxData and forward to its handlers, which bump a counter, try expand
 * and send a chat message with the new size. expand rebuilds the slot container at the larger size
 * and carries stacks over by index, capped at 16x16. saveAll and loadPlayerBox turn entries into
 * and from NBT compounds; nothing here stores those compounds itself.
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
 * 每个玩家独立的8x8到16x16大小可扩展背包
 * 通过击杀、受伤和升级事件逐步扩大背包大小
 */
public class PlayerBoxSystem {
    
    private static final Logger LOGGER = LoggerFactory.getLogger("RenbeVo/PlayerBox");
    
    // 每个玩家的背包数据
    private static final Map<UUID, PlayerBoxData> playerBoxes = new HashMap<>();
    
    // 背包尺寸常量
    private static final int MIN_SIZE = 8;
    /**
     * Upper bound applied to width and height separately in expand; 16x16 gives the 256 slots
     * quoted in openPlayerBox.
     */
    private static final int MAX_SIZE = 16;
    private static final int INITIAL_SIZE = 8;
    
    /**
     * 玩家背包数据
     */
    public static class PlayerBoxData {
        /**
         * Width and height start equal, and expand adds the same amount to both under the same
         * cap, so they stay equal unless NBT loaded different values.
         */
        private int width;
        private int height;
        /**
         * Slot count equals width*height after construction, after fromNbt and after a successful
         * expand; expand swaps in a new object, so a reference fetched earlier through
         * getInventory still points at the old container.
         */
        private class_1277 inventory;
        private int killCount;
        private int damageCount;
        private int levelUpCount;
        
        public PlayerBoxData() {
            this.width = INITIAL_SIZE;
            this.height = INITIAL_SIZE;
            this.killCount = 0;
            this.damageCount = 0;
            this.levelUpCount = 0;
            // Sized from the fields set just above: 8*8 = 64 slots.
            this.inventory = new class_1277(width * height);
        }
        
        public int getWidth() { return width; }
        public int getHeight() { return height; }
        public int getSize() { return width * height; }
        public class_1277 getInventory() { return inventory; }
        
        /**
         * 扩展背包大小
         */
        public boolean expand(int amount) {
            // Each side is clamped on its own, e.g. amount 2 at 15x15 gives 16x16, and amount 1 at
            // 16x16 leaves both sides unchanged.
            int newWidth = Math.min(this.width + amount, MAX_SIZE);
            int newHeight = Math.min(this.height + amount, MAX_SIZE);
            
            // No change on either side means the box is already at the cap or amount is 0, so
            // nothing is rebuilt.
            if (newWidth == this.width && newHeight == this.height) {
                return false; // 已经达到最大尺寸
            }
            
            int oldSize = this.width * this.height;
            int newSize = newWidth * newHeight;
            
            // Only growth is applied; a negative amount yields a smaller computed size and falls
            // through to return false with the box untouched.
            if (newSize > oldSize) {
                // 创建新的更大的库存
                class_1277 newInventory = new class_1277(newSize);
                
                // 复制旧物品
                for (int i = 0; i < oldSize && i < inventory.method_5439(); i++) {
                    newInventory.method_5447(i, inventory.method_5438(i).method_7972());
                }
                
                // Fields are updated only after the copy, because the loop bound uses the old
                // size.
                this.width = newWidth;
                this.height = newHeight;
                this.inventory = newInventory;
                
                LOGGER.info("背包扩大到 {}x{} (总计{}格)", width, height, newSize);
                return true;
            }
            
            return false;
        }
        
        /**
         * 击杀生物后 - 扩展背包
         */
        public boolean onKillEntity(class_3222 player) {
            // Counts every kill, including kills after the cap has been reached.
            killCount++;
            
            // 每次击杀扩展1格
            if (expand(1)) {
                // width and height here already hold the expanded values, e.g. 9x9 on the first
                // kill from 8x8.
                player.method_7353(class_2561.method_43470(
                    String.format("§a[背包系统] §e击杀生物! 背包扩大到 §b%dx%d §7(击杀: %d)", 
                        width, height, killCount)
                ), false);
                return true;
            }
            
            player.method_7353(class_2561.method_43470(
                "§c[背包系统] 背包已达到最大尺寸!"
            ), false);
            return false;
        }
        
        /**
         * 受伤后 - 扩展背包
         */
        public boolean onTakeDamage(class_3222 player) {
            damageCount++;
            
            // 每3次受伤扩展1格
            if (damageCount % 3 == 0 && expand(1)) {
                player.method_7353(class_2561.method_43470(
                    String.format("§a[背包系统] §c受到伤害! 背包扩大到 §b%dx%d §7(受伤: %d次)", 
                        width, height, damageCount)
                ), false);
                return true;
            }
            
            return false;
        }
        
        /**
         * 升级后 - 扩展背包
         */
        public boolean onLevelUp(class_3222 player, int newLevel) {
            // newLevel is used only in the message; growth is a fixed 2 per call however many
            // levels were gained.
            levelUpCount++;
            
            // 每升级扩展2格
            if (expand(2)) {
                player.method_7353(class_2561.method_43470(
                    String.format("§a[背包系统] §6升级! 背包扩大到 §b%dx%d §7(等级: %d)", 
                        width, height, newLevel)
                ), false);
                return true;
            }
            
            player.method_7353(class_2561.method_43470(
                "§c[背包系统] 背包已达到最大尺寸!"
            ), false);
            return false;
        }
        
        /**
         * 保存到NBT
         */
        public class_2487 toNbt() {
            class_2487 nbt = new class_2487();
            nbt.method_10569("Width", width);
            nbt.method_10569("Height", height);
            nbt.method_10569("KillCount", killCount);
            nbt.method_10569("DamageCount", damageCount);
            nbt.method_10569("LevelUpCount", levelUpCount);
            
            // 保存物品
            class_2499 items = new class_2499();
            // Only non-empty stacks are written, each tagged with its index under "Slot" so
            // fromNbt can put it back at the same position.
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
         * 从NBT加载
         */
        public static PlayerBoxData fromNbt(class_2487 nbt) {
            // The constructor's defaults and 64-slot container are all overwritten below; only
            // values read from the compound remain.
            PlayerBoxData data = new PlayerBoxData();
            data.width = nbt.method_10550("Width");
            data.height = nbt.method_10550("Height");
            data.killCount = nbt.method_10550("KillCount");
            data.damageCount = nbt.method_10550("DamageCount");
            data.levelUpCount = nbt.method_10550("LevelUpCount");
            
            int size = data.width * data.height;
            // Container size follows the stored dimensions, so stacks saved from a 10x10 box get
            // 100 slots back.
            data.inventory = new class_1277(size);
            
            // 加载物品
            class_2499 items = nbt.method_10554("Items", 10);
            for (int i = 0; i < items.size(); i++) {
                class_2487 itemNbt = items.method_10602(i);
                int slot = itemNbt.method_10550("Slot");
                class_1799 stack = class_1799.method_7915(itemNbt);
                // Entries whose Slot falls outside the rebuilt container are dropped without
                // notice.
                if (slot >= 0 && slot < data.inventory.method_5439()) {
                    data.inventory.method_5447(slot, stack);
                }
            }
            
            return data;
        }
    }
    
    /**
     * 获取或创建玩家背包
     */
    public static PlayerBoxData getOrCreatePlayerBox(class_1657 player) {
        // computeIfAbsent runs the creator, and logs, only the first time a UUID is seen; later
        // calls return the same instance, so every handler mutates shared state.
        UUID uuid = player.method_5667();
        return playerBoxes.computeIfAbsent(uuid, k -> {
            LOGGER.info("为玩家 {} 创建新的背包系统", player.method_5477().getString());
            return new PlayerBoxData();
        });
    }
    
    /**
     * 打开玩家背包
     */
    public static void openPlayerBox(class_3222 player) {
        // Only sends a chat summary of size and counters, read straight from the nested class's
        // private fields; it may create an 8x8 entry as a side effect.
        PlayerBoxData boxData = getOrCreatePlayerBox(player);
        
        // 发送背包信息消息
        player.method_7353(class_2561.method_43470(
            String.format("§a========== §6背包系统 §a==========\n" +
                         "§e当前尺寸: §b%dx%d §7(总计 %d 格)\n" +
                         "§e击杀数: §c%d §7| §e受伤数: §c%d §7| §e升级数: §6%d\n" +
                         "§7提示: 每击杀1个生物扩大1格, 每受伤3次扩大1格, 每升级扩大2格\n" +
                         "§7最大尺寸: §b16x16 §7(256格)\n" +
                         "§a================================",
                boxData.width, boxData.height, boxData.getSize(),
                boxData.killCount, boxData.damageCount, boxData.levelUpCount)
        ), false);
    }
    
    /**
     * 玩家击杀生物事件
     */
    public static void onPlayerKillEntity(class_3222 player) {
        // Each event entry point creates the entry on first use, so an event for an unseen player
        // starts from a fresh 8x8 box before counting.
        PlayerBoxData boxData = getOrCreatePlayerBox(player);
        boxData.onKillEntity(player);
    }
    
    /**
     * 玩家受伤事件
     */
    public static void onPlayerTakeDamage(class_3222 player) {
        PlayerBoxData boxData = getOrCreatePlayerBox(player);
        boxData.onTakeDamage(player);
    }
    
    /**
     * 玩家升级事件
     */
    public static void onPlayerLevelUp(class_3222 player, int newLevel) {
        PlayerBoxData boxData = getOrCreatePlayerBox(player);
        boxData.onLevelUp(player, newLevel);
    }
    
    /**
     * 保存所有玩家数据
     */
    public static Map<UUID, class_2487> saveAll() {
        // Builds a new map of new compounds on each call; the live entries stay in playerBoxes.
        Map<UUID, class_2487> data = new HashMap<>();
        playerBoxes.forEach((uuid, boxData) -> {
            data.put(uuid, boxData.toNbt());
        });
        return data;
    }
    
    /**
     * 加载玩家数据
     */
    public static void loadPlayerBox(UUID uuid, class_2487 nbt) {
        // Replaces any existing entry for this UUID, including one created earlier by
        // getOrCreatePlayerBox, so growth recorded before loading is discarded.
        PlayerBoxData data = PlayerBoxData.fromNbt(nbt);
        playerBoxes.put(uuid, data);
        LOGGER.info("加载玩家 {} 的背包数据: {}x{}", uuid, data.width, data.height);
    }
    
    /**
     * 清除玩家数据
     */
    public static void clearPlayerBox(UUID uuid) {
        // After removal, the next lookup for this UUID creates a fresh 8x8 box with zeroed
        // counters.
        playerBoxes.remove(uuid);
    }
    
    /**
     * 获取背包信息字符串
     */
    public static String getBoxInfo(class_1657 player) {
        // Reports the same fields as openPlayerBox as one plain line without formatting codes, and
        // likewise creates the entry if absent.
        PlayerBoxData boxData = getOrCreatePlayerBox(player);
        return String.format("背包: %dx%d (%d格) | 击杀:%d 受伤:%d 升级:%d",
            boxData.width, boxData.height, boxData.getSize(),
            boxData.killCount, boxData.damageCount, boxData.levelUpCount);
    }
}
