/*
 * Runs the server-side rules of a trading-post block. Items are turned into a coin balance through
 * a fixed rate table, and coins buy entries from a fixed shop list chosen by index. A per-block
 * tick counter starts a timed flash sale on a random entry that is not god gear. buyItem gives the
 * sale price only when the caller flags the purchase as a flash sale and the index matches.
 * Balances live in CoinItem, while this entity keeps the sale timer, index and price and saves
 * them under the same four NBT keys it reads back.
 */
package com.renbevo.block;

import com.renbevo.ModBlockEntities;
import com.renbevo.item.CoinItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1738;
import net.minecraft.class_1753;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1810;
import net.minecraft.class_1829;
import net.minecraft.class_1893;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3908;
import net.minecraft.class_7923;

/**
 * 交易所方块实体 - 核心服务端逻辑
 *
 * 功能：
 * - 矿石兑换金币
 * - 限时秒杀（定时触发）
 * - 神装商店
 */
public class TradingPostBlockEntity extends class_2586 implements class_3908 {

    // ========== 矿石兑换率（矿石兑换金币） ==========
    public static final Map<String, Long> ORE_EXCHANGE_RATES = new LinkedHashMap<>();

    static {
        // 基础矿石
        ORE_EXCHANGE_RATES.put("minecraft:coal", 10L);
        // Keys are full registry ids, matched against the string form of an item's id in
        // exchangeOreForCoins, so an entry without the "minecraft:" prefix would never match.
        ORE_EXCHANGE_RATES.put("minecraft:coal_ore", 8L);
        ORE_EXCHANGE_RATES.put("minecraft:deepslate_coal_ore", 9L);

        // 铁矿石
        ORE_EXCHANGE_RATES.put("minecraft:iron_ingot", 50L);
        ORE_EXCHANGE_RATES.put("minecraft:iron_ore", 40L);
        ORE_EXCHANGE_RATES.put("minecraft:deepslate_iron_ore", 45L);

        // 铜矿石
        ORE_EXCHANGE_RATES.put("minecraft:copper_ingot", 25L);
        ORE_EXCHANGE_RATES.put("minecraft:copper_ore", 20L);

        // 金矿石
        ORE_EXCHANGE_RATES.put("minecraft:gold_ingot", 150L);
        ORE_EXCHANGE_RATES.put("minecraft:gold_ore", 120L);
        ORE_EXCHANGE_RATES.put("minecraft:deepslate_gold_ore", 130L);
        ORE_EXCHANGE_RATES.put("minecraft:nether_gold_ore", 110L);

        // 红石
        ORE_EXCHANGE_RATES.put("minecraft:redstone", 15L);
        ORE_EXCHANGE_RATES.put("minecraft:redstone_ore", 12L);

        // 青金石
        ORE_EXCHANGE_RATES.put("minecraft:lapis_lazuli", 20L);
        ORE_EXCHANGE_RATES.put("minecraft:lapis_ore", 18L);

        // 钻石/绿宝石
        ORE_EXCHANGE_RATES.put("minecraft:diamond", 500L);
        ORE_EXCHANGE_RATES.put("minecraft:diamond_ore", 400L);
        ORE_EXCHANGE_RATES.put("minecraft:deepslate_diamond_ore", 450L);
        ORE_EXCHANGE_RATES.put("minecraft:emerald", 600L);
        ORE_EXCHANGE_RATES.put("minecraft:emerald_ore", 480L);

        // 石英/紫水晶
        ORE_EXCHANGE_RATES.put("minecraft:quartz", 30L);
        ORE_EXCHANGE_RATES.put("minecraft:nether_quartz_ore", 25L);
        ORE_EXCHANGE_RATES.put("minecraft:amethyst_shard", 80L);

        // 远古废铁
        ORE_EXCHANGE_RATES.put("minecraft:ancient_debris", 5000L);
        // Rates are coins per single item, so a 64-stack of ancient_debris credits 64 × 5000 =
        // 320000.
        ORE_EXCHANGE_RATES.put("minecraft:netherite_scrap", 3000L);
        ORE_EXCHANGE_RATES.put("minecraft:netherite_ingot", 8000L);
    }

