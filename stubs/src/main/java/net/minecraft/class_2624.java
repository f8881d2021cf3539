// Stand-in for Minecraft's LockableContainerBlockEntity (plain, for running the mod without the game).
package net.minecraft;

// A block entity holding an inventory of item stacks (chests, barrels, furnaces, hoppers...).
public abstract class class_2624 extends class_2586 implements class_1263, class_3908 {
    protected class_2371<class_1799> inventory;
    private class_2561 customName;

    protected class_2624(class_2591<?> type, class_2338 pos, class_2680 state, int size) {
        super(type, pos, state);
        this.inventory = class_2371.method_10213(size, class_1799.field_8037);
    }

    @Override public void method_11014(class_2487 nbt) {  // readNbt
        super.method_11014(nbt);
        inventory = class_2371.method_10213(method_5439(), class_1799.field_8037);
        class_1262.method_5429(nbt, inventory);
        // Minecraft keeps CustomName as JSON text; this stub reads and writes it as plain text, so
        // styling is lost.
        if (nbt.method_10573("CustomName", 8)) customName = class_2561.method_43470(nbt.method_10558("CustomName"));
    }
    @Override protected void method_11007(class_2487 nbt) {  // writeNbt
        super.method_11007(nbt);
        class_1262.method_5426(nbt, inventory);
        if (customName != null) nbt.method_10582("CustomName", customName.getString());
    }

    protected class_2561 getContainerName() { return class_2561.method_43471("container." + String.valueOf(class_2591.method_11033(method_11017())).replaceFirst("^minecraft:", "")); }
    // a generic container screen over this inventory (rows of 9)
    @Override public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        // Minecraft gives hoppers, dispensers and furnaces their own menus; here every container
        // gets generic rows, such as (5 + 8) / 9 = 1 row for a hopper.
        return new class_1707(class_3917.field_17327, syncId, playerInventory, this, Math.max(1, (method_5439() + 8) / 9));
    }
    @Override public class_2561 method_5476() { return customName != null ? customName : getContainerName(); }  // getDisplayName

    @Override public int method_5439() { return inventory.size(); }  // size
    @Override public boolean method_5442() { for (class_1799 s : inventory) if (!s.method_7960()) return false; return true; }  // isEmpty
    /**
     * Out-of-range slots give the empty stack here, where Minecraft's list throws.
     */
    @Override public class_1799 method_5438(int slot) { return slot >= 0 && slot < inventory.size() ? inventory.get(slot) : class_1799.field_8037; }  // getStack
    @Override public class_1799 method_5434(int slot, int amount) {  // removeStack
        class_1799 s = class_1262.method_5430(inventory, slot, amount);
        if (!s.method_7960()) method_5431();
        return s;
    }
    @Override public class_1799 method_5441(int slot) {  // removeStack
        class_1799 s = method_5438(slot);
        if (s.method_7960()) return class_1799.field_8037;
        inventory.set(slot, class_1799.field_8037);
        return s;
    }
    @Override public void method_5447(int slot, class_1799 stack) {  // setStack
        if (slot < 0 || slot >= inventory.size()) return;
        inventory.set(slot, stack == null ? class_1799.field_8037 : stack);
        if (stack != null && stack.method_7947() > stack.method_7914()) stack.method_7939(stack.method_7914());
        method_5431();
    }
    @Override public void method_5431() { super.method_5431(); }  // markDirty
    @Override public boolean method_5443(class_1657 player) {  // canPlayerUse
        if (field_11863 == null || field_11863.method_8321(field_11867) != this) return false;
        class_243 p = player.method_19538();
        double dx = p.field_1352 - (field_11867.method_10263() + 0.5), dy = p.field_1351 - (field_11867.method_10264() + 0.5), dz = p.field_1350 - (field_11867.method_10260() + 0.5);
        return dx * dx + dy * dy + dz * dz <= 64.0;
    }
    @Override public void method_5432(class_1657 player) { }  // onClose
    public void method_5448() { inventory.clear(); }  // clear
}
