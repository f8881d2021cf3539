/*
 * Each test places mod blocks or summons a mod entity, moves the player by console commands and
 * reads the result from where, walk or entities lines and from the chat replies. The two elevator
 * tests first wait out the elevator's cooldown, which outlasts a server started by an earlier
 * Play.lines call.
 */
package com.renbevo;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Elevator, pads, teleport beacon, stone boat. */
class MovementBlockTest {
    @Test
    void elevatorAndPads() throws InterruptedException {
        Play.fresh();
        Thread.sleep(600);  // the elevator's cooldown is 500 ms of real time, per player, across servers
        // Elevator blocks sit at y 64 and 70, so a jump from the lower one lands on top of the
        // upper at y 71. The plain use of the pad finds no target; the sneaking one, made from 2.5
        // 65 2.5, stores 2, 65, 2, where stepping onto the pad later sends the player.
        String out = Play.lines("/setblock 0 64 0 renbevo:elevator_block", "/setblock 0 70 0 renbevo:elevator_block",
            "tick 2", "jump", "tick 1", "where", "tick 20",
            "/setblock 0 64 3 renbevo:teleport_pad", "/setblock 0 64 6 renbevo:jump_pad",
            "/tp Player 2.5 65 2.5", "use_on 0 64 3", "sneak on", "use_on 0 64 3", "sneak off",
            "/tp Player 0.5 65 3.5", "tick 2", "where", "/tp Player 0.5 65 6.5", "tick 4", "where", "stop");
        assertTrue(out.contains("传送至上层电梯") && out.contains("[where] minecraft:overworld 0.50 71"), "elevator up");
        assertTrue(out.contains("未设置传送目标"), "pad without a target");
        assertTrue(out.contains("坐标: 2, 65, 2") && out.contains("传送成功") && out.contains("[where] minecraft:overworld 2.50 65.06 2.50"), "pad teleports");
        assertTrue(out.contains("[where] minecraft:overworld 0.50 69.09 6.50"), "jump pad launches");
    }

    @Test
    void elevatorDownBeaconAndBoat() throws InterruptedException {
        Play.fresh();
        Thread.sleep(600);  // the elevator's cooldown is 500 ms of real time, per player, across servers
        // Sneaking is still on when the far beacon at 10 64 10 is used; once that beacon is
        // broken, the same use of the near one reports it gone. The boat use fails while 0 66 2
        // holds stone and succeeds once that block is water, placing the boat on top of it at y
        // 67.
        String out = Play.lines("/setblock 0 64 0 renbevo:elevator_block", "/setblock 0 70 0 renbevo:elevator_block",
            "/tp Player 0.5 71 0.5", "tick 2", "sneak on", "tick 1", "where",
            "/setblock 0 64 3 renbevo:teleport_beacon", "/setblock 10 64 10 renbevo:teleport_beacon",
            "use_on 10 64 10", "sneak off", "use_on 0 64 3", "where", "break 10 64 10", "/tp Player 0.5 65 0.5", "use_on 0 64 3",
            "/give Player renbevo:stone_boat", "/setblock 0 66 2 minecraft:stone", "use", "/setblock 0 66 2 minecraft:water", "use", "entities", "stop");
        assertTrue(out.contains("传送至下层电梯") && out.contains("[where] minecraft:overworld 0.50 65.00 0.50"), "elevator down");
        assertTrue(out.contains("已传送到") && out.contains("[where] minecraft:overworld 10.50 65.00 10.50"), "beacon to beacon");
        assertTrue(out.contains("目标信标不存在或已被破坏"), "broken target beacon");
        assertTrue(out.contains("[use] fail") && out.contains("renbevo:stone_boat \"entity.renbevo.stone_boat\" 0.50 67.00 2.50"), "boat only on fluid");
    }

    @Test
    void flyingMinecartClimbsOnJump() {
        Play.fresh();
        String out = Play.lines("/summon renbevo:flying_minecart 0 65 2", "use_entity 11", "jump", "jump", "jump", "entities", "stop");
        // The cart is mounted by its numeric entity id; 65 plus three lifts of 0.3 gives 65.90.
        assertTrue(out.contains("renbevo:flying_minecart \"entity.renbevo.flying_minecart\" 0.00 65.90 2.00"), "three jumps lift the cart 0.3 each");
    }

    @Test
    void phaseBlockLetsModItemHoldersThrough() {
        Play.fresh();
        // All three walks go along +z: the second continues from where the first stopped, and
        // before the third the blocks are cleared to air and set again with no use_on.
        String out = Play.lines("/setblock 0 65 3 renbevo:phase_block", "/setblock 0 66 3 renbevo:phase_block",
            "use_on 0 65 3", "use_on 0 66 3", "walk 20", "/give Player renbevo:phase_block", "walk 20",
            "/setblock 0 65 3 minecraft:air", "/setblock 0 66 3 minecraft:air", "/setblock 0 65 3 renbevo:phase_block",
            "/setblock 0 66 3 renbevo:phase_block", "/tp Player 0.5 65 0.5", "walk 20", "stop");
        assertTrue(out.contains("已启用穿透") && out.contains("[walk] 20 ticks, at 0.50 65.00 2.93"), "empty hand: the block stops");
        assertTrue(out.contains("[walk] 20 ticks, at 0.50 65.00 7.55"), "a mod item in hand: through");
        assertTrue(out.contains("[walk] 20 ticks, at 0.50 65.00 3.00"), "a phase block placed anew where an enabled one was is not enabled: it stops");
    }
}
