// Stand-in for Minecraft's ScreenHandler (plain, for running the mod without the game).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
    public final class_2371<class_1735> field_7761 = class_2371.method_10211();  // slots
    private final class_2371<class_1799> trackedStacks = class_2371.method_10211();
    private final List<class_3915> properties = new ArrayList<>();
    private final class_3917<?> type;
    public final int field_7763;  // syncId
    private class_1799 cursorStack = class_1799.field_8037;
    private int revision;

    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
        this.field_7763 = syncId;
    }

    public class_3917<?> method_17358() { return type; }  // getType

    public abstract boolean method_7597(class_1657 player);  // canUse
    public abstract class_1799 method_7601(class_1657 player, int slot);  // quickMove

    protected class_1735 method_7621(class_1735 slot) {  // addSlot
        slot.field_7874 = field_7761.size();
        field_7761.add(slot);
        trackedStacks.add(class_1799.field_8037);
        return slot;
    }

    protected class_3915 method_17362(class_3915 property) { properties.add(property); return property; }  // addProperty

    public class_1735 method_7611(int index) { return field_7761.get(index); }  // getSlot

    public class_2371<class_1799> method_7602() {  // getStacks
        class_2371<class_1799> list = class_2371.method_10211();
        for (class_1735 s : field_7761) list.add(s.method_7677());
        return list;
    }

    public class_1799 method_34255() { return cursorStack; }  // getCursorStack
    public void method_34254(class_1799 stack) { cursorStack = stack; }  // setCursorStack
    public int method_37422() { revision = (revision + 1) & 32767; return revision; }  // nextRevision

    // records what changed since the last call (there is no client screen to send it to)
    public void method_7623() {  // sendContentUpdates
        for (int i = 0; i < field_7761.size(); i++) {
            class_1799 now = field_7761.get(i).method_7677();
            if (!class_1799.method_7973(trackedStacks.get(i), now)) trackedStacks.set(i, now.method_7972());
        }
        for (class_3915 p : properties) p.method_17408();
    }

    public void method_7609(class_1263 inventory) { method_7623(); }  // onContentChanged

    public void method_7595(class_1657 player) {  // onClosed
        // The game does this only for a server player, and drops the stack instead of offering it
        // to the inventory when that player is dead or disconnected; this stub has neither check.
        if (cursorStack.method_7960()) return;
        class_1799 s = cursorStack;
        cursorStack = class_1799.field_8037;
        if (!player.method_31548().method_7394(s) && !s.method_7960()) player.method_7328(s, false);
    }

    // gives back what is in the given inventory (crafting grids, anvils) to the player
    protected void method_7607(class_1657 player, class_1263 inventory) {  // dropInventory
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 s = inventory.method_5441(i);
            if (!s.method_7960() && !player.method_31548().method_7394(s)) player.method_7328(s, false);
        }
    }

    public void method_7593(int slotIndex, int button, class_1713 action, class_1657 player) {  // onSlotClick
        internalOnSlotClick(slotIndex, button, action, player);
        method_7623();
    }

    private void internalOnSlotClick(int slotIndex, int button, class_1713 action, class_1657 player) {
        if (slotIndex == -999) {  // outside the screen: drop the cursor
            if (action == class_1713.field_7790 && !cursorStack.method_7960()) {
                player.method_7328(button == 0 ? cursorStack : cursorStack.method_7971(1), true);
                if (button == 0) cursorStack = class_1799.field_8037;
            }
            return;
        }
        if (slotIndex < 0 || slotIndex >= field_7761.size()) return;
        class_1735 slot = field_7761.get(slotIndex);
        class_1799 slotStack = slot.method_7677();
        switch (action) {
            case field_7790 -> {  // PICKUP
                if (slotStack.method_7960()) {
                    if (!cursorStack.method_7960()) cursorStack = slot.method_32756(cursorStack, button == 0 ? cursorStack.method_7947() : 1);
                } else if (slot.method_7674(player)) {
                    if (cursorStack.method_7960()) {
                        int n = button == 0 ? slotStack.method_7947() : (slotStack.method_7947() + 1) / 2;
                        cursorStack = slot.method_32753(n, Integer.MAX_VALUE, player);
                    } else if (slot.method_7680(cursorStack)) {
                        if (class_1799.method_31577(slotStack, cursorStack)) {
                            cursorStack = slot.method_32756(cursorStack, button == 0 ? cursorStack.method_7947() : 1);
                        } else if (cursorStack.method_7947() <= slot.method_7676(cursorStack)) {
                            slot.method_48931(cursorStack);
                            cursorStack = slotStack;
                        }
                    } else if (class_1799.method_31577(slotStack, cursorStack)) {
                        int room = cursorStack.method_7914() - cursorStack.method_7947();
                        if (room >= slotStack.method_7947()) {
                            class_1799 taken = slot.method_32753(slotStack.method_7947(), room, player);
                            cursorStack.method_7933(taken.method_7947());
                        }
                    }
                }
                slot.method_7668();
            }
            case field_7794 -> {  // QUICK_MOVE
                class_1799 moved = method_7601(player, slotIndex);
                // The loop stops after 256 repeats, while the game repeats the quick move with no
                // such cap for as long as the slot still holds the same item.
                for (int guard = 0; guard < 256 && !moved.method_7960() && slot.method_7681()
                        && slot.method_7677().method_7909() == moved.method_7909(); guard++) {
                    moved = method_7601(player, slotIndex);
                }
            }
            case field_7791 -> {  // SWAP with hotbar slot <button> (40 = offhand)
                class_1661 inv = player.method_31548();
                class_1799 other = inv.method_5438(button);
                if (slotStack.method_7960() && other.method_7960()) return;
                if (other.method_7960()) {
                    if (slot.method_7674(player)) { inv.method_5447(button, slotStack); slot.method_48931(class_1799.field_8037); slot.method_7667(player, slotStack); }
                } else if (slot.method_7680(other)) {
                    if (slotStack.method_7960() || slot.method_7674(player)) { slot.method_48931(other); inv.method_5447(button, slotStack); }
                }
            }
            case field_7796 -> {  // CLONE (creative)
                if (player.method_31549().field_7477 && cursorStack.method_7960() && slot.method_7681()) {
                    cursorStack = slotStack.method_7972();
                    cursorStack.method_7939(cursorStack.method_7914());
                }
            }
            case field_7795 -> {  // THROW
                if (cursorStack.method_7960() && slot.method_7681() && slot.method_7674(player)) {
                    class_1799 s = slot.method_32753(button == 0 ? 1 : slotStack.method_7947(), Integer.MAX_VALUE, player);
                    player.method_7328(s, true);
                }
            }
            // Makes one pass from the first slot and takes full stacks as readily as partial ones,
            // whereas the game makes two passes so that partial stacks are gathered before full
            // ones.
            case field_7793 -> {  // PICKUP_ALL: gather matching stacks into the cursor
                if (cursorStack.method_7960()) return;
                for (class_1735 s : field_7761) {
                    if (cursorStack.method_7947() >= cursorStack.method_7914()) break;
                    if (s.method_7681() && class_1799.method_31577(s.method_7677(), cursorStack) && s.method_7674(player)) {
                        int n = Math.min(cursorStack.method_7914() - cursorStack.method_7947(), s.method_7677().method_7947());
                        cursorStack.method_7933(s.method_32753(n, Integer.MAX_VALUE, player).method_7947());
                    }
                }
            }
            // QUICK_CRAFT and any other action do nothing here, while the game uses QUICK_CRAFT to
            // spread a dragged cursor stack over several slots.
            default -> { }
        }
    }

    // moves the stack into slots [start, end): first merging, then into empty slots
    protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast) {  // insertItem
        boolean moved = false;
        if (stack.method_7947() > 1 || stack.method_7914() > 1) {
            for (int k = 0; k < end - start && !stack.method_7960(); k++) {
                class_1735 slot = field_7761.get(fromLast ? end - 1 - k : start + k);
                class_1799 here = slot.method_7677();
                if (!here.method_7960() && class_1799.method_31577(stack, here)) {
                    int max = slot.method_7676(here);
                    int total = here.method_7947() + stack.method_7947();
                    if (total <= max) { stack.method_7939(0); here.method_7939(total); slot.method_7668(); moved = true; }
                    else if (here.method_7947() < max) { stack.method_7934(max - here.method_7947()); here.method_7939(max); slot.method_7668(); moved = true; }
                }
            }
        }
        for (int k = 0; k < end - start && !stack.method_7960(); k++) {
            class_1735 slot = field_7761.get(fromLast ? end - 1 - k : start + k);
            if (slot.method_7677().method_7960() && slot.method_7680(stack)) {
                int max = slot.method_7676(stack);
                slot.method_48931(stack.method_7971(Math.min(max, stack.method_7947())));
                slot.method_7668();
                moved = true;
                break;
            }
        }
        return moved;
    }
}
