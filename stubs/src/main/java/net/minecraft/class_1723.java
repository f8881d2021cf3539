// Stand-in for Minecraft's PlayerScreenHandler (plain, for running the mod without the game).
package net.minecraft;

public class class_1723 extends class_1703 {
    private static final class_1304[] ARMOR = {class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166};
    private final class_1715 craftingInput;
    private final class_1277 craftingResult = new class_1277(1);
    public final boolean field_7830;  // onServer
    private final class_1657 owner;

    public class_1723(class_1661 inventory, boolean onServer, class_1657 owner) {
        super(null, 0);
        this.field_7830 = onServer;
        this.owner = owner;
        this.craftingInput = new class_1715(this, 2, 2);
        method_7621(new class_1734(owner, craftingInput, craftingResult, 0, 154, 28));
        for (int r = 0; r < 2; r++)
            for (int c = 0; c < 2; c++) method_7621(new class_1735(craftingInput, c + r * 2, 98 + c * 18, 18 + r * 18));
        for (int i = 0; i < 4; i++) {  // armour: head, chest, legs, feet = inventory 39..36
            final class_1304 slotType = ARMOR[i];
            method_7621(new class_1735(inventory, 39 - i, 8, 8 + i * 18) {
                @Override public int method_7675() { return 1; }
                @Override public boolean method_7680(class_1799 stack) {
                    return stack.method_7909() instanceof class_5151 eq && eq.method_7685() == slotType;
                }
                @Override public boolean method_7674(class_1657 player) {
                    class_1799 s = method_7677();
                    return (s.method_7960() || player.method_7337() || !class_1890.method_8224(s)) && super.method_7674(player);
                }
            });
        }
        for (int r = 0; r < 3; r++)
            for (int c = 0; c < 9; c++) method_7621(new class_1735(inventory, c + (r + 1) * 9, 8 + c * 18, 84 + r * 18));
        for (int c = 0; c < 9; c++) method_7621(new class_1735(inventory, c, 8 + c * 18, 142));
        method_7621(new class_1735(inventory, 40, 77, 62));  // offhand
    }

    // adds the 27 main-inventory slots and then the 9 hotbar slots (the layout every container shares)
    static void addPlayerSlots(class_1703 handler, class_1661 inventory, int x, int y) {
        for (int r = 0; r < 3; r++)
            for (int c = 0; c < 9; c++) handler.method_7621(new class_1735(inventory, c + r * 9 + 9, x + c * 18, y + r * 18));
        for (int c = 0; c < 9; c++) handler.method_7621(new class_1735(inventory, c, x + c * 18, y + 58));
    }

    @Override
    public void method_7609(class_1263 inventory) {  // onContentChanged: the 2x2 grid's result
        if (owner != null) class_1714.updateResult(this, owner.method_37908(), craftingInput, craftingResult);
        super.method_7609(inventory);
    }

    @Override public boolean method_7597(class_1657 player) { return true; }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {  // quickMove
        class_1735 slot = field_7761.get(index);
        if (!slot.method_7681()) return class_1799.field_8037;
        class_1799 stack = slot.method_7677();
        class_1799 copy = stack.method_7972();
        class_1304 eq = stack.method_7909() instanceof class_5151 e ? e.method_7685() : null;
        if (index == 0) {
            if (!method_7616(stack, 9, 45, true)) return class_1799.field_8037;
            slot.method_7670(stack, copy);
        } else if (index >= 1 && index < 9) {
            if (!method_7616(stack, 9, 45, false)) return class_1799.field_8037;
        } else if (eq != null && eq != class_1304.field_6173 && eq != class_1304.field_6171
                && !field_7761.get(8 - eq.method_5927()).method_7681()) {
            int armorSlot = 8 - eq.method_5927();
            if (!method_7616(stack, armorSlot, armorSlot + 1, false)) return class_1799.field_8037;
        } else if (index >= 9 && index < 36) {
            // A shield, whose slot type is the offhand, ends up in this branch or the next one and
            // is never moved into the offhand slot. Minecraft instead shift-clicks it into the
            // offhand slot when that slot is empty.
            if (!method_7616(stack, 36, 45, false)) return class_1799.field_8037;
        } else if (index >= 36 && index < 45) {
            if (!method_7616(stack, 9, 36, false)) return class_1799.field_8037;
        } else if (!method_7616(stack, 9, 45, false)) return class_1799.field_8037;
        if (stack.method_7960()) slot.method_48931(class_1799.field_8037); else slot.method_7668();
        if (stack.method_7947() == copy.method_7947()) return class_1799.field_8037;
        slot.method_7667(player, stack);
        if (index == 0 && !stack.method_7960()) player.method_7328(stack, false);
        return copy;
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        craftingResult.method_5448();
        if (!player.method_37908().field_9236) method_7607(player, craftingInput);
    }
}
