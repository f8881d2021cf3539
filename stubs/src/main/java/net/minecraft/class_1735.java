// Stand-in for Minecraft's Slot (plain, for running the mod without the game).
package net.minecraft;

import java.util.Optional;

public class class_1735 {
    private final int field_7875;  // index (in the inventory)
    public final class_1263 field_7871;  // inventory
    public int field_7874;  // id (in the screen handler)
    public final int field_7873;  // x
    public final int field_7872;  // y

    public class_1735(class_1263 inventory, int index, int x, int y) {
        this.field_7871 = inventory;
        this.field_7875 = index;
        this.field_7873 = x;
        this.field_7872 = y;
    }

    public int method_34266() { return field_7875; }  // getIndex
    /**
     * Does nothing here; the game passes the moved count (original minus new, when positive) to
     * onCrafted.
     */
    public void method_7670(class_1799 newItem, class_1799 original) { }  // onQuickTransfer

    public void method_7667(class_1657 player, class_1799 stack) { method_7668(); }  // onTakeItem
    public boolean method_7680(class_1799 stack) { return true; }  // canInsert
    public class_1799 method_7677() { return field_7871.method_5438(field_7875); }  // getStack
    public boolean method_7681() { return !method_7677().method_7960(); }  // hasStack

    public void method_48931(class_1799 stack) { method_7673(stack); }  // setStack
    public void method_7673(class_1799 stack) {  // setStackNoCallbacks
        field_7871.method_5447(field_7875, stack);
        method_7668();
    }

    public void method_7668() { field_7871.method_5431(); }  // markDirty
    public int method_7675() { return field_7871.method_5444(); }  // getMaxItemCount
    public int method_7676(class_1799 stack) { return Math.min(method_7675(), stack.method_7914()); }  // getMaxItemCount(stack)
    public class_1799 method_7671(int amount) { return field_7871.method_5434(field_7875, amount); }  // takeStack
    public boolean method_7674(class_1657 player) { return true; }  // canTakeItems

    public Optional<class_1799> method_34264(int min, int max, class_1657 player) {  // tryTakeStackRange
        // Unlike the game, there is no canTakePartial check: a take of less than the whole stack
        // is never refused here.
        if (!method_7674(player)) return Optional.empty();
        int n = Math.min(min, max);
        class_1799 s = method_7671(n);
        if (s.method_7960()) return Optional.empty();
        if (method_7677().method_7960()) method_48931(class_1799.field_8037);
        return Optional.of(s);
    }

    public class_1799 method_32753(int min, int max, class_1657 player) {  // takeStackRange
        Optional<class_1799> o = method_34264(min, max, player);
        o.ifPresent(s -> method_7667(player, s));
        return o.orElse(class_1799.field_8037);
    }

    public class_1799 method_32756(class_1799 stack, int count) {  // insertStack
        if (stack.method_7960() || !method_7680(stack)) return stack;
        class_1799 here = method_7677();
        int n = Math.min(Math.min(count, stack.method_7947()), method_7676(stack) - here.method_7947());
        if (n <= 0) return stack;
        if (here.method_7960()) method_48931(stack.method_7971(n));
        else if (class_1799.method_31577(here, stack)) { stack.method_7934(n); here.method_7933(n); method_48931(here); }
        return stack;
    }
}
