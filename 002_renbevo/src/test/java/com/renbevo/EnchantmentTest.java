/*
 * Tests the enchanted books and custom enchantments in scripted sessions. It covers the hit
 * effects of life steal, chain strike and mercy, robbery on a summoned mob, book conversion and
 * use, and special books combined in an anvil through menu slot clicks. It also covers
 * spear-thrust damage, enchantments that stop pickaxe wear, and bouncy boots lifting the player
 * after a fall.
 */
package com.renbevo;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** Enchanted books and the custom enchantment effects. Entity ids count per JVM, so the method that names them runs first. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class EnchantmentTest {
    @Test
    @Order(1)
    void hitEffectsAndRobbery() {
        Play.fresh();
        // Hurting the player by 6 first leaves room for life steal to heal. The zombies at x 2 and
        // x 3 become ids 3 and 4, and the iron golem summoned later becomes id 5.
        String out = Play.lines("/give Player minecraft:diamond_sword", "/enchant Player renbevo:life_steal 3",
            "/enchant Player renbevo:chain_strike 1", "hurt 6", "tick 20",
            "/summon minecraft:zombie 2 65 0", "/summon minecraft:zombie 3 65 0", "attack 3", "entities", "hurt 0",
            "/give Player minecraft:iron_sword", "slot 1", "/enchant Player renbevo:mercy 1", "/enchant Player renbevo:robbery 2",
            "tick 20", "/summon minecraft:iron_golem -3 65 0", "attack 5", "sneak on", "use_entity 5", "use_entity 5", "stop");
        // A diamond sword hit of 7 takes the zombie from 20 to 13.
        assertTrue(out.contains("[attack] 3 minecraft:zombie \"entity.minecraft.zombie\" 2.00 65.00 0.00 health 13.00/20.00"), "sword hit");
        // Chain strike passes half of the 7, which is 3.5, to the zombie at x 3: 20 − 3.5 = 16.5.
        assertTrue(out.contains("3.00 65.00 0.00 health 16.50/20.00"), "chain strike: half the hit to the neighbour");
        // The player sits at 14 after hurt 6, and the heal of 1.5 brings health to 15.5.
        assertTrue(out.contains("health 15.50/20.00"), "life steal III heals 1.5");
        // With mercy on the iron sword, the golem's health stays at its maximum after the hit.
        assertTrue(out.contains("[attack] 5 minecraft:iron_golem \"entity.minecraft.iron_golem\" -3.00 65.00 0.00 health 20.00/20.00"), "mercy: no damage");
        // The two sneaking use_entity calls on the golem first rob an item and then run into the
        // per-target cooldown.
        assertTrue(out.contains("身上抢到了物品") && out.contains("抢劫冷却中"), "robbery, then its cooldown on the same target");
    }

    @Test
    @Order(2)
    void books() {
        Play.fresh();
        // One use converts one of the two mercy books. The super infinite book is used with
        // nothing in the other hand. The begging book is activated before the golem is summoned,
        // and the golem gives within 40 ticks.
        String out = Play.lines("/give Player renbevo:mercy_enchanted_book 2", "use", "inv",
            "/give Player renbevo:super_infinite_enchantment_book", "slot 2", "use",
            "/give Player renbevo:begging_enchanted_book_3", "slot 3", "use", "/summon minecraft:iron_golem 3 65 0", "tick 40", "stop");
        assertTrue(out.contains("已转化为附魔书"), "mercy book converted");
        assertTrue(out.contains("renbevo:mercy_enchanted_book x1") && out.contains("StoredEnchantments:[{id:\"renbevo:mercy\",lvl:1s}]"), "one book of two converted");
        assertTrue(out.contains("请在另一只手拿着要附魔的物品"), "super infinite book: empty other hand");
        assertTrue(out.contains("乞讨附魔已激活") && out.contains("向你施舍了物品"), "begging: the golem gives");
    }

    @Test
    @Order(3)
    void specialBookInTheAnvil() {
        Play.fresh();
        // In the anvil menu, slots 0 and 1 are the inputs, 2 is the result, and 30 to 32 are the
        // first three hotbar slots holding the sword, the books and the dirt. The sword goes into
        // 0, dirt in 1 yields nothing, the books then swap in for the dirt, the dirt goes back,
        // and the result is taken.
        String out = Play.lines("/setblock 2 65 0 minecraft:anvil", "/give Player minecraft:diamond_sword", "/give Player renbevo:special_ench_anti_smelt 2",
            "/give Player minecraft:dirt", "use_on 2 65 0", "click_slot 30", "click_slot 0", "click_slot 32", "click_slot 1", "click_slot 2",
            "click_slot 31", "click_slot 1", "click_slot 32", "click_slot 2", "screen", "stop");
        assertTrue(out.contains("[click_slot] 2 left: slot (empty), cursor minecraft:diamond_sword x1 {xztx_ench_anti_smelt:1b"), "the book goes on the sword");
        assertTrue(out.contains("[click_slot] 2 left: slot (empty), cursor (empty)"), "dirt in the book's place: no result");
        // The screen dump after the result is taken shows the second input still holding one book
        // of the two.
        assertTrue(out.contains("slot 1: renbevo:special_ench_anti_smelt x1"), "one book of the stack used");
        Play.fresh();
        // The same anvil steps are repeated with an iron pickaxe and the auto-smelt book, and the
        // result goes back into hotbar slot 30. The player then mines iron ore and teleports onto
        // the drop to collect it within 20 ticks.
        out = Play.lines("/setblock 2 65 0 minecraft:anvil", "/give Player minecraft:iron_pickaxe", "/give Player renbevo:special_ench_auto_smelt",
            "use_on 2 65 0", "click_slot 30", "click_slot 0", "click_slot 31", "click_slot 1", "click_slot 2", "click_slot 30", "key escape",
            "/setblock 3 65 0 minecraft:iron_ore", "break 3 65 0", "/tp Player 3.5 65 0.5", "tick 20", "inv", "stop");
        // The ore must be absent, not merely joined by an ingot.
        assertTrue(out.contains("minecraft:iron_ingot x1") && !out.contains("minecraft:iron_ore x1"), "auto smelt: the ingot replaces the ore");
    }

    @Test
    @Order(4)
    void spearThrustAndItemsThatTakeNoDamage() {
        Play.fresh();
        // The NoAI zombie two blocks ahead takes the thrust, released 10 ticks after the first
        // use. Each of the three diamond pickaxes, selected in turn, breaks one block.
        String out = Play.lines("/summon minecraft:zombie 0.5 65 2.5 {NoAI:1b}", "/give Player renbevo:wooden_spear", "/enchant Player renbevo:spear_thrust 1",
            "use", "tick 10", "use", "entities", "/give Player minecraft:diamond_pickaxe", "slot 1", "/enchant Player renbevo:unbreakable 1",
            "break 0 64 1", "/give Player minecraft:diamond_pickaxe", "slot 2", "/enchant Player renbevo:true_infinity 1", "break 0 64 2",
            "/give Player minecraft:diamond_pickaxe", "slot 3", "break 0 64 3", "inv", "stop");
        // 5 × 1.5 × 1.5 = 11.25 damage, so 20 − 11.25 leaves 8.75.
        assertTrue(out.contains("health 8.75/20.00"), "half-charged wooden thrust 5 x 1.5, spear thrust I x 1.5");
        // The enchanted pickaxes keep no Damage tag, while the plain third one ends at Damage:1
        // after one block.
        assertTrue(out.contains("pickaxe x1 {Enchantments:[{id:\"renbevo:unbreakable\",lvl:1s}]}\n")
            && out.contains("pickaxe x1 {Enchantments:[{id:\"renbevo:true_infinity\",lvl:1s}]}\n") && out.contains("pickaxe x1 {Damage:1}"), "only the plain pickaxe wears");
    }

    @Test
    @Order(5)
    void bouncyBootsBounceOnLanding() {
        Play.fresh();
        // a 7-block fall lands on tick 20; five ticks later the bounce has lifted the player again
        String out = Play.lines("slot 0", "/give Player minecraft:diamond_boots", "/enchant Player renbevo:bouncy 1", "/equip feet",
            "/tp Player 0.5 72 0.5", "tick 25", "where", "stop");
        // The regex captures y from the where line. A value above 65.5 means the player is above
        // the ground top at 65 five ticks after landing.
        java.util.regex.Matcher y = java.util.regex.Pattern.compile("\\[where\\] minecraft:overworld 0.50 ([0-9.]+) 0.50").matcher(out);
        assertTrue(y.find() && Double.parseDouble(y.group(1)) > 65.5, "bounced off the ground");
    }
}
