/*
 * Runs a per-item callback for whatever the player is wearing in the four slots read through
 * method_6118, driven by a Fabric end-of-tick listener. register fills BLOCK_EFFECTS once and then
 * hooks the listener. On every twentieth tick counter value, the listener walks each player
 * through checkWornBlocks and checkSlot, which look the worn item up in the map and run its
 * BlockEffect, or fall back to a single class_1293 for class_1747 items. Most effects only hand
 * new class_1293 values to player.method_6092. A few add their own modulo test on the tick counter
 * and then either smelt one inventory item through a recipe lookup on a one-slot class_1263
 * wrapper, or replace up to five matching blocks around the player.
 */
package com.renbevo.system;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1263;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3861;
import net.minecraft.class_3956;

/**
 * All members are static and share the single BLOCK_EFFECTS table.
 */
public class WearableBlockSystem {
    /**
     * Callback stored per item in BLOCK_EFFECTS; checkSlot passes the wearer, the worn stack and
     * its slot. None of the effects registered below read armorStack or slot, so an item behaves
     * the same in any of the four slots.
     */
    @FunctionalInterface
    interface BlockEffect {
        void apply(class_3222 player, class_1799 armorStack, class_1304 slot);
    }

    /**
     * Filled only during registerAllEffects, before the listener exists, and only read afterwards
     * from the tick listener, so no synchronisation is used around it.
     */
    private static final Map<class_1792, BlockEffect> BLOCK_EFFECTS = new HashMap<>();

