/*
 * Places and uses the mod's utility blocks in scripted sessions, then checks chat replies, block
 * states, entity positions and inventories. Several tests call Play.lines more than once after a
 * single Play.fresh. The later call starts again from the world the earlier "stop" left, which is
 * how persistence across a restart is tested. Coordinates are kept a few blocks from the spawn at
 * 0 65 0, so placed blocks stay within reach.
 */
package com.renbevo;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/** Utility blocks. */
class UtilityBlockTest {
    @Test
    void controllersWaterAndFurnace() {
        Play.fresh();
        // The bucket lands in hotbar 0 and becomes a water bucket, so raw iron goes to slot 1.
        // When the iron has been smelted away, the three dirt land in slot 1 too, and that is the
        // slot held for both furnace uses.
        String out = Play.lines("/setblock 0 64 2 renbevo:time_controller", "use_on 0 64 2", "use_on 0 64 2",
            "/setblock 0 64 3 renbevo:weather_controller", "use_on 0 64 3",
            "/setblock 0 64 4 renbevo:infinite_water_source", "use_on 0 64 4", "/give Player minecraft:bucket", "use_on 0 64 4",
            "/setblock 0 64 5 renbevo:auto_furnace", "slot 1", "/give Player minecraft:raw_iron 5", "use_on 0 64 5",
            "/give Player minecraft:dirt 3", "use_on 0 64 5", "inv", "stop");
        // Two uses of the time controller must step the time first to 6000, then to 12000.
        assertTrue(out.contains("时间已设置为: 正午 (6000)") && out.contains("时间已设置为: 黄昏 (12000)"), "time steps");
        assertTrue(out.contains("天气已设置为: 雨天"), "weather");
        assertTrue(out.contains("用空桶或玻璃瓶右键取水") && out.contains("获得水桶") && out.contains("minecraft:water_bucket x1"), "water source");
        // All five raw iron are smelted in one use. The dirt is refused and must stay in the
        // inventory as x3.
        assertTrue(out.contains("瞬间熔炼了 5 个物品") && out.contains("该物品无法熔炼") && out.contains("minecraft:dirt x3"), "furnace");
    }

    @Test
    void scheduledTicks() {
        Play.fresh();
        // Standing at y 64.2 inside the trapdoor's space for one tick triggers it. After moving
        // away, 100 ticks give it time to reset. The beacon needs 85 ticks, enough for its 80-tick
        // pulse.
        String out = Play.lines("/setblock 8 64 8 renbevo:item_collector", "break 3 64 3", "tick 25", "entities",
            "/setblock 0 64 7 renbevo:camouflage_trapdoor", "/tp Player 0.5 64.2 7.5", "tick 1", "block 0 64 7",
            "/tp Player 0.5 65 0.5", "tick 100", "block 0 64 7",
            "/setblock 5 64 5 renbevo:super_beacon", "tick 85", "hud", "stop");
        // The drop from 3 64 3 must end up centred on top of the collector at 8 64 8, which is
        // 8.50 65.00 8.50.
        assertTrue(out.contains("minecraft:item \"entity.minecraft.item\" 8.50 65.00 8.50"), "collector pulls the drop");
        assertTrue(out.contains("陷阱触发") && out.contains("camouflage_trapdoor[triggered=true]")
            && out.contains("camouflage_trapdoor[triggered=false]"), "trapdoor triggers and resets");
        // The hud must show strength with the amplifier value 3 applied to the player.
        assertTrue(out.contains("[hud] effect minecraft:strength 3 "), "super beacon pulse after 80 ticks");
    }

    @Test
    void placedAndBrokenBlocks() {
        Play.fresh();
        // Using an item on 0 64 2 places its block on the face above, at 0 65 2, which is the
        // position queried next. The disassembly table is used first with an empty hand to get its
        // hint, then with an iron pickaxe.
        String out = Play.lines("/give Player renbevo:illegal_light_7", "use_on 0 64 2", "block 0 65 2",
            "/give Player renbevo:compressed_plank_3", "use_on 0 64 4", "block 0 65 4",
            "/setblock 0 64 6 renbevo:lucky_block", "break 0 64 6",
            "/setblock 0 64 7 renbevo:disassembly_table", "use_on 0 64 7", "/give Player minecraft:iron_pickaxe", "use_on 0 64 7", "inv", "stop");
        assertTrue(out.contains("minecraft:light[level=7"), "light block level");
        assertTrue(out.contains("[block] 0 65 4: renbevo:compressed_plank_3"), "compressed plank placed");
        assertTrue(out.contains("幸运方块"), "lucky block");
        // An iron pickaxe takes three ingots to craft, and disassembly must return all three.
        assertTrue(out.contains("手持装备右键进行拆解") && out.contains("拆解成功") && out.contains("minecraft:iron_ingot x3"), "disassembly");
    }

