/*
 * Maps a Minecraft item stack to a short list of timed status effects and to a float armor figure.
 * Both are chosen by testing substrings of the item's lower-cased registry identifier and, for
 * some groups, the item's class. getBuffsForItem walks one long ordered chain of tests and returns
 * at the first group that matches, so a test's position decides the winner for ids that match
 * several groups. The buff helper builds every entry with the shared DUR. getArmorValueForItem
 * runs its own shorter chain, separate from the effect table. Neither method keeps state, so calls
 * may come in any order.
 */
package com.renbevo.system;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1738;
import net.minecraft.class_1743;
import net.minecraft.class_1753;
import net.minecraft.class_1764;
import net.minecraft.class_1787;
import net.minecraft.class_1792;
import net.minecraft.class_1794;
import net.minecraft.class_1799;
import net.minecraft.class_1810;
import net.minecraft.class_1819;
import net.minecraft.class_1821;
import net.minecraft.class_1829;
import net.minecraft.class_7923;

/**
 * 全局物品Buff系统 - 涵盖MC里所有的物品得出Buff！！！
 */
public class UniversalItemBuffSystem {
    /**
     * Measured in game ticks and applied to every entry that buff builds, so an effect from this
     * class lapses within that window unless it is granted again.
     */
    public static final int DUR = 40; // 2秒

