/*
 * Swaps the player's four worn armor pieces with a set stored in the held item's NBT under the key
 * "armor", acting only when field_9236 is false. A plain use captures the current four pieces,
 * equips the stored four, and then writes the captured pieces back, so repeated uses toggle
 * between two sets. If the stored list does not hold exactly four entries, it clears all four
 * slots instead of equipping. A sneaking use hands every non-empty stored piece to the player and
 * deletes the key. The tooltip reads the same list to name each stored piece.
 */
package com.renbevo.item;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class ArmorSwitcherItem extends class_1792 {
    public ArmorSwitcherItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (world.field_9236) return class_1271.method_22427(stack);

        if (player.method_5715()) {
            ejectStoredArmor(player, stack);
            return class_1271.method_22427(stack);
        }

        swapArmor(player, stack);
        return class_1271.method_22427(stack);
    }

    private void swapArmor(class_1657 player, class_1799 switcher) {
        class_2487 nbt = switcher.method_7948();
        // Type 10 reads the list as compound tags; a missing key gives a new empty list, which
        // leads to the slot-clearing branch below.
        class_2499 stored = nbt.method_10545("armor") ? nbt.method_10554("armor", 10) : new class_2499();

        // The four worn pieces are captured before any slot is set, so the set saved afterwards is
        // the one worn before this use.
        class_1799[] current = new class_1799[4];
        // Slot order matches the tooltip labels helmet, chestplate, leggings, boots; the stored
        // list keeps this same index order.
        class_1304[] armorSlots = {
            class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166
        };

        for (int i = 0; i < 4; i++) {
            current[i] = player.method_6118(armorSlots[i]).method_7972();
        }

        // 将存储的装备装上
        if (stored.size() == 4) {
            for (int i = 0; i < 4; i++) {
                class_1799 fromStore = class_1799.method_7915(stored.method_10602(i));
                player.method_5673(armorSlots[i], fromStore);
            }
        } else {
            for (int i = 0; i < 4; i++) {
                player.method_5673(armorSlots[i], class_1799.field_8037);
            }
        }

        // 将当前装备存入切换器
        class_2499 newStored = new class_2499();
        // Empty pieces are written too, keeping the list at four entries so the next use takes the
        // equip branch.
        for (class_1799 s : current) {
            class_2487 tag = new class_2487();
            s.method_7953(tag);
            newStored.add(tag);
        }
        nbt.method_10566("armor", newStored);

        // 更新物品名称
        boolean hasArmor = !current[0].method_7960() || !current[1].method_7960() ||
                           !current[2].method_7960() || !current[3].method_7960();
        if (hasArmor) {
            switcher.method_7977(class_2561.method_43470("§b装备切换器 §7[已存储套装]"));
        } else {
            switcher.method_7977(class_2561.method_43470("§b装备切换器 §7[空]"));
        }

        player.method_37908().method_8396(null, player.method_24515(), class_3417.field_21866, class_3419.field_15248, 1.0f, 1.0f);
        player.method_7353(class_2561.method_43470("§b⚡ 盔甲已切换！"), true);
    }

    private void ejectStoredArmor(class_1657 player, class_1799 switcher) {
        class_2487 nbt = switcher.method_7948();
        if (!nbt.method_10545("armor")) {
            player.method_7353(class_2561.method_43470("§c切换器中没有存储的盔甲！"), true);
            return;
        }
        class_2499 stored = nbt.method_10554("armor", 10);
        for (int i = 0; i < stored.size(); i++) {
            class_1799 s = class_1799.method_7915(stored.method_10602(i));
            // A non-empty piece for which method_31548().method_7394 returns false is passed to
            // method_7328 instead.
            if (!s.method_7960() && !player.method_31548().method_7394(s)) {
                player.method_7328(s, false);
            }
        }
        // Removing the key makes the next plain use see no stored set and clear the worn slots.
        nbt.method_10551("armor");
        switcher.method_7977(class_2561.method_43470("§b装备切换器 §7[空]"));
        player.method_37908().method_8396(null, player.method_24515(), class_3417.field_15197, class_3419.field_15248, 1.0f, 1.0f);
        player.method_7353(class_2561.method_43470("§a✓ 存储盔甲已取出"), true);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 ctx) {
        tooltip.add(class_2561.method_43470("§b§l⚡ 装备切换器"));
        tooltip.add(class_2561.method_43470("§e右键: §7瞬间交换当前盔甲与存储套装"));
        tooltip.add(class_2561.method_43470("§eShift+右键: §7取出存储的盔甲"));
        // method_7969 can be null on a stack that never stored anything, so it is checked before
        // reading.
        class_2487 nbt = stack.method_7969();
        if (nbt != null && nbt.method_10545("armor")) {
            class_2499 stored = nbt.method_10554("armor", 10);
            tooltip.add(class_2561.method_43470("§7存储套装:"));
            String[] slots = {"头盔", "胸甲", "护腿", "靴子"};
            // The min with 4 keeps the index inside the four labels even if the list holds more
            // entries.
            for (int i = 0; i < Math.min(stored.size(), 4); i++) {
                class_1799 s = class_1799.method_7915(stored.method_10602(i));
                tooltip.add(class_2561.method_43470("  §7" + slots[i] + ": " +
                    (s.method_7960() ? "§8空" : "§f" + s.method_7964().getString())));
            }
        } else {
            tooltip.add(class_2561.method_43470("§8[空 - 右键存入当前盔甲]"));
        }
    }
}
