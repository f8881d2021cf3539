/*
 * Sells a fixed catalog of item stacks for either of two currency items, with a per-player
 * discount level. The static initializer fills PRODUCTS once when the class loads.
 * getProductsByCategory filters that list, showMenu prints one category as numbered chat lines,
 * and buyWithDiamonds or buyWithEmeralds charge a player for one product. The menu and both buy
 * paths pass every base price through calculatePrice, which reads the shared vipLevels map written
 * by setVipLevel, so listed and charged prices agree at the same level. Payment is counted and
 * removed slot by slot from the container returned by the player's method_31548 before the
 * purchased stack is handed over.
 */
package com.renbevo.system;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 超市系统 - 使用钻石或绿宝石购买物品
 */
public class SupermarketSystem {
    /**
     * Logs the catalog size at load and each VIP level change.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger("RenbeVo/Supermarket");
    
    /**
     * Groups products for getProductsByCategory and showMenu; displayName is the label printed in
     * the menu header.
     */
    public enum Category {
        FOOD("食物"),
        TOOLS("工具"),
        BLOCKS("方块"),
        EQUIPMENT("装备"),
        MATERIALS("材料"),
        SPECIAL("特殊物品");
        
        private final String displayName;
        
        Category(String displayName) {
            this.displayName = displayName;
        }
        
        public String getDisplayName() {
            return displayName;
        }
    }
    
    public static class Product {
        private final class_1792 item;
        private final int amount;
        private final int diamondPrice;
        private final int emeraldPrice;
        private final Category category;
        private final String description;
        
        public Product(class_1792 item, int amount, int diamondPrice, int emeraldPrice, Category category, String description) {
            this.item = item;
            this.amount = amount;
            this.diamondPrice = diamondPrice;
            this.emeraldPrice = emeraldPrice;
            this.category = category;
            this.description = description;
        }
        
        public class_1792 getItem() { return item; }
        public int getAmount() { return amount; }
        public int getDiamondPrice() { return diamondPrice; }
        public int getEmeraldPrice() { return emeraldPrice; }
        public Category getCategory() { return category; }
        public String getDescription() { return description; }
        
        /**
         * Builds a fresh stack on each call, so every purchase delivers its own object instead of
         * one shared between buyers.
         */
        public class_1799 createStack() {
            return new class_1799(item, amount);
        }
    }
    
    /**
     * Filled only by initializeProducts. Its insertion order fixes the order of entries inside
     * each category, and so the numbers showMenu prints.
     */
    private static final List<Product> PRODUCTS = new ArrayList<>();
    /**
     * Discount level per player UUID, kept within 0 to 10 by setVipLevel's clamp. Players with no
     * entry are read as level 0 by both calculatePrice and getVipLevel.
     */
    private static final Map<UUID, Integer> vipLevels = new HashMap<>();
    
    static {
        // Runs once when the class loads, so the catalog is complete before any static method can
        // read it.
        initializeProducts();
    }