    @Test
    void crafterOpensAndCraftsOncePerPulse() {
        Play.fresh();
        // The redstone block switches power on, which crafts once. The stone placed above while
        // the power stays on causes another neighbour update with no new rising edge. A second
        // craft would leave no log and eight planks.
        String out = Play.lines("/setblock 0 65 2 renbevo:crafter", "/give Player minecraft:oak_log 2", "use_on 0 65 2",
            "/pushtochest", "/setblock 1 65 2 minecraft:redstone_block", "/setblock 0 66 2 minecraft:stone", "/pullfromchest", "inv", "stop");
        assertTrue(out.contains("minecraft:oak_log x1") && out.contains("minecraft:oak_planks x4"), "one craft, on the rising edge only");
    }

    @Test
    void peaceLampPushesHostilesOut() {
        Play.fresh();  // a creative player is no zombie's target; walking covers at most half a block in 2 ticks
        // The player stands ten blocks from the lamp and the zombie two blocks past it. Two
        // listings are taken 2 ticks apart, around 20 ticks after placement.
        String out = Play.lines("/gamemode creative", "/tp Player 20 65 30.5", "/setblock 30 65 30 renbevo:peace_lamp",
            "/summon minecraft:zombie 32 65 30", "tick 19", "entities", "tick 2", "entities", "stop");
        // Group 1 is the zombie's x coordinate and group 2 its z coordinate. The y value between
        // them is skipped.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("minecraft:zombie \"[^\"]*\" ([-\\d.]+) [-\\d.]+ ([-\\d.]+)").matcher(out);
        double[] p = new double[4];
        // The loop runs for i 0 and 2. The first match fills p[0] and p[1], the listing after 19
        // ticks. The second fills p[2] and p[3], the listing 2 ticks later.
        for (int i = 0; i < 4; i += 2) { assertTrue(m.find()); p[i] = Double.parseDouble(m.group(1)); p[i + 1] = Double.parseDouble(m.group(2)); }
        // Walking explains at most half a block, so a horizontal move of more than 1.5 blocks
        // needs the push.
        assertTrue(Math.hypot(p[2] - p[0], p[3] - p[1]) > 1.5, "pushed on the lamp's tick, a second after it was placed");
    }

    @Test
    void experienceStorageKeepsItsExperienceAcrossARestart() {
        Play.fresh();
        Play.lines("stop");  // the blocks are not saved: the storage is set again after the restart
        // The wisdom buff gives experience over 40 ticks, and using the storage block puts it in.
        // The next session's fresh block can then only show 500 if the amount is kept outside the
        // block.
        Play.lines("/give Player renbevo:buff_bottle_wisdom", "use", "tick 40", "/setblock 0 64 2 renbevo:experience_storage", "use_on 0 64 2", "stop");
        String out = Play.lines("/setblock 0 64 2 renbevo:experience_storage", "use_on 0 64 2", "stop");
        assertTrue(out.contains("存储: 500 点"), "kept across a restart");
    }

    @Test
    void autoCraftingTableCraftsASmallRecipeLaidOutAsInTheGrid() {
        Play.fresh();  // planks in chest slots 0, 1, 3 and 4: the 2x2 crafting table recipe in the top left of the grid
        // Menu slot 54 is hotbar 0 below the chest's 27 slots and the 27 main inventory slots.
        // Each right click lays one plank in a chest slot. Using the table while sneaking crafts.
        String out = Play.lines("/setblock 0 65 2 renbevo:auto_crafting_table", "/setblock 0 66 2 minecraft:chest", "/setblock 0 64 2 minecraft:chest",
            "/give Player minecraft:oak_planks 4", "use_on 0 66 2", "click_slot 54", "click_slot 0 right", "click_slot 1 right",
            "click_slot 3 right", "click_slot 4 right", "key escape", "sneak on", "use_on 0 65 2", "stop");
        assertTrue(out.contains("合成成功"), "2x2 recipe crafted");
    }

