/*
 * Defines a block that, when used on the server, prints a chat menu and records which table
 * position each player last used. With an empty main hand the menu is general help. With an item
 * in hand it lists the item's current enchantments and clickable level buttons that run /rench.
 * applyEnchantmentFromCommand takes a player, an enchantment id and a level, and finds a table
 * near the player. Outside creative mode it checks and charges experience levels and lapis. It
 * then writes the enchantment onto the held item at that level, replacing any level the item
 * already has for it.
 */
package com.renbevo.block.functional;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2498;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_2568;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3620;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5250;
import net.minecraft.class_7923;

public class AdvancedEnchantingTableBlock extends class_2248 {
    /**
     * A static map shared by all tables and worlds, keyed by player UUID. Each entry is
     * overwritten on the next use, and entries are removed only by clearActiveUsers.
     */
    private static final Map<UUID, class_2338> activeUsers = new HashMap<>();

    public AdvancedEnchantingTableBlock() {
        super(class_4970.class_2251.method_9637()
            .method_31710(class_3620.field_16012)
            .method_9629(10.0f, 2400.0f)
            .method_9626(class_2498.field_22150)
            .method_9631(state -> 10)
            .method_29292());
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // The client side reports success without acting, so only the server prints menus.
        if (world.field_9236) return class_1269.field_5812;
        // Only the main hand is handled; the off-hand call passes.
        if (hand != class_1268.field_5808) return class_1269.field_5811;

        class_1799 mainHand = player.method_6047();
        if (mainHand.method_7960()) {
            showEnchantMenu(player, pos);
            return class_1269.field_5812;
        }

        showItemEnchantMenu(player, pos, mainHand);
        return class_1269.field_5812;
    }

    private void showEnchantMenu(class_1657 player, class_2338 pos) {
        // Records this table so that a later command from the same player can be matched to it.
        activeUsers.put(player.method_5667(), pos);
        player.method_7353(class_2561.method_43470(""), false);
        player.method_7353(class_2561.method_43470("§5§l✦ ═══ 高级附魔台 / Advanced Enchanting Table ═══ ✦"), false);
        player.method_7353(class_2561.method_43470("§7手持要附魔的物品右键此方块"), false);
        player.method_7353(class_2561.method_43470("§7或使用命令: §b/rench <附魔名> <等级>"), false);
        player.method_7353(class_2561.method_43470(""), false);
        player.method_7353(class_2561.method_43470("§e§l特点:"), false);
        player.method_7353(class_2561.method_43470("§a▸ 无附魔限制 - 任何附魔可以加在任何物品上"), false);
        player.method_7353(class_2561.method_43470("§a▸ 自由设置等级 - 最高255级"), false);
        player.method_7353(class_2561.method_43470("§a▸ 可叠加 - 同一物品可有多个附魔"), false);
        player.method_7353(class_2561.method_43470("§c▸ 消耗: 经验等级 + 青金石"), false);
        player.method_7353(class_2561.method_43470("\u00a75\u00a7l\u2726 \u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550 \u2726"), false);
    }

    private void showItemEnchantMenu(class_1657 player, class_2338 pos, class_1799 stack) {
        activeUsers.put(player.method_5667(), pos);
        player.method_7353(class_2561.method_43470(""), false);
        player.method_7353(class_2561.method_43470("§5§l✦ 高级附魔台 §r§7- " + stack.method_7964().getString()), false);
        player.method_7353(class_2561.method_43470("§7当前附魔:"), false);

        // Reads the held stack's enchantments; an empty map prints a placeholder line instead.
        Map<class_1887, Integer> current = class_1890.method_8222(stack);
        if (current.isEmpty()) {
            player.method_7353(class_2561.method_43470("  §8(无附魔)"), false);
        } else {
            for (Map.Entry<class_1887, Integer> e : current.entrySet()) {
                player.method_7353(class_2561.method_43470("  §d▸ " + e.getKey().method_8179(e.getValue()).getString()), false);
            }
        }

        player.method_7353(class_2561.method_43470(""), false);
        player.method_7353(class_2561.method_43470("§e常用附魔 (点击应用):"), false);

        // Each row offers buttons for levels 1 up to the given max. That max only limits the
        // buttons; the apply method clamps levels on its own.
        sendEnchantOption(player, "sharpness", "锋利", 5);
        sendEnchantOption(player, "smite", "亡灵杀手", 5);
        sendEnchantOption(player, "protection", "保护", 4);
        sendEnchantOption(player, "efficiency", "效率", 5);
        sendEnchantOption(player, "unbreaking", "耐久", 3);
        sendEnchantOption(player, "mending", "经验修补", 1);
        sendEnchantOption(player, "fortune", "时运", 3);
        sendEnchantOption(player, "looting", "抢夺", 3);
        sendEnchantOption(player, "fire_aspect", "火焰附加", 2);
        sendEnchantOption(player, "silk_touch", "精准采集", 1);

        player.method_7353(class_2561.method_43470(""), false);
        player.method_7353(class_2561.method_43470("§7自定义: §b/rench <附魔英文ID> <等级1-255>"), false);
        player.method_7353(class_2561.method_43470("§7消耗: §c等级×2 经验 + 等级×1 青金石"), false);
        player.method_7353(class_2561.method_43470("\u00a75\u00a7l\u2726 \u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550 \u2726"), false);
    }

