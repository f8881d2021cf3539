/*
 * Defines a set of book items, each bound to one enchantment and level, and registers them under
 * the "renbevo" namespace. Every static field calls registerEnchantedBook when the class is
 * initialized, so the registry entries exist once the class is loaded. CustomEnchantedBookItem's
 * method_7836 swaps one held book for a class_1802.field_8598 stack built by createEnchantedBook,
 * except for BEGGING books, which write their enchantment straight into the held stack's tag.
 * method_7851 fills the tooltip with the stored strings plus usage lines picked by the
 * enchantment.
 */
package com.renbevo.enchantment;

import com.renbevo.RenbeVoMod;

import java.util.List;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1772;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1814;
import net.minecraft.class_1836;
import net.minecraft.class_1887;
import net.minecraft.class_1889;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModEnchantedBooks {

    /**
     * The § codes inside the strings are Minecraft text formatting prefixes; the item never parses
     * them, it only passes them to class_2561.method_43470 for the tooltip.
     */
    public static final class_1792 MERCY_ENCHANTED_BOOK = registerEnchantedBook("mercy_enchanted_book",
            "§a§l仁慈附魔书", "§7使武器攻击不造成任何伤害", "§7适用于剑和斧",
            ModEnchantments.MERCY, 1);

    public static final class_1792 SUPER_LOOTING_ENCHANTED_BOOK = registerEnchantedBook("super_looting_enchanted_book",
            "§6§l超级抢夺附魔书", "§7击杀生物100%掉落手持物品", "§7适用于剑",
            ModEnchantments.SUPER_LOOTING, 1);

    public static final class_1792 BEGGING_ENCHANTED_BOOK = registerEnchantedBook("begging_enchanted_book",
            "§e§l乞讨附魔书 I", "§7手持时周围生物会主动给你物品", "§7直接手持即可生效",
            ModEnchantments.BEGGING, 1);

    /**
     * The three BEGGING books share one enchantment and differ only in level, which
     * ensureEnchantment writes as "lvl", so all three show the same usage lines in the tooltip.
     */
    public static final class_1792 BEGGING_ENCHANTED_BOOK_2 = registerEnchantedBook("begging_enchanted_book_2",
            "§e§l乞讨附魔书 II", "§7手持时周围生物会更频繁地给你物品", "§7直接手持即可生效 §6(范围+4格, 冷却-50%)",
            ModEnchantments.BEGGING, 2);

    public static final class_1792 BEGGING_ENCHANTED_BOOK_3 = registerEnchantedBook("begging_enchanted_book_3",
            "§e§l乞讨附魔书 III", "§7手持时周围生物会疯狂给你物品", "§7直接手持即可生效 §6(范围+8格, 冷却-75%)",
            ModEnchantments.BEGGING, 3);

    /**
     * ROBBERY books take the non-BEGGING path in method_7836, so each use turns one book into a
     * class_1802.field_8598 stack at the level given here.
     */
    public static final class_1792 ROBBERY_ENCHANTED_BOOK = registerEnchantedBook("robbery_enchanted_book",
            "§c§l抢劫附魔书 I", "§7附魔到武器上，潜行+右键/攻击生物抢夺物品", "§7适用于剑和斧，通过铁砧附魔",
            ModEnchantments.ROBBERY, 1);

    public static final class_1792 ROBBERY_ENCHANTED_BOOK_2 = registerEnchantedBook("robbery_enchanted_book_2",
            "§c§l抢劫附魔书 II", "§7附魔到武器上，抢夺更多物品", "§7适用于剑和斧 §6(物品数量x2)",
            ModEnchantments.ROBBERY, 2);

    public static final class_1792 ROBBERY_ENCHANTED_BOOK_3 = registerEnchantedBook("robbery_enchanted_book_3",
            "§c§l抢劫附魔书 III", "§7附魔到武器上，抢夺大量物品", "§7适用于剑和斧 §6(物品数量x3)",
            ModEnchantments.ROBBERY, 3);

    /**
     * Each name becomes an id under the "renbevo" namespace, so names must differ between
     * books. Every book is capped at 16 per stack and gets the same rarity and fireproof setting.
     * The same enchantment can back several items that differ only in level.
     */
    private static class_1792 registerEnchantedBook(String name, String displayName,
                                              String desc1, String desc2,
                                              class_1887 enchantment, int level) {
        class_1792 item = new CustomEnchantedBookItem(
                new FabricItemSettings().maxCount(16).rarity(class_1814.field_8903).fireproof(),
                enchantment, level, displayName, desc1, desc2);
        // The field keeps the instance returned by method_10230, so the static field and the
        // registry entry point to the same item object.
        return class_2378.method_10230(class_7923.field_41178, new class_2960("renbevo", name), item);
    }

    /**
     * Only logs, but calling it forces class initialization, and that runs every static field's
     * registerEnchantedBook call, including the neutral books declared below the nested class.
     */
    public static void register() {
        RenbeVoMod.LOGGER.info("注册附魔书物品...");
        RenbeVoMod.LOGGER.info("附魔书物品注册完成! (仁慈/超级抢夺/乞讨I-III/抢劫I-III)");
    }

    /**
     * Builds a single-item class_1802.field_8598 stack and adds a class_1889 of the given
     * enchantment and level through class_1772.method_7807; level is not range-checked, so for
     * example level 3 is passed through exactly as given.
     */
    public static class_1799 createEnchantedBook(class_1887 enchantment, int level) {
        class_1799 book = new class_1799(class_1802.field_8598);
        class_1772.method_7807(book, new class_1889(enchantment, level));
        return book;
    }

    /**
     * Fields are final and set once in the constructor, so one instance always stands for one
     * fixed enchantment and level pair.
     */
    public static class CustomEnchantedBookItem extends class_1792 {
        private final class_1887 enchantment;
        private final int level;
        private final String displayName;
        private final String desc1;
        private final String desc2;

        public CustomEnchantedBookItem(class_1792.class_1793 settings, class_1887 enchantment, int level,
                                       String displayName, String desc1, String desc2) {
            super(settings);
            this.enchantment = enchantment;
            this.level = level;
            this.displayName = displayName;
            this.desc1 = desc1;
            this.desc2 = desc2;
        }

        @Override
        public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
            // When world.field_9236 is set, the held stack is returned unchanged, so the
            // conversion and the tag writing happen only on the other side.
            if (world.field_9236) {
                return class_1271.method_22430(player.method_5998(hand));
            }

            class_1799 heldStack = player.method_5998(hand);
            // The converted stack is built before the enchantment is known to need it; the BEGGING
            // branch returns without using it.
            class_1799 vanillaBook = createEnchantedBook(enchantment, level);

            // 乞讨附魔书：直接手持即可，不需要转化，不消耗
            if (enchantment == ModEnchantments.BEGGING) {
                // 乞讨附魔直接加到手持物品上，不消耗原物品
                ensureEnchantment(heldStack);
                player.method_7353(class_2561.method_43470("§a§l♥ §e乞讨附魔已激活! 靠近生物它们会给你物品"), true);
                return class_1271.method_22427(heldStack);
            }

            // 其他附魔书：转化后消耗原物品
            int count = heldStack.method_7947();
            // With 5 books in hand, one is removed, leaving 4, and the converted book goes into
            // the inventory, or is dropped at the player if method_7394 returns false; a lone book
            // is replaced in place, so nothing has to be dropped.
            if (count > 1) {
                heldStack.method_7934(1);
                if (!player.method_31548().method_7394(vanillaBook)) {
                    player.method_7328(vanillaBook, false);
                }
            } else {
                player.method_6122(hand, vanillaBook);
            }

            player.method_7353(class_2561.method_43470("§a已转化为附魔书! 请在铁砧上使用"), true);
            // Re-reads the hand instead of returning heldStack, because after method_6122 the slot
            // holds the new converted book, not the original stack.
            return class_1271.method_22427(player.method_5998(hand));
        }

        /**
         * 确保手持物品上有这个附魔
         */
        private void ensureEnchantment(class_1799 stack) {
            class_2487 nbt = stack.method_7948();
            // If the enchantment has no registry id, the method returns before touching the list,
            // so an unregistered enchantment leaves the tag without an "Enchantments" entry.
            class_2960 enchId = class_7923.field_41176.method_10221(enchantment);
            if (enchId == null) return;

            class_2499 enchList;
            if (nbt.method_10545("Enchantments")) {
                // Entries are read as compound tags (type 10), each expected to carry an "id"
                // string and a "lvl" value.
                enchList = nbt.method_10554("Enchantments", 10);
                // 检查是否已有
                for (int i = 0; i < enchList.size(); i++) {
                    // Matching compares only the id string, so an existing entry blocks the add
                    // whatever its level; using a level 3 book on a stack that already has level 1
                    // keeps level 1.
                    if (enchList.method_10602(i).method_10558("id").equals(enchId.toString())) {
                        return; // 已有，不重复添加
                    }
                }
            } else {
                enchList = new class_2499();
            }

            class_2487 enchTag = new class_2487();
            enchTag.method_10582("id", enchId.toString());
            // The level is narrowed to a short; the level values passed in this class are 1 to 3.
            enchTag.method_10575("lvl", (short) level);
            enchList.add(enchTag);
            // Writing the list back matters when it was newly created; for an existing list it
            // puts the same list object back under the key.
            nbt.method_10566("Enchantments", enchList);
        }

        public class_1887 getEnchantment() {
            return enchantment;
        }

        public int getEnchantmentLevel() {
            return level;
        }

        /**
         * Returns true for every stack, without looking at its tag or at the stored enchantment.
         */
        @Override
        public boolean method_7886(class_1799 stack) {
            return true;
        }

        @Override
        public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
            // The three stored strings and a blank separator come first for every book; usage
            // lines after them depend only on which enchantment the item holds.
            tooltip.add(class_2561.method_43470(displayName));
            tooltip.add(class_2561.method_43470(desc1));
            tooltip.add(class_2561.method_43470(desc2));
            tooltip.add(class_2561.method_43470(""));

            // 用法说明
            if (enchantment == ModEnchantments.BEGGING) {
                tooltip.add(class_2561.method_43470("§b▶ 手持即可生效").method_27692(class_124.field_1075));
                tooltip.add(class_2561.method_43470("§7  · 唤魔者 → 不死图腾"));
                tooltip.add(class_2561.method_43470("§7  · 猪灵/僵尸猪灵 → 金锭"));
                tooltip.add(class_2561.method_43470("§7  · 铁傀儡 → 铁锭"));
                tooltip.add(class_2561.method_43470("§7  · 村民/流浪商人 → 绿宝石"));
            } else if (enchantment == ModEnchantments.MERCY) {
                tooltip.add(class_2561.method_43470("§b▶ 右键转化为附魔书").method_27692(class_124.field_1075));
                tooltip.add(class_2561.method_43470("§b▶ 在铁砧上附魔到武器").method_27692(class_124.field_1075));
                tooltip.add(class_2561.method_43470("§7  · 攻击不造成伤害"));
                tooltip.add(class_2561.method_43470("§7  · 产生爱心粒子"));
            } else if (enchantment == ModEnchantments.SUPER_LOOTING) {
                tooltip.add(class_2561.method_43470("§b▶ 右键转化为附魔书").method_27692(class_124.field_1075));
                tooltip.add(class_2561.method_43470("§b▶ 在铁砧上附魔到剑").method_27692(class_124.field_1075));
                tooltip.add(class_2561.method_43470("§7  · 女巫 → 药水"));
                tooltip.add(class_2561.method_43470("§7  · 骷髅 → 弓+箭"));
                tooltip.add(class_2561.method_43470("§7  · 僵尸/猪人 → 武器"));
                tooltip.add(class_2561.method_43470("§7  · 流浪商人 → 牛奶+药水"));
                tooltip.add(class_2561.method_43470("§7  · 末影人 → 手持方块"));
                tooltip.add(class_2561.method_43470("§7  · 村民 → 等价物品"));
            } else if (enchantment == ModEnchantments.ROBBERY) {
                tooltip.add(class_2561.method_43470("§b▶ 右键转化为附魔书").method_27692(class_124.field_1075));
                tooltip.add(class_2561.method_43470("§b▶ 在铁砧上附魔到武器").method_27692(class_124.field_1075));
                tooltip.add(class_2561.method_43470("§c▶ 潜行+右键 或 潜行+攻击 生物抢夺物品").method_27692(class_124.field_1061));
                tooltip.add(class_2561.method_43470("§7  物品数量是乞讨的数倍!"));
                tooltip.add(class_2561.method_43470("§7  等级越高抢到的物品越多"));
            }
        }
    }

    // ==================== 中立附魔对应的附魔书物品 ====================

    public static final class_1792 RECOIL_BOOK_1 = registerEnchantedBook("recoil_book_1",
            "§b§l后坐力附魔书 I", "§7射箭时向后推动自身", "§7适用于弓",
            NeutralEnchantments.RECOIL, 1);

    /**
     * Although declared after the nested class, these fields are still initialized in text order
     * during the same class initialization, so they are registered after the ModEnchantments
     * books.
     */
    public static final class_1792 RECOIL_BOOK_2 = registerEnchantedBook("recoil_book_2",
            "§b§l后坐力附魔书 II", "§7射箭时向后推动自身（更强）", "§7适用于弓",
            NeutralEnchantments.RECOIL, 2);

    public static final class_1792 RECOIL_BOOK_3 = registerEnchantedBook("recoil_book_3",
            "§b§l后坐力附魔书 III", "§7射箭时极强反推", "§7适用于弓",
            NeutralEnchantments.RECOIL, 3);

    public static final class_1792 STAGGER_BOOK_1 = registerEnchantedBook("stagger_book_1",
            "§d§l摇晃附魔书 I", "§7击中目标给予迷失方向效果", "§7适用于剑/斧",
            NeutralEnchantments.STAGGER, 1);

    public static final class_1792 STAGGER_BOOK_2 = registerEnchantedBook("stagger_book_2",
            "§d§l摇晃附魔书 II", "§7击中目标给予较长迷失方向效果", "§7适用于剑/斧",
            NeutralEnchantments.STAGGER, 2);

    public static final class_1792 STAGGER_BOOK_3 = registerEnchantedBook("stagger_book_3",
            "§d§l摇晃附魔书 III", "§7击中目标给予超长迷失方向效果", "§7适用于剑/斧",
            NeutralEnchantments.STAGGER, 3);

    public static final class_1792 LIFE_STEAL_BOOK_1 = registerEnchantedBook("life_steal_book_1",
            "§c§l吸血附魔书 I", "§7击中时回复 0.5 心", "§7适用于剑/斧",
            NeutralEnchantments.LIFE_STEAL, 1);

    public static final class_1792 LIFE_STEAL_BOOK_2 = registerEnchantedBook("life_steal_book_2",
            "§c§l吸血附魔书 II", "§7击中时回复 1 心", "§7适用于剑/斧",
            NeutralEnchantments.LIFE_STEAL, 2);

    public static final class_1792 LIFE_STEAL_BOOK_3 = registerEnchantedBook("life_steal_book_3",
            "§c§l吸血附魔书 III", "§7击中时回复 1.5 心", "§7适用于剑/斧",
            NeutralEnchantments.LIFE_STEAL, 3);

    /**
     * EMPATHY gets a single item at level 1, MOON_STEP gets two and FROST_TOUCH one, so only the
     * levels listed here exist as book items.
     */
    public static final class_1792 EMPATHY_BOOK_1 = registerEnchantedBook("empathy_book_1",
            "§5§l共情附魔书 I", "§7你造成多少伤害也承受同等伤害", "§c§l危险！适用于剑/斧",
            NeutralEnchantments.EMPATHY, 1);

    public static final class_1792 MAGNET_BOOK_1 = registerEnchantedBook("magnet_book_1",
            "§e§l磁力附魔书 I", "§7自动吸引 3 格内掉落物", "§7适用于胸甲",
            NeutralEnchantments.MAGNET, 1);

    public static final class_1792 MAGNET_BOOK_2 = registerEnchantedBook("magnet_book_2",
            "§e§l磁力附魔书 II", "§7自动吸引 6 格内掉落物", "§7适用于胸甲",
            NeutralEnchantments.MAGNET, 2);

    public static final class_1792 MAGNET_BOOK_3 = registerEnchantedBook("magnet_book_3",
            "§e§l磁力附魔书 III", "§7自动吸引 9 格内掉落物", "§7适用于胸甲",
            NeutralEnchantments.MAGNET, 3);

    public static final class_1792 MOON_STEP_BOOK_1 = registerEnchantedBook("moon_step_book_1",
            "§3§l月步附魔书 I", "§7降低下落速度，跳更高", "§7适用于靴子",
            NeutralEnchantments.MOON_STEP, 1);

    public static final class_1792 MOON_STEP_BOOK_2 = registerEnchantedBook("moon_step_book_2",
            "§3§l月步附魔书 II", "§7大幅降低下落速度，跳更高", "§7适用于靴子",
            NeutralEnchantments.MOON_STEP, 2);

    public static final class_1792 CHAIN_STRIKE_BOOK_1 = registerEnchantedBook("chain_strike_book_1",
            "§6§l连锁附魔书 I", "§7攻击时对附近 2 格内敌人造成 50% 伤害", "§7适用于剑/斧",
            NeutralEnchantments.CHAIN_STRIKE, 1);

    public static final class_1792 CHAIN_STRIKE_BOOK_2 = registerEnchantedBook("chain_strike_book_2",
            "§6§l连锁附魔书 II", "§7连锁命中 2 个额外目标", "§7适用于剑/斧",
            NeutralEnchantments.CHAIN_STRIKE, 2);

    public static final class_1792 CHAIN_STRIKE_BOOK_3 = registerEnchantedBook("chain_strike_book_3",
            "§6§l连锁附魔书 III", "§7连锁命中 3 个额外目标", "§7适用于剑/斧",
            NeutralEnchantments.CHAIN_STRIKE, 3);

    /**
     * Like the other neutral books, it converts through the non-BEGGING path of method_7836 and
     * has no enchantment-specific tooltip lines.
     */
    public static final class_1792 FROST_TOUCH_BOOK = registerEnchantedBook("frost_touch_book",
            "§b§l冰封之触附魔书 I", "§7持续抵抗火焰伤害", "§7适用于胸甲",
            NeutralEnchantments.FROST_TOUCH, 1);
}
