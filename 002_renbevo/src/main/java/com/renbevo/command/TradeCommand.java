/*
 * Registers Brigadier chat commands for a coin balance economy and handles each one: viewing
 * balances, direct transfers with /pay, confirm-based transfers through /trade offer, accept, deny
 * and cancel, an online wealth ranking, and permission-gated give, set and take. All balance reads
 * and changes go through CoinItem's static getBalance, addBalance, removeBalance and setBalance,
 * and results are reported as chat messages to the players involved. Offers stay in the static
 * pendingTrades map from when offerTrade stores them until accept, deny or cancel removes them, or
 * a new offer to the same receiver replaces an expired one. Handlers return 1 on success and 0 on
 * refusal, and most of them catch any exception and send its message back as an error.
 */
package com.renbevo.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.LongArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.renbevo.item.CoinItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_2568;
import net.minecraft.class_3222;
import net.minecraft.class_5250;

/**
 * Holds no instance state; everything is static, so the pending offers are shared by all players
 * on the server.
 */
public class TradeCommand {

    // 待处理的交易请求 Map<接收者UUID, TradeRequest>
    private static final Map<UUID, TradeRequest> pendingTrades = new HashMap<>();

    /**
     * One open offer: the sender's UUID for lookup at accept time, the sender's name for the
     * receiver's messages, the amount, and when it was created. The receiver is the map key, so
     * each receiver can hold only one offer at a time.
     */
    private static class TradeRequest {
        final UUID fromId;
        final String fromName;
        final long amount;
        final long timestamp;

        TradeRequest(UUID fromId, String fromName, long amount) {
            this.fromId = fromId;
            this.fromName = fromName;
            this.amount = amount;
            // The clock is read at construction, so the expiry window runs from the moment
            // offerTrade stores the request.
            this.timestamp = System.currentTimeMillis();
        }

        /**
         * Uses a strict greater-than: a request made at t=0 is still live at 60000 ms and expired
         * from 60001 ms. Nothing removes expired entries on a timer; they stay in pendingTrades
         * until a handler meets them.
         */
        boolean isExpired() { return System.currentTimeMillis() - timestamp > 60_000L; } // 60秒过期
    }

