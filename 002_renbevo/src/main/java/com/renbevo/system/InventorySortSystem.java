/*
 * Server-side inventory helpers. sortInventory compacts slots 9 to 35 by merging equal items, then
 * orders them by registry id and descending count. pullFromOpenChest and pushToOpenChest move
 * items between the open screen handler's container slots and the player's 36 main slots. Handler
 * slots are split by position, with the last 36 entries treated as player slots. Each action marks
 * the inventory with method_5431 and sends a status message to the player.
 */
package com.renbevo.system;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

public class InventorySortSystem {

    public static void sortInventory(class_3222 player) {
        class_1661 inv = player.method_31548();
        List<class_1799> stacks = new ArrayList<>();
        // Only slots 9 to 35 are sorted, and slots 0 to 8 are left alone. Each slot is copied and
        // then cleared, so the later loop refills the range from scratch.
        for (int i = 9; i < 36; i++) {
            class_1799 s = inv.method_5438(i);
            if (!s.method_7960()) stacks.add(s.method_7972());
            inv.method_5447(i, class_1799.field_8037);
        }
        // Merging sums counts under one key, so a merged stack can exceed method_7914.
        List<class_1799> merged = mergeStacks(stacks);
        merged.sort((a, b) -> {
            int idCmp = class_7923.field_41178.method_10221(a.method_7909())
                    .method_12833(class_7923.field_41178.method_10221(b.method_7909()));
            // Stacks with the same id put the larger count first.
            return idCmp != 0 ? idCmp : b.method_7947() - a.method_7947();
        });
        int slot = 9;
        for (class_1799 s : merged) {
            if (slot >= 36) break;
            while (!s.method_7960() && slot < 36) {
                // Each placed stack is capped at 4096. A merged count of 5000 fills two slots,
                // with 4096 and 904.
                int maxStack = 4096;
                int take = Math.min(s.method_7947(), maxStack);
                class_1799 place = s.method_7972();
                place.method_7939(take);
                inv.method_5447(slot, place);
                s.method_7934(take);
                slot++;
            }
        }
        inv.method_5431();
        player.method_7353(class_2561.method_43470("§a✔ 背包已整理！"), true);
    }

    public static void pullFromOpenChest(class_3222 player) {
        class_1703 handler = player.field_7512;
        // A handler equal to field_7498 is treated as having no chest open.
        if (handler == null || handler == player.field_7498) {
            player.method_7353(class_2561.method_43470("§c请先打开一个箱子！"), true);
            return;
        }
        int moved = 0;
        for (class_1735 slot : handler.field_7761) {
            if (isPlayerSlot(slot, handler)) continue;
            class_1799 stack = slot.method_7677();
            if (stack.method_7960()) continue;
            class_1799 copy = stack.method_7972();
            // insertIntoPlayerInventory empties the copy, so take the count first
            int count = copy.method_7947();
            if (insertIntoPlayerInventory(player, copy)) {
                // The source slot is cleared only when the whole stack fit. A stack that would
                // only partly fit is left where it is.
                slot.method_48931(class_1799.field_8037);
                moved += count;
            }
        }
        player.method_31548().method_5431();
        if (moved > 0) player.method_7353(class_2561.method_43470("§a✔ 已转移 " + moved + " 个物品到背包！"), true);
        else player.method_7353(class_2561.method_43470("§7箱子是空的，或者背包已满"), true);
    }

    public static void pushToOpenChest(class_3222 player) {
        class_1703 handler = player.field_7512;
        if (handler == null || handler == player.field_7498) {
            player.method_7353(class_2561.method_43470("§c请先打开一个箱子！"), true);
            return;
        }
        int moved = 0;
        class_1661 inv = player.method_31548();
        // All of slots 0 to 35 are offered to the chest.
        for (int i = 0; i < 36; i++) {
            class_1799 stack = inv.method_5438(i);
            if (stack.method_7960()) continue;
            class_1799 copy = stack.method_7972();
            int inserted = insertIntoChest(handler, copy);
            if (inserted > 0) {
                // The copy was consumed by insertIntoChest, so the real stack is shrunk by the
                // inserted count. A slot that ends empty is reset.
                stack.method_7934(inserted);
                if (stack.method_7960()) inv.method_5447(i, class_1799.field_8037);
                moved += inserted;
            }
        }
        inv.method_5431();
        if (moved > 0) player.method_7353(class_2561.method_43470("§a✔ 已转移 " + moved + " 个物品到箱子！"), true);
        else player.method_7353(class_2561.method_43470("§7背包是空的，或者箱子已满"), true);
    }

