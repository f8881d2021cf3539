/*
 * Keeps an in-memory registry of vending machines keyed by block position, each owned by the
 * player who placed it. Each machine holds per-item stock, price, discount and purchase limit.
 * placeVendingMachine creates and registers a machine, and callers then find it by position, owner
 * or radius and call its methods. A purchase checks the machine, the product and the buyer's
 * diamonds in that order, takes the diamonds, hands over the items and only then updates the
 * counters. toNbt writes a machine's state into a compound, with products keyed by item registry
 * id.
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
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 自动售货机系统
 * 游戏内自动交易功能
 */
public class VendingMachineSystem {
    private static final Logger LOGGER = LoggerFactory.getLogger("RenbeVo/VendingMachine");
    
    // 存储所有售货机
    private static final Map<class_2338, VendingMachine> vendingMachines = new HashMap<>();
    
    // 售货机类
    public static class VendingMachine {
        /**
         * Owner, name and position are set once in the constructor. getPlayerMachines calls
         * ownerId.equals, so ownerId must not be null.
         */
        private UUID ownerId;
        private String ownerName;
        private class_2338 position;
        private Map<class_1792, ProductInfo> products;
        /**
         * totalSales adds up the diamonds actually paid, after discount. totalTransactions counts
         * successful purchase calls, not items.
         */
        private int totalSales;
        private int totalTransactions;
        private String machineName;
        /**
         * While false, purchase refuses before looking at the product.
         */
        private boolean enabled;
        
        public VendingMachine(UUID ownerId, String ownerName, class_2338 position) {
            this.ownerId = ownerId;
            this.ownerName = ownerName;
            this.position = position;
            this.products = new HashMap<>();
            this.totalSales = 0;
            this.totalTransactions = 0;
            this.machineName = ownerName + "的售货机";
            this.enabled = true;
        }
        
        /**
         * Per-item listing state. The enclosing machine reads and writes these fields directly,
         * not only through the methods.
         */
        public static class ProductInfo {
            private class_1792 item;
            private int stock;
            private int price;
            private int sold;
            private int maxPurchase; // 单次最大购买量
            private double discount; // 折扣 0.1-1.0
            
            public ProductInfo(class_1792 item, int stock, int price) {
                this.item = item;
                this.stock = stock;
                this.price = price;
                this.sold = 0;
                this.maxPurchase = 0; // 0表示无限制
                this.discount = 1.0;
            }
            
            /**
             * The multiplied price is cut toward zero: price 10 at discount 0.75 gives 7.5,
             * returned as 7.
             */
            public int getActualPrice() {
                return (int) (price * discount);
            }
            
            /**
             * Only stock and the per-purchase limit are checked. With stock 5 and maxPurchase 3,
             * amount 4 fails on the limit, amount 6 fails on stock, and amount 3 passes.
             */
            public boolean canPurchase(int amount) {
                if (stock < amount) return false;
                if (maxPurchase > 0 && amount > maxPurchase) return false;
                return true;
            }
            
            /**
             * Does no checks of its own. The machine's purchase calls canPurchase first, which
             * keeps stock from going below the amount bought on that path.
             */
            public void purchase(int amount) {
                stock -= amount;
                sold += amount;
            }
            
            public void restock(int amount) {
                stock += amount;
            }
        }
        
        // 添加商品
        public void addProduct(class_1792 item, int stock, int price) {
            // Adding an item that is already listed replaces its entry, so sold resets to 0,
            // discount to 1.0 and the limit to none.
            products.put(item, new ProductInfo(item, stock, price));
            LOGGER.info("售货机 {} 添加商品: {}, 库存: {}, 价格: {}", 
                machineName, item.toString(), stock, price);
        }
        
        // 设置商品折扣
        public void setDiscount(class_1792 item, double discount) {
            ProductInfo info = products.get(item);
            if (info != null) {
                // Out-of-range values are clamped: 0.05 becomes 0.1 and 1.5 becomes 1.0. An item
                // that isn't listed is ignored without a signal.
                info.discount = Math.max(0.1, Math.min(1.0, discount));
            }
        }
        
        // 设置单次最大购买量
        public void setMaxPurchase(class_1792 item, int max) {
            ProductInfo info = products.get(item);
            if (info != null) {
                // Stored as given. Both 0 and negative values mean no limit, because canPurchase
                // applies it only when it is above 0.
                info.maxPurchase = max;
            }
        }
        