    private static void initializeProducts() {
        // ===== 食物类 =====
        PRODUCTS.add(new Product(class_1802.field_8279, 16, 1, 0, Category.FOOD, "普通苹果"));
        PRODUCTS.add(new Product(class_1802.field_8463, 4, 5, 3, Category.FOOD, "金苹果"));
        PRODUCTS.add(new Product(class_1802.field_8367, 1, 64, 32, Category.FOOD, "附魔金苹果"));
        PRODUCTS.add(new Product(class_1802.field_8229, 32, 2, 1, Category.FOOD, "面包"));
        PRODUCTS.add(new Product(class_1802.field_8176, 16, 3, 2, Category.FOOD, "熟牛肉"));
        PRODUCTS.add(new Product(class_1802.field_8261, 16, 3, 2, Category.FOOD, "熟猪排"));
        PRODUCTS.add(new Product(class_1802.field_8544, 16, 2, 1, Category.FOOD, "熟鸡肉"));
        PRODUCTS.add(new Product(class_1802.field_8347, 16, 2, 1, Category.FOOD, "熟羊肉"));
        PRODUCTS.add(new Product(class_1802.field_8509, 16, 3, 2, Category.FOOD, "熟鳕鱼"));
        PRODUCTS.add(new Product(class_1802.field_8373, 16, 2, 1, Category.FOOD, "熟鲑鱼"));
        PRODUCTS.add(new Product(class_1802.field_8512, 16, 1, 1, Category.FOOD, "烤马铃薯"));
        PRODUCTS.add(new Product(class_1802.field_8179, 32, 1, 1, Category.FOOD, "胡萝卜"));
        PRODUCTS.add(new Product(class_1802.field_8567, 32, 1, 1, Category.FOOD, "马铃薯"));
        PRODUCTS.add(new Product(class_1802.field_8186, 32, 1, 1, Category.FOOD, "甜菜根"));
        PRODUCTS.add(new Product(class_1802.field_8497, 32, 1, 1, Category.FOOD, "西瓜片"));
        PRODUCTS.add(new Product(class_1802.field_16998, 32, 1, 1, Category.FOOD, "甜浆果"));
        PRODUCTS.add(new Product(class_1802.field_28659, 16, 2, 1, Category.FOOD, "发光浆果"));
        PRODUCTS.add(new Product(class_1802.field_8423, 64, 2, 1, Category.FOOD, "曲奇"));
        PRODUCTS.add(new Product(class_1802.field_17534, 1, 5, 3, Category.FOOD, "蛋糕"));
        PRODUCTS.add(new Product(class_1802.field_8741, 8, 3, 2, Category.FOOD, "南瓜派"));
        
        // ===== 工具类 =====
        PRODUCTS.add(new Product(class_1802.field_8377, 1, 3, 2, Category.TOOLS, "钻石镐"));
        PRODUCTS.add(new Product(class_1802.field_8556, 1, 3, 2, Category.TOOLS, "钻石斧"));
        PRODUCTS.add(new Product(class_1802.field_8250, 1, 1, 1, Category.TOOLS, "钻石锹"));
        PRODUCTS.add(new Product(class_1802.field_8527, 1, 2, 1, Category.TOOLS, "钻石锄"));
        PRODUCTS.add(new Product(class_1802.field_8403, 1, 1, 1, Category.TOOLS, "铁镐"));
        PRODUCTS.add(new Product(class_1802.field_8475, 1, 1, 1, Category.TOOLS, "铁斧"));
        // A base price of 0 is never charged as 0, because calculatePrice raises any result below
        // 1 to 1. This entry therefore costs 1 emerald.
        PRODUCTS.add(new Product(class_1802.field_8699, 1, 1, 0, Category.TOOLS, "铁锹"));
        PRODUCTS.add(new Product(class_1802.field_8868, 1, 1, 1, Category.TOOLS, "剪刀"));
        PRODUCTS.add(new Product(class_1802.field_8378, 1, 1, 1, Category.TOOLS, "钓鱼竿"));
        PRODUCTS.add(new Product(class_1802.field_8884, 1, 1, 0, Category.TOOLS, "打火石"));
        
        // ===== 方块类 =====
        PRODUCTS.add(new Product(class_1802.field_8583, 64, 2, 1, Category.BLOCKS, "橡木原木"));
        PRODUCTS.add(new Product(class_1802.field_20391, 64, 1, 0, Category.BLOCKS, "石头"));
        PRODUCTS.add(new Product(class_1802.field_20412, 64, 1, 0, Category.BLOCKS, "圆石"));
        PRODUCTS.add(new Product(class_1802.field_8831, 64, 1, 0, Category.BLOCKS, "泥土"));
        PRODUCTS.add(new Product(class_1802.field_8858, 64, 1, 1, Category.BLOCKS, "沙子"));
        PRODUCTS.add(new Product(class_1802.field_8110, 64, 1, 0, Category.BLOCKS, "沙砾"));
        PRODUCTS.add(new Product(class_1802.field_8280, 64, 2, 1, Category.BLOCKS, "玻璃"));
        PRODUCTS.add(new Product(class_1802.field_8281, 8, 5, 3, Category.BLOCKS, "黑曜石"));
        PRODUCTS.add(new Product(class_1802.field_8801, 16, 3, 2, Category.BLOCKS, "荧石"));
        PRODUCTS.add(new Product(class_1802.field_8305, 16, 4, 2, Category.BLOCKS, "海晶灯"));
        
        // ===== 装备类 =====
        PRODUCTS.add(new Product(class_1802.field_8805, 1, 5, 3, Category.EQUIPMENT, "钻石头盔"));
        PRODUCTS.add(new Product(class_1802.field_8058, 1, 8, 5, Category.EQUIPMENT, "钻石胸甲"));
        PRODUCTS.add(new Product(class_1802.field_8348, 1, 7, 4, Category.EQUIPMENT, "钻石护腿"));
        PRODUCTS.add(new Product(class_1802.field_8285, 1, 4, 2, Category.EQUIPMENT, "钻石靴子"));
        PRODUCTS.add(new Product(class_1802.field_8802, 1, 2, 1, Category.EQUIPMENT, "钻石剑"));
        PRODUCTS.add(new Product(class_1802.field_8743, 1, 2, 1, Category.EQUIPMENT, "铁头盔"));
        PRODUCTS.add(new Product(class_1802.field_8523, 1, 4, 2, Category.EQUIPMENT, "铁胸甲"));
        PRODUCTS.add(new Product(class_1802.field_8396, 1, 3, 2, Category.EQUIPMENT, "铁护腿"));
        PRODUCTS.add(new Product(class_1802.field_8660, 1, 2, 1, Category.EQUIPMENT, "铁靴子"));
        PRODUCTS.add(new Product(class_1802.field_8371, 1, 1, 1, Category.EQUIPMENT, "铁剑"));
        PRODUCTS.add(new Product(class_1802.field_8255, 1, 2, 1, Category.EQUIPMENT, "盾牌"));
        PRODUCTS.add(new Product(class_1802.field_8102, 1, 2, 1, Category.EQUIPMENT, "弓"));
        PRODUCTS.add(new Product(class_1802.field_8107, 64, 1, 1, Category.EQUIPMENT, "箭"));
        
        // ===== 材料类 =====
        PRODUCTS.add(new Product(class_1802.field_8620, 16, 2, 1, Category.MATERIALS, "铁锭"));
        PRODUCTS.add(new Product(class_1802.field_8695, 16, 3, 2, Category.MATERIALS, "金锭"));
        // The two currency items are on sale themselves. These 4 diamonds cost 10 diamonds or 6
        // emeralds, and the next entry sells 4 emeralds for 6 diamonds or 10 emeralds.
        PRODUCTS.add(new Product(class_1802.field_8477, 4, 10, 6, Category.MATERIALS, "钻石"));
        PRODUCTS.add(new Product(class_1802.field_8687, 4, 6, 10, Category.MATERIALS, "绿宝石"));
        PRODUCTS.add(new Product(class_1802.field_8713, 64, 1, 1, Category.MATERIALS, "煤炭"));
        PRODUCTS.add(new Product(class_1802.field_8725, 64, 2, 1, Category.MATERIALS, "红石"));
        PRODUCTS.add(new Product(class_1802.field_8759, 32, 2, 1, Category.MATERIALS, "青金石"));
        PRODUCTS.add(new Product(class_1802.field_8155, 32, 2, 1, Category.MATERIALS, "石英"));
        PRODUCTS.add(new Product(class_1802.field_8634, 4, 8, 5, Category.MATERIALS, "末影珍珠"));
        PRODUCTS.add(new Product(class_1802.field_8894, 8, 6, 4, Category.MATERIALS, "烈焰棒"));
        PRODUCTS.add(new Product(class_1802.field_8777, 16, 3, 2, Category.MATERIALS, "黏液球"));
        
        // ===== 特殊物品类 =====
        PRODUCTS.add(new Product(class_1802.field_8833, 1, 64, 64, Category.SPECIAL, "鞘翅"));
        PRODUCTS.add(new Product(class_1802.field_8288, 1, 64, 64, Category.SPECIAL, "不死图腾"));
        PRODUCTS.add(new Product(class_1802.field_22020, 1, 32, 20, Category.SPECIAL, "下界合金锭"));
        PRODUCTS.add(new Product(class_1802.field_8287, 16, 8, 5, Category.SPECIAL, "附魔之瓶"));
        PRODUCTS.add(new Product(class_1802.field_8448, 4, 5, 3, Category.SPECIAL, "命名牌"));
        PRODUCTS.add(new Product(class_1802.field_8175, 1, 5, 3, Category.SPECIAL, "鞍"));
        PRODUCTS.add(new Product(class_1802.field_8547, 1, 48, 32, Category.SPECIAL, "三叉戟"));

        
        LOGGER.info("超市系统已加载 {} 种商品", PRODUCTS.size());
    }
    