    /**
     * Returns a new list on each call, so the caller may change it. An empty stack yields an empty
     * list. Any other stack reaches exactly one return, and every branch adds one to four entries,
     * so the list is then never empty. Groups are tested top to bottom and the first match
     * returns. "minecraft:diamond_sword" therefore hits the diamond group (absorption II,
     * resistance I) and never reaches the class_1829 sword check.
     */
    public static List<class_1293> getBuffsForItem(class_1799 stack) {
        List<class_1293> buffs = new ArrayList<>();
        // The guard comes first, so the registry lookup below is skipped for an empty stack.
        if (stack.method_7960()) return buffs;

        class_1792 item = stack.method_7909();
        // Every group test compares against this text: the item's registry identifier with its
        // namespace, as in "minecraft:oak_log", lowered so that letter case does not matter.
        // Matching uses contains, so a pattern also hits any id that merely includes it.
        String id = class_7923.field_41178.method_10221(item).toString().toLowerCase();

        // 暮光 🌟
        if (id.contains("twilight")) {
            // Each entry is an effect field plus an amplifier. The trailing labels show 0 as level
            // I, 1 as II, 2 as III and 3 as IV.
            buffs.add(buff(class_1294.field_5925, 0));   // 夜视I
            buffs.add(buff(class_1294.field_5898, 1));   // 伤害吸收II
            buffs.add(buff(class_1294.field_5904, 0));   // 速度I
            return buffs;
        }
        // 混沌 🔥
        else if (id.contains("chaos")) {
            buffs.add(buff(class_1294.field_5907, 1));   // 抗性II
            buffs.add(buff(class_1294.field_5910, 1));   // 力量II
            buffs.add(buff(class_1294.field_5918, 0));   // 抗燃I
            return buffs;
        }
        // 星辰 🎶
        else if (id.contains("stellar")) {
            buffs.add(buff(class_1294.field_5925, 0));   // 夜视I
            buffs.add(buff(class_1294.field_5926, 1));   // 幸运II
            buffs.add(buff(class_1294.field_5913, 1));   // 跳跃提升II
            buffs.add(buff(class_1294.field_5898, 0));   // 伤害吸收I
            return buffs;
        }
        // 木心 ❤️
        else if (id.contains("wooden_heart") || id.contains("wooden_man")) {
            buffs.add(buff(class_1294.field_5905, 0));   // 隐身I
            buffs.add(buff(class_1294.field_5904, 2));   // 速度III
            buffs.add(buff(class_1294.field_5924, 0));   // 再生I
            return buffs;
        }
        // 彩虹剑 🌈
        else if (id.contains("rainbow_sword") || id.equals("renbevo:rainbow_sword")) {
            buffs.add(buff(class_1294.field_5910, 2));   // 力量III
            buffs.add(buff(class_1294.field_5904, 1));   // 速度II
            buffs.add(buff(class_1294.field_18980, 0));  // 村庄英雄I
            buffs.add(buff(class_1294.field_5926, 1));   // 幸运II
            return buffs;
        }
        // 放大镜 🔍
        else if (id.contains("magnifying_glass")) {
            buffs.add(buff(class_1294.field_5925, 0));   // 夜视I
            buffs.add(buff(class_1294.field_5900, 0));   // 海豚恩惠I
            buffs.add(buff(class_1294.field_5926, 1));   // 幸运II
            return buffs;
        }
        // 铁轨炮 🚂
        else if (id.contains("railgun")) {
            buffs.add(buff(class_1294.field_5910, 2));   // 力量III
            buffs.add(buff(class_1294.field_5907, 1));   // 抗性II
            buffs.add(buff(class_1294.field_5904, 1));   // 速度II
            return buffs;
        }
        // 铜质物品 ⚙️
        else if (id.contains("copper")) {
            buffs.add(buff(class_1294.field_5917, 0));   // 急迫I
            buffs.add(buff(class_1294.field_5904, 0));   // 速度I
            return buffs;
        }
        // 僵尸点火枪 🔫
        else if (id.contains("zombie_igniter")) {
            buffs.add(buff(class_1294.field_5910, 1));   // 力量II
            buffs.add(buff(class_1294.field_5907, 0));   // 抗性I
            return buffs;
        }
        // 木质点火枪 🔥
        else if (id.contains("wooden_igniter") || id.contains("wooden_stone")) {
            buffs.add(buff(class_1294.field_5917, 1));   // 急迫II
            buffs.add(buff(class_1294.field_5926, 0));   // 幸运I
            return buffs;
        }
        // Lingxiao & Celestial 🎪
        else if (id.contains("lingxiao") || id.contains("celestial")) {
            buffs.add(buff(class_1294.field_5898, 3));   // 伤害吸收IV
            buffs.add(buff(class_1294.field_5910, 2));   // 力量III
            buffs.add(buff(class_1294.field_5907, 1));   // 抗性II
            buffs.add(buff(class_1294.field_5926, 2));   // 幸运III
            return buffs;
        }

        // Mace (重锤) 🔨
        if (id.contains("mace") || id.contains("wind_charge")) {
            // This starts a fresh if chain, yet it acts as a continuation. Each branch above
            // returns, so only ids that matched none of them get here.
            buffs.add(buff(class_1294.field_5913, 2));   // 跳跃提升III
            buffs.add(buff(class_1294.field_5910, 1));   // 力量II
            buffs.add(buff(class_1294.field_5904, 1));   // 速度II
            return buffs;
        }
        // Spear (长矛) 🎯
        else if (id.contains("spear")) {
            buffs.add(buff(class_1294.field_5910, 1));   // 力量II
            buffs.add(buff(class_1294.field_5904, 0));   // 速度I
            return buffs;
        }
        // Totem (图腾) ✨
        else if (id.contains("totem") || id.contains("totem_of_undying")) {
            buffs.add(buff(class_1294.field_5898, 3));   // 伤害吸收IV
            buffs.add(buff(class_1294.field_5924, 2));   // 再生III
            buffs.add(buff(class_1294.field_5907, 1));   // 抗性II
            return buffs;
        }
        // End Crystal & Dragon Egg 🌌
        else if (id.contains("end_crystal") || id.contains("dragon_egg")) {
            // "minecraft:end_crystal" is caught here, before the amethyst group's "crystal" test
            // and the end group's "end_" test further down, either of which would otherwise claim
            // it.
            buffs.add(buff(class_1294.field_5898, 3));   // 伤害吸收IV
            buffs.add(buff(class_1294.field_5926, 1));   // 幸运II
            buffs.add(buff(class_1294.field_5925, 0));   // 夜视I
            return buffs;
        }
        // Nether Star & Wither Skull 💀
        else if (id.contains("nether_star") || id.contains("wither_skeleton_skull")) {
            // This group sits ahead of the broader "nether" test below, so "minecraft:nether_star"
            // gets this four-effect set instead of fire resistance and strength II.
            buffs.add(buff(class_1294.field_5910, 2));   // 力量III
            buffs.add(buff(class_1294.field_5907, 2));   // 抗性III
            buffs.add(buff(class_1294.field_5924, 1));   // 再生II
            buffs.add(buff(class_1294.field_5898, 2));   // 伤害吸收III
            return buffs;
        }
        // Beacon (信标) 🏮
        else if (id.contains("beacon")) {
            buffs.add(buff(class_1294.field_5910, 1));   // 力量II
            buffs.add(buff(class_1294.field_5917, 1));   // 急迫II
            buffs.add(buff(class_1294.field_5907, 1));   // 抗性II
            buffs.add(buff(class_1294.field_5904, 1));   // 速度II
            return buffs;
        }
        // Elytra (鞘翅) 🦅
        else if (id.contains("elytra")) {
            buffs.add(buff(class_1294.field_5913, 2));   // 跳跃提升III
            buffs.add(buff(class_1294.field_5904, 1));   // 速度II
            buffs.add(buff(class_1294.field_5906, 0));   // 缓降I
            return buffs;
        }
        // Trident (三叉戟) 🔱
        else if (id.contains("trident")) {
            buffs.add(buff(class_1294.field_5910, 1));   // 力量II
            buffs.add(buff(class_1294.field_5900, 0));   // 海豚恩惠I
            buffs.add(buff(class_1294.field_5923, 0));   // 水下呼吸I
            return buffs;
        }

        // 💎 矿石和矿物Buff

        // Netherite 🔷
        if (id.contains("netherite")) {
            // Netherite is tested before diamond and the "nether" group, so
            // "minecraft:netherite_sword" lands here rather than in the class_1829 check.
            buffs.add(buff(class_1294.field_5907, 1));   // 抗性II
            buffs.add(buff(class_1294.field_5910, 1));   // 力量II
            buffs.add(buff(class_1294.field_5918, 0));   // 抗燃I
            return buffs;
        }
        // Diamond 💎
        else if (id.contains("diamond")) {
            buffs.add(buff(class_1294.field_5898, 1));   // 伤害吸收II
            buffs.add(buff(class_1294.field_5907, 0));   // 抗性I
            return buffs;
        }
        // Emerald 💚
        else if (id.contains("emerald")) {
            buffs.add(buff(class_1294.field_5926, 2));   // 幸运III
            buffs.add(buff(class_1294.field_18980, 1));  // 村庄英雄II
            return buffs;
        }
        // Amethyst 💜
        else if (id.contains("amethyst") || id.contains("crystal")) {
            // The "crystal" test here only sees ids left over once end_crystal was taken above.
            buffs.add(buff(class_1294.field_5926, 1));   // 幸运II
            buffs.add(buff(class_1294.field_5925, 0));   // 夜视I
            return buffs;
        }
        // Quartz 🤍
        else if (id.contains("quartz")) {
            buffs.add(buff(class_1294.field_5926, 1));   // 幸运II
            buffs.add(buff(class_1294.field_5898, 0));   // 伤害吸收I
            return buffs;
        }
        // Lapis 💙
        else if (id.contains("lapis")) {
            buffs.add(buff(class_1294.field_5926, 2));   // 幸运III
            buffs.add(buff(class_1294.field_5898, 1));   // 伤害吸收II
            return buffs;
        }
        // Redstone ❤️
        else if (id.contains("redstone") || id.contains("red_stone")) {
            buffs.add(buff(class_1294.field_5917, 1));   // 急迫II
            buffs.add(buff(class_1294.field_5904, 1));   // 速度II
            return buffs;
        }
        // Gold 🟡
        else if ((id.contains("gold") || id.contains("golden")) && !id.contains("golden_apple") && !id.contains("golden_carrot")) {
            // The two exclusions send golden apples and golden carrots past this group so that
            // they can reach the food branch's own cases. "minecraft:golden_apple" matches no test
            // in between.
            buffs.add(buff(class_1294.field_5904, 1));   // 速度II
            buffs.add(buff(class_1294.field_5926, 1));   // 幸运II
            buffs.add(buff(class_1294.field_5917, 0));   // 急迫I
            return buffs;
        }
        // Iron 🔘
        else if (id.contains("iron")) {
            buffs.add(buff(class_1294.field_5907, 0));   // 抗性I
            buffs.add(buff(class_1294.field_5910, 0));   // 力量I
            return buffs;
        }
        // Copper 🟠
        else if (id.contains("copper") || id.contains("oxidized") || id.contains("waxed")) {
            buffs.add(buff(class_1294.field_5917, 0));   // 急迫I
            buffs.add(buff(class_1294.field_5904, 0));   // 速度I
            return buffs;
        }
        // Coal ⚫
        else if (id.contains("coal") || id.contains("charcoal")) {
            buffs.add(buff(class_1294.field_5917, 0));   // 急迫I
            buffs.add(buff(class_1294.field_5918, 0));   // 抗燃I
            return buffs;
        }
        // Obsidian ⬛
        else if (id.contains("obsidian") || id.contains("crying_obsidian")) {
            buffs.add(buff(class_1294.field_5907, 2));   // 抗性III
            // The trailing label marks slowness I, so this set mixes a drawback in with the two
            // gains.
            buffs.add(buff(class_1294.field_5909, 0));   // 缓慢I
            buffs.add(buff(class_1294.field_5910, 0));   // 力量I
            return buffs;
        }
        // Stone 🪨
        else if (id.contains("stone") && !id.contains("sandstone") && !id.contains("glowstone") && !id.contains("end_stone") || id.contains("blackstone") || id.contains("basalt")) {
            // && binds tighter than ||, so this reads (stone and not sandstone, glowstone or end
            // stone) or blackstone or basalt. "minecraft:sandstone" fails the first clause, passes over this group and
            // later reaches the sand group, which gives haste I. "minecraft:cobblestone" matches
            // here.
            buffs.add(buff(class_1294.field_5907, 0));   // 抗性I
            buffs.add(buff(class_1294.field_5917, 0));   // 急迫I
            return buffs;
        }
        // Nether Blocks 🔥
        else if (id.contains("nether") || id.contains("crimson") || id.contains("warped") || id.contains("soul")) {
            buffs.add(buff(class_1294.field_5918, 0));   // 抗燃I
            buffs.add(buff(class_1294.field_5910, 1));   // 力量II
            return buffs;
        }
        // Magma 🌋
        else if (id.contains("magma")) {
            buffs.add(buff(class_1294.field_5918, 0));   // 抗燃I
            buffs.add(buff(class_1294.field_5910, 2));   // 力量III
            buffs.add(buff(class_1294.field_5907, 0));   // 抗性I
            return buffs;
        }
        // Glowstone ✨
        else if (id.contains("glowstone")) {
            buffs.add(buff(class_1294.field_5925, 0));   // 夜视I
            buffs.add(buff(class_1294.field_5926, 1));   // 幸运II
            return buffs;
        }
        // End Stone & Purpur 🌌
        else if (id.contains("end_stone") || id.contains("end_") || id.contains("purpur") || id.contains("chorus") && !(id.contains("chorus_fruit") && item.method_19263())) {
            // The condition groups as end_stone or end_ or purpur or (chorus and not (chorus_fruit
            // with method_19263 true)). A chorus fruit for which method_19263 is true skips this
            // group and falls to the food branch's chorus_fruit case, while
            // "minecraft:chorus_flower" stays here. The "end_" test also takes ids such as
            // "minecraft:end_rod".
            buffs.add(buff(class_1294.field_5898, 1));   // 伤害吸收II
            buffs.add(buff(class_1294.field_5904, 0));   // 速度I
            buffs.add(buff(class_1294.field_5926, 0));   // 幸运I
            return buffs;
        }
        // Bamboo 🎋
        else if (id.contains("bamboo")) {
            // Bamboo is placed before logs and planks, so "minecraft:bamboo_planks" gets speed II
            // and jump boost II rather than haste I.
            buffs.add(buff(class_1294.field_5904, 1));   // 速度II
            buffs.add(buff(class_1294.field_5913, 1));   // 跳跃提升II
            return buffs;
        }
        // Logs & Planks 🪵
        else if (id.contains("log") || id.contains("wood") || id.contains("plank") || id.contains("stick")) {
            buffs.add(buff(class_1294.field_5917, 0));   // 急迫I
            return buffs;
        }
        // Leaves 🍃
        else if (id.contains("leaves") || id.contains("sapling")) {
            buffs.add(buff(class_1294.field_5924, 0));   // 再生I
            buffs.add(buff(class_1294.field_5904, 0));   // 速度I
            return buffs;
        }
        // Ice & Snow ❄️
        else if (id.contains("ice") || id.contains("packed_ice") || id.contains("blue_ice") || id.contains("snow")) {
            // A bare "ice" test matches any id holding those letters. "minecraft:melon_slice"
            // therefore lands here, ahead of the food branch.
            buffs.add(buff(class_1294.field_5904, 1));   // 速度II
            buffs.add(buff(class_1294.field_5907, 0));   // 抗性I
            buffs.add(buff(class_1294.field_5913, 1));   // 跳跃提升II
            return buffs;
        }
        // Water 💧
        else if (id.contains("water_bucket") || id.contains("bucket") && id.contains("water")) {
            // && binds tighter than ||, so the test reads water_bucket or (bucket and water).
            buffs.add(buff(class_1294.field_5900, 0));   // 海豚恩惠I
            buffs.add(buff(class_1294.field_5923, 0));   // 水下呼吸I
            buffs.add(buff(class_1294.field_5904, 0));   // 速度I
            return buffs;
        }
        // Lava 🔥
        else if (id.contains("lava_bucket") || id.contains("bucket") && id.contains("lava")) {
            buffs.add(buff(class_1294.field_5918, 0));   // 抗燃I
            buffs.add(buff(class_1294.field_5910, 1));   // 力量II
            return buffs;
        }
        // Bucket 🪣
        else if (id.contains("bucket")) {
            // This catches every other bucket id, such as "minecraft:milk_bucket", because the
            // water and lava groups above take theirs first.
            buffs.add(buff(class_1294.field_5898, 0));   // 伤害吸收I
            return buffs;
        }
        // Sponge 💛
        else if (id.contains("sponge")) {
            buffs.add(buff(class_1294.field_5923, 0));   // 水下呼吸I
            buffs.add(buff(class_1294.field_5900, 0));   // 海豚恩惠I
            return buffs;
        }
        // Coral & Kelp 🪸
        else if (id.contains("coral") || id.contains("kelp") || id.contains("seagrass") || id.contains("sea")) {
            // The "sea" test takes any id with those letters, such as "minecraft:sea_lantern" and
            // "minecraft:sea_pickle".
            buffs.add(buff(class_1294.field_5923, 0));   // 水下呼吸I
            buffs.add(buff(class_1294.field_5900, 0));   // 海豚恩惠I
            return buffs;
        }
        // Food Items 🍖
        else if (item.method_19263()) {
            // This branch is entered when method_19263 is true for the item, whatever its id,
            // provided no earlier group matched. The inner tests pick three special sets.
            if (id.contains("golden_apple") || id.contains("enchanted_golden")) {
                buffs.add(buff(class_1294.field_5898, 3));   // 伤害吸收IV
                buffs.add(buff(class_1294.field_5924, 1));   // 再生II
                buffs.add(buff(class_1294.field_5907, 0));   // 抗性I
                return buffs;
            } else if (id.contains("golden_carrot")) {
                buffs.add(buff(class_1294.field_5925, 0));   // 夜视I
                buffs.add(buff(class_1294.field_5898, 0));   // 伤害吸收I
                return buffs;
            } else if (id.contains("chorus_fruit")) {
                buffs.add(buff(class_1294.field_5926, 1));   // 幸运II
                buffs.add(buff(class_1294.field_5904, 0));   // 速度I
                return buffs;
            }
            // This is the set for any item that passes method_19263 but is not one of the three
            // cases above.
            buffs.add(buff(class_1294.field_5924, 0));   // 再生I
            buffs.add(buff(class_1294.field_5922, 0));   // 饱和I
            return buffs;
        }
        // Mushrooms 🍄
        else if (id.contains("mushroom") || id.contains("fungus") || id.contains("mycelium") || id.contains("shroomlight")) {
            buffs.add(buff(class_1294.field_5924, 1));   // 再生II
            buffs.add(buff(class_1294.field_5899, 0));   // 中毒I
            return buffs;
        }
        // Tools & Weapons ⚔️

        // Swords 🗡️
        if (item instanceof class_1829) {
            // From here the class checks take over, but only for ids that no substring group above
            // claimed. For example, "minecraft:stone_sword" already stopped at the stone group.
            buffs.add(buff(class_1294.field_5910, 1));   // 力量II
            buffs.add(buff(class_1294.field_5904, 0));   // 速度I
            return buffs;
        }
        // Bows & Crossbows 🏹
        else if (item instanceof class_1753 || item instanceof class_1764) {
            buffs.add(buff(class_1294.field_5904, 1));   // 速度II
            buffs.add(buff(class_1294.field_5913, 1));   // 跳跃提升II
            return buffs;
        }
        // Picks ⛏️
        else if (item instanceof class_1810) {
            buffs.add(buff(class_1294.field_5917, 1));   // 急迫II
            buffs.add(buff(class_1294.field_5925, 0));   // 夜视I
            return buffs;
        }
        // Axes 🪓
        else if (item instanceof class_1743) {
            buffs.add(buff(class_1294.field_5910, 1));   // 力量II
            return buffs;
        }
        // Shovels
        else if (item instanceof class_1821) {
            buffs.add(buff(class_1294.field_5917, 0));   // 急迫I
            buffs.add(buff(class_1294.field_5904, 0));   // 速度I
            return buffs;
        }
        // Hoes 🪙
        else if (item instanceof class_1794) {
            buffs.add(buff(class_1294.field_5926, 1));   // 幸运II
            buffs.add(buff(class_1294.field_5924, 0));   // 再生I
            return buffs;
        }
        // Shields 🛡️
        else if (item instanceof class_1819) {
            buffs.add(buff(class_1294.field_5907, 1));   // 抗性II
            return buffs;
        }
        // Fishing Rods 🎣
        else if (item instanceof class_1787) {
            buffs.add(buff(class_1294.field_5926, 2));   // 幸运III
            buffs.add(buff(class_1294.field_5900, 0));   // 海豚恩惠I
            return buffs;
        }
        // Books & Enchanting ❯
        else if (id.contains("book") || id.contains("knowledge")) {
            // Id tests resume after the class checks, so an item of one of those classes whose id
            // also holds "book" takes the class group instead.
            buffs.add(buff(class_1294.field_5926, 2));   // 幸运III
            buffs.add(buff(class_1294.field_18980, 1));  // 村庄英雄II
            buffs.add(buff(class_1294.field_5898, 0));   // 伤害吸收I
            return buffs;
        }
        // Pots ❯
        else if (id.contains("potion")) {
            // "potion" also matches longer ids such as "minecraft:splash_potion", unless an
            // earlier group took them.
            buffs.add(buff(class_1294.field_5926, 1));   // 幸运II
            buffs.add(buff(class_1294.field_5924, 0));   // 再生I
            return buffs;
        }
        // Shulker Boxes ❯
        else if (id.contains("shulker_box")) {
            buffs.add(buff(class_1294.field_5926, 2));   // 幸运III
            buffs.add(buff(class_1294.field_5907, 0));   // 抗性I
            return buffs;
        }
        // Chests & Barrels ❯
        else if (id.contains("chest") || id.contains("barrel")) {
            buffs.add(buff(class_1294.field_5926, 0));   // 幸运I
            buffs.add(buff(class_1294.field_5910, 0));   // 力量I
            return buffs;
        }
        // TNT & Explosives ❯
        else if (id.contains("tnt") || id.contains("bomb") || id.contains("explosive")) {
            buffs.add(buff(class_1294.field_5910, 2));   // 力量III
            buffs.add(buff(class_1294.field_5918, 0));   // 抗燃I
            buffs.add(buff(class_1294.field_5907, 1));   // 抗性II
            return buffs;
        }
        // Sand & Gravel ❯
        else if (id.contains("sand") || id.contains("gravel") || id.contains("dirt") || id.contains("mud")) {
            // "minecraft:soul_sand" never gets here, because the nether group's "soul" test takes
            // it first.
            buffs.add(buff(class_1294.field_5917, 0));   // 急迫I
            return buffs;
        }
        // Glass & Dyes ❯
        else if (id.contains("glass") || id.contains("dye") || id.contains("concrete") || id.contains("terracotta")) {
            buffs.add(buff(class_1294.field_5912, 0));   // 发光I
            buffs.add(buff(class_1294.field_5926, 0));   // 幸运I
            return buffs;
        }
        // Wool & Carpets ❯
        else if (id.contains("wool") || id.contains("carpet")) {
            buffs.add(buff(class_1294.field_5906, 0));   // 缓降I
            buffs.add(buff(class_1294.field_5913, 0));   // 跳跃提升I
            return buffs;
        }
        // Bones & Skulls ❯
        else if (id.contains("bone") || id.contains("skull")) {
            // "minecraft:wither_skeleton_skull" is claimed by the nether star group long before
            // this "skull" test.
            buffs.add(buff(class_1294.field_5910, 0));   // 力量I
            buffs.add(buff(class_1294.field_5917, 0));   // 急迫I
            return buffs;
        }
        // Rotten Flesh & Spider Eye ❯
        else if (id.contains("rotten_flesh") || id.contains("spider_eye")) {
            buffs.add(buff(class_1294.field_5907, 0));   // 抗性I
            buffs.add(buff(class_1294.field_5899, 0));   // 中毒I
            return buffs;
        }
        // Feather & Phantom Membrane ❯
        else if (id.contains("feather") || id.contains("phantom_membrane")) {
            buffs.add(buff(class_1294.field_5906, 0));   // 缓降I
            buffs.add(buff(class_1294.field_5913, 1));   // 跳跃提升II
            return buffs;
        }
        // Slime & Honey ❯
        else if (id.contains("slime") || id.contains("honey")) {
            buffs.add(buff(class_1294.field_5904, 0));   // 速度I
            buffs.add(buff(class_1294.field_5913, 0));   // 跳跃提升I
            return buffs;
        }
        // Prismarine & Sea Items ❯
        else if (id.contains("prismarine") || id.contains("heart_of_the_sea") || id.contains("nautilus")) {
            // "minecraft:prismarine_shard" lands here. Ids that also contain "sea" were taken by
            // the coral group first.
            buffs.add(buff(class_1294.field_5923, 0));   // 水下呼吸I
            buffs.add(buff(class_1294.field_5900, 1));   // 海豚恩惠II
            return buffs;
        }
        // Blaze & Fire Charges ❯
        else if (id.contains("blaze") || id.contains("fire_charge")) {
            buffs.add(buff(class_1294.field_5918, 0));   // 抗燃I
            buffs.add(buff(class_1294.field_5910, 1));   // 力量II
            return buffs;
        }
        // Ender Pearl & Eye ❯
        else if (id.contains("ender_pearl") || id.contains("ender_eye") || id.contains("eye_of_ender")) {
            buffs.add(buff(class_1294.field_5904, 1));   // 速度II
            buffs.add(buff(class_1294.field_5926, 1));   // 幸运II
            buffs.add(buff(class_1294.field_5913, 1));   // 跳跃提升II
            return buffs;
        }
        // Armor Pieces ❯
        else if (item instanceof class_1738) {
            // The armor class check sits near the end, so many armor ids are claimed by a material
            // group first. "minecraft:leather_helmet" matches none of them and gets absorption I,
            // while "minecraft:turtle_helmet" gets water breathing I.
            if (id.contains("turtle") || id.contains("turtle_helmet")) {
                buffs.add(buff(class_1294.field_5923, 0));   // 水下呼吸I
            } else {
                buffs.add(buff(class_1294.field_5898, 0));   // 伤害吸收I
            }
            return buffs;
        }

        // 其余物品
        buffs.add(buff(class_1294.field_5898, 0));   // 伤害吸收I
        // The fallback keeps the list non-empty. An item that matches no test, such as
        // "minecraft:string", gets absorption I.
        return buffs;
    }