    private static List<class_1799> mergeStacks(List<class_1799> stacks) {
        // LinkedHashMap keeps first-seen order, and the sort in sortInventory reorders the result
        // afterwards.
        Map<String, class_1799> map = new LinkedHashMap<>();
        for (class_1799 s : stacks) {
            String key = getItemKey(s);
            if (map.containsKey(key)) {
                class_1799 existing = map.get(key);
                existing.method_7939(existing.method_7947() + s.method_7947());
            } else {
                // A copy is stored so that adding counts never changes the caller's stacks.
                map.put(key, s.method_7972());
            }
        }
        return new ArrayList<>(map.values());
    }

    private static String getItemKey(class_1799 s) {
        String id = class_7923.field_41178.method_10221(s.method_7909()).toString();
        // When method_7985 is true, the key appends the text of method_7969, so same-id items
        // whose text differs stay in separate stacks.
        return id + (s.method_7985() ? s.method_7969().toString() : "");
    }

    // The last 36 slots of a screen handler belong to the player inventory
    private static boolean isPlayerSlot(class_1735 slot, class_1703 handler) {
        int idx = handler.field_7761.indexOf(slot);
        // For example, with 63 slots (27 container slots plus 36), indices 27 to 62 count as
        // player slots.
        return idx >= handler.field_7761.size() - 36;
    }

    /**
     * Fills matching slots up to their max stack size, then empty slots. It returns false and
     * leaves the stack untouched when there is not room for all of it.
     */
    private static boolean insertIntoPlayerInventory(class_3222 player, class_1799 stack) {
        class_1661 inv = player.method_31548();
        int room = 0;
        for (int i = 0; i < 36; i++) {
            class_1799 slot = inv.method_5438(i);
            // An empty slot adds a full method_7914 of room, and a matching slot adds only its
            // free space.
            if (slot.method_7960()) room += stack.method_7914();
            else if (class_1799.method_31577(slot, stack)) room += Math.max(0, slot.method_7914() - slot.method_7947());
        }
        // This up-front check is the all-or-nothing rule. For 20 items and 16 room, the method
        // returns false before any slot changes.
        if (room < stack.method_7947()) return false;
        for (int i = 0; i < 36; i++) {
            class_1799 slot = inv.method_5438(i);
            if (class_1799.method_31577(slot, stack)) {
                int add = Math.min(stack.method_7947(), slot.method_7914() - slot.method_7947());
                if (add <= 0) continue;
                slot.method_7939(slot.method_7947() + add);
                stack.method_7934(add);
                if (stack.method_7960()) {
                    inv.method_5431();
                    return true;
                }
            }
        }
        // Whatever the matching slots could not hold goes into empty slots, up to method_7914
        // each.
        for (int i = 0; i < 36; i++) {
            if (inv.method_5438(i).method_7960()) {
                int put = Math.min(stack.method_7947(), stack.method_7914());
                class_1799 place = stack.method_7972();
                place.method_7939(put);
                inv.method_5447(i, place);
                stack.method_7934(put);
                if (stack.method_7960()) {
                    inv.method_5431();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns how many items moved. Matching container slots are filled up to the max stack size,
     * and the first empty slot that method_7680 accepts takes the rest.
     */
    private static int insertIntoChest(class_1703 handler, class_1799 stack) {
        int total = stack.method_7947();
        for (class_1735 slot : handler.field_7761) {
            if (isPlayerSlot(slot, handler)) continue;
            // The loop stops as soon as the matching slots have absorbed the whole stack.
            if (stack.method_7960()) break;
            class_1799 existing = slot.method_7677();
            if (class_1799.method_31577(existing, stack)) {
                int add = Math.min(stack.method_7947(), existing.method_7914() - existing.method_7947());
                if (add <= 0) continue;
                existing.method_7939(existing.method_7947() + add);
                stack.method_7934(add);
            }
        }
        for (class_1735 slot : handler.field_7761) {
            if (isPlayerSlot(slot, handler)) continue;
            if (stack.method_7960()) break;
            // The first empty slot that accepts the stack takes the entire remainder in one
            // placement, and total is returned.
            if (slot.method_7677().method_7960() && slot.method_7680(stack)) {
                slot.method_48931(stack.method_7972());
                stack.method_7939(0);
                return total;
            }
        }
        // This is reached when no empty slot took the rest, so the result counts only the items
        // added to matching slots.
        return total - stack.method_7947();
    }
}
