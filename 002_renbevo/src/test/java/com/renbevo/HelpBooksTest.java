/*
 * Runs every book and help command in one session. It checks the written books that land in the
 * hotbar, the /help and /modhelp text, and the parser's rejection of an unknown /modhelp topic.
 */
package com.renbevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The book commands, /help and /modhelp. */
class HelpBooksTest {
    @Test
    void bookCommandsGiveBooksAndHelpShowsText() {
        Play.fresh();
        String out = Play.lines("/guide", "/recipes", "/illegal", "/modinfo", "/modcommands", "/allcommands",
            "/help", "/modhelp", "/modhelp trade", "/modhelp nosuch", "inv", "stop");
        assertTrue(out.contains("title:\"§6配方大全") && out.contains("title:\"§c违规方块合成配方书\"")
            && out.contains("title:\"生存信息宝典\""));
        assertTrue(out.contains("minecraft:written_book x2 {title:\"§6模组命令大全\""), "/modcommands and /allcommands");
        // Six book commands fill five hotbar slots because /modcommands and /allcommands give the
        // same book, which stacks as x2.
        assertEquals(5, out.split("\\[inv\\] hotbar \\d\\*?: minecraft:written_book", -1).length - 1);
        assertTrue(out.contains("帮助 (共") && out.contains("命令总览"));
        assertTrue(out.contains("Incorrect argument for command"), "unknown /modhelp topic");
    }
}
