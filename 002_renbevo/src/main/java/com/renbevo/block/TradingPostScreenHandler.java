/*
 * Builds and drives a 54-slot chest-style shop menu bound to a TradingPostBlockEntity. The server
 * constructor fills a fresh inventory with display stacks: a row-0 info bar (balance, flash-sale
 * status, help), non-god-gear SHOP_ITEMS in slots 9-26, an exchange slot at 27, god gear in 28-35
 * and filler in 36-53. Clicks on the shop and god slots are mapped back to SHOP_ITEMS indices by
 * resolveShopIndex, which must follow the same ordering buildDisplay uses, and are passed to the
 * block entity's buyItem. After a purchase or exchange, refreshBalance rewrites slot 0 and syncs
 * it, while the client-side constructor leaves tradingPost null so every click falls through to
 * the default handling.
 */
package com.renbevo.block;

import com.renbevo.item.CoinItem;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1707;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1935;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_7923;

/**
 * 交易所 Screen Handler
 *
 * 槽位分配（6行 = 54格）：
 *   行0 (0-8)  : 信息栏
 *   行1-2 (9-26): 普通商品（18格）
 *   行3 (27)   : 矿石兑换口
 *   行4 (28-35): 武神装备（8格）
 *   行5 (36-53): 预留扩展
 */
public class TradingPostScreenHandler extends class_1707 {

    // ── 商品栏范围 ─────────────────────────────────────────
    private static final int SHOP_START   = 9;   // 普通商品起始槽（行1）
    private static final int SHOP_END     = 26;  // 普通商品结束槽（行2末）
    private static final int GOD_START    = 28;  // 神级装备起始槽（行4）
    private static final int GOD_END      = 35;  // 神级装备结束槽
    private static final int EXCHANGE_SLOT = 27; // 矿石兑换特殊槽（行3左端）

    /**
     * Null only when built by the client constructor; method_7593 and refreshBalance test it
     * before any shop logic.
     */
    private final TradingPostBlockEntity tradingPost;
    private final class_1657 player;
    /**
     * Same object as the container handed to super, so writes here are what the menu shows and
     * syncs.
     */
    private final class_1277 shopInventory;

    // ── 构造：绑定交易所方块实体 ───────────────────────────
    public TradingPostScreenHandler(int syncId, class_1661 playerInventory,
                                     TradingPostBlockEntity tradingPost) {
        // The trailing 6 gives six rows to match the 54-slot inventory, so player slots begin at
        // index 54, as method_7601 assumes.
        super(class_3917.field_17327, syncId, playerInventory, new class_1277(54), 6);
        this.tradingPost    = tradingPost;
        this.player         = playerInventory.field_7546;
        // Reads back the inventory just given to super; the cast holds because a class_1277 was
        // passed in.
        this.shopInventory  = (class_1277) this.method_7629();
        // Must run after the fields are set, since buildDisplay reads tradingPost and player.
        buildDisplay();
    }

    // ── 客户端伪构造 ─────────────────────────────────────────
    public TradingPostScreenHandler(int syncId, class_1661 playerInventory,
                                     class_1277 inventory) {
        // Contents arrive from the server sync, so no display is built here and tradingPost stays
        // null.
        super(class_3917.field_17327, syncId, playerInventory, inventory, 6);
        this.tradingPost   = null;
        this.player        = playerInventory.field_7546;
        this.shopInventory = inventory;
    }