    // ========== 商店商品列表 ==========
    public record ShopItem(String itemId, String name, long basePrice, int count, boolean isGodGear, int enchantLevel) {}

    /**
     * Purchases and flash sales refer to entries by list position, and FlashSaleIndex is saved as
     * that position. Inserting or reordering entries therefore changes which item a saved sale
     * points at.
     */
    public static final List<ShopItem> SHOP_ITEMS = new ArrayList<>();

    static {
        SHOP_ITEMS.add(new ShopItem("minecraft:iron_pickaxe", "§f铁镐", 200L, 1, false, 0));
        SHOP_ITEMS.add(new ShopItem("minecraft:diamond_pickaxe", "§b钻石镐", 2000L, 1, false, 0));
        SHOP_ITEMS.add(new ShopItem("minecraft:netherite_pickaxe", "§5下界合金镐", 8000L, 1, false, 0));
        SHOP_ITEMS.add(new ShopItem("minecraft:iron_sword", "§f铁剑", 150L, 1, false, 0));
        SHOP_ITEMS.add(new ShopItem("minecraft:diamond_sword", "§b钻石剑", 1500L, 1, false, 0));
        SHOP_ITEMS.add(new ShopItem("minecraft:netherite_sword", "§5下界合金剑", 6000L, 1, false, 0));
        SHOP_ITEMS.add(new ShopItem("minecraft:iron_chestplate", "§f铁胸甲", 500L, 1, false, 0));
        SHOP_ITEMS.add(new ShopItem("minecraft:diamond_chestplate", "§b钻石胸甲", 3000L, 1, false, 0));
        SHOP_ITEMS.add(new ShopItem("minecraft:netherite_chestplate", "§5下界合金胸甲", 10000L, 1, false, 0));
        SHOP_ITEMS.add(new ShopItem("minecraft:diamond", "§b钻石 x1", 500L, 1, false, 0));
        SHOP_ITEMS.add(new ShopItem("minecraft:diamond", "§b钻石 x10", 4500L, 10, false, 0));
        SHOP_ITEMS.add(new ShopItem("minecraft:netherite_ingot", "§5下界合金锭", 8000L, 1, false, 0));
        SHOP_ITEMS.add(new ShopItem("minecraft:emerald", "§a绿宝石 x10", 5000L, 10, false, 0));
        SHOP_ITEMS.add(new ShopItem("minecraft:ancient_debris", "§4远古残骸", 4000L, 1, false, 0));
        // God-gear entries are never picked for flash sales, and buyItem enchants them at purchase
        // time with enchantLevel.
        SHOP_ITEMS.add(new ShopItem("minecraft:netherite_sword", "§4§l神装:下界合金剑(255级锋利)", 999999L, 1, true, 255));
        SHOP_ITEMS.add(new ShopItem("minecraft:netherite_pickaxe", "§4§l神装:下界合金镐(255级效率)", 999999L, 1, true, 255));
        SHOP_ITEMS.add(new ShopItem("minecraft:netherite_chestplate", "§4§l神装:下界合金胸甲(255级保护)", 999999L, 1, true, 255));
        SHOP_ITEMS.add(new ShopItem("minecraft:elytra", "§4§l神装:鞘翅(255级耐久)", 500000L, 1, true, 255));
        SHOP_ITEMS.add(new ShopItem("minecraft:bow", "§4§l神装:弓(255级力量)", 500000L, 1, true, 255));
    }

    // ========== 限时秒杀系统 ==========
    private int tickCounter = 0;
    /**
     * -1 means no sale; otherwise it is the SHOP_ITEMS position picked by triggerFlashSale.
     */
    private int flashSaleIndex = -1;
    private long flashSalePrice = 0;
    /**
     * Remaining ticks of the current sale. When serverTick counts it down to zero, it also clears
     * the index and price.
     */
    private int flashSaleDuration = 0;

    public static final int FLASH_SALE_INTERVAL = 12000; // 10分钟触发一次
    public static final int FLASH_SALE_DURATION = 1200;   // 秒杀持续1分钟
    private final Random rng = new Random();

