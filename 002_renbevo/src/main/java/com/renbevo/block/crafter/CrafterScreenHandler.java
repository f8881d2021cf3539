/*
 * Builds the crafter's menu. It has nine grid slots and one take-only output slot that forward
 * every read and write to the block entity, followed by 27 main and 9 hotbar slots from the
 * player's inventory. Each crafter slot wrapper gets its own fresh ten-slot inventory, but its
 * overrides send get, set, has and take to CrafterBlockEntity, so the menu and the block share one
 * list. Shift-click moves stacks between the crafter's slots and the player's slots.
 */
package com.renbevo.block.crafter;

import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_3917;

public class CrafterScreenHandler extends class_1703 {
    public static class_3917<CrafterScreenHandler> TYPE;

    private final CrafterBlockEntity blockEntity;

    public CrafterScreenHandler(int syncId, class_1661 playerInventory, CrafterBlockEntity entity) {
        super(TYPE, syncId);
        this.blockEntity = entity;

        // Crafting grid: 3x3 (slots 0-8)
        for (int i = 0; i < CrafterBlockEntity.CRAFT_SLOTS; i++) {
            final int idx = i;
            // Grid layout on an 18-pixel pitch: slot 4 is column 1, row 1, so x = 26 and y = 36.
            int x = 8 + (i % 3) * 18;
            int y = 18 + (i / 3) * 18;
            // The overridden get, set, has and take calls below skip this fresh backing inventory
            // and use the entity.
            method_7621(new class_1735(new class_1277(CrafterBlockEntity.TOTAL_SLOTS), i, x, y) {
                @Override public class_1799 method_7677() { return entity.getStack(idx); }
                @Override public void method_48931(class_1799 stack) { entity.setStack(idx, stack); }
                @Override public boolean method_7681() { return !entity.getStack(idx).method_7960(); }
                @Override public class_1799 method_7671(int amount) { return entity.removeStack(idx, amount); }
            });
        }

        // Output slot (slot 9)
        method_7621(new class_1735(new class_1277(CrafterBlockEntity.TOTAL_SLOTS),
            CrafterBlockEntity.OUTPUT_SLOT, 143, 36) {
            @Override public class_1799 method_7677() { return entity.getStack(CrafterBlockEntity.OUTPUT_SLOT); }
            @Override public void method_48931(class_1799 stack) { entity.setStack(CrafterBlockEntity.OUTPUT_SLOT, stack); }
            @Override public boolean method_7681() { return !entity.getStack(CrafterBlockEntity.OUTPUT_SLOT).method_7960(); }
            @Override public class_1799 method_7671(int amount) { return entity.removeStack(CrafterBlockEntity.OUTPUT_SLOT, amount); }
            // Refuses all insertion, so players can only take results out of the output.
            @Override public boolean method_7680(class_1799 stack) { return false; }
        });

        // Player inventory
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 9; col++)
                method_7621(new class_1735(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
        // The hotbar row uses player indices 0-8 and sits below the three main rows.
        for (int col = 0; col < 9; col++)
            method_7621(new class_1735(playerInventory, col, 8 + col * 18, 142));
    }

    // Client-side constructor
    public CrafterScreenHandler(int syncId, class_1661 playerInventory) {
        // For use without an existing block entity, as the comment says for the client: it creates
        // a standalone one with a null position and a default block state.
        this(syncId, playerInventory, new CrafterBlockEntity(null, class_2246.field_10124.method_9564()));
    }

    @Override public boolean method_7597(class_1657 player) { return true; }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        // Slot indices: 0-9 are the crafter and 10-45 are the player's 36 slots.
        class_1735 slot = this.field_7761.get(index);
        if (!slot.method_7681()) return class_1799.field_8037;
        class_1799 stack = slot.method_7677();
        class_1799 copy = stack.method_7972();
        // Crafter stacks go to player slots 10-45, filled from the end. Player stacks go only into
        // grid slots 0-8, never into the output. If nothing moves, the empty result stops the
        // shift-click loop.
        if (index < CrafterBlockEntity.TOTAL_SLOTS) {
            if (!method_7616(stack, CrafterBlockEntity.TOTAL_SLOTS, 46, true)) return class_1799.field_8037;
        } else {
            if (!method_7616(stack, 0, CrafterBlockEntity.CRAFT_SLOTS, false)) return class_1799.field_8037;
        }
        // An emptied source is cleared through its setter; otherwise the slot is just marked
        // changed.
        if (stack.method_7960()) slot.method_48931(class_1799.field_8037); else slot.method_7668();
        return copy;
    }
}