    private void buildDisplay() {
        // Starts from an empty inventory; the row-5 filler step later relies on slots 36-53 being
        // empty.
        shopInventory.method_5448();

        // ── 行0：信息栏背景填充 ───────────────────────────
        for (int i = 0; i < 9; i++) {
            // All nine info slots get blank-named stacks first; slots 0-2 are overwritten just
            // below, leaving 3-8 as filler.
            class_1799 glass = new class_1799(class_1802.field_8871);
            glass.method_7977(class_2561.method_43470(" "));
            shopInventory.method_5447(i, glass);
        }

        // ── 行0: 用户余额显示 ────────────────────────────
        long balance = tradingPost != null ? CoinItem.getBalance(player) : 0L;
        // The balance falls back to 0 when no post is bound, though buildDisplay is only called
        // from the server constructor.
        class_1799 balanceDisplay = new class_1799(class_1802.field_8695);
        balanceDisplay.method_7977(class_2561.method_43470(
                "§6余额: §e" + CoinItem.formatMoney(balance)));
        shopInventory.method_5447(0, balanceDisplay);

        // ── 行0: 秒杀物品显示 ────────────────────────────
        if (tradingPost != null && tradingPost.hasFlashSale()) {
            // getFlashSaleIndex is an index into SHOP_ITEMS, the same index space that purchases
            // use.
            TradingPostBlockEntity.ShopItem flash =
                    TradingPostBlockEntity.SHOP_ITEMS.get(tradingPost.getFlashSaleIndex());
            class_1799 flashDisplay = new class_1799(class_1802.field_8137);
            // Durations are tick counts divided by 20 to show seconds, e.g. 1200 ticks shows as
            // 60s.
            flashDisplay.method_7977(class_2561.method_43470(
                    String.format("§c§l⚡ 秒杀: %s §7→ §a%s §7(剩余%ds)",
                            flash.name(),
                            CoinItem.formatMoney(tradingPost.getFlashSalePrice()),
                            tradingPost.getFlashSaleDuration() / 20)));
            shopInventory.method_5447(1, flashDisplay);
        } else {
            class_1799 nextFlash = new class_1799(class_1802.field_8557);
            // Falls back to 600 seconds when no post is bound.
            int nextIn = tradingPost != null ? tradingPost.getNextSaleIn() / 20 : 600;
            nextFlash.method_7977(class_2561.method_43470("§7下次秒杀: §e" + nextIn + " 秒后"));
            shopInventory.method_5447(1, nextFlash);
        }

        // ── 行0：帮助指南 ────────────────────────────────
        class_1799 hint = new class_1799(class_1802.field_8529);
        hint.method_7977(class_2561.method_43470("§a使用说明"));
        shopInventory.method_5447(2, hint);

        // ── 行1-2：普通商品 ──────────────────────────────
        List<TradingPostBlockEntity.ShopItem> items = TradingPostBlockEntity.SHOP_ITEMS;
        int normalIdx = 0;
        // The loop stops at slot 26 or at the end of the list, so at most 18 normal items are
        // shown and later ones get no slot.
        for (int slot = SHOP_START; slot <= SHOP_END && normalIdx < items.size(); slot++) {
            TradingPostBlockEntity.ShopItem si = items.get(normalIdx);
            // God gear is skipped without using up a slot: slot-- cancels the loop's slot++, so
            // items [A, G, B] put A in 9 and B in 10.
            if (si.isGodGear()) {
                normalIdx++;
                slot--;
                continue; // 跳过，留给神级装备区
            }
            // The flash check compares against normalIdx, which is the SHOP_ITEMS index and not
            // the slot number.
            shopInventory.method_5447(slot, makeShopDisplayItem(si,
                    tradingPost != null && tradingPost.hasFlashSale()
                            && tradingPost.getFlashSaleIndex() == normalIdx,
                    tradingPost != null ? tradingPost.getFlashSalePrice() : 0L));
            normalIdx++;
        }

        // ── 行3：矿石兑换特殊槽 ──────────────────────────
        class_1799 exchangeHint = new class_1799(class_1802.field_8239);
        exchangeHint.method_7977(class_2561.method_43470(
                "§e← 放入矿石/方块 §7点击此槽兑换货币\n§7支持: 铁/金/钻石/绿宝石/远古残骸 等"));
        shopInventory.method_5447(EXCHANGE_SLOT, exchangeHint);

        // ── 行4：武神装备 ────────────────────────────────
        int godIdx = GOD_START;
        // God gear fills 28-35 in list order; a ninth or later god item is dropped by the break.
        for (TradingPostBlockEntity.ShopItem si : items) {
            if (!si.isGodGear()) continue;
            if (godIdx > GOD_END) break;
            shopInventory.method_5447(godIdx, makeShopDisplayItem(si, false, 0L));
            godIdx++;
        }

        // ── 行5：预留（填充）────────────────────────────
        for (int i = 36; i < 54; i++) {
            // Every slot here is still empty after the clear above, so all 18 get filler.
            if (shopInventory.method_5438(i).method_7960()) {
                class_1799 filler = new class_1799(class_1802.field_8196);
                filler.method_7977(class_2561.method_43470(" "));
                shopInventory.method_5447(i, filler);
            }
        }
    }

