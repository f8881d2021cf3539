/*
 * Checks that client key presses reach the server. The dragon wheel opens with shift while riding
 * a tamed dragon, and a mouse movement picks a skill. The creative-mode, ore-detector and TNT keys
 * each show their effect in server output: actionbar messages, inventory counts, chat reports and
 * the entity list.
 */
package com.renbevo;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** The key bindings send their packets (creative mode, ore detector, TNT); the dragon wheel opens and sends the skill the mouse picks. */
@TestMethodOrder(MethodOrderer.MethodName.class)  // entity ids count on in one JVM: the dragon (id 3) comes first
class ClientKeyTest {
    @Test
    void a_dragonWheelOpensWhileRidingATamedDragonAndTheMousePicksASkill() {
        Play.fresh();
        // The first shift and hud come before the two use_entity interactions with the dragon.
        // After them, a second shift opens the wheel, mouse 40 0 moves right, and the tick lets it
        // go, so FIRE_BREATH is sent.
        String out = Play.lines("/summon renbevo:tamed_ender_dragon 3 65 0", "key left.shift", "hud",
            "/give Player minecraft:enchanted_golden_apple", "use_entity 3", "slot 1", "use_entity 3",
            "key left.shift", "hud", "mouse 40 0", "tick", "block 2 65 5", "stop");
        // hud[1] is the frame taken before riding and hud[2] the frame taken while riding.
        String[] hud = out.split("> hud\n");
        assertFalse(hud[1].contains("DASH"), "no wheel when not riding a tamed dragon");
        assertTrue(hud[2].contains("[hud] FIRE_BREATH\n[hud] DASH\n[hud] APOCALYPSE"), "shift while riding opens the wheel");
        // The block query at 2 65 5 shows fire, which is the server-side result of the breath.
        assertTrue(out.contains("[test] dragon_skill on the server: FIRE_BREATH\n[actionbar] 🔥 喷火！") && out.contains("2 65 5: minecraft:fire"),
            "mouse right, release: the packet reaches the server, whose dragon breathes fire");
    }

    @Test
    void b_keysSendTheirPacketsToTheServer() {
        Play.fresh();
        // A stone placed at 0 64 2 while creative is on leaves the stack at 2. After the second
        // toggle, placing at 0 64 3 uses one stone and leaves 1.
        String out = Play.lines("/give Player minecraft:stone 2", "key creative_mode", "use_on 0 64 2", "inv",
            "key creative_mode", "use_on 0 64 3", "inv", "key L",
            "/setblock 0 56 0 minecraft:diamond_ore", "key L", "/setblock 0 57 0 minecraft:iron_ore", "key L",
            "key -", "entities", "stop");
        assertTrue(out.contains("[actionbar] ✦ 创造模式 已开启") && out.contains("[actionbar] ✦ 创造模式 已关闭"), "F toggles on the server");
        assertTrue(out.contains("minecraft:stone x2\n> key creative_mode") && out.contains("[inv] hotbar 0*: minecraft:stone x1"),
            "a block placed in creative is kept, after the toggle it is used up");
        // Three pieces from a limit -1 split mean two no-ore messages. The first comes from the
        // bare L. The second comes after diamond ore is placed at y 56, 9 below the player's y 65,
        // whereas the iron ore at 57, 8 below, is found.
        assertTrue(out.split("附近没有矿石", -1).length == 3, "no ore, and none 9 blocks down");
        assertTrue(out.contains("[chat] 铁: 1\n[chat] 最近的矿石: 0, 57, 0"), "L reports the ore 8 blocks down");
        // The lit TNT appears at 0.50 65.00 3.50, three blocks along +z from the centre of the
        // player's block.
        assertTrue(out.contains("[actionbar] ✦ 已召唤TNT!") && out.contains("minecraft:tnt \"entity.minecraft.tnt\" 0.50 65.00 3.50"),
            "- spawns a lit TNT 3 blocks ahead");
    }
}