    /**
     * Returns a copy of the list so callers cannot add or remove catalog entries. The Product
     * objects inside are shared, but they have no setters.
     */
    public static List<Product> getAllProducts() {
        return new ArrayList<>(PRODUCTS);
    }
    
    /**
     * Linear scan that keeps catalog order. A category with no entries yields an empty list, and a
     * null category matches nothing.
     */
    public static List<Product> getProductsByCategory(Category category) {
        List<Product> result = new ArrayList<>();
        for (Product product : PRODUCTS) {
            if (product.getCategory() == category) {
                result.add(product);
            }
        }
        return result;
    }
    
    /**
     * Charges the discounted diamond price, then gives one stack of the product. It returns false
     * with a red chat message and changes nothing when the player holds too few diamonds. It
     * returns true after payment and delivery.
     */
    public static boolean buyWithDiamonds(class_3222 player, Product product) {
        int price = calculatePrice(player, product.getDiamondPrice());
        int diamonds = countItem(player, class_1802.field_8477);
        // Checking the total first guarantees that removeItem finds the full price. removeItem
        // takes whatever matching items it sees and cannot undo a partial removal.
        if (diamonds < price) {
            player.method_7353(class_2561.method_43470(String.format("§c钻石不足! 需要 %d 个钻石，您只有 %d 个", price, diamonds)), false);
            return false;
        }
        removeItem(player, class_1802.field_8477, price);
        class_1799 stack = product.createStack();
        // When method_7394 returns false, the same stack is passed to method_7328 instead. The
        // payment has already been taken at this point.
        if (!player.method_31548().method_7394(stack)) {
            player.method_7328(stack, false);
        }
        player.method_7353(class_2561.method_43470(String.format("§a购买成功! 花费 %d 个钻石购买了 %dx %s", 
            price, product.getAmount(), product.getDescription())), false);
        return true;
    }
    