    /**
     * Builds one effect entry from DUR and the given amplifier. The three flags are passed as
     * false, false, true for every entry, so all effects from this class share them.
     */
    private static class_1293 buff(class_1291 effect, int amp) {
        return new class_1293(effect, DUR, amp, false, false, true);
    }

    // 护甲值计算
    public static float getArmorValueForItem(class_1799 stack) {
        // Only an empty stack scores 0 here. Non-armor stacks score at least 0.5, and armor stacks
        // score whatever method_7687 returns.
        if (stack.method_7960()) return 0f;
        class_1792 item = stack.method_7909();
        String id = class_7923.field_41178.method_10221(item).toString().toLowerCase();
        // Armor-class items return their own value before any id test, so an id such as
        // "minecraft:diamond_chestplate" never reaches the table below.
        if (item instanceof class_1738 armor) return armor.method_7687();
        // The first match wins, so order decides overlaps. "minecraft:iron_sword" returns 3.5 from
        // the iron test, and "minecraft:wooden_sword" returns 0.5 from the wood test, both before
        // the class_1829 check.
        if (id.contains("netherite")) return 6.0f;
        if (id.contains("diamond")) return 5.0f;
        if (id.contains("twilight") || id.contains("chaos") || id.contains("stellar")) return 5.5f;
        if (id.contains("celestial") || id.contains("lingxiao")) return 7.0f;
        if (id.contains("obsidian")) return 4.5f;
        if (id.contains("nether_star")) return 8.0f;
        if (id.contains("iron")) return 3.5f;
        if (id.contains("gold") || id.contains("golden")) return 2.0f;
        if (id.contains("copper")) return 2.5f;
        // Unlike the effect table, this "stone" test has no exclusions, so "minecraft:sandstone"
        // and "minecraft:glowstone" both return 1.5.
        if (id.contains("stone")) return 1.5f;
        if (id.contains("wood") || id.contains("log") || id.contains("plank")) return 0.5f;
        if (id.contains("tnt") || id.contains("bomb")) return 3.0f;
        if (id.contains("chest") || id.contains("shulker")) return 2.0f;
        // "minecraft:end_crystal" and "minecraft:totem_of_undying" both return 4.0 here.
        if (id.contains("totem") || id.contains("crystal")) return 4.0f;
        // Only class_1829 or class_1743 items whose ids matched none of the tests above get this
        // 1.0. "minecraft:diamond_sword", for example, stopped at the diamond test with 5.0.
        if (item instanceof class_1829 || item instanceof class_1743) return 1.0f;
        if (id.contains("beacon")) return 5.0f;
        // This is the value for every other item, such as "minecraft:string". Together with the
        // 0.5 floor above, it means a non-empty stack that is not armor never scores 0.
        return 1.0f;
    }
}
