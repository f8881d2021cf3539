/*
 * Exercises the economy commands in scripted sessions. It covers shop menus and purchases paid in
 * diamonds, the system trade's bounds, search and diamond price, and money moving between Player
 * and Bob with /pay and /trade. It includes the refusals and the op-only subcommands Bob may not
 * run.
 */
package com.renbevo;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The shop, the system trade, balances, /pay and /trade. */
class EconomyTest {
    @Test
    void shopBuyTakesTheNumberFromTheOpenedCategory() {
        Play.fresh();
        String out = Play.lines("/shop", "/give Player minecraft:diamond 20", "/shop tools", "/shop buy 1 diamond",
            "/shop buy 11 diamond", "/shop buy 1 gold", "inv", "/systrade info 9999", "/systrade buy 1 65",
            "/systrade search apple", "stop");
        assertTrue(out.contains("/shop food - 食物类"), "main menu");
        // The buy after /shop tools takes item 1 from the tools list: a diamond pickaxe for 3
        // diamonds, leaving 20 − 3 = 17.
        assertTrue(out.contains("花费 3 个钻石购买了 1x 钻石镐"), "tools item 1 is the diamond pickaxe, not the first food");
        assertTrue(out.contains("minecraft:diamond_pickaxe x1") && out.contains("minecraft:diamond x17"), "goods given, price taken");
        // Index 11 is past the ten tools, so the message states the range 1-10.
        assertTrue(out.contains("有效范围: 1-10"), "bound is the category's size");
        assertTrue(out.contains("无效的货币类型"), "bad currency");
        // An amount of 65 exceeds the argument's maximum of 64, and the command parser reports it.
        assertTrue(out.contains("编号 9999 不存在") && out.contains("must not be more than 64"), "systrade bad id and amount");
        assertTrue(out.contains("种商品:"), "systrade search");
    }

    /** The diamond row costs a diamond: a player with none is refused and gets nothing. */
    @Test
    void systradeDiamondIsNotFree() {
        Play.fresh();
        String out = Play.lines("/systrade buy 1", "inv", "stop");
        assertTrue(out.contains("钻石不足！需要 1 颗，你有 0 颗"), "refused");
        assertTrue(out.contains("[inv] (empty)") && !out.contains("免费"), "no free diamond");
    }

    @Test
    void payTradeAndOpOnlyCommands() {
        Play.fresh();
        // Player gets 500 and pays Bob 100, leaving 400. Paying himself and paying 999999 are
        // refused. Bob accepts the 200 offer, so he ends with 300 and Player with 200, which fixes
        // the rich-list order.
        String out = Play.lines("/trade give Player 500", "join Bob", "/pay Bob 100", "/pay Player 1", "/pay Bob 999999",
            "/trade offer Bob 200", "as Bob", "/trade accept", "/trade deny", "/balance", "/trade give Bob 5",
            "/shop vip 3", "as Player", "/trade top", "stop");
        assertTrue(out.contains("已向 Bob 转账 100  | 余额: 400"), "pay moves the money");
        assertTrue(out.contains("你不能给自己转账") && out.contains("余额不足！你只有 400"), "pay refusals");
        assertTrue(out.contains("接受成功！收到来自 Player 的 200  | 余额: 300"), "accepted offer");
        assertTrue(out.contains("没有待处理的交易请求"), "nothing left to deny");
        // For Bob, the op-only branches fail at the literal right after the command name, so the
        // parser reports an incorrect argument there.
        assertTrue(out.contains("Incorrect argument for command at position 6: trade <--[HERE]")
            && out.contains("Incorrect argument for command at position 5: shop <--[HERE]"), "op-only give and vip refused to Bob");
        assertTrue(out.contains("🥇 Bob - 300") && out.contains("🥈 Player - 200"), "rich list order");
    }
}