    private class_1799 makeShopDisplayItem(TradingPostBlockEntity.ShopItem si,
                                           boolean isFlashSale, long flashPrice) {
        // Any exception during the registry lookup or naming yields the placeholder stack below
        // instead of aborting buildDisplay.
        try {
            class_1799 stack = new class_1799(
                    (class_1935) class_7923.field_41178.method_10223(new class_2960(si.itemId())),
                    si.count()
            );
            // In the flash case the name shows the base price struck through followed by the flash
            // price; otherwise only basePrice is shown.
            long displayPrice = isFlashSale ? flashPrice : si.basePrice();
            String priceText = isFlashSale
                    ? String.format("§c§m%s§r → §a§l%s §c§l⚡秒杀!",
                            CoinItem.formatMoney(si.basePrice()),
                            CoinItem.formatMoney(flashPrice))
                    : "§6" + CoinItem.formatMoney(displayPrice);
            stack.method_7977(class_2561.method_43470(si.name() + " §7- " + priceText));
            return stack;
        } catch (Exception e) {
            class_1799 err = new class_1799(class_1802.field_8077);
            err.method_7977(class_2561.method_43470("§c[无效商品]"));
            return err;
        }
    }

    // ── 点击处理 ─────────────────────────────────────────────
    @Override
    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
        // On the client, or with no bound post, clicks get the default handling, so all shop logic
        // runs server side only.
        if (tradingPost == null || player.method_37908().field_9236) {
            super.method_7593(slotIndex, button, actionType, player);
            return;
        }

        // ── 商品槽位点击（购买） ────────────────────────────
        if ((slotIndex >= SHOP_START && slotIndex <= SHOP_END) ||
            (slotIndex >= GOD_START  && slotIndex <= GOD_END)) {

            // Returning without calling super means the display stack never moves, whether or not
            // a purchase happens; -1 (a slot past the end of the list) does nothing.
            int shopIndex = resolveShopIndex(slotIndex);
            if (shopIndex >= 0) {
                processPurchase(player, shopIndex);
            }
            return; // 不允许任何侧拿走商品
        }

        // ── 矿石兑换口（点击主手物品进行兑换）────────────────
        if (slotIndex == EXCHANGE_SLOT) {
            // The exchange uses the stack in the player's main hand, not anything placed into slot
            // 27.
            class_1799 held = player.method_5998(class_1268.field_5808);
            if (!held.method_7960()) {
                long earned = TradingPostBlockEntity.exchangeOreForCoins(player, held);
                if (earned > 0) {
                    // The message reads the held name and count before the count is zeroed below,
                    // so this order matters.
                    player.method_7353(class_2561.method_43470(
                            String.format("§a✓ 兑换 §e%s x%d §a→ §6+%s §a| 余额: §e%s",
                                    held.method_7964().getString(),
                                    held.method_7947(),
                                    CoinItem.formatMoney(earned),
                                    CoinItem.formatMoney(CoinItem.getBalance(player)))), false);
                    // Creative-mode players keep the stack; for everyone else the whole stack is
                    // set to zero at once.
                    if (!player.method_31549().field_7477) {
                        held.method_7939(0);
                    }
                } else {
                    player.method_7353(class_2561.method_43470(
                            "§c该物品无法兑换货币。§7(支持矿石、矿物锭、远古残骸等)"), false);
                }
                // Runs after both a successful and a failed exchange.
                refreshBalance();
            }
            return;
        }

        // ── 信息栏/预留槽：全锁定 ────────────────────────
        if (slotIndex >= 0 && slotIndex < 9) return;
        if (slotIndex >= 36 && slotIndex < 54) return; // 预留区锁定

