// Stand-in for Minecraft's GenericContainerScreenHandler (plain, for running the mod without the game).
package net.minecraft;

public class class_1707 extends class_1703 {
    private final class_1263 inventory;
    private final int rows;

    public class_1707(class_3917<?> type, int syncId, class_1661 playerInventory, class_1263 inventory, int rows) {
        super(type, syncId);
        this.inventory = inventory;
        this.rows = rows;
        inventory.method_5435(playerInventory.field_7546);
        // Slots are added without checking the inventory's size, while the game throws when the
        // inventory holds fewer than rows × 9 slots.
        for (int r = 0; r < rows; r++)
            for (int c = 0; c < 9; c++) method_7621(new class_1735(inventory, c + r * 9, 8 + c * 18, 18 + r * 18));
        class_1723.addPlayerSlots(this, playerInventory, 8, 18 + rows * 18 + 13);
    }

    public static class_1707 method_19247(int syncId, class_1661 playerInventory, class_1263 inventory) {  // createGeneric9x6
        return new class_1707(class_3917.field_17327, syncId, playerInventory, inventory, 6);
    }

    public static class_1707 method_19247(int syncId, class_1661 playerInventory) {  // createGeneric9x6 (fresh inventory)
        return method_19247(syncId, playerInventory, new class_1277(54));
    }

    public class_1263 method_7629() { return inventory; }  // getInventory

    @Override public boolean method_7597(class_1657 player) { return inventory.method_5443(player); }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        class_1735 slot = field_7761.get(index);
        if (!slot.method_7681()) return class_1799.field_8037;
        class_1799 stack = slot.method_7677();
        class_1799 copy = stack.method_7972();
        int n = rows * 9;
        if (index < n ? !method_7616(stack, n, field_7761.size(), true) : !method_7616(stack, 0, n, false)) return class_1799.field_8037;
        if (stack.method_7960()) slot.method_48931(class_1799.field_8037); else slot.method_7668();
        return copy;
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        inventory.method_5432(player);
    }
}