        // 购买商品
        public boolean purchase(class_3222 buyer, class_1792 item, int amount) {
            // Every check below returns false before any diamonds, items or counters change, so a
            // refused purchase leaves buyer and stock as they were.
            if (!enabled) {
                buyer.method_7353(class_2561.method_43470("§c该售货机已停用"), false);
                return false;
            }
            
            ProductInfo info = products.get(item);
            if (info == null) {
                buyer.method_7353(class_2561.method_43470("§c该商品不存在"), false);
                return false;
            }
            
            if (!info.canPurchase(amount)) {
                buyer.method_7353(class_2561.method_43470(String.format(
                    "§c无法购买！库存: %d, 单次限购: %s", 
                    info.stock,
                    info.maxPurchase > 0 ? info.maxPurchase + "个" : "无限制"
                )), false);
                return false;
            }
            
            // The truncated unit price is multiplied by amount, not the other way round: price 10,
            // discount 0.75 and amount 4 give 7 * 4 = 28.
            int totalPrice = info.getActualPrice() * amount;
            
            // 检查玩家是否有足够的钻石
            int diamonds = countDiamonds(buyer);
            if (diamonds < totalPrice) {
                buyer.method_7353(class_2561.method_43470(String.format(
                    "§c钻石不足！需要: %d, 拥有: %d", 
                    totalPrice, diamonds
                )), false);
                return false;
            }
            
            // 扣除钻石
            removeDiamonds(buyer, totalPrice);
            
            // 给予物品
            class_1799 stack = new class_1799(item, amount);
            // The diamonds are already gone at this point, so when method_7394 reports false the
            // stack goes to method_7328 rather than being lost.
            if (!buyer.method_31548().method_7394(stack)) {
                // 背包满了，掉在地上
                buyer.method_7328(stack, false);
            }
            
            // 更新统计
            info.purchase(amount);
            // Counters move only after payment and delivery. In the example above, totalSales
            // grows by 28 and totalTransactions by 1.
            totalSales += totalPrice;
            totalTransactions++;
            
            buyer.method_7353(class_2561.method_43470(String.format(
                "§a购买成功！花费 %d 钻石购买了 %dx %s", 
                totalPrice, amount, item.toString()
            )), false);
            
            return true;
        }
        
        // 补货
        public boolean restock(class_1792 item, int amount) {
            // Returns false for an item that was never added, so restocking cannot create a
            // listing; addProduct does that.
            ProductInfo info = products.get(item);
            if (info == null) return false;
            
            // Stock has no upper bound here.
            info.restock(amount);
            LOGGER.info("售货机 {} 补货: {}, 数量: {}", machineName, item.toString(), amount);
            return true;
        }
        
        // 获取统计信息
        public String getStatistics() {
            // Builds one multi-line string using § color codes, with a header block followed by
            // one line per product in HashMap iteration order.
            StringBuilder sb = new StringBuilder();
            sb.append(String.format("§a========== %s ==========\n", machineName));
            sb.append(String.format("§e所有者: §f%s\n", ownerName));
            sb.append(String.format("§e位置: §f%s\n", position.method_23854()));
            sb.append(String.format("§e总销售额: §6%d钻石\n", totalSales));
            sb.append(String.format("§e总交易次数: §6%d次\n", totalTransactions));
            sb.append(String.format("§e状态: %s\n", enabled ? "§a营业中" : "§c已停用"));
            sb.append("\n§e商品列表:\n");
            
            for (ProductInfo info : products.values()) {
                // The discount is shown as a tenths value rounded by %.0f, so 0.75 becomes 7.5 and
                // prints as 8. Nothing is shown at 1.0.
                String discount = info.discount < 1.0 ? 
                    String.format(" §c(%.0f折)", info.discount * 10) : "";
                String limit = info.maxPurchase > 0 ? 
                    String.format(" §7[限购%d]", info.maxPurchase) : "";
                    
                // The price printed is the truncated actual price, not the stored base price.
                sb.append(String.format("  §f%s: §b%d钻石%s §7(库存:%d 已售:%d)%s\n",
                    info.item.toString(),
                    info.getActualPrice(),
                    discount,
                    info.stock,
                    info.sold,
                    limit
                ));
            }
            sb.append("§a" + "=".repeat(40));
            return sb.toString();
        }
        
        // 计算钻石数量
        private int countDiamonds(class_1657 player) {
            // Walks every slot up to method_5439 and sums method_7947 over stacks whose item's
            // toString equals "diamond".
            int count = 0;
            for (int i = 0; i < player.method_31548().method_5439(); i++) {
                class_1799 stack = player.method_31548().method_5438(i);
                if (stack.method_7909().toString().equals("diamond")) {
                    count += stack.method_7947();
                }
            }
            return count;
        }
        
