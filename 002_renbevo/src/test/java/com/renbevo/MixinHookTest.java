package com.renbevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** Mixins that hook a player's action: breaking, killing, being hurt, using items, ticking, respawning. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)  // entity ids count per JVM: the method that attacks ids 3 and 4 runs first
class MixinHookTest {
    @Test
    @Order(1)
    void killAndTotemHooks() {
        Play.fresh();
        String out = Play.lines("/give Player minecraft:totem_of_undying", "/enchant Player minecraft:infinity 1", "key key.swapOffhand",
            "/give Player minecraft:diamond_sword", "/enchant Player renbevo:super_looting 3", "/give Player renbevo:ultimate_peach_wood_sword",
            "/effect give Player minecraft:strength 600 20", "/summon minecraft:zombie 3 65 0", "/summon minecraft:sheep 12 65 0 {NoAI:1b}",
            "attack 3", "tick 20", "attack 3", "slot 1", "attack 4", "tick 1", "entities", "hurt 100", "inv", "stop");
        assertTrue(out.contains("超级抢夺! 从 entity.minecraft.zombie 获得了 1 件额外物品!"), "SuperLootingMixin");
        assertEquals(4, out.split("minecraft:item \"entity.minecraft.item\" 1[0-4]\\.", -1).length - 1, "PeachSwordDropMixin: the sheep's 2 drops doubled");
        assertTrue(out.contains("无限图腾 已触发!") && out.contains("offhand: minecraft:totem_of_undying x1"), "InfinityTotemMixin: the totem stays");
    }

    /** Hurt by a zombie: a block worn on the head adds armour, a raised lava shield sets the zombie on fire; rainbow-sword hurt rewards; overdose death. */
    @Test
    @Order(2)
    void damageHooks() {
        Play.fresh();
        String out = Play.lines("/give Player minecraft:copper_block", "/equip head", "/give Player renbevo:lava_shield",
            "/summon minecraft:zombie 1.5 65 0.5", "tick 120", "hurt 0", "use", "tick 80", "entities", "stop");
        // each zombie hit takes 1.92 through the copper block's 2 armour (2.00 without); its target pick is random, so count
        // hits (one to six) by the fraction they leave, as natural regeneration adds whole points
        assertTrue(out.matches("(?s).*no damage, health \\d+\\.(08|16|24|32|40|48)/20\\.00.*"), "UniversalArmorValueMixin: 2 armour from the copper block");
        assertTrue(out.lines().anyMatch(x -> x.startsWith("[entities]") && x.contains("minecraft:zombie") && !x.contains("health 20.00")), "LavaShieldMixin: the blocked zombie burns");
        Play.fresh();
        List<String> l = new ArrayList<>(List.of("/give Player renbevo:rainbow_sword"));
        for (int i = 0; i < 100; i++) l.addAll(List.of("hurt 0.01", "tick 11"));  // 15% a hit that the game takes
        out = Play.lines(l.toArray(String[]::new));
        assertTrue(out.contains("[受伤奖励]"), "PlayerEntityMixin");
        out = Play.lines("/give Player renbevo:rainbow_sword", "/give Player minecraft:golden_apple 3", "slot 1", "use", "tick 40", "use", "tick 40", "use",
            "tick 32", "hurt 5", "stop");
        assertTrue(out.contains("Player 被刻意地游戏设计和仙丹杀死了") && out.contains("成就解锁: 我再也不贪心了"), "ElixirDeathMixin");
    }

