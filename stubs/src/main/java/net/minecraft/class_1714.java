// Stand-in for Minecraft's CraftingScreenHandler (plain, for running the mod without the game).
package net.minecraft;

public class class_1714 extends class_1703 {
    private final class_1715 input;
    private final class_1277 result = new class_1277(1);
    private final class_3914 context;
    private final class_1657 player;

    public class_1714(int syncId, class_1661 playerInventory) { this(syncId, playerInventory, class_3914.field_17304); }

    public class_1714(int syncId, class_1661 playerInventory, class_3914 context) {
        super(class_3917.field_17333, syncId);
        this.context = context;
        this.player = playerInventory.field_7546;
        this.input = new class_1715(this, 3, 3);
        method_7621(new class_1734(player, input, result, 0, 124, 35));
        for (int r = 0; r < 3; r++)
            for (int c = 0; c < 3; c++) method_7621(new class_1735(input, c + r * 3, 30 + c * 18, 17 + r * 18));
        class_1723.addPlayerSlots(this, playerInventory, 8, 84);
    }

    // the grid's first matching crafting recipe goes into the result slot
    static void updateResult(class_1703 handler, class_1937 world, class_1715 input, class_1263 result) {
        // The game also skips a recipe the player may not craft under limited crafting and sends
        // the new result to the client; neither happens here.
        if (world == null || world.field_9236) return;
        class_1799 out = class_1799.field_8037;
        java.util.Optional<class_3955> recipe = world.method_8433().method_8132(class_3956.field_17545, input, world);
        if (recipe.isPresent()) out = recipe.get().method_8116(input, world.method_30349());
        result.method_5447(0, out);
    }

    @Override
    public void method_7609(class_1263 inventory) {  // onContentChanged
        // Uses the player's world when the context gives none, while the game runs the update only
        // through the context, which the empty context skips.
        class_1937 world = context.method_17396((w, p) -> w, player.method_37908());
        updateResult(this, world, input, result);
        super.method_7609(inventory);
    }

    @Override public boolean method_7597(class_1657 player) { return true; }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        class_1735 slot = field_7761.get(index);
        if (!slot.method_7681()) return class_1799.field_8037;
        class_1799 stack = slot.method_7677();
        class_1799 copy = stack.method_7972();
        if (index == 0) {
            if (!method_7616(stack, 10, 46, true)) return class_1799.field_8037;
            slot.method_7670(stack, copy);
        } else if (index >= 10 && index < 46) {
            if (!method_7616(stack, 1, 10, false)) {
                if (index < 37 ? !method_7616(stack, 37, 46, false) : !method_7616(stack, 10, 37, false)) return class_1799.field_8037;
            }
        } else if (!method_7616(stack, 10, 46, false)) return class_1799.field_8037;
        if (stack.method_7960()) slot.method_48931(class_1799.field_8037); else slot.method_7668();
        if (stack.method_7947() == copy.method_7947()) return class_1799.field_8037;
        slot.method_7667(player, stack);
        if (index == 0 && !stack.method_7960()) player.method_7328(stack, false);
        return copy;
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        method_7607(player, input);
    }
}