    public TradingPostBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.TRADING_POST, pos, state);
    }

    // ========== 服务端每tick调用 ==========

    public void serverTick(class_3218 world) {
        // The counter keeps running during a sale. Because 12000 exceeds 1200, a sale ends 10800
        // ticks before the next one is triggered.
        tickCounter++;

        // 秒杀持续时间递减
        if (flashSaleDuration > 0) {
            // The countdown runs before the interval check, so a sale started in this tick is not
            // shortened in the same tick.
            flashSaleDuration--;
            if (flashSaleDuration == 0) {
                flashSaleIndex = -1;
                flashSalePrice = 0;
                broadcastMessage(world, "§a§l[ 交易台 ] §r秒杀活动已结束，下次见！");
            }
        }

        // 定时触发秒杀
        if (tickCounter >= FLASH_SALE_INTERVAL) {
            // The reset comes before triggering, so sales start exactly one interval apart.
            // Triggering overwrites any sale still running.
            tickCounter = 0;
            triggerFlashSale(world);
        }
    }

    private void triggerFlashSale(class_3218 world) {
        // 随机选一个非神装商品
        List<Integer> normalItems = new ArrayList<>();
        for (int i = 0; i < SHOP_ITEMS.size(); i++) {
            if (!SHOP_ITEMS.get(i).isGodGear) {
                normalItems.add(i);
            }
        }
        // The list is empty only if every entry is god gear; then no sale starts and the old state
        // stays as it was.
        if (normalItems.isEmpty()) return;

        flashSaleIndex = normalItems.get(rng.nextInt(normalItems.size()));
        ShopItem item = SHOP_ITEMS.get(flashSaleIndex);
        // 随机折扣：10%-70%的优惠
        double discountRate = 0.1 + rng.nextDouble() * 0.6;
        // discountRate lies in [0.1, 0.7). For example, basePrice 2000 with rate 0.35 gives
        // (long)(2000 × 0.65) = 1300. The cast truncates, and Math.max keeps the price at 1 or
        // more.
        flashSalePrice = Math.max(1L, (long)(item.basePrice * (1.0 - discountRate)));
        flashSaleDuration = FLASH_SALE_DURATION;

        // Truncation can show one less than the true discount; for example, a rate of 0.359 is
        // announced as 35%.
        int discountPct = (int)(discountRate * 100);
        broadcastMessage(world, String.format(
                "§c§l⚡ 秒杀开始！§r §e%s §7原价§c%s §7→ §a%s §7(%d%%折扣) §7| 持续1分钟！",
                item.name, CoinItem.formatMoney(item.basePrice),
                CoinItem.formatMoney(flashSalePrice), discountPct));
    }

    private void broadcastMessage(class_3218 world, String msg) {
        world.method_18456().forEach(player -> {
            // Only players whose method_5649 value to the block position is at most 32 × 32 = 1024
            // receive the message.
            if (player.method_5649(this.method_11016().method_10263(), this.method_11016().method_10264(), this.method_11016().method_10260()) <= 32 * 32) {
                player.method_7353(class_2561.method_43470(msg), false);
            }
        });
    }

    // ========== 矿石兑换 ==========

    public static long exchangeOreForCoins(class_1657 player, class_1799 stack) {
        // Unlisted ids and zero rates return 0 and credit nothing.
        String itemId = class_7923.field_41178.method_10221(stack.method_7909()).toString();
        Long rate = ORE_EXCHANGE_RATES.get(itemId);
        if (rate == null || rate == 0) return 0;

        // The credit is rate × stack count, e.g. 10 iron_ingot × 50 = 500. The stack itself is not
        // changed here.
        long earned = rate * stack.method_7947();
        CoinItem.addBalance(player, earned);
        return earned;
    }

    // ========== 商店购买 ==========

    public enum BuyResult { SUCCESS, NOT_ENOUGH_MONEY, INVALID_INDEX }

    public BuyResult buyItem(class_1657 player, int shopIndex, boolean isFlashSale) {
        // The range check comes first, so no money is taken for a bad index.
        if (shopIndex < 0 || shopIndex >= SHOP_ITEMS.size()) {
            return BuyResult.INVALID_INDEX;
        }
        ShopItem shopItem = SHOP_ITEMS.get(shopIndex);
        long price = shopItem.basePrice;

        // If the index does not match the live sale, the base price is charged even when
        // isFlashSale is true. After a sale expires, flashSaleIndex is -1, so nothing matches.
        if (isFlashSale && flashSaleIndex == shopIndex) {
            price = flashSalePrice;
        }

        // Money is taken before the stack is built; when removeBalance returns false, nothing is
        // given.
        if (!CoinItem.removeBalance(player, price)) {
            return BuyResult.NOT_ENOUGH_MONEY;
        }

        try {
            // Any exception from here on refunds the same price and reports INVALID_INDEX, so the
            // payment is returned if the stack cannot be built or given.
            class_1792 item = class_7923.field_41178.method_10223(new class_2960(shopItem.itemId));
            class_1799 bought = new class_1799(item, shopItem.count);

            // 神装附魔
            if (shopItem.isGodGear && shopItem.enchantLevel > 0) {
                applyGodEnchantments(bought, shopItem.enchantLevel);
            }

            player.method_7270(bought);
            return BuyResult.SUCCESS;
        } catch (Exception e) {
            // 失败退款
            CoinItem.addBalance(player, price);
            return BuyResult.INVALID_INDEX;
        }
    }

    private void applyGodEnchantments(class_1799 stack, int level) {
        // The enchantment set depends on the item's class: class_1829, class_1810, class_1738 and
        // class_1753 each have their own list, and anything else gets only field_9119. Every
        // branch includes field_9119.
        class_1792 item = stack.method_7909();
        if (item instanceof class_1829) {
            stack.method_7978(class_1893.field_9118, level);
            stack.method_7978(class_1893.field_9110, level);
            stack.method_7978(class_1893.field_9124, level);
            stack.method_7978(class_1893.field_9119, level);
        } else if (item instanceof class_1810) {
            stack.method_7978(class_1893.field_9131, level);
            stack.method_7978(class_1893.field_9130, level);
            stack.method_7978(class_1893.field_9119, level);
        } else if (item instanceof class_1738) {
            stack.method_7978(class_1893.field_9111, level);
            stack.method_7978(class_1893.field_9119, level);
            // This entry, and field_9125 in the class_1753 branch, use level 1 instead of the
            // passed level.
            stack.method_7978(class_1893.field_9101, 1);
        } else if (item instanceof class_1753) {
            stack.method_7978(class_1893.field_9103, level);
            stack.method_7978(class_1893.field_9125, 1);
            stack.method_7978(class_1893.field_9119, level);
        } else {
            stack.method_7978(class_1893.field_9119, level);
        }
    }

    // ========== 秒杀查询 ==========

    public boolean hasFlashSale() {
        // Both fields are checked, so loaded state with a leftover index but zero duration is not
        // treated as a sale.
        return flashSaleIndex >= 0 && flashSaleDuration > 0;
    }

    public int getFlashSaleIndex() { return flashSaleIndex; }
    public long getFlashSalePrice() { return flashSalePrice; }
    public int getFlashSaleDuration() { return flashSaleDuration; }
    public int getTickCounter() { return tickCounter; }
    /**
     * Gives the ticks until the next trigger; a counter of 3000 gives 9000.
     */
    public int getNextSaleIn() { return FLASH_SALE_INTERVAL - tickCounter; }

    // ========== NBT 保存/加载 ==========

    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        // Reads the keys that method_11007 writes, so renaming a key in only one of the two
        // methods loses that value on reload.
        tickCounter = nbt.method_10550("TickCounter");
        flashSaleIndex = nbt.method_10550("FlashSaleIndex");
        flashSalePrice = nbt.method_10537("FlashSalePrice");
        flashSaleDuration = nbt.method_10550("FlashSaleDuration");
    }

    @Override
    protected void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        // Saving the counter and the sale state lets both continue after a reload instead of
        // restarting.
        nbt.method_10569("TickCounter", tickCounter);
        nbt.method_10569("FlashSaleIndex", flashSaleIndex);
        nbt.method_10544("FlashSalePrice", flashSalePrice);
        nbt.method_10569("FlashSaleDuration", flashSaleDuration);
    }

    // ========== 界面工厂 ==========

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43470("§6§l交易台");
    }

    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return null;
    }
}
