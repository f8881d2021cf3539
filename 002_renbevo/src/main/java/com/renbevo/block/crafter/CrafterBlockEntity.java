/*
 * Holds a ten-slot inventory of nine grid slots and one output slot, saves it with the block's
 * data, and crafts from it when asked. tryCraft copies the grid into a temporary 3x3 crafting
 * inventory and asks the world's recipe manager for a matching crafting recipe. On a match it
 * takes one item from each used grid slot and puts back or drops the recipe remainders. It then
 * merges the result into the output slot, or drops it above the block. CrafterScreenHandler reads
 * and writes the same slot list through getStack, setStack and removeStack, so a menu and tryCraft
 * share one inventory.
 */
package com.renbevo.block.crafter;

import java.util.Optional;

import net.minecraft.class_1262;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1715;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3908;
import net.minecraft.class_3917;
import net.minecraft.class_3955;
import net.minecraft.class_3956;

public class CrafterBlockEntity extends class_2586 implements class_3908 {
    /**
     * Grid slots are indices 0-8 and the output is index 9, so TOTAL_SLOTS must stay CRAFT_SLOTS +
     * 1; the screen handler builds its slots from these same constants.
     */
    public static final int CRAFT_SLOTS = 9;
    public static final int OUTPUT_SLOT = 9;
    public static final int TOTAL_SLOTS = 10;

    private final class_2371<class_1799> inventory = class_2371.method_10213(TOTAL_SLOTS, class_1799.field_8037);
    /**
     * Static and not final: it must hold the block entity type before any constructor runs,
     * because the constructor hands it to the superclass.
     */
    public static class_2591<CrafterBlockEntity> TYPE;

    public CrafterBlockEntity(class_2338 pos, class_2680 state) {
        super(TYPE, pos, state);
    }

    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        // Fills the ten slots from saved data after the superclass has read its own fields.
        class_1262.method_5429(nbt, inventory);
    }

    @Override
    protected void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        // Writes the ten slots into the same data after the superclass fields.
        class_1262.method_5426(nbt, inventory);
    }

    public class_1799 getStack(int slot) { return inventory.get(slot); }
    /**
     * Marks the block entity dirty so the new contents get saved.
     */
    public void setStack(int slot, class_1799 stack) { inventory.set(slot, stack); method_5431(); }
    public class_1799 removeStack(int slot, int amount) {
        // Splits up to amount items off the slot; only a non-empty result marks the entity dirty,
        // so taking from an empty slot triggers no save.
        class_1799 result = class_1262.method_5430(inventory, slot, amount);
        if (!result.method_7960()) method_5431();
        return result;
    }
    /**
     * Returns the live list itself, and writes made through it skip the dirty mark.
     */
    public class_2371<class_1799> getInventory() { return inventory; }

    /** Try to craft one item. Returns true if crafted. */
    public boolean tryCraft(class_3218 world) {
        // Build a fake crafting inventory for recipe lookup
        var dummyHandler = new class_1703(class_3917.field_17333, -1) {
            // This handler exists only to back craftInv; it rejects every player and its
            // quick-move returns nothing.
            @Override public boolean method_7597(class_1657 player) { return false; }
            @Override public class_1799 method_7601(class_1657 player, int index) { return class_1799.field_8037; }
        };
        class_1715 craftInv = new class_1715(dummyHandler, 3, 3);
        for (int i = 0; i < CRAFT_SLOTS; i++) {
            // Copies go into the temporary grid, so the recipe lookup and the remainder
            // computation never touch the real stacks.
            craftInv.method_5447(i, inventory.get(i).method_7972());
        }

        // Check for crafting recipe
        Optional<class_3955> recipe = world.method_8433().method_8132(class_3956.field_17545, craftInv, world);
        // With no match the grid is left untouched and nothing is crafted.
        if (recipe.isEmpty()) return false;

        class_3955 r = recipe.get();
        class_1799 result = r.method_8116(craftInv, world.method_30349());
        if (result.method_7960()) return false;

        // Check output slot compatibility
        class_1799 output = inventory.get(OUTPUT_SLOT);
        // Decided before any ingredients are consumed. An empty output accepts anything; otherwise
        // the items must match and fit under the max stack size. For example, 60 + 4 fits a 64
        // stack, but 62 + 4 does not.
        boolean canMerge = output.method_7960() || 
            (class_1799.method_31577(output, result) && output.method_7947() + result.method_7947() <= output.method_7914());
        // Remainders come from the copied grid, one entry per grid slot.
        class_2371<class_1799> remainders = r.method_8111(craftInv);

        // Actually consume ingredients
        for (int i = 0; i < CRAFT_SLOTS; i++) {
            // Only slots that the recipe copy used and that still hold items lose one item each.
            if (!inventory.get(i).method_7960() && !craftInv.method_5438(i).method_7960()) {
                inventory.get(i).method_7934(1);
                // An emptied stack is replaced by the empty constant, so the remainder check below
                // sees an empty slot.
                if (inventory.get(i).method_7960()) inventory.set(i, class_1799.field_8037);
                class_1799 remainder = remainders.get(i);
                if (!remainder.method_7960()) {
                    // A remainder refills the slot only if that slot was just emptied. A slot of
                    // one item becomes the remainder, while a slot of three keeps two items and
                    // the remainder spawns 1.2 blocks above the block's centre.
                    if (inventory.get(i).method_7960()) {
                        inventory.set(i, remainder.method_7972());
                    } else {
                        world.method_8649(new class_1542(world, field_11867.method_10263() + 0.5, field_11867.method_10264() + 1.2, field_11867.method_10260() + 0.5, remainder.method_7972()));
                    }
                }
            }
        }

        // Output
        if (canMerge) {
            // An empty output gets a copy of the result; otherwise the existing output stack grows
            // in place by the result's count.
            if (output.method_7960()) {
                inventory.set(OUTPUT_SLOT, result.method_7972());
            } else {
                output.method_7933(result.method_7947());
            }
        } else {
            // Output full, drop items
            class_1542 itemEntity = new class_1542(world, field_11867.method_10263() + 0.5, field_11867.method_10264() + 1.2, field_11867.method_10260() + 0.5, result);
            // Gives the dropped stack a random horizontal push of at most 0.1 each way and an
            // upward speed of 0.3.
            itemEntity.method_18800((world.method_8409().method_43058() - 0.5) * 0.2, 0.3, (world.method_8409().method_43058() - 0.5) * 0.2);
            world.method_8649(itemEntity);
        }

        // One dirty mark covers all the direct stack changes above, which bypass setStack.
        method_5431();
        return true;
    }

    @Override
    public class_2561 method_5476() {
        // The menu title comes from a translation key, not a literal string.
        return class_2561.method_43471("block.renbevo.crafter");
    }

    @Override
    public class_1703 createMenu(int syncId, class_1661 inv, class_1657 player) {
        return new CrafterScreenHandler(syncId, inv, this);
    }
}