    @Test
    void autoCraftingTableGivesBackTheRecipeRemainder() {
        Play.fresh();  // one honey bottle in chest slot 0 crafts sugar and leaves its glass bottle
        // One honey bottle crafts sugar and leaves a glass bottle. The input chest is reopened
        // afterwards so "screen" shows its slot 0.
        String out = Play.lines("/setblock 0 65 2 renbevo:auto_crafting_table", "/setblock 0 66 2 minecraft:chest", "/setblock 0 64 2 minecraft:chest",
            "/give Player minecraft:honey_bottle", "use_on 0 66 2", "click_slot 54", "click_slot 0", "key escape", "sneak on", "use_on 0 65 2",
            "sneak off", "use_on 0 66 2", "screen", "stop");
        assertTrue(out.contains("合成成功") && out.contains("[screen]   slot 0: minecraft:glass_bottle x1"), "the glass bottle stays in the input chest");
    }

    @Test
    void peaceLanternAndLampProtectOnlyTheirOwnWorld() {
        Play.fresh();  // a lantern and a lamp in the sky realm at the coordinates of the overworld's spawn
        // The first session puts a lantern and a lamp in the sky realm at the overworld spawn's
        // coordinates. It then returns, and runs 600 night ticks with a creative player, which no
        // mob targets.
        String out = Play.lines("/sky", "/setblock 0 65 0 renbevo:peace_lantern", "/setblock 1 65 0 renbevo:peace_lamp", "/sky return", "/gamemode creative",
            "/time set 14000", "tick 600", "entities", "stop");
        assertTrue(out.contains("[entities] ") && !out.contains("(none within 32 blocks)"), "hostiles spawn at night in the overworld");
        // The second session starts from the first one's world, with a lamp placed in the
        // overworld this time. The same night wait must leave no hostile within 32 blocks.
        out = Play.lines("/setblock 1 65 0 renbevo:peace_lamp", "/gamemode creative", "/time set 14000", "tick 600", "entities", "stop");
        assertTrue(out.contains("(none within 32 blocks)"), "a lamp in the overworld keeps them away");
    }

    @Test
    void tradingPostKeepsShiftClickedStacks() {
        Play.fresh();  // dirt cannot be sold, so the post opens; hotbar 0 is slot 81, shop slots 22-26 and 33-35 are empty
        String out = Play.lines("/setblock 0 64 2 renbevo:trading_post", "/give Player minecraft:dirt 5", "use_on 0 64 2",
            "click_slot 81 quick", "key escape", "inv", "stop");
        // Quick-moving the dirt from hotbar 0 must not put it into any shop slot.
        assertTrue(out.contains("[inv] hotbar 0*: minecraft:dirt x5"), "the dirt stays with the player");
    }

    @Test
    void disguiseTrapStaysATrapOfItsOwner() {
        Play.fresh();
        // Using the item on 0 64 2 sets the disguise block at 0 65 2. The ground under it is then
        // removed, and a sneaking use switches its mode. The player is set down on it, and the two
        // waits let the trap fire and then restore the block.
        String out = Play.lines("/give Player renbevo:disguise_block", "use_on 0 64 2", "/setblock 0 64 2 minecraft:air",
            "sneak on", "use_on 0 65 2", "sneak off", "/tp Player 0.5 66 2.5", "tick 3", "tick 5", "block 0 65 2",
            "join Bob", "as Bob", "use_on 0 65 2", "sneak on", "use_on 0 65 2", "stop");
        assertTrue(out.contains("你踩到了陷阱方块") && out.contains("[block] 0 65 2: renbevo:disguise_block"), "the trap fires and comes back");
        assertTrue(out.contains("当前模式: 陷阱门") && !out.contains("当前模式: 弹射"), "still in trap mode");
        // Bob's sneaking use must be refused, so the block still belongs to Player.
        assertTrue(out.contains("这不是你的伪装方块"), "still the Player's: Bob cannot switch it");
    }

    @Test
    void disguiseTrapStaysInItsSaveGame() throws IOException {
        Play.fresh();
        // The first session places the disguise block and switches it into its trap mode before
        // stopping.
        Play.lines("/give Player renbevo:disguise_block", "use_on 0 64 2", "sneak on", "use_on 0 65 2", "stop");
        // Any block at 0 65 2 is enough after a restart, so the trap must be kept as saved data
        // for that position, not in the block.
        String[] step = {"/setblock 0 65 2 minecraft:stone", "/tp Player 0.5 66 2.5", "tick 5", "stop"};
        assertTrue(Play.lines(step).contains("伪装陷阱"), "a restart keeps the trap");
        // Moving the "world" folder aside makes the next run start a new save, where the same
        // steps must not fire a trap.
        Files.move(Path.of("world"), Path.of("world_a"));
        assertFalse(Play.lines(step).contains("伪装陷阱"), "another save game has no trap there");
    }
}