        // ── 背包槽：允许移动 ─────────────────────────────
        super.method_7593(slotIndex, button, actionType, player);
    }

    /**
     * 将展示槽位映射到 ShopItem 索引
     */
    private int resolveShopIndex(int displaySlot) {
        // Mirrors buildDisplay's layout: slots 9-26 give the offset-th non-god item and slots
        // 28-35 the offset-th god item. For example, slot 11 gives offset 2 and returns the index
        // of the third non-god item. Too few items in the region falls through to -1.
        List<TradingPostBlockEntity.ShopItem> items = TradingPostBlockEntity.SHOP_ITEMS;
        // 普通商品区：9-26
        if (displaySlot >= SHOP_START && displaySlot <= SHOP_END) {
            int offset = displaySlot - SHOP_START;
            int count = 0;
            for (int i = 0; i < items.size(); i++) {
                if (!items.get(i).isGodGear()) {
                    if (count == offset) return i;
                    count++;
                }
            }
        }
        // 神级装备区：28-35
        if (displaySlot >= GOD_START && displaySlot <= GOD_END) {
            int offset = displaySlot - GOD_START;
            int count = 0;
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isGodGear()) {
                    if (count == offset) return i;
                    count++;
                }
            }
        }
        return -1;
    }

    /**
     * 处理购买逻辑
     */
    private void processPurchase(class_1657 buyer, int shopIndex) {
        // Flash pricing is flagged only when the clicked item is the current flash-sale item, and
        // isFlash is passed straight on to buyItem.
        boolean isFlash = tradingPost.hasFlashSale() &&
                tradingPost.getFlashSaleIndex() == shopIndex;

        TradingPostBlockEntity.BuyResult result = tradingPost.buyItem(buyer, shopIndex, isFlash);

        switch (result) {
            case SUCCESS -> {
                TradingPostBlockEntity.ShopItem si =
                        TradingPostBlockEntity.SHOP_ITEMS.get(shopIndex);
                buyer.method_7353(class_2561.method_43470(
                        "§a§l✓ 购买成功！§r §e" + si.name() +
                        " §7| 余额: §e" + CoinItem.formatMoney(CoinItem.getBalance(buyer))),
                        false);
                // Only the success path refreshes the displayed balance.
                refreshBalance();
            }
            case NOT_ENOUGH_MONEY -> {
                buyer.method_7353(class_2561.method_43470(
                        "§c§l✗ 货币不足！§r §7当前余额: §e" +
                        CoinItem.formatMoney(CoinItem.getBalance(buyer))), false);
            }
            case INVALID_INDEX -> {
                buyer.method_7353(class_2561.method_43470(
                        "§c✗ 商品无效，请联系管理员。"), false);
            }
            // Any other result is ignored silently.
            default -> {
            }
        }
    }

    /**
     * Only slot 0 is rebuilt; the flash-sale slot keeps the text it had when the menu opened.
     */
    private void refreshBalance() {
        if (tradingPost == null) return;
        long balance = CoinItem.getBalance(player);
        class_1799 balanceDisplay = new class_1799(class_1802.field_8695);
        balanceDisplay.method_7977(class_2561.method_43470(
                "§6余额: §e" + CoinItem.formatMoney(balance)));
        shopInventory.method_5447(0, balanceDisplay);
        // Sends the changed contents to the client right away.
        this.method_7623();
    }

    /**
     * Always returns true, so this check never closes the menu, whatever the player's distance
     * from the block.
     */
    @Override
    public boolean method_7597(class_1657 player) { return true; }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        // Shift+点击不允许从商品槽移出
        int playerInvStart = 6 * 9;
        // The first 54 indices are the shop inventory. Shift-clicking them yields nothing, so
        // display stacks cannot leave. With a bound trading post, player stacks cannot be
        // shift-clicked into the locked shop slots either.
        if (index < playerInvStart || tradingPost != null) return class_1799.field_8037;
        // Reached only when no post is bound and the index is a player slot.
        return super.method_7601(player, index);
    }
}
