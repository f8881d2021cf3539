/*
 * Runs scripted play sessions with the mod's hand tools and checks the text each session prints.
 * Each test starts with Play.fresh and passes console lines to Play.lines: give items, pick a
 * hotbar slot, break or use on a block, tick, then query. It then searches the returned
 * transcript, where an input shows up as "> line" followed by its replies, such as "[block] x y z:
 * id". The tests share nothing except that transcript format.
 */
package com.renbevo;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Tools: special pickaxes, vein miner, builder staff, wrench, item destroyer (the bedrock pickaxe: MixinHookTest, WorldEventTest). */
class ToolTest {
    @Test
    void toolsDoTheirWork() {
        Play.fresh();
        // Items go into the hotbar in the order they are given: omni tool in slot 0, miner's dream
        // in slot 1, item destroyer in slot 2. The later "slot" lines rely on that order.
        String out = Play.lines("/give Player renbevo:omni_tool",
            "/give Player renbevo:miner_dream", "/give Player renbevo:item_destroyer",
            "slot 0", "break 5 63 5", "block 5 64 5", "block 5 62 5",
            "slot 1", "/setblock 6 64 6 minecraft:diamond_ore", "/setblock 6 64 7 minecraft:diamond_ore",
            "/setblock 7 63 8 minecraft:diamond_ore", "use_on 6 64 6", "block 7 63 8", "use_on 0 64 0",
            "slot 2", "use", "stop");
        // Breaking 5 63 5 must also clear the blocks directly above (y 64) and below (y 62). That
        // proves the tool breaks an area, not just one block.
        assertTrue(out.contains("[block] 5 64 5: minecraft:air") && out.contains("[block] 5 62 5: minecraft:air"), "omni tool AOE");
        // The third ore at 7 63 8 touches 6 64 7 only across a corner (dx 1, dy -1, dz 1). A vein
        // count of 3 therefore means corner neighbours are followed.
        assertTrue(out.contains("矿脉挖掘! 3 个矿石") && out.contains("[block] 7 63 8: minecraft:air"), "vein of 3 incl. diagonal");
        // The reply comes straight after the echoed input, so "pass" is the only output and no
        // message was printed first.
        assertTrue(out.contains("> use_on 0 64 0\n[use_on] pass"), "miner's dream on a non-ore does nothing");
        assertTrue(out.contains("请把要销毁的物品放在副手"), "item destroyer with an empty offhand");
    }

    @Test
    void bedrockNeedsTheRightPickaxeAndModesCycle() {
        Play.fresh();
        // Slots follow the give order: rainbow pickaxe 0, lucky block pickaxe 1, builder staff 2,
        // wrench 3. Each bedrock target is a fresh column at y -64, so the first break cannot
        // affect the second.
        String out = Play.lines("/give Player renbevo:rainbow_pickaxe", "/give Player renbevo:lucky_block_pickaxe",
            "/give Player renbevo:builder_staff", "/give Player renbevo:wrench",
            "slot 0", "break 0 -64 1", "slot 1", "break 0 -64 2",
            "slot 2", "sneak on", "use", "sneak off", "use_on 3 64 3",
            "slot 3", "use_on 0 64 0", "/setblock 1 65 -3 minecraft:oak_stairs", "use_on 1 65 -3", "block 1 65 -3", "stop");
        assertTrue(out.contains("> break 0 -64 1\n[break] not broken"), "rainbow pickaxe cannot break bedrock");
        assertTrue(out.contains("> break 0 -64 2\n[break] broken"), "lucky block pickaxe can (BedrockMiningMixin)");
        // Using the staff while sneaking switches its mode. The later plain use on 3 64 3 must
        // place a 3x3 layer, which is 9 blocks.
        assertTrue(out.contains("模式: 填充") && out.contains("放置了 9 个方块"), "builder staff fill mode: 3x3");
        assertTrue(out.contains("该方块无法旋转"), "grass cannot be rotated");
        // A stairs block set by /setblock faces north by default. One clockwise turn must give
        // facing=east.
        assertTrue(out.contains("oak_stairs[facing=east"), "wrench turns stairs clockwise");
    }

    @Test
    void magnetPullsAndPhotoRemembers() {
        Play.fresh();
        // The drop from 9 64 0 starts about nine blocks east of the player, who stands at x 0.5.
        // The magnet is switched on with "use", given 10 ticks to pull the drop, and another 20
        // ticks for it to be picked up.
        String out = Play.lines("/give Player renbevo:magnet", "/give Player renbevo:photo_item",
            "slot 0", "break 9 64 0", "use", "tick 10", "entities", "tick 20", "inv",
            "slot 1", "use", "/tp Player 20 65 20", "use", "stop");
        assertTrue(out.contains("磁铁已开启") && out.contains("minecraft:grass_block x1"), "magnet brings the drop");
        // An item entity listed with a negative x coordinate would mean the pull carried it past
        // the player. The check covers every listing in the transcript.
        assertTrue(!out.contains("\"entity.minecraft.item\" -"), "the drop does not overshoot the player at x 0.5");
        // The second photo use, after teleporting to 20 65 20, must still show the first spot.
        // This proves a taken photo is not overwritten.
        assertTrue(out.contains("已拍下: minecraft:overworld (0, 65, 0)") && out.contains("照片: minecraft:overworld (0, 65, 0)"),
            "photo keeps the first place");
    }

    @Test
    void openBackpackCannotGoIntoItself() {
        Play.fresh();  // hotbar 0 is slot 81 of the open backpack's menu; its own slots are 0-53
        // The diamonds sit in hotbar 1, which is menu slot 82. They are picked up and put into
        // backpack slot 1. Then the backpack itself (slot 81) is picked up and clicked onto its
        // own slot 0.
        String out = Play.lines("/give Player renbevo:super_backpack", "/give Player minecraft:diamond 5", "use",
            "click_slot 82", "click_slot 1", "click_slot 81", "click_slot 0", "key escape", "inv", "stop");
        // After closing the menu, the backpack must be back in hotbar 0 with the diamonds stored
        // in slot 1. That shows the click into its own slot was refused.
        assertTrue(out.contains("[inv] hotbar 0*: renbevo:super_backpack x1 {Items:[{Slot:1b,id:\"minecraft:diamond\",Count:5b}]}"),
            "the open backpack stays in the hand with its diamonds");
    }

    @Test
    void volcanicPickaxeGivesTheIngotInsteadOfTheOre() {
        Play.fresh();
        // The teleport puts the player on the broken block's spot, so the 20 ticks let the drop be
        // picked up before "inv" lists it.
        String out = Play.lines("/give Player renbevo:volcanic_pickaxe", "/setblock 3 65 0 minecraft:gold_ore", "break 3 65 0",
            "/tp Player 3.5 65 0.5", "tick 20", "inv", "stop");
        assertTrue(out.contains("minecraft:gold_ingot x1") && !out.contains("minecraft:gold_ore x1"), "the ingot replaces the ore");
    }
}