    /**
     * Same flow as buyWithDiamonds, using the emerald item and the emerald price. It is a separate
     * copy, so any change to one purchase path must be repeated in the other.
     */
    public static boolean buyWithEmeralds(class_3222 player, Product product) {
        int price = calculatePrice(player, product.getEmeraldPrice());
        int emeralds = countItem(player, class_1802.field_8687);
        if (emeralds < price) {
            player.method_7353(class_2561.method_43470(String.format("§c绿宝石不足! 需要 %d 个绿宝石，您只有 %d 个", price, emeralds)), false);
            return false;
        }
        removeItem(player, class_1802.field_8687, price);
        class_1799 stack = product.createStack();
        if (!player.method_31548().method_7394(stack)) {
            player.method_7328(stack, false);
        }
        player.method_7353(class_2561.method_43470(String.format("§a购买成功! 花费 %d 个绿宝石购买了 %dx %s", 
            price, product.getAmount(), product.getDescription())), false);
        return true;
    }
    
    /**
     * Takes 5 percent off per VIP level, truncates toward zero, and applies a floor of 1. Example:
     * base 64 at level 2 gives 64 * 0.9 = 57.6, charged as 57. Base 1 at level 2 gives 0.9, which
     * truncates to 0 and is raised to 1.
     */
    private static int calculatePrice(class_3222 player, int basePrice) {
        int vipLevel = vipLevels.getOrDefault(player.method_5667(), 0);
        double discount = 1.0 - (vipLevel * 0.05);
        return Math.max(1, (int) (basePrice * discount));
    }
    