    /**
     * Builds five root literals. /balance and /bal are registered as two identical trees rather
     * than one redirect, so a change to one must be copied to the other. The amount arguments use
     * longArg(1), so zero and negative amounts are rejected by the parser before pay, offerTrade,
     * adminGive or adminTake run; only set accepts 0. Player names use word(), a single token
     * without spaces. The give, set and take branches carry requires(method_9259(2)), so sources
     * failing that level cannot use them while the rest of /trade stays open.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {

        // ===== /balance [玩家名] — 查看余额 =====
        dispatcher.register(class_2170.method_9247("balance")
                .executes(TradeCommand::showOwnBalance)
                .then(class_2170.method_9244("player", StringArgumentType.word())
                        .executes(TradeCommand::showPlayerBalance)
                )
        );

        // /bal 别名
        dispatcher.register(class_2170.method_9247("bal")
                .executes(TradeCommand::showOwnBalance)
                .then(class_2170.method_9244("player", StringArgumentType.word())
                        .executes(TradeCommand::showPlayerBalance)
                )
        );

        // ===== /pay <玩家> <金额> — 直接转账 =====
        dispatcher.register(class_2170.method_9247("pay")
                .then(class_2170.method_9244("player", StringArgumentType.word())
                        .then(class_2170.method_9244("amount", LongArgumentType.longArg(1))
                                .executes(TradeCommand::pay)
                        )
                )
        );

        // ===== /trade — 交易主命令 =====
        dispatcher.register(class_2170.method_9247("trade")
                .executes(TradeCommand::showTradeHelp)
                .then(class_2170.method_9247("offer")
                        .then(class_2170.method_9244("player", StringArgumentType.word())
                                .then(class_2170.method_9244("amount", LongArgumentType.longArg(1))
                                        .executes(TradeCommand::offerTrade)
                                )
                        )
                )
                .then(class_2170.method_9247("accept")
                        .executes(TradeCommand::acceptTrade)
                )
                .then(class_2170.method_9247("deny")
                        .executes(TradeCommand::denyTrade)
                )
                .then(class_2170.method_9247("cancel")
                        .executes(TradeCommand::cancelTrade)
                )
                .then(class_2170.method_9247("top")
                        .executes(TradeCommand::showRichList)
                )
                .then(class_2170.method_9247("give") // 管理员给予余额
                        .requires(src -> src.method_9259(2))
                        .then(class_2170.method_9244("player", StringArgumentType.word())
                                .then(class_2170.method_9244("amount", LongArgumentType.longArg(1))
                                        .executes(TradeCommand::adminGive)
                                )
                        )
                )
                .then(class_2170.method_9247("set") // 管理员设置余额
                        .requires(src -> src.method_9259(2))
                        .then(class_2170.method_9244("player", StringArgumentType.word())
                                .then(class_2170.method_9244("amount", LongArgumentType.longArg(0))
                                        .executes(TradeCommand::adminSet)
                                )
                        )
                )
                .then(class_2170.method_9247("take") // 管理员扣减余额
                        .requires(src -> src.method_9259(2))
                        .then(class_2170.method_9244("player", StringArgumentType.word())
                                .then(class_2170.method_9244("amount", LongArgumentType.longArg(1))
                                        .executes(TradeCommand::adminTake)
                                )
                        )
                )
        );
    }

    // ============================================================
    // 查看自己余额
    // ============================================================
    private static int showOwnBalance(CommandContext<class_2168> ctx) {
        try {
            // A source without a player gets 0 and no message.
            class_3222 player = ctx.getSource().method_44023();
            if (player == null) return 0;

            long bal = CoinItem.getBalance(player);
            // The empty first line separates this block from earlier chat.
            player.method_7353(class_2561.method_43470(""), false);
            player.method_7353(class_2561.method_43470("§e§l💰 你的余额"), false);
            // formatWithBreakdown adds the per-coin split only when the balance is 10000 or more.
            player.method_7353(class_2561.method_43470("§f  " + formatWithBreakdown(bal)), false);
            player.method_7353(class_2561.method_43470("§7  输入 §b/pay <玩家> <金额> §7转账"), false);
            player.method_7353(class_2561.method_43470("§7  输入 §b/trade top §7查看财富排行"), false);
            return 1;
        } catch (Exception e) {
            // Any exception, including one thrown by a CoinItem call, is reported to the source as
            // an error and the command returns 0.
            ctx.getSource().method_9213(class_2561.method_43470("错误: " + e.getMessage()));
            return 0;
        }
    }

    // ============================================================
    // 查看其他玩家余额
    // ============================================================
    private static int showPlayerBalance(CommandContext<class_2168> ctx) {
        try {
            class_3222 source = ctx.getSource().method_44023();
            if (source == null) return 0;

            // The name is matched among connected players; a name that matches no one online gives
            // null.
            String name = StringArgumentType.getString(ctx, "player");
            class_3222 target = ctx.getSource().method_9211()
                    .method_3760().method_14566(name);

            if (target == null) {
                source.method_7353(class_2561.method_43470("§c玩家 " + name + " 不在线或不存在"), false);
                return 0;
            }

            // Reading another player's balance needs no permission level; any player can query
            // anyone online.
            long bal = CoinItem.getBalance(target);
            source.method_7353(class_2561.method_43470(
                    "§e" + target.method_5477().getString() + " §7的余额: §f" + formatWithBreakdown(bal)), false);
            return 1;
        } catch (Exception e) {
            ctx.getSource().method_9213(class_2561.method_43470("错误: " + e.getMessage()));
            return 0;
        }
    }

    // ============================================================
    // 直接转账
    // ============================================================
    private static int pay(CommandContext<class_2168> ctx) {
        try {
            class_3222 source = ctx.getSource().method_44023();
            if (source == null) return 0;

            String targetName = StringArgumentType.getString(ctx, "player");
            long amount = LongArgumentType.getLong(ctx, "amount");

            // The self check compares names ignoring case before any lookup, so '/pay ALICE 5'
            // sent by Alice is refused even though the case differs.
            if (targetName.equalsIgnoreCase(source.method_5477().getString())) {
                source.method_7353(class_2561.method_43470("§c你不能给自己转账！"), false);
                return 0;
            }

            class_3222 target = ctx.getSource().method_9211()
                    .method_3760().method_14566(targetName);
            // The target must be online; an offline name cannot receive coins through /pay.
            if (target == null) {
                source.method_7353(class_2561.method_43470("§c玩家 " + targetName + " 不在线"), false);
                return 0;
            }

            // Checks funds before moving anything: with a balance of 40, '/pay Bob 50' stops here
            // and nothing changes.
            if (CoinItem.getBalance(source) < amount) {
                source.method_7353(class_2561.method_43470("§c余额不足！你只有 §e" +
                        CoinItem.formatMoney(CoinItem.getBalance(source))), false);
                return 0;
            }

            // 执行转账
            CoinItem.removeBalance(source, amount);
            // The sender is debited on the line above before the receiver is credited here, with
            // the same amount on both sides.
            CoinItem.addBalance(target, amount);

            // Both confirmation messages read balances after the transfer, so they show the new
            // totals.
            source.method_7353(class_2561.method_43470("§a§l✓ §a已向 §e" + target.method_5477().getString()
                    + " §a转账 §6" + CoinItem.formatMoney(amount)
                    + " §a | 余额: §e" + CoinItem.formatMoney(CoinItem.getBalance(source))), false);

            target.method_7353(class_2561.method_43470("§6§l💰 §a收到来自 §e" + source.method_5477().getString()
                    + " §a的转账: §6" + CoinItem.formatMoney(amount)
                    + " §a | 余额: §e" + CoinItem.formatMoney(CoinItem.getBalance(target))), false);
            return 1;
        } catch (Exception e) {
            ctx.getSource().method_9213(class_2561.method_43470("错误: " + e.getMessage()));
            return 0;
        }
    }

    // ============================================================
    // 发起交易请求
    // ============================================================
    private static int offerTrade(CommandContext<class_2168> ctx) {
        try {
            class_3222 source = ctx.getSource().method_44023();
            if (source == null) return 0;

            String targetName = StringArgumentType.getString(ctx, "player");
            long amount = LongArgumentType.getLong(ctx, "amount");

            // Same name and online checks as pay; the receiver must be online to get an offer, and
            // acceptTrade later checks that the sender is still online.
            if (targetName.equalsIgnoreCase(source.method_5477().getString())) {
                source.method_7353(class_2561.method_43470("§c不能向自己发起交易"), false);
                return 0;
            }

            class_3222 target = ctx.getSource().method_9211()
                    .method_3760().method_14566(targetName);
            if (target == null) {
                source.method_7353(class_2561.method_43470("§c玩家 " + targetName + " 不在线"), false);
                return 0;
            }

            // This check does not hold the coins back; the sender can still spend them, which is
            // why acceptTrade checks the sender's balance again.
            if (CoinItem.getBalance(source) < amount) {
                source.method_7353(class_2561.method_43470("§c余额不足！你只有 §e" +
                        CoinItem.formatMoney(CoinItem.getBalance(source))), false);
                return 0;
            }

            // 检查目标是否已有待处理请求
            if (pendingTrades.containsKey(target.method_5667()) &&
                    !pendingTrades.get(target.method_5667()).isExpired()) {
                source.method_7353(class_2561.method_43470("§c" + target.method_5477().getString()
                        + " 已有待处理的交易请求"), false);
                return 0;
            }

            // Only a live request blocks a new one; an expired entry for this receiver is
            // overwritten by put. A sender may have open offers to several receivers at once,
            // because nothing here looks at fromId.
            pendingTrades.put(target.method_5667(), new TradeRequest(
                    source.method_5667(), source.method_5477().getString(), amount));

            // The 60 second limit shown to the sender matches isExpired.
            source.method_7353(class_2561.method_43470("§a已向 §e" + target.method_5477().getString()
                    + " §a发起交易申请，金额: §6" + CoinItem.formatMoney(amount)
                    + " §7(60秒超时)"), false);

            // 通知目标玩家（可点击的）
            class_5250 msg = class_2561.method_43470("§6§l💰 §e" + source.method_5477().getString()
                    + " §a想要转给你 §6" + CoinItem.formatMoney(amount) + "\n");
            // Each button is a separate component appended to msg, carrying a click event with the
            // command text /trade accept and hover text.
            msg.method_10852(class_2561.method_43470("  §a[§l接受§a]")
                    .method_27694(s -> s.method_10958(new class_2558(
                            class_2558.class_2559.field_11750, "/trade accept"))
                            .method_10949(new class_2568(
                                    class_2568.class_5247.field_24342,
                                    class_2561.method_43470("§a接受转账"))))
            );
            // The deny button is built the same way and carries /trade deny, the command handled
            // by denyTrade.
            msg.method_10852(class_2561.method_43470(" §c[§l拒绝§c]")
                    .method_27694(s -> s.method_10958(new class_2558(
                            class_2558.class_2559.field_11750, "/trade deny"))
                            .method_10949(new class_2568(
                                    class_2568.class_5247.field_24342,
                                    class_2561.method_43470("§c拒绝转账"))))
            );
            // Only the receiver sees the buttons; the sender got the plain confirmation above.
            target.method_7353(msg, false);
            return 1;
        } catch (Exception e) {
            ctx.getSource().method_9213(class_2561.method_43470("错误: " + e.getMessage()));
            return 0;
        }
    }

    // ============================================================
    // 接受交易
    // ============================================================
    private static int acceptTrade(CommandContext<class_2168> ctx) {
        try {
            class_3222 player = ctx.getSource().method_44023();
            if (player == null) return 0;

            // The key is the caller's own UUID because requests are stored under the receiver.
            TradeRequest req = pendingTrades.get(player.method_5667());
            if (req == null || req.isExpired()) {
                // Removing here clears an expired entry; when req is null the remove simply finds
                // nothing.
                pendingTrades.remove(player.method_5667());
                player.method_7353(class_2561.method_43470("§c没有待处理的交易请求（或已超时）"), false);
                return 0;
            }

            // The sender is found by the fromId saved with the offer and must be online for the
            // transfer to happen.
            class_3222 from = ctx.getSource().method_9211()
                    .method_3760().method_14602(req.fromId);
            if (from == null) {
                pendingTrades.remove(player.method_5667());
                player.method_7353(class_2561.method_43470("§c发起交易的玩家已离线，交易取消"), false);
                return 0;
            }

            // The balance is checked again because the sender may have spent coins since offering;
            // when short, the request is dropped and both sides are told, so a new offer is
            // needed.
            if (CoinItem.getBalance(from) < req.amount) {
                pendingTrades.remove(player.method_5667());
                player.method_7353(class_2561.method_43470("§c对方余额不足，交易取消"), false);
                from.method_7353(class_2561.method_43470("§c" + player.method_5477().getString()
                        + " 接受了交易，但你余额不足！"), false);
                return 0;
            }

            // 执行交易
            CoinItem.removeBalance(from, req.amount);
            // Debit, credit, then removal of the request, so the request only disappears after the
            // coins have moved; the messages below read the post-transfer balances.
            CoinItem.addBalance(player, req.amount);
            pendingTrades.remove(player.method_5667());

            // The receiver's message uses the stored fromName, while the sender's message uses the
            // live name of the accepting player.
            player.method_7353(class_2561.method_43470("§a§l✓ §a接受成功！收到来自 §e"
                    + req.fromName + " §a的 §6" + CoinItem.formatMoney(req.amount)
                    + " §a | 余额: §e" + CoinItem.formatMoney(CoinItem.getBalance(player))), false);
            from.method_7353(class_2561.method_43470("§a§l✓ §e" + player.method_5477().getString()
                    + " §a接受了你的交易！已转出 §6" + CoinItem.formatMoney(req.amount)
                    + " §a | 余额: §e" + CoinItem.formatMoney(CoinItem.getBalance(from))), false);
            return 1;
        } catch (Exception e) {
            ctx.getSource().method_9213(class_2561.method_43470("错误: " + e.getMessage()));
            return 0;
        }
    }

    // ============================================================
    // 拒绝交易
    // ============================================================
    private static int denyTrade(CommandContext<class_2168> ctx) {
        try {
            class_3222 player = ctx.getSource().method_44023();
            if (player == null) return 0;

            // remove both fetches and deletes in one step. Denial does not look at isExpired, so
            // an expired but not yet cleared request can still be denied and its sender notified.
            TradeRequest req = pendingTrades.remove(player.method_5667());
            if (req == null) {
                player.method_7353(class_2561.method_43470("§7没有待处理的交易请求"), false);
                return 0;
            }

            player.method_7353(class_2561.method_43470("§7已拒绝来自 §e" + req.fromName + " §7的交易请求"), false);

            // The sender is told only if online; the denial stands either way.
            class_3222 from = ctx.getSource().method_9211()
                    .method_3760().method_14602(req.fromId);
            if (from != null) {
                from.method_7353(class_2561.method_43470("§c" + player.method_5477().getString() + " 拒绝了你的交易请求"), false);
            }
            return 1;
        } catch (Exception e) {
            ctx.getSource().method_9213(class_2561.method_43470("错误: " + e.getMessage()));
            return 0;
        }
    }

    /**
     * Searches pendingTrades by sender, since the map is keyed by receiver, and removes the first
     * matching request the loop meets. If the caller has offers out to several players, one call
     * cancels only one of them. Returns 1 whether or not anything was found.
     */
    private static int cancelTrade(CommandContext<class_2168> ctx) {
        try {
            class_3222 player = ctx.getSource().method_44023();
            if (player == null) return 0;
            UUID pid = player.method_5667();

            // 找到自己发出的请求
            for (Map.Entry<UUID, TradeRequest> entry : new java.util.ArrayList<>(pendingTrades.entrySet())) {
                // The loop walks a copied list of entries, so removing from pendingTrades inside
                // it cannot disturb the iteration; expired requests also match and are removed the
                // same way.
                if (entry.getValue().fromId.equals(pid)) {
                    pendingTrades.remove(entry.getKey());
                    player.method_7353(class_2561.method_43470("§7已取消发起的交易请求"), false);
                    return 1;
                }
            }
            player.method_7353(class_2561.method_43470("§7没有可取消的交易请求"), false);
            return 1;
        } catch (Exception e) {
            ctx.getSource().method_9213(class_2561.method_43470("错误: " + e.getMessage()));
            return 0;
        }
    }

