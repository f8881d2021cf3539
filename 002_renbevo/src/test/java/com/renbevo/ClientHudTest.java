/*
 * Checks client HUD drawing in scripted sessions. It covers the coordinate and hunger overlay, the
 * H key hiding and showing it, and the floating damage number that follows an attack. It also
 * checks that each mod entity type can be summoned beside the player and drawn without an error
 * line.
 */
package com.renbevo;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** The info HUD (H toggles it), damage numbers from an attack, a renderer for each mod entity type. */
@TestMethodOrder(MethodOrderer.MethodName.class)  // entity ids count on in one JVM: the attack on id 3 runs first
class ClientHudTest {
    @Test
    void hudTogglesAndShowsDamageNumbers() {
        Play.fresh();
        String out = Play.lines("/summon renbevo:dummy 1 65 0", "hud", "key H", "hud", "key H", "tick 20",
            "attack 3", "hud", "tick 30", "hud", "stop");
        // Piece 0 is everything before the first hud echo. hud[1] is the first frame plus the
        // first H press, hud[2] is the hidden frame plus the second H press and the attack, hud[3]
        // is the frame right after the hit, and hud[4] is the frame 30 ticks later.
        String[] hud = out.split("> hud\n");
        assertTrue(hud[1].contains("[hud] X 0  Y 65  Z 0") && hud[1].contains("[hud] ██████████ 20/20"), "coordinates and hunger");
        assertTrue(hud[1].contains("[actionbar] ✦ 信息HUD 已隐藏"), "H hides the HUD");
        assertTrue(hud[2].startsWith("[hud] (nothing drawn)"), "hidden HUD draws nothing");
        assertTrue(hud[2].contains("[actionbar] ✦ 信息HUD 已显示"), "H shows it again");
        // The attack's output lands in hud[2] because it comes before the third hud echo. The
        // dummy drops from 1024 to 1023, and the same 1.0 floats in the next frame.
        assertTrue(hud[2].contains("health 1023.00/1024.00") && hud[3].contains("[hud] 1.0\n"), "the dealt damage floats on the HUD");
        // The first and last index are equal only when the number appears exactly once in that
        // frame.
        assertTrue(hud[3].indexOf("[hud] 1.0\n") == hud[3].lastIndexOf("[hud] 1.0\n"), "one number for one hit");
        assertFalse(hud[4].contains("[hud] 1.0\n"), "the number is gone after its 30 ticks");
    }

    @Test
    void rendersEveryModEntityTypeNearThePlayer() {
        Play.fresh();
        List<String> lines = new ArrayList<>();
        for (String id : new String[] {"mining_tnt_entity", "offroad_minecart", "miner", "diamond_golem", "stone_boat",
                "tamed_ender_dragon", "chaos_lord", "celestial_emperor", "void_watcher", "sculk_sovereign", "twilight_lich",
                "twilight_naga", "twilight_hydra", "forest_wolf", "wooden_man", "wooden_dragon", "railgun_projectile", "wind_charge"}) {
            // Each type is summoned, drawn in one frame and killed before the next one, so each
            // frame has one mod entity near the player.
            lines.add("/summon renbevo:" + id + " 2 70 20");
            lines.add("hud");
            lines.add("/kill @e[type=renbevo:" + id + "]");
        }
        lines.add("stop");
        String out = Play.lines(lines.toArray(String[]::new));
        // A limit -1 split gives one more piece than there are matches, so 19 pieces means all 18
        // ids in the array were summoned.
        assertTrue(out.split("Summoned new renbevo:", -1).length == 19, "all summoned");
        assertFalse(out.contains("[error]"), "no renderer missing or failing");
    }
}
