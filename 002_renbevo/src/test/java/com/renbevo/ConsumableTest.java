/*
 * Uses mod consumables in scripted sessions and checks HUD effect lines, chat and inventory
 * counts. It covers a berry and a strength card each used once from a stack of two, the milking
 * wand with no mob and then near an iron golem, and a title item. It also covers three elixirs
 * inside the overdose window and three gold coins used plainly and while sneaking.
 */
package com.renbevo;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Consumables: foods, cards, elixirs and their overdose, milking wand, coins. */
class ConsumableTest {
    @Test
    void eatDrinkAndUseCards() {
        Play.fresh();
        // Slots follow the give order: 0 berry, 1 card, 2 wand, 3 title. The 40-tick wait after
        // the berry lets its use finish before the card is used.
        String out = Play.lines("/give Player renbevo:food_crystal_berry 2", "/give Player renbevo:card_strength 2",
            "/give Player renbevo:milking_wand", "/give Player renbevo:title_miner",
            "slot 0", "use", "tick 40", "slot 1", "use", "hud", "inv",
            "slot 2", "use", "/summon minecraft:iron_golem 2 65 0", "use", "use",
            "slot 3", "use", "hurt 100", "stop");
        assertTrue(out.contains("effect minecraft:regeneration 3") && out.contains("renbevo:food_crystal_berry x1"), "berry eaten");
        assertTrue(out.contains("effect minecraft:strength 3 300s") && out.contains("renbevo:card_strength x1"), "card used up");
        assertTrue(out.contains("范围内没有可挤奶的生物"), "milking wand with no mob near");
        assertTrue(out.contains("获得了 item.renbevo.mob_milk_iron_golem"), "milk from the golem");
        // The second use right after the milk returns pass, which shows the wand's cooldown.
        assertTrue(out.contains("获得了 item.renbevo.mob_milk_iron_golem\n> use\n[use] pass"), "wand cooldown");
        // hurt 100 kills the player, so the death message shows the title inside the display name.
        assertTrue(out.contains("你的称号: 【矿工大师】") && out.contains("death.attack.generic[【矿工大师】 Player]"), "title, then in the display name");
    }

    @Test
    void elixirOverdoseAndCoins() {
        Play.fresh();
        String out = Play.lines("/give Player renbevo:elixir_power 3", "/give Player renbevo:gold_coin 3",
            "slot 0", "use", "tick 40", "use", "tick 40", "hud", "use", "tick 40", "hud",
            "slot 1", "use", "sneak on", "use", "sneak off", "stop");
        // h1 and h2 are the two hud echoes. The text between them covers the first two doses, and
        // the text from h2 on covers the third.
        int h1 = out.indexOf("> hud"), h2 = out.indexOf("> hud", h1 + 1);
        assertFalse(out.substring(h1, h2).contains("effect minecraft:poison"), "two elixirs: no overdose");
        assertTrue(out.substring(h2).contains("effect minecraft:poison 5") && out.substring(h2).contains("effect minecraft:wither 5"),
            "third elixir within 1000 ticks: overdose");
        // Three coins at 100 each give a deposit of 300, which is also the new balance.
        assertTrue(out.contains("存入 3个金币 (+300)") && out.contains("当前余额: 300"), "coins deposited at 100 each");
    }
}