    /** Uses, steps and ticks: milk feeds, a recoil bow pushes back, a disguised block launches, XP levels up, an x-ray item in hand. */
    @Test
    @Order(3)
    void useStepAndTickHooks() {
        Play.fresh();
        String out = Play.lines("/give Player minecraft:milk_bucket", "/give Player minecraft:bow", "/give Player minecraft:arrow 5",
            "/give Player renbevo:disguise_block", "/give Player minecraft:stone", "/give Player minecraft:diamond_pickaxe",
            "/effect give Player minecraft:hunger 5 100", "tick 120", "hud", "use", "tick 40", "hud",
            "slot 1", "/enchant Player renbevo:recoil 2", "use", "tick 20", "use", "tick 5", "where", "tick 20",
            "/tp Player 0.5 65 0.5", "slot 3", "use_on 0 64 2", "slot 4", "use_on 0 65 2", "/tp Player 0.5 66 2.5", "tick 3", "where",
            "/setblock 0 65 3 renbevo:chaos_ore_block", "break 0 65 3", "tick 20",
            "slot 5", "/enchant Player renbevo:xray 1", "/tp Player 5.5 65 5.5", "tick 10", "where", "stop");
        String[] where = out.split("\\[where\\] minecraft:overworld ");
        assertTrue(out.contains("13/20") && out.contains("18/20"), "MilkBucketMixin: +5 hunger");
        assertTrue(where[1].startsWith("0.50 65.38 -7.19"), "BowRecoilMixin: pushed back");
        assertTrue(where[2].split(" ")[1].equals("68.21"), "DisguiseStepMixin: launched off the disguised block");
        String levelUp = out.substring(out.indexOf("> break 0 65 3"), out.indexOf("> slot 5"));  // the box grows on a level-up (the JVM's earlier methods may have filled it)
        assertTrue(levelUp.contains("(等级: 19)") || levelUp.contains("背包已达到最大尺寸"), "PlayerExperienceMixin");
        assertTrue(Double.parseDouble(where[3].split(" ")[1]) < 64, "XRayMixin: the ground lost its collision, the player sinks");
    }

    /** A bed in the sky realm respawns at the world spawn; a dropped 4096 + 104 is picked up past 64 but not past 4096 and not before its pickup delay, each stack syncing its count; armour slots. */
    @Test
    @Order(4)
    void respawnPickupAndSlotHooks() {
        Play.fresh();
        String out = Play.lines("/sky", "/setblock 0 130 3 minecraft:stone", "/setblock 0 130 4 minecraft:stone", "/give Player minecraft:red_bed",
            "use_on 0 130 3", "use_on 0 131 3", "/kill Player", "tick", "click Respawn", "where",
            "/give Player minecraft:dirt 4200", "/kill Player", "tick", "click Respawn", "/tp Player 0.5 65 3.8", "tick 5", "inv", "tick 45", "inv", "stop");
        assertTrue(out.contains("block.minecraft.set_spawn") && out.contains("[where] minecraft:overworld 0.50 65.00 0.50"), "CrossDimensionRespawnMixin");
        assertTrue(out.contains("minecraft:dirt x4096 {RealCount:4096}") && out.contains("minecraft:dirt x104 {RealCount:104}"),
            "ItemEntityPickupMixin up to 4096 a stack; ItemSyncFixMixin's count tag");
        assertTrue(!out.substring(out.indexOf("> tick 5"), out.indexOf("> tick 45")).contains("minecraft:dirt"), "ItemEntityPickupMixin: the 40-tick pickup delay holds");
        Play.fresh();  // shift-clicking a log from the hotbar puts one into the first armour slot
        out = Play.lines("/give Player minecraft:oak_log 2", "click_slot 36 quick", "inv",
            "/give Player minecraft:dirt 100", "tick", "click_slot 37 right", "tick", "/give Player minecraft:dirt 10", "inv", "stop");
        assertTrue(out.contains("[inv] armor 39: minecraft:oak_log x1"), "WearableTransferMixin, ArmorSlotMixin: any item fits the head slot");
        assertTrue(out.contains("[inv] hotbar 1: minecraft:dirt x60\n"), "ItemSyncFixMixin: the count tag goes at 64 or less, so 10 more dirt join the 50 left");
    }

    @Test
    @Order(5)
    void obsidianByHandAndBedrockPickaxe() {
        Play.fresh();
        String out = Play.lines("/setblock 0 65 5 minecraft:obsidian", "/setblock 1 65 5 minecraft:stone", "break 1 65 5", "break 0 65 5",
            "/setblock 0 65 5 minecraft:obsidian", "break 0 65 5",
            "/give Player renbevo:bedrock_pickaxe 1", "slot 1", "break 0 -64 0", "block 0 -64 0", "inv", "stop");
        assertEquals(1, out.split("renbevo:primitive_rainbow_sword", -1).length - 1,
            "ObsidianBreakMixin: one sword; stone gives none, nor obsidian broken holding the sword");
        assertTrue(out.contains("徒手挖掘黑曜石"), "the reward message");
        assertTrue(out.contains("[block] 0 -64 0: minecraft:air"), "BedrockMiningMixin: bedrock mined");
    }
}
