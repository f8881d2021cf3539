/*
 * Tests survival mechanics in scripted sessions. It covers golden apples as elixirs with an
 * overdose on the third within 1000 ticks, and doses that count only on a finished use. It covers
 * which offhand, substitute, carried or held item rescues the player from lethal damage, /kill
 * getting past those rescues, the life amulet's cooldown, and last words printed only for
 * rainbow-sword kills.
 */
package com.renbevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** Elixirs give their effect; three within 1000 ticks are an overdose. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class LifeDeathTest {
    @Test
    void elixirEffectsAndOverdose() {
        Play.fresh();
        // Each use followed by 40 ticks lets the eat finish, and so does the third use followed by
        // 32 ticks. hurt 0 only prints health.
        String out = Play.lines("/give Player minecraft:golden_apple 3", "use", "tick 40", "use", "tick 40", "hud", "use", "tick 32", "hurt 0", "stop");
        // two holds the output up to the hud echo, which covers two doses. three holds the output
        // from there on, which covers the third.
        String two = out.substring(0, out.indexOf("> hud")), three = out.substring(out.indexOf("> hud"));
        assertTrue(two.contains("长生丹"), "the elixir's effect");
        assertTrue(three.contains("effect minecraft:regeneration 3"), "regeneration III");
        assertFalse(two.contains("仙丹过量"), "two are no overdose");
        assertTrue(three.contains("仙丹过量"), "the third within the window");
        // The overdose drops health to 0.5, and hurt 0 then prints it.
        assertTrue(three.contains("health 0.50/20.00"), "overdose drops health to 0.5");
    }

    /** A dose counts when it is eaten: uses let go before the end give nothing; a totem taken is used up. */
    @Test
    void elixirOnlyWhenTaken() {
        Play.fresh();
        // Six uses with no tick between them never finish eating, so none counts as a dose.
        String out = Play.lines("/give Player minecraft:golden_apple 3", "use", "use", "use", "use", "use", "use",
            "/give Player minecraft:totem_of_undying", "slot 1", "use", "inv", "stop");
        assertFalse(out.contains("长生丹") || out.contains("仙丹过量"), "no dose from uses let go");
        assertTrue(out.contains("护命丹") && !out.substring(out.indexOf("> inv")).contains("totem_of_undying"), "the totem is used up");
    }

    /** Saved from lethal damage: a held totem is used up, a substitute is used up, a totem anywhere stays, the rainbow sword saves. */
    @Test
    void totemRules() {
        Play.fresh();
        // The totem is swapped to the offhand before the first lethal hurt. Slot 8 then leaves the
        // hand empty while the sword is carried, so a stone is used instead. Next, a totem given
        // afterwards saves the player and stays. Finally, selecting slot 0 holds the sword for the
        // last rescue.
        String out = Play.lines("/give Player minecraft:totem_of_undying", "key key.swapOffhand", "hurt 100", "inv",
            "/give Player renbevo:rainbow_sword", "slot 8", "/give Player minecraft:stone 2", "tick 30", "hurt 100", "tick 30",
            "/give Player minecraft:totem_of_undying", "hurt 100", "tick 30", "slot 0", "hurt 100", "inv", "stop");
        // first is the output before the sword is given, which covers only the offhand-totem
        // death.
        String first = out.substring(0, out.indexOf("> /give Player renbevo:rainbow_sword"));
        // Health is left at 1, and there is no totem stack and no rescue message, so the offhand
        // totem itself was consumed.
        assertTrue(first.contains("health 1.00/20.00") && !first.contains("totem_of_undying x") && !first.contains("救了你"), "the offhand totem is used up");
        assertTrue(out.contains("block.minecraft.stone 代替图腾救了你!") && out.contains("minecraft:stone x1"), "substitute used up");
        assertTrue(out.contains("背包中的图腾保护了你!") && out.contains("minecraft:totem_of_undying x1"), "a totem anywhere stays");
        assertTrue(out.contains("彩虹之剑 守护了你!"));
        assertFalse(out.contains("health 0.00"));
    }

    /** /kill bypasses invulnerability: neither the held rainbow sword nor a substitute (a stick) rescues from it. */
    @Test
    void killIsNotRescuedByTheRainbowSword() {
        Play.fresh();
        // /kill runs while both the sword and a stick are in the inventory, and the single tick
        // lets the death screen open.
        String out = Play.lines("/give Player renbevo:rainbow_sword", "/give Player minecraft:stick", "/kill Player", "tick", "screen", "stop");
        assertFalse(out.contains("守护了你") || out.contains("救了你") || out.contains("抵消了致命伤害"), "no rescue from /kill");
        assertTrue(out.contains("death.attack.outOfWorld[Player]") && out.contains("[screen] You Died!"), "the player dies");
    }

    @Test
    void lifeAmuletAndItsCooldown() {
        Play.fresh();
        // The first hurt 18 leaves 2 of 20, and the amulet restores 20. 100 ticks is far short of
        // 5 minutes (6000 ticks), so after /effect clear the second hurt 18 leaves 2.
        String out = Play.lines("/give Player renbevo:life_amulet", "hurt 18", "tick", "hurt 0",
            "tick 100", "/effect clear Player", "hurt 18", "tick", "hurt 0", "stop");
        // second splits the output into the amulet's first and second rounds.
        int second = out.indexOf("> /effect clear");
        assertTrue(out.substring(0, second).contains("生命护符救了你!") && out.substring(0, second).contains("health 20.00/20.00"));
        assertFalse(out.substring(second).contains("生命护符救了你!"), "5 minutes of cooldown");
        assertTrue(out.substring(second).contains("no damage, health 2.00/20.00"));
    }

    @Test
    @Order(1) // first in this JVM, so the summoned entities get the ids 3, 4, 5 that `attack` names
    void lastWordsOnlyForRainbowSwordKills() {
        Play.fresh();
        // The first sheep dies to the rainbow sword and the zombie to the super rainbow sword in
        // slot 1. Slot 5 moves both swords out of hand before /kill removes the remaining sheep.
        String out = Play.lines("/summon minecraft:sheep 2 65 0", "/summon minecraft:zombie 3 65 0", "/summon minecraft:sheep 2 65 1",
            "/give Player renbevo:rainbow_sword", "tick 20", "attack 3", "/give Player renbevo:super_rainbow_sword", "slot 1",
            "tick 20", "attack 4", "slot 5", "/kill @e[type=minecraft:sheep]", "stop");
        assertTrue(out.contains("[遗言] entity.minecraft.sheep: "), "rainbow sword kill");
        assertTrue(out.contains("[遗言] entity.minecraft.zombie: "), "super rainbow sword kill");
        // Exactly one sheep line means only the sword kill spoke, and the sheep removed by /kill
        // did not.
        assertEquals(1, out.split("\\[遗言\\] entity.minecraft.sheep").length - 1, "no words for a /kill");
    }
}