    /**
     * Must run once: the map is filled first so the listener never sees a half-built table. A
     * second call would re-put the same entries, which leaves the map as it was, but it would add
     * another listener, so every check would run twice on each gated tick.
     */
    public static void register() {
        // 注册所有方块效果
        registerAllEffects();

        // 注册主循环事件
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // Counter values 0, 20, 40 and so on pass; the other nineteen of every twenty return
            // at once. The effects' own modulo tests below are only reached on these values, so a
            // %40 test passes on every second pass and a %100 test on every fifth.
            if (server.method_3780() % 20 != 0) return; // 每秒检查一次

            // Each player in method_14571() is handled on the same pass, one after another, with
            // no state carried from one player to the next.
            for (class_3222 player : server.method_3760().method_14571()) {
                checkWornBlocks(player);
            }
        });
    }

    /**
     * The four slots are checked independently, so items in several slots each apply their effect.
     * The same item in two slots runs its effect twice in one pass, which for the smelting entries
     * means up to two items smelted.
     */
    private static void checkWornBlocks(class_3222 player) {
        // 检查各个护甲槽位
        checkSlot(player, player.method_6118(class_1304.field_6169), class_1304.field_6169);  // 头部
        checkSlot(player, player.method_6118(class_1304.field_6174), class_1304.field_6174);  // 胸部
        checkSlot(player, player.method_6118(class_1304.field_6172), class_1304.field_6172);  // 腿部
        checkSlot(player, player.method_6118(class_1304.field_6166), class_1304.field_6166);  // 脚部
    }

    private static void checkSlot(class_3222 player, class_1799 armorStack, class_1304 slot) {
        // Order of the tests matters: the method_7960 check stops before any lookup, and the
        // class_1738 test runs before the map lookup, so a class_1738 item never reaches
        // BLOCK_EFFECTS even if an entry were added for it.
        if (armorStack.method_7960()) return;

        class_1792 item = armorStack.method_7909();

        // 跳过原版护甲
        if (item instanceof class_1738) {
            return;
        }

        // 应用方块效果
        BlockEffect effect = BLOCK_EFFECTS.get(item);
        // A map entry takes precedence over the class_1747 fallback below; an item that has no
        // entry and is not a class_1747 gets nothing at all.
        if (effect != null) {
            effect.apply(player, armorStack, slot);
        }
        // 如果没有特定效果，应用通用方块效果
        else if (item instanceof class_1747) {
            // 默认方块效果：缓慢
            player.method_6092(new class_1293(class_1294.field_5909, 25, 0, false, false));
        }
    }

    /**
     * Registers every entry in one pass. Each lambda builds new class_1293 objects on every call,
     * so nothing is shared between players or passes; most entries differ only in the class_1294
     * constants and the integer arguments they pass.
     */
    private static void registerAllEffects() {
        // 基础方块效果
        registerBlockEffect(class_1802.field_8831, (player, armorStack, slot) ->
                player.method_6092(new class_1293(class_1294.field_5899, 40, 0, false, false)));
        // Entries that call method_6092 more than once pass each class_1293 separately, in the
        // order written.
        registerBlockEffect(class_1802.field_8270, (player, armorStack, slot) -> {
            player.method_6092(new class_1293(class_1294.field_5924, 40, 0, false, false));
            player.method_6092(new class_1293(class_1294.field_5922, 25, 0, false, false));
        });
        registerBlockEffect(class_1802.field_8382, (player, armorStack, slot) ->
                player.method_6092(new class_1293(class_1294.field_5917, 40, 1, false, false)));
        registerBlockEffect(class_1802.field_8610, (player, armorStack, slot) ->
                player.method_6092(new class_1293(class_1294.field_5925, 300, 0, false, false)));
        registerBlockEffect(class_1802.field_8460, (player, armorStack, slot) ->
                player.method_6092(new class_1293(class_1294.field_5899, 40, 1, false, false)));
        registerBlockEffect(class_1802.field_37537, (player, armorStack, slot) -> {
            player.method_6092(new class_1293(class_1294.field_5909, 40, 1, false, false));
            player.method_6092(new class_1293(class_1294.field_5907, 40, 1, false, false));
        });

        // 各种木头
        registerWoodEffect(class_1802.field_8583);
        // Like the call above, each of these gives its item the one shared lambda from
        // registerWoodEffect; adding an item here is all it takes to give it that behaviour.
        registerWoodEffect(class_1802.field_8684);
        registerWoodEffect(class_1802.field_8170);
        registerWoodEffect(class_1802.field_8125);
        registerWoodEffect(class_1802.field_8820);
        registerWoodEffect(class_1802.field_8652);
        registerWoodEffect(class_1802.field_37512);
        registerWoodEffect(class_1802.field_42692);
        registerWoodEffect(class_1802.field_8888);
        registerWoodEffect(class_1802.field_8118);
        registerWoodEffect(class_1802.field_8113);
        registerWoodEffect(class_1802.field_8191);

        // 功能性方块效果
        registerBlockEffect(class_1802.field_8389, (player, armorStack, slot) ->
                player.method_6092(new class_1293(class_1294.field_5910, 40, 0, false, false)));
        registerBlockEffect(class_1802.field_8261, (player, armorStack, slot) ->
                player.method_6092(new class_1293(class_1294.field_5910, 40, 1, false, false)));
        registerBlockEffect(class_1802.field_8229, (player, armorStack, slot) ->
                player.method_6092(new class_1293(class_1294.field_5922, 25, 0, false, false)));
        registerBlockEffect(class_1802.field_8463, (player, armorStack, slot) -> {
            player.method_6092(new class_1293(class_1294.field_5924, 40, 1, false, false));
            player.method_6092(new class_1293(class_1294.field_5898, 40, 1, false, false));
        });
        registerBlockEffect(class_1802.field_8367, (player, armorStack, slot) -> {
            player.method_6092(new class_1293(class_1294.field_5924, 40, 4, false, false));
            player.method_6092(new class_1293(class_1294.field_5898, 40, 4, false, false));
            player.method_6092(new class_1293(class_1294.field_5907, 40, 1, false, false));
            player.method_6092(new class_1293(class_1294.field_5918, 40, 0, false, false));
        });
        registerBlockEffect(class_1802.field_8279, (player, armorStack, slot) ->
                player.method_6092(new class_1293(class_1294.field_5924, 40, 0, false, false)));
        registerBlockEffect(class_1802.field_8176, (player, armorStack, slot) ->
                player.method_6092(new class_1293(class_1294.field_5910, 40, 1, false, false)));
        registerBlockEffect(class_1802.field_17534, (player, armorStack, slot) ->
                player.method_6092(new class_1293(class_1294.field_5922, 25, 2, false, false)));
        registerBlockEffect(class_1802.field_8423, (player, armorStack, slot) ->
                player.method_6092(new class_1293(class_1294.field_5904, 40, 0, false, false)));
        registerBlockEffect(class_1802.field_8497, (player, armorStack, slot) ->
                player.method_6092(new class_1293(class_1294.field_5924, 40, 0, false, false)));
        registerBlockEffect(class_1802.field_8071, (player, armorStack, slot) -> {
            player.method_6092(new class_1293(class_1294.field_5925, 300, 0, false, false));
            player.method_6092(new class_1293(class_1294.field_5924, 40, 0, false, false));
        });
        registerBlockEffect(class_1802.field_8511, (player, armorStack, slot) -> {
            player.method_6092(new class_1293(class_1294.field_5903, 40, 2, false, false));
            player.method_6092(new class_1293(class_1294.field_5920, 40, 0, false, false));
        });
        registerBlockEffect(class_1802.field_8680, (player, armorStack, slot) ->
                player.method_6092(new class_1293(class_1294.field_5899, 40, 1, false, false)));
        registerBlockEffect(class_1802.field_8732, (player, armorStack, slot) -> { // 熔炉
            // This check is only reached on calls that already passed the every-20-ticks test. It
            // uses the same server tick counter as that test, so it passes every 100 ticks.
            if (player.method_5682().method_3780() % 100 != 0) return;
            // Reached at most once per hundred counter steps per worn slot, and autoSmeltInventory
            // itself converts at most one item per call.
            autoSmeltInventory(player);
        });
        // Same smelting routine as the furnace entry, with the same class_3956.field_17546 lookup;
        // only the interval differs. With the counter the outer gate uses, 60 passes at 60, 120,
        // 180 and so on, the multiples of both 20 and 60, which is every third listener pass.
        registerBlockEffect(class_1802.field_16306, (player, armorStack, slot) -> { // 高炉
            if (player.method_5682().method_3780() % 60 != 0) return;
            autoSmeltInventory(player);
        });
        // Identical to the entry above, lookup included; the two items differ only as map keys.
        registerBlockEffect(class_1802.field_16309, (player, armorStack, slot) -> { // 烟熏炉
            if (player.method_5682().method_3780() % 60 != 0) return;
            autoSmeltInventory(player);
        });
        registerBlockEffect(class_1802.field_8280, (player, armorStack, slot) -> {
            // Like the smelting gates, this uses the server tick counter, so it passes every 40 ticks.
            if (player.method_5682().method_3780() % 40 != 0) return;
            // Replaces at most five class_2246.field_10340 blocks with field_10033 inside the
            // 7×7×7 cube (343 positions) that radius 3 gives around the player.
            convertNearbyBlocks(player, class_2246.field_10340, class_2246.field_10033, 3);
        });
        registerBlockEffect(class_1802.field_27019, (player, armorStack, slot) -> {
            if (player.method_5682().method_3780() % 40 != 0) return;
            // Same source block as above but radius 5, an 11×11×11 cube of 1331 positions; the cap
            // of five conversions is unchanged, so the larger radius widens where blocks can be
            // found, not how many change.
            convertNearbyBlocks(player, class_2246.field_10340, class_2246.field_27115, 5);
        });
        registerBlockEffect(class_1802.field_8603, (player, armorStack, slot) -> {
            player.method_6092(new class_1293(class_1294.field_5926, 40, 2, false, false));
            player.method_6092(new class_1293(class_1294.field_5907, 40, 1, false, false));
        });
        registerBlockEffect(class_1802.field_8733, (player, armorStack, slot) -> {
            player.method_6092(new class_1293(class_1294.field_18980, 40, 2, false, false));
            player.method_6092(new class_1293(class_1294.field_5926, 40, 3, false, false));
        });
        registerBlockEffect(class_1802.field_8494, (player, armorStack, slot) -> {
            player.method_6092(new class_1293(class_1294.field_5917, 40, 2, false, false));
            player.method_6092(new class_1293(class_1294.field_5926, 40, 1, false, false));
        });
        registerBlockEffect(class_1802.field_8773, (player, armorStack, slot) -> {
            player.method_6092(new class_1293(class_1294.field_5907, 40, 2, false, false));
            player.method_6092(new class_1293(class_1294.field_5910, 40, 0, false, false));
        });
        registerBlockEffect(class_1802.field_22018, (player, armorStack, slot) -> {
            player.method_6092(new class_1293(class_1294.field_5907, 40, 3, false, false));
            player.method_6092(new class_1293(class_1294.field_5918, 40, 0, false, false));
            player.method_6092(new class_1293(class_1294.field_5910, 40, 2, false, false));
        });
        registerBlockEffect(class_1802.field_8055, (player, armorStack, slot) ->
                player.method_6092(new class_1293(class_1294.field_5926, 40, 4, false, false)));
        registerBlockEffect(class_1802.field_8793, (player, armorStack, slot) ->
                player.method_6092(new class_1293(class_1294.field_5917, 40, 3, false, false)));
        registerBlockEffect(class_1802.field_8797, (player, armorStack, slot) ->
                player.method_6092(new class_1293(class_1294.field_5918, 40, 0, false, false)));
        registerBlockEffect(class_1802.field_27071, (player, armorStack, slot) ->
                player.method_6092(new class_1293(class_1294.field_5904, 40, 1, false, false)));
        registerBlockEffect(class_1802.field_20391, (player, armorStack, slot) ->
                player.method_6092(new class_1293(class_1294.field_5907, 40, 0, false, false)));
        registerBlockEffect(class_1802.field_20412, (player, armorStack, slot) ->
                player.method_6092(new class_1293(class_1294.field_5907, 40, 0, false, false)));
        registerBlockEffect(class_1802.field_28866, (player, armorStack, slot) ->
                player.method_6092(new class_1293(class_1294.field_5907, 40, 1, false, false)));
        registerBlockEffect(class_1802.field_8281, (player, armorStack, slot) -> {
            player.method_6092(new class_1293(class_1294.field_5907, 40, 2, false, false));
            player.method_6092(new class_1293(class_1294.field_5909, 40, 1, false, false));
        });
        registerBlockEffect(class_1802.field_22421, (player, armorStack, slot) -> {
            player.method_6092(new class_1293(class_1294.field_5907, 40, 2, false, false));
            player.method_6092(new class_1293(class_1294.field_5924, 40, 1, false, false));
        });
        registerBlockEffect(class_1802.field_8542, (player, armorStack, slot) -> {
            player.method_6092(new class_1293(class_1294.field_5907, 40, 4, false, false));
            player.method_6092(new class_1293(class_1294.field_5910, 40, 2, false, false));
        });
        registerBlockEffect(class_1802.field_8626, (player, armorStack, slot) -> {
            player.method_6092(new class_1293(class_1294.field_5910, 40, 3, false, false));
            player.method_6092(new class_1293(class_1294.field_5904, 40, 2, false, false));
        });
        registerBlockEffect(class_1802.field_8668, (player, armorStack, slot) -> {
            player.method_6092(new class_1293(class_1294.field_5904, 40, 1, false, false));
            player.method_6092(new class_1293(class_1294.field_5917, 40, 1, false, false));
            player.method_6092(new class_1293(class_1294.field_5924, 40, 0, false, false));
            player.method_6092(new class_1293(class_1294.field_5913, 40, 1, false, false));
            player.method_6092(new class_1293(class_1294.field_5910, 40, 0, false, false));
            player.method_6092(new class_1293(class_1294.field_5907, 40, 0, false, false));
        });
        registerBlockEffect(class_1802.field_8137, (player, armorStack, slot) -> {
            player.method_6092(new class_1293(class_1294.field_5924, 40, 2, false, false));
            player.method_6092(new class_1293(class_1294.field_5912, 40, 0, false, false));
        });
        registerBlockEffect(class_1802.field_8288, (player, armorStack, slot) -> {
            player.method_6092(new class_1293(class_1294.field_5924, 40, 1, false, false));
            player.method_6092(new class_1293(class_1294.field_5898, 40, 1, false, false));
            player.method_6092(new class_1293(class_1294.field_5918, 40, 0, false, false));
        });
        registerBlockEffect(class_1802.field_8301, (player, armorStack, slot) ->
                player.method_6092(new class_1293(class_1294.field_5924, 40, 3, false, false)));
        registerBlockEffect(class_1802.field_8840, (player, armorStack, slot) -> {
            player.method_6092(new class_1293(class_1294.field_5910, 40, 4, false, false));
            player.method_6092(new class_1293(class_1294.field_5907, 40, 3, false, false));
            player.method_6092(new class_1293(class_1294.field_5904, 40, 2, false, false));
        });
        registerBlockEffect(class_1802.field_8535, (player, armorStack, slot) -> {
            // This method_6092 call runs on every listener pass; only the block conversion below
            // is gated.
            player.method_6092(new class_1293(class_1294.field_5923, 40, 0, false, false));
            // This gate reads method_8510() from player.method_37908() rather than the counter the
            // outer listener and the other gated entries test, so it passes only when that value
            // is a multiple of 40 on a pass where the outer counter is a multiple of 20.
            if (player.method_37908().method_8510() % 40 == 0) {
                convertNearbyBlocks(player, class_2246.field_10382, class_2246.field_10124, 3);
            }
        });
        registerBlockEffect(class_1802.field_8426, (player, armorStack, slot) -> {
            player.method_6092(new class_1293(class_1294.field_5909, 40, 0, false, false));
            player.method_6092(new class_1293(class_1294.field_5907, 40, 0, false, false));
        });
        registerBlockEffect(class_1802.field_8178, (player, armorStack, slot) ->
                player.method_6092(new class_1293(class_1294.field_5904, 40, 3, false, false)));
        registerBlockEffect(class_1802.field_8354, (player, armorStack, slot) -> {
            player.method_6092(new class_1293(class_1294.field_5918, 40, 0, false, false));
            player.method_6092(new class_1293(class_1294.field_5910, 40, 1, false, false));
        });
        registerBlockEffect(class_1802.field_8801, (player, armorStack, slot) -> {
            player.method_6092(new class_1293(class_1294.field_5925, 300, 0, false, false));
            player.method_6092(new class_1293(class_1294.field_5912, 40, 0, false, false));
        });
        registerBlockEffect(class_1802.field_8305, (player, armorStack, slot) -> {
            player.method_6092(new class_1293(class_1294.field_5925, 300, 0, false, false));
            player.method_6092(new class_1293(class_1294.field_5927, 40, 0, false, false));
        });
        registerBlockEffect(class_1802.field_37525, (player, armorStack, slot) -> {
            player.method_6092(new class_1293(class_1294.field_38092, 40, 0, false, false));
            player.method_6092(new class_1293(class_1294.field_5910, 40, 4, false, false));
        });
        registerBlockEffect(class_1802.field_37538, (player, armorStack, slot) -> {
            player.method_6092(new class_1293(class_1294.field_38092, 40, 0, false, false));
            player.method_6092(new class_1293(class_1294.field_5907, 40, 3, false, false));
        });
        registerBlockEffect(class_1802.field_20399, (player, armorStack, slot) ->
                player.method_6092(new class_1293(class_1294.field_5906, 40, 0, false, false)));
        registerBlockEffect(class_1802.field_8328, (player, armorStack, slot) ->
                player.method_6092(new class_1293(class_1294.field_5918, 40, 0, false, false)));
        registerBlockEffect(class_1802.field_8067, (player, armorStack, slot) -> {
            player.method_6092(new class_1293(class_1294.field_5909, 40, 2, false, false));
            player.method_6092(new class_1293(class_1294.field_5910, 40, 2, false, false));
        });
        registerBlockEffect(class_1802.field_8828, (player, armorStack, slot) ->
                player.method_6092(new class_1293(class_1294.field_5913, 40, 4, false, false)));
        registerBlockEffect(class_1802.field_21086, (player, armorStack, slot) -> {
            player.method_6092(new class_1293(class_1294.field_5909, 40, 1, false, false));
            player.method_6092(new class_1293(class_1294.field_5906, 40, 0, false, false));
        });
        registerBlockEffect(class_1802.field_17528, (player, armorStack, slot) ->
                player.method_6092(new class_1293(class_1294.field_5922, 25, 1, false, false)));
        registerBlockEffect(class_1802.field_17518, (player, armorStack, slot) ->
                player.method_6092(new class_1293(class_1294.field_5925, 300, 0, false, false)));
        registerBlockEffect(class_1802.field_8693, (player, armorStack, slot) -> {
            player.method_6092(new class_1293(class_1294.field_5925, 300, 0, false, false));
            player.method_6092(new class_1293(class_1294.field_5910, 40, 0, false, false));
        });
        registerBlockEffect(class_1802.field_17522, (player, armorStack, slot) -> {
            player.method_6092(new class_1293(class_1294.field_5924, 40, 0, false, false));
            player.method_6092(new class_1293(class_1294.field_5922, 25, 0, false, false));
        });
        registerBlockEffect(class_1802.field_8858, (player, armorStack, slot) ->
                player.method_6092(new class_1293(class_1294.field_5917, 40, 0, false, false)));
        registerBlockEffect(class_1802.field_8110, (player, armorStack, slot) ->
                player.method_6092(new class_1293(class_1294.field_5926, 40, 0, false, false)));
        registerBlockEffect(class_1802.field_19060, (player, armorStack, slot) ->
                player.method_6092(new class_1293(class_1294.field_5907, 40, 0, false, false)));
        registerBlockEffect(class_1802.field_28654, (player, armorStack, slot) ->
                player.method_6092(new class_1293(class_1294.field_5924, 40, 1, false, false)));
        registerBlockEffect(class_1802.field_41066, (player, armorStack, slot) ->
                player.method_6092(new class_1293(class_1294.field_5904, 40, 2, false, false)));
        registerBlockEffect(class_1802.field_19044, (player, armorStack, slot) -> {
            player.method_6092(new class_1293(class_1294.field_5906, 40, 0, false, false));
            player.method_6092(new class_1293(class_1294.field_5907, 40, 0, false, false));
        });
        registerBlockEffect(class_1802.field_8833, (player, armorStack, slot) -> {
            player.method_6092(new class_1293(class_1294.field_5906, 40, 0, false, false));
            player.method_6092(new class_1293(class_1294.field_5904, 40, 1, false, false));
        });
        registerBlockEffect(class_1802.field_8255, (player, armorStack, slot) ->
                player.method_6092(new class_1293(class_1294.field_5907, 40, 2, false, false)));
    }

    /**
     * Plain put, so registering the same item twice keeps only the later effect.
     */
    private static void registerBlockEffect(class_1792 item, BlockEffect effect) {
        BLOCK_EFFECTS.put(item, effect);
    }

    /**
     * Builds a new but identical lambda per call, so changing the class_1294 constant or numbers
     * here changes every item registered through this method.
     */
    private static void registerWoodEffect(class_1792 log) {
        registerBlockEffect(log, (player, armorStack, slot) ->
                player.method_6092(new class_1293(class_1294.field_5917, 40, 4, false, false)));
    }

    /**
     * Scans the player's method_31548() slots from index 0 upward and converts at most one item
     * per call: the first slot whose stack has method_7960() false and matches a
     * class_3956.field_17546 recipe whose result also has method_7960() false. Example: with
     * matching stacks in slots 3 and 7, only slot 3 loses one item and the player gains one
     * result; slot 7 waits for a later pass.
     */
    private static void autoSmeltInventory(class_3222 player) {
        // method_51469() supplies both the lookup through method_8433() and the method_30349()
        // value needed to read a recipe's result.
        class_3218 world = player.method_51469();
        // Set only on the path that changes the inventory, so the status message appears only when
        // an item was actually converted.
        boolean smelted = false;

        // The bound is re-read from method_5439() on each iteration; the loop exits right after
        // its only modification, so the bound stays fixed while it runs.
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 inputStack = player.method_31548().method_5438(i);
            if (inputStack.method_7960()) continue;

            // The lookup gets a one-slot wrapper around inputStack.method_7972() rather than
            // inputStack itself, and the wrapper's mutators do nothing, so the lookup has no path
            // back to the player's slot.
            SimpleInventory inv = new SimpleInventory(inputStack.method_7972());
            Optional<class_3861> recipe = world.method_8433()
                    .method_8132(class_3956.field_17546, inv, world);

            // No match, or a match whose result has method_7960() true, moves on to the next slot
            // without changing anything.
            if (recipe.isPresent()) {
                // method_8110 needs the world's method_30349() value; method_7972() is taken
                // before method_7939(1) below, so that count change applies to this returned stack
                // rather than to the object method_8110 handed back.
                class_1799 output = recipe.get().method_8110(world.method_30349()).method_7972();
                if (!output.method_7960()) {
                    // 消耗输入物品并给予输出物品
                    output.method_7939(1);
                    // Exactly one result is given per consumed input, whatever count the recipe
                    // result carried; method_7934(1) is called on the object method_5438(i)
                    // returned for this slot.
                    inputStack.method_7934(1);
                    // When method_7270 returns false the output is handed to method_7328 instead,
                    // so a conversion still yields its result either way.
                    if (!player.method_7270(output)) {
                        player.method_7328(output, false);
                    }
                    smelted = true;
                    break;
                }
            }
        }

        if (smelted) {
            // Sent at most once per call, since the loop breaks after the first conversion.
            player.method_7353(class_2561.method_43470("§6✦ 熔炉盔甲: 自动熔炼了一个物品"), true);
        }
    }

    /**
     * Minimal read-only class_1263 exposing one stack at slot 0, just enough to pass to the recipe
     * lookup in autoSmeltInventory. Reads outside slot 0 give class_1799.field_8037, every removal
     * returns field_8037 and the setters are empty, so nothing done through this wrapper changes
     * the stack it holds.
     */
    private static class SimpleInventory implements class_1263 {
        private final class_1799 stack;

        SimpleInventory(class_1799 stack) {
            this.stack = stack;
        }

        /**
         * Reports one slot, matching method_5438, which serves only slot 0.
         */
        @Override
        public int method_5439() {
            return 1;
        }

        /**
         * Mirrors method_7960() of the wrapped stack.
         */
        @Override
        public boolean method_5442() {
            return stack.method_7960();
        }

        /**
         * Any slot other than 0, negative ones included, yields field_8037 instead of throwing.
         */
        @Override
        public class_1799 method_5438(int slot) {
            return slot == 0 ? stack : class_1799.field_8037;
        }

        /**
         * Returns field_8037 without removing anything, so the wrapped stack keeps its count.
         */
        @Override
        public class_1799 method_5434(int slot, int amount) {
            return class_1799.field_8037;
        }

        @Override
        public class_1799 method_5441(int slot) {
            return class_1799.field_8037;
        }

        /**
         * Ignores writes; the wrapper is built for a single lookup and then dropped.
         */
        @Override
        public void method_5447(int slot, class_1799 stack) {
            // 不实现
        }

        @Override
        public void method_5431() {
            // 不实现
        }

        /**
         * Always true; the wrapper has no owner or position to check the player against.
         */
        @Override
        public boolean method_5443(class_1657 player) {
            return true;
        }

        @Override
        public void method_5448() {
            // 不实现
        }
    }

    /**
     * Scans the cube of side 2*radius+1 centred on method_24515(), with x outermost, then y, then
     * z, each running from -radius to radius. Each position whose state passes
     * method_27852(fromBlock) is set to toBlock.method_9564(). The cap of five per call holds
     * regardless of radius, so with more matches the first ones in scan order change: lowest x
     * offset first, then lowest y. Radius 0 checks only the centre; a negative radius checks
     * nothing.
     */
    private static void convertNearbyBlocks(class_3222 player, class_2248 fromBlock, class_2248 toBlock, int radius) {
        class_3218 world = player.method_51469();
        class_2338 center = player.method_24515();
        // One counter spans all three loops, so the cap applies to the call as a whole rather than
        // to each row or layer.
        int converted = 0;

        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    class_2338 pos = center.method_10069(x, y, z);
                    if (world.method_8320(pos).method_27852(fromBlock)) {
                        world.method_8501(pos, toBlock.method_9564());

                        // Pre-increment counts this conversion before the test: the fifth
                        // replacement makes converted 5 and returns at once, skipping the rest of
                        // the scan.
                        if (++converted >= 5) return;
                    }
                }
            }
        }
    }
}