    private void sendEnchantOption(class_1657 player, String enchId, String name, int maxLevel) {
        StringBuilder sb = new StringBuilder("  ");
        for (int i = 1; i <= Math.min(maxLevel, 32767); i++) {
            final int level = i;
            class_2561 text = class_2561.method_43470("§b[" + toRoman(i) + "]")
                .method_27694(s -> s.method_10958(
                    new class_2558(class_2558.class_2559.field_11750, "/rench " + enchId + " " + level))
                    .method_10949(new class_2568(class_2568.class_5247.field_24342,
                        class_2561.method_43470("§a点击应用 " + name + " " + toRoman(level) + "\n§7消耗: " + (level * 2) + " 经验 + " + (level) + " 青金石"))));
            sb.append(" ");
        }
        // Show the level options inline
        class_5250 row = class_2561.method_43470("  §d" + name + ": ");
        // Builds one chat line: the name, then one button per level. Clicking a button runs /rench
        // with the English id and that level, and hovering shows the name and numeral. For
        // example, a max of 3 gives [I] [II] [III].
        for (int i = 1; i <= Math.min(maxLevel, 32767); i++) {
            final int level = i;
            row = row.method_10852(class_2561.method_43470("§b[" + toRoman(i) + "] ")
                .method_27694(s -> s.method_10958(
                    new class_2558(class_2558.class_2559.field_11750, "/rench " + enchId + " " + level))
                    .method_10949(new class_2568(class_2568.class_5247.field_24342,
                        class_2561.method_43470("§a应用 " + name + " " + toRoman(level))))));
        }
        player.method_7353(row, false);
    }

    private String toRoman(int num) {
        // Values outside 1-255 return the plain number. Values 1-10 index the numeral table, and
        // 11-255 fall back to digits, so 12 prints "12".
        if (num <= 0 || num > 255) return String.valueOf(num);
        String[] roman = {"", "I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX", "X"};
        if (num <= 10) return roman[num];
        // Fallback: use arabic numbers for > 10
        return String.valueOf(num);
    }