        // 移除钻石
        private void removeDiamonds(class_1657 player, int amount) {
            // Takes from slots in index order and stops once remaining reaches 0. It returns
            // nothing, so the caller must confirm the count first, as purchase does.
            int remaining = amount;
            for (int i = 0; i < player.method_31548().method_5439() && remaining > 0; i++) {
                class_1799 stack = player.method_31548().method_5438(i);
                if (stack.method_7909().toString().equals("diamond")) {
                    // With 10 needed and slots holding 4 and then 64, the first slot gives 4 and
                    // the second gives 6.
                    int toRemove = Math.min(remaining, stack.method_7947());
                    stack.method_7934(toRemove);
                    remaining -= toRemove;
                }
            }
        }
        
        // 序列化
        public class_2487 toNbt() {
            // The position is stored as the single long from method_10063, and the UUID through
            // method_25927.
            class_2487 nbt = new class_2487();
            nbt.method_25927("OwnerId", ownerId);
            nbt.method_10582("OwnerName", ownerName);
            nbt.method_10544("Position", position.method_10063());
            nbt.method_10569("TotalSales", totalSales);
            nbt.method_10569("TotalTransactions", totalTransactions);
            nbt.method_10582("MachineName", machineName);
            nbt.method_10556("Enabled", enabled);
            // 商品：以物品ID为键
            class_2487 productsNbt = new class_2487();
            // Each product becomes a sub-compound whose key is the item's registry id from
            // class_7923.field_41178. The item itself is not stored inside. Keys cannot clash
            // because the products map holds one entry per item.
            for (ProductInfo info : products.values()) {
                class_2487 productNbt = new class_2487();
                productNbt.method_10569("Stock", info.stock);
                productNbt.method_10569("Price", info.price);
                productNbt.method_10569("Sold", info.sold);
                productNbt.method_10569("MaxPurchase", info.maxPurchase);
                productNbt.method_10549("Discount", info.discount);
                productsNbt.method_10566(class_7923.field_41178.method_10221(info.item).toString(), productNbt);
            }
            nbt.method_10566("Products", productsNbt);
            return nbt;
        }
    }
    
    // 放置售货机
    public static boolean placeVendingMachine(class_3222 player, class_2338 pos) {
        // Only one machine per position is allowed. A lookup matches a position through the
        // HashMap, by class_2338's equals and hashCode.
        if (vendingMachines.containsKey(pos)) {
            player.method_7353(class_2561.method_43470("§c该位置已有售货机"), false);
            return false;
        }
        
        // The placer becomes the owner, and their current name also forms the default machine
        // name.
        VendingMachine machine = new VendingMachine(player.method_5667(), player.method_5477().getString(), pos);
        vendingMachines.put(pos, machine);
        
        player.method_7353(class_2561.method_43470("§a售货机放置成功！"), false);
        LOGGER.info("玩家 {} 在 {} 放置了售货机", player.method_5477().getString(), pos);
        return true;
    }
    
    // 移除售货机
    public static boolean removeVendingMachine(class_2338 pos) {
        // No owner check is made. Returns false when no machine is registered at pos.
        VendingMachine machine = vendingMachines.remove(pos);
        if (machine != null) {
            LOGGER.info("移除售货机: {}", machine.machineName);
            return true;
        }
        return false;
    }
    
    // 获取售货机
    public static VendingMachine getVendingMachine(class_2338 pos) {
        return vendingMachines.get(pos);
    }
    
    // 获取玩家的所有售货机
    public static List<VendingMachine> getPlayerMachines(UUID playerId) {
        // Scans every registered machine. Returns a new list, empty when the player owns none.
        List<VendingMachine> machines = new ArrayList<>();
        for (VendingMachine machine : vendingMachines.values()) {
            if (machine.ownerId.equals(playerId)) {
                machines.add(machine);
            }
        }
        return machines;
    }
    
    // 获取附近的售货机
    public static List<VendingMachine> getNearbyMachines(class_2338 center, int radius) {
        List<VendingMachine> nearby = new ArrayList<>();
        for (VendingMachine machine : vendingMachines.values()) {
            // method_19771 with center and radius decides which machines are included.
            if (machine.position.method_19771(center, radius)) {
                nearby.add(machine);
            }
        }
        return nearby;
    }
}