    // ============================================================
    // 财富排行榜
    // ============================================================
    private static int showRichList(CommandContext<class_2168> ctx) {
        try {
            class_3222 player = ctx.getSource().method_44023();
            if (player == null) return 0;

            // 遍历所有在线玩家统计余额
            List<Map.Entry<String, Long>> list = new ArrayList<>();
            // Only connected players are ranked, as the heading says; offline balances are not
            // read.
            for (class_3222 p : ctx.getSource().method_9211()
                    .method_3760().method_14571()) {
                // Each entry pairs the display name with the balance read at this moment.
                list.add(new java.util.AbstractMap.SimpleEntry<>(
                        p.method_5477().getString(),
                        CoinItem.getBalance(p)
                ));
            }
            // Sorts by balance in descending order by swapping the arguments to Long.compare.
            // List.sort is stable, so players with equal balances keep the order they had in the
            // player list.
            list.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));

            player.method_7353(class_2561.method_43470(""), false);
            player.method_7353(class_2561.method_43470("§6§l💰 ═══ 财富排行榜 (在线) ═══"), false);
            String[] medals = {"§6🥇", "§7🥈", "§c🥉"};
            // At most ten lines: with 4 players online, i runs 0 to 3, giving three medals and one
            // line labelled '4.'.
            for (int i = 0; i < Math.min(10, list.size()); i++) {
                // Ranks 1 to 3 take the medals array by index; from rank 4 the label is the
                // 1-based position, i + 1.
                String medal = i < 3 ? medals[i] : "§7 " + (i + 1) + ".";
                player.method_7353(class_2561.method_43470(medal + " §e" + list.get(i).getKey()
                        + " §7- §f" + CoinItem.formatMoney(list.get(i).getValue())), false);
            }
            player.method_7353(class_2561.method_43470("§6§l══════════════════════"), false);
            return 1;
        } catch (Exception e) {
            ctx.getSource().method_9213(class_2561.method_43470("错误: " + e.getMessage()));
            return 0;
        }
    }

    // ============================================================
    // 管理员命令
    // ============================================================
    private static int adminGive(CommandContext<class_2168> ctx) {
        try {
            // The admin handlers never call method_44023, so they run for any source that passes
            // the permission check; results go back through method_45068 and failures through
            // method_9213 instead of player chat.
            String targetName = StringArgumentType.getString(ctx, "player");
            long amount = LongArgumentType.getLong(ctx, "amount");
            class_3222 target = ctx.getSource().method_9211()
                    .method_3760().method_14566(targetName);
            // The target must be online; no balance is changed for an offline name.
            if (target == null) { ctx.getSource().method_9213(class_2561.method_43470("玩家不在线")); return 0; }
            // The only lower bound is the parser's minimum of 1, and there is no upper cap here.
            CoinItem.addBalance(target, amount);
            ctx.getSource().method_45068(class_2561.method_43470(
                    "§a已给予 §e" + targetName + " §6" + CoinItem.formatMoney(amount)));
            target.method_7353(class_2561.method_43470("§6§l💰 §a管理员给予了你 §6" +
                    CoinItem.formatMoney(amount) + " §a| 余额: §e" +
                    CoinItem.formatMoney(CoinItem.getBalance(target))), false);
            return 1;
        } catch (Exception e) {
            ctx.getSource().method_9213(class_2561.method_43470("错误: " + e.getMessage()));
            return 0;
        }
    }

    /**
     * Overwrites the balance with the given value, which may be 0 because this branch uses
     * longArg(0); the target's message shows only the new value, not the old one.
     */
    private static int adminSet(CommandContext<class_2168> ctx) {
        try {
            String targetName = StringArgumentType.getString(ctx, "player");
            long amount = LongArgumentType.getLong(ctx, "amount");
            class_3222 target = ctx.getSource().method_9211()
                    .method_3760().method_14566(targetName);
            if (target == null) { ctx.getSource().method_9213(class_2561.method_43470("玩家不在线")); return 0; }
            CoinItem.setBalance(target, amount);
            ctx.getSource().method_45068(class_2561.method_43470(
                    "§a已设置 §e" + targetName + " §7余额为 §6" + CoinItem.formatMoney(amount)));
            target.method_7353(class_2561.method_43470("§7你的余额已被管理员设置为 §6" +
                    CoinItem.formatMoney(amount)), false);
            return 1;
        } catch (Exception e) {
            ctx.getSource().method_9213(class_2561.method_43470("错误: " + e.getMessage()));
            return 0;
        }
    }

    /**
     * Unlike pay, it does not check the balance first but uses removeBalance's boolean: when that
     * returns false, the error shows the current balance and the command returns 0.
     */
    private static int adminTake(CommandContext<class_2168> ctx) {
        try {
            String targetName = StringArgumentType.getString(ctx, "player");
            long amount = LongArgumentType.getLong(ctx, "amount");
            class_3222 target = ctx.getSource().method_9211()
                    .method_3760().method_14566(targetName);
            if (target == null) { ctx.getSource().method_9213(class_2561.method_43470("玩家不在线")); return 0; }
            boolean ok = CoinItem.removeBalance(target, amount);
            if (!ok) { ctx.getSource().method_9213(class_2561.method_43470(targetName + " 余额不足（当前: " +
                    CoinItem.formatMoney(CoinItem.getBalance(target)) + "）")); return 0; }
            // Both messages are sent only after a successful removal.
            ctx.getSource().method_45068(class_2561.method_43470(
                    "§a已从 §e" + targetName + " §a扣除 §6" + CoinItem.formatMoney(amount)));
            target.method_7353(class_2561.method_43470("§c管理员从你的账户扣除了 §6" +
                    CoinItem.formatMoney(amount) + " §c| 余额: §e" +
                    CoinItem.formatMoney(CoinItem.getBalance(target))), false);
            return 1;
        } catch (Exception e) {
            ctx.getSource().method_9213(class_2561.method_43470("错误: " + e.getMessage()));
            return 0;
        }
    }

    // ============================================================
    // 帮助
    // ============================================================
    private static int showTradeHelp(CommandContext<class_2168> ctx) {
        try {
            // Prints a fixed list of the commands; its catch returns 0 without any message, unlike
            // the other handlers.
            class_3222 player = ctx.getSource().method_44023();
            if (player == null) return 0;
            player.method_7353(class_2561.method_43470(""), false);
            player.method_7353(class_2561.method_43470("§6§l💰 ═══ 货币交易系统 ═══"), false);
            player.method_7353(class_2561.method_43470("§e/balance §7- 查看余额"), false);
            player.method_7353(class_2561.method_43470("§e/pay <玩家> <金额> §7- 直接转账"), false);
            player.method_7353(class_2561.method_43470("§e/trade offer <玩家> <金额> §7- 发起交易(需对方确认)"), false);
            player.method_7353(class_2561.method_43470("§e/trade accept §7- 接受交易"), false);
            player.method_7353(class_2561.method_43470("§e/trade deny §7- 拒绝交易"), false);
            player.method_7353(class_2561.method_43470("§e/trade cancel §7- 取消你发出的交易"), false);
            player.method_7353(class_2561.method_43470("§e/trade top §7- 财富排行榜"), false);
            player.method_7353(class_2561.method_43470("§7§o注: 获得货币可通过Shift+右键货币物品存入"), false);
            player.method_7353(class_2561.method_43470("§6§l══════════════════════"), false);
            return 1;
        } catch (Exception e) { return 0; }
    }

    // 余额 ≥ 10000 时附加按彩/钻/金/银/铜拆分的明细
    private static String formatWithBreakdown(long amount) {
        // Below 10000 the formatMoney text is returned alone. From 10000 up, the amount is split
        // by place value into 10000 per 彩, then 1000, 100, 10 and 1. For 123456: 12彩, the rest
        // 3456 gives 3钻, the rest 456 gives 4金, and the rest 56 gives 5银 and 6铜.
        String main = CoinItem.formatMoney(amount);
        if (amount >= 10000) {
            long rainbow = amount / 10000;
            long rest = amount % 10000;
            long diamond = rest / 1000; rest %= 1000;
            long gold = rest / 100; rest %= 100;
            long silver = rest / 10; long copper = rest % 10;
            StringBuilder sb = new StringBuilder(main + " §7(");
            // Zero parts are left out: 10305 shows only 1彩, 3金 and 5铜.
            if (rainbow > 0) sb.append("§d").append(rainbow).append("彩 ");
            if (diamond > 0) sb.append("§b").append(diamond).append("钻 ");
            if (gold > 0) sb.append("§6").append(gold).append("金 ");
            if (silver > 0) sb.append("§7").append(silver).append("银 ");
            if (copper > 0) sb.append("§c").append(copper).append("铜");
            sb.append("§7)");
            // trim acts on the whole string, which always ends with '§7)', so a space left after
            // the last part shown stays inside the parentheses.
            return sb.toString().trim();
        }
        return main;
    }
}