    /** Applies the requested enchantment to the held item, charging levels and lapis outside creative mode */
    public static boolean applyEnchantmentFromCommand(class_1657 player, String enchantId, int level) {
        // A stored position counts only if the player is still within 3 blocks of it on each axis
        // and the block there is still this table type.
        class_2338 tablePos = activeUsers.get(player.method_5667());
        if (tablePos != null && !isNearTable(player, tablePos)) {
            tablePos = null;
        }
        // With no valid stored position, a table must lie within 3 of the player's position on each
        // axis.
        if (tablePos == null) {
            // Try to find a nearby enchanting table
            boolean found = false;
            // Scans the 7x7x7 cube around the player's block position and takes the first table
            // the iteration reaches.
            for (class_2338 searchPos : class_2338.method_25996(player.method_24515(), 3, 3, 3)) {
                if (player.method_37908().method_8320(searchPos).method_26204() instanceof AdvancedEnchantingTableBlock) {
                    tablePos = searchPos;
                    found = true;
                    break;
                }
            }
            if (!found) {
                player.method_7353(class_2561.method_43470("§c需要在高级附魔台附近使用!"), false);
                return false;
            }
        }

        // The target is the main-hand stack, the same hand the block's use handler reads.
        class_1799 mainHand = player.method_6047();
        if (mainHand.method_7960()) {
            player.method_7353(class_2561.method_43470("§c请手持要附魔的物品!"), false);
            return false;
        }

        // Parse enchantment
        class_2960 id = new class_2960(enchantId.contains(":") ? enchantId : "minecraft:" + enchantId);
        class_1887 enchantment = class_7923.field_41176.method_10223(id);
        if (enchantment == null) {
            player.method_7353(class_2561.method_43470("§c找不到附魔: " + enchantId), false);
            return false;
        }

        // Clamps to 1-32767, so 0 or a negative value becomes 1. Costs are then derived from the
        // level: level 5 costs 10 experience levels and 5 lapis.
        level = Math.max(1, Math.min(32767, level));
        int expCost = level * 2;
        int lapisCost = level;

        // Check resources
        if (!player.method_7337()) {
            // Both resources are checked before either is taken, so a failed check charges
            // nothing.
            if (player.field_7520 < expCost) {
                player.method_7353(class_2561.method_43470("§c需要 " + expCost + " 级经验! 当前: " + player.field_7520), false);
                return false;
            }
            int lapisCount = countItem(player, class_1802.field_8759);
            if (lapisCount < lapisCost) {
                player.method_7353(class_2561.method_43470("§c需要 " + lapisCost + " 个青金石! 当前: " + lapisCount), false);
                return false;
            }
            // Consume
            player.method_7316(-expCost);
            // Takes lapis from matching slots in inventory order until the cost is met.
            removeItem(player, class_1802.field_8759, lapisCost);
        }

        // Apply enchantment
        Map<class_1887, Integer> enchantments = class_1890.method_8222(mainHand);
        enchantments.put(enchantment, level);
        class_1890.method_8214(enchantments, mainHand);

        // Visual effect
        if (player.method_37908() instanceof class_3218 sw) {
            sw.method_14199(class_2398.field_11215,
                player.method_23317(), player.method_23318() + 1.5, player.method_23321(),
                40, 0.5, 1.0, 0.5, 0.2);
            sw.method_14199(class_2398.field_11249,
                player.method_23317(), player.method_23318() + 1.0, player.method_23321(),
                20, 0.3, 0.5, 0.3, 0.05);
        }
        // Passing null as the player plays the sound for everyone nearby, including the user.
        player.method_37908().method_8396(null, player.method_24515(),
            class_3417.field_15119, class_3419.field_15245, 1.0f, 1.0f);

        String enchName = enchantment.method_8179(level).getString();
        player.method_7353(class_2561.method_43470("§5§l✦ §d成功附魔: §f" + enchName + " §d→ " + mainHand.method_7964().getString()), false);
        return true;
    }

    private static int countItem(class_1657 player, class_1792 item) {
        int count = 0;
        // Sums the counts in every inventory slot holding the item.
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (stack.method_31574(item)) count += stack.method_7947();
        }
        return count;
    }

    private static boolean isNearTable(class_1657 player, class_2338 pos) {
        class_2338 p = player.method_24515();
        // Uses the same 3-block per-axis reach as the search and also checks that the block is
        // still a table.
        return Math.abs(pos.method_10263() - p.method_10263()) <= 3
            && Math.abs(pos.method_10264() - p.method_10264()) <= 3
            && Math.abs(pos.method_10260() - p.method_10260()) <= 3
            && player.method_37908().method_8320(pos).method_26204() instanceof AdvancedEnchantingTableBlock;
    }

    private static void removeItem(class_1657 player, class_1792 item, int amount) {
        int remaining = amount;
        // Stops as soon as remaining reaches zero. The apply path checks the count first, so there
        // is always enough to take.
        for (int i = 0; i < player.method_31548().method_5439() && remaining > 0; i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (stack.method_31574(item)) {
                int take = Math.min(remaining, stack.method_7947());
                stack.method_7934(take);
                remaining -= take;
            }
        }
    }

    /**
     * Empties the shared position map for every player at once.
     */
    public static void clearActiveUsers() { activeUsers.clear(); }
}
