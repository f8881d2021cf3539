/*
 * Defines a block backed by a TradingPostBlockEntity that ticks only on the server. The block is
 * used in three ways. Sneaking prints the entity's flash sale state. Using it with a non-empty
 * hand tries to sell the held stack through exchangeOreForCoins. An empty hand, or a stack that
 * earns nothing, opens a menu built around the same block entity. Work happens only on the server;
 * on the field_9236 side the use returns field_5812 without acting.
 */
package com.renbevo.block;

import com.renbevo.ModBlockEntities;
import com.renbevo.item.CoinItem;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3908;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class TradingPostBlock extends class_2237 {

    public TradingPostBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public @Nullable class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new TradingPostBlockEntity(pos, state);
    }

    @Override
    public @Nullable <T extends class_2586> class_5558<T> method_31645(
            class_1937 world, class_2680 state, class_2591<T> type) {
        // No ticker is returned on the field_9236 side, so the class_3218 cast below is only
        // reached with a world whose field_9236 is false.
        if (world.field_9236) return null;
        // method_31618 gives a ticker only when the requested type matches
        // ModBlockEntities.TRADING_POST; for any other type the result is null and nothing ticks.
        return method_31618(type, ModBlockEntities.TRADING_POST,
                (w, p, s, be) -> be.serverTick((class_3218) w));
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos,
                              class_1657 player, class_1268 hand, class_3965 hit) {
        if (world.field_9236) return class_1269.field_5812;

        // Only class_3222 players are handled. Any other player falls through to field_5811, as
        // does a position whose block entity is not a TradingPostBlockEntity.
        if (player instanceof class_3222 serverPlayer) {
            class_2586 be = world.method_8321(pos);
            if (be instanceof TradingPostBlockEntity tradingPost) {

                // Sneaking: show flash sale info
                if (player.method_5715()) {
                    showFlashSaleInfo(serverPlayer, tradingPost);
                    return class_1269.field_5812;
                }

                // Normal: check if holding sellable item
                class_1799 held = player.method_5998(hand);
                if (!held.method_7960()) {
                    // Sell held item
                    long earned = TradingPostBlockEntity.exchangeOreForCoins(player, held);
                    if (earned > 0) {
                        // The name and count are read from held before method_7939(0) below, so
                        // the message reports the stack as it was when sold.
                        player.method_7353(class_2561.method_43470(String.format(
                                "§a✓ 兑换 §e%s x%d §a→ §6+%s §a| 余额: §e%s",
                                held.method_7964().getString(), held.method_7947(),
                                CoinItem.formatMoney(earned),
                                CoinItem.formatMoney(CoinItem.getBalance(player)))), false);
                        // Players whose method_31549().field_7477 is true keep the stack after
                        // selling; for everyone else its count is set to 0.
                        if (!player.method_31549().field_7477) {
                            held.method_7939(0);
                        }
                    } else {
                        // Not sellable, open shop GUI
                        openTradingGui(serverPlayer, tradingPost);
                    }
                } else {
                    // Empty hand: open shop GUI
                    openTradingGui(serverPlayer, tradingPost);
                }
                return class_1269.field_5812;
            }
            return class_1269.field_5811;
        }

        return class_1269.field_5811;
    }

    /**
     * Each opening builds a new anonymous factory whose menu wraps the given block entity, so
     * every menu opened from this block works on that one entity's state.
     */
    private static void openTradingGui(class_3222 player, TradingPostBlockEntity tradingPost) {
        player.method_17355(new class_3908() {
                    @Override
                    public class_2561 method_5476() {
                        return class_2561.method_43470("§6§l⚖ 交易台");
                    }

                    @Override
                    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 p) {
                        return new TradingPostScreenHandler(syncId, playerInventory, tradingPost);
                    }
                });
    }

    private static void showFlashSaleInfo(class_3222 player, TradingPostBlockEntity tp) {
        player.method_7353(class_2561.method_43470("§c§l⚡ 秒杀状态"), false);
        if (tp.hasFlashSale()) {
            // This is only reached when hasFlashSale is true, and the index from getFlashSaleIndex
            // is used directly to look up SHOP_ITEMS.
            TradingPostBlockEntity.ShopItem item = TradingPostBlockEntity.SHOP_ITEMS
                    .get(tp.getFlashSaleIndex());
            // The remaining duration is integer-divided by 20, so 430 shows as 21 and any value
            // under 20 shows as 0.
            player.method_7353(class_2561.method_43470(String.format(
                    "§e秒杀: §r%s\n§7原价: §c§m%s§r → §a§l%s\n§7剩余: §c%d秒",
                    item.name(), CoinItem.formatMoney(item.basePrice()),
                    CoinItem.formatMoney(tp.getFlashSalePrice()),
                    tp.getFlashSaleDuration() / 20)), false);
        } else {
            // getNextSaleIn is divided by 20 the same way, so the time shown is rounded down.
            player.method_7353(class_2561.method_43470(String.format(
                    "§7当前无秒杀。下次: §c约%d秒后",
                    tp.getNextSaleIn() / 20)), false);
        }
    }
}
