// Stand-in for Minecraft's PlayerInventory (plain, for running the mod without the game).
package net.minecraft;

import java.util.List;

/** 36 main slots (0-8 hotbar), 4 armour slots (36-39: feet, legs, chest, head) and the offhand (40). */
public class class_1661 implements class_1263 {
    public static final int field_30638 = 36;  // MAIN_SIZE
    public final class_2371<class_1799> field_7547 = class_2371.method_10213(field_30638, class_1799.field_8037);  // main
    public final class_2371<class_1799> field_7548 = class_2371.method_10213(4, class_1799.field_8037);  // armor
    public final class_2371<class_1799> field_7544 = class_2371.method_10213(1, class_1799.field_8037);  // offHand
    private final List<class_2371<class_1799>> combined = List.of(field_7547, field_7548, field_7544);
    public int field_7545;  // selectedSlot
    public final class_1657 field_7546;  // player

    public class_1661(class_1657 player) { this.field_7546 = player; }

    public class_1799 method_7391() { return field_7545 >= 0 && field_7545 < 9 ? field_7547.get(field_7545) : class_1799.field_8037; }  // getMainHandStack
    public class_1799 method_7372(int slot) { return field_7548.get(slot); }  // getArmorStack

    public boolean method_7394(class_1799 stack) { return method_7367(-1, stack); }  // insertStack

    /** Puts the stack into the inventory: merges with equal stacks, then fills empty main slots (or the given slot). */
    public boolean method_7367(int slot, class_1799 stack) {  // insertStack (mixin target)
        if (stack.method_7960()) return false;
        if (slot >= 0) {
            // With a slot given, only an empty slot takes the stack here, while Minecraft also
            // merges an undamaged stack into a matching stack already in that slot.
            if (!field_7547.get(slot).method_7960()) return false;
            field_7547.set(slot, stack.method_7972());
            stack.method_7939(0);
            return true;
        }
        // When nothing fits, a creative-mode player's stack is left as it is and false is
        // returned, whereas Minecraft empties the stack and returns true.
        int before;
        do {
            before = stack.method_7947();
            int target = occupiedSlotWithRoom(stack);
            if (target < 0) target = emptySlot();
            if (target < 0) break;
            class_1799 there = field_7547.get(target);
            if (there.method_7960()) {
                int n = Math.min(stack.method_7947(), stack.method_7914());
                class_1799 put = stack.method_7972();
                put.method_7939(n);
                field_7547.set(target, put);
                stack.method_7934(n);
            } else {
                int n = Math.min(stack.method_7947(), there.method_7914() - there.method_7947());
                there.method_7933(n);
                stack.method_7934(n);
            }
        } while (!stack.method_7960() && stack.method_7947() < before);
        return stack.method_7947() < before || stack.method_7960();
    }
    private int occupiedSlotWithRoom(class_1799 stack) {
        // Only the selected hotbar slot is tried before the main slots, while Minecraft also tries
        // the offhand (slot 40) in between.
        if (canStack(method_5438(field_7545), stack)) return field_7545;
        for (int i = 0; i < field_7547.size(); i++) if (canStack(field_7547.get(i), stack)) return i;
        return -1;
    }
    private static boolean canStack(class_1799 there, class_1799 stack) {
        return !there.method_7960() && class_1799.method_31577(there, stack) && there.method_7947() < there.method_7914();
    }
    public int method_7376() {  // getEmptySlot
        for (int i = 0; i < field_7547.size(); i++) if (field_7547.get(i).method_7960()) return i;
        return -1;
    }
    private int emptySlot() { return method_7376(); }

    // ---- Inventory ----
    @Override public int method_5439() { return 41; }  // size
    @Override public boolean method_5442() {  // isEmpty
        for (class_2371<class_1799> l : combined) for (class_1799 s : l) if (!s.method_7960()) return false;
        return true;
    }
    private class_2371<class_1799> listOf(int slot) { return slot < field_30638 ? field_7547 : slot < 40 ? field_7548 : field_7544; }
    private int indexOf(int slot) { return slot < field_30638 ? slot : slot < 40 ? slot - field_30638 : slot - 40; }
    @Override public class_1799 method_5438(int slot) {  // getStack
        if (slot < 0 || slot >= 41) return class_1799.field_8037;
        return listOf(slot).get(indexOf(slot));
    }
    @Override public class_1799 method_5434(int slot, int amount) {  // removeStack
        class_1799 s = method_5438(slot);
        if (s.method_7960() || amount <= 0) return class_1799.field_8037;
        class_1799 taken = s.method_7972();
        int n = Math.min(amount, s.method_7947());
        taken.method_7939(n);
        s.method_7934(n);
        if (s.method_7960()) method_5447(slot, class_1799.field_8037);
        return taken;
    }
    @Override public class_1799 method_5441(int slot) {  // removeStack
        class_1799 s = method_5438(slot);
        if (slot >= 0 && slot < 41) listOf(slot).set(indexOf(slot), class_1799.field_8037);
        return s;
    }
    @Override public void method_5447(int slot, class_1799 stack) {  // setStack
        if (slot < 0 || slot >= 41) return;
        // A null stack becomes the empty stack here, where Minecraft's list rejects null.
        listOf(slot).set(indexOf(slot), stack == null ? class_1799.field_8037 : stack);
    }
    /**
     * Does nothing here, while Minecraft's inventory counts each change.
     */
    @Override public void method_5431() { }  // markDirty
    @Override public boolean method_5443(class_1657 player) { return !field_7546.method_31481() && player.method_5858(field_7546) <= 64.0; }  // canPlayerUse
    @Override public void method_5448() { for (class_2371<class_1799> l : combined) l.clear(); }  // clear

    public class_2561 method_5477() { return class_2561.method_43471("container.inventory"); }  // getName

    // ---- NBT (player save) ----
    public class_2499 method_7384(class_2499 list) {  // writeNbt
        for (int i = 0; i < 41; i++) {
            class_1799 s = method_5438(i);
            if (s.method_7960()) continue;
            class_2487 c = new class_2487();
            c.method_10567("Slot", (byte) (i < field_30638 ? i : i < 40 ? 100 + i - field_30638 : 150));
            s.method_7953(c);
            list.add(c);
        }
        return list;
    }
    public void method_7397(class_2499 list) {  // readNbt
        method_5448();
        for (int i = 0; i < list.size(); i++) {
            class_2487 c = list.method_10602(i);
            int slot = c.method_10571("Slot") & 255;
            class_1799 s = class_1799.method_7915(c);
            if (s.method_7960()) continue;
            if (slot < field_30638) field_7547.set(slot, s);
            else if (slot >= 100 && slot < 104) field_7548.set(slot - 100, s);
            else if (slot == 150) field_7544.set(0, s);
        }
    }
}