    /**
     * Sums the counts of every slot whose item is the given one. Only the item is compared, so
     * every stack of that item counts, whatever else it carries.
     */
    private static int countItem(class_1657 player, class_1792 item) {
        int count = 0;
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (stack.method_7909() == item) {
                count += stack.method_7947();
            }
        }
        return count;
    }
    
    /**
     * Takes up to amount items from matching slots in slot order and stops once enough is removed.
     * For example, removing 5 from slots holding 3 and 4 takes all 3, then 2, leaving 2. If fewer
     * exist, it removes everything it finds and returns without signalling.
     */
    private static void removeItem(class_1657 player, class_1792 item, int amount) {
        int remaining = amount;
        for (int i = 0; i < player.method_31548().method_5439() && remaining > 0; i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (stack.method_7909() == item) {
                // Caps each slot's share at what is still owed, so a large stack is only reduced,
                // never emptied beyond the price.
                int toRemove = Math.min(remaining, stack.method_7947());
                stack.method_7934(toRemove);
                remaining -= toRemove;
            }
        }
    }
    
    public static void setVipLevel(UUID playerId, int level) {
        // Clamps before storing: 15 is stored as 10, and -3 is stored as 0.
        vipLevels.put(playerId, Math.max(0, Math.min(10, level)));
        LOGGER.info("设置玩家 {} 的VIP等级为 {}", playerId, level);
    }
    
    /**
     * Returns 0 for players who were never given a level.
     */
    public static int getVipLevel(UUID playerId) {
        return vipLevels.getOrDefault(playerId, 0);
    }
    
    /**
     * Builds the whole menu in one StringBuilder and sends it as a single chat message, with §
     * colour codes embedded in the text.
     */
    public static void showMenu(class_3222 player, Category category) {
        List<Product> products = getProductsByCategory(category);
        StringBuilder menu = new StringBuilder();
        menu.append(String.format("§a========== §6%s超市 - %s §a==========\n", 
            "彩虹剑", category.getDisplayName()));
        
        int vipLevel = getVipLevel(player.method_5667());
        // This line is shown only at a positive level. The printed number is the share of the
        // price still paid; for example, level 2 prints (1.0 - 0.1) * 100 = 90.
        if (vipLevel > 0) {
            menu.append(String.format("§eVIP等级: §6%d §7(享受 %d%% 折扣)\n", 
                vipLevel, (int)((1.0 - vipLevel * 0.05) * 100)));
        }
        
        menu.append("§7货币: §b钻石 §7或 §a绿宝石\n\n");
        
        // Numbering restarts at 1 for each category and follows PRODUCTS order, so entry 1 in two
        // different categories refers to two different products.
        int index = 1;
        for (Product product : products) {
            // Uses the same calculatePrice as the buy methods, so the listed prices match what
            // this player is charged at their current level.
            int diamondPrice = calculatePrice(player, product.getDiamondPrice());
            int emeraldPrice = calculatePrice(player, product.getEmeraldPrice());
            
            menu.append(String.format("§e%d. §f%dx %s\n", index++, product.getAmount(), product.getDescription()));
            menu.append(String.format("   §7价格: §b%d钻石 §7或 §a%d绿宝石\n", 
                diamondPrice, emeraldPrice));
        }
        
        // Footer text only; this method never reads the printed numbers back.
        menu.append("\n§7使用 §e/shop buy <编号> diamond §7或 §e/shop buy <编号> emerald §7购买");
        menu.append("\n§a" + "=".repeat(40));
        
        player.method_7353(class_2561.method_43470(menu.toString()), false);
    }
}
