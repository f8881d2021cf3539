/*
 * After a creative inventory packet is handled, this takes copies of every inventory slot and of
 * the cursor stack whose count exceeds its method_7914 limit, then writes those copies back two
 * server tasks later. The copies come from method_7972, so later changes to the live stacks don't
 * reach them. The restore runs inside nested execute calls, checks that each slot still holds a
 * matching item, and then runs method_7623 on both screen handlers.
 */
package com.renbevo.mixin;

import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2873;
import net.minecraft.class_3222;
import net.minecraft.class_3244;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3244.class)
public class CreativeInventoryFixMixin {
    
    @Shadow
    public class_3222 field_14140;
    
    @Inject(method = "onCreativeInventoryAction", at = @At("RETURN"))
    private void fixCreativeHighCountItems(class_2873 packet, CallbackInfo ci) {
        // Only players with a server and with method_7337 true are handled; all others return
        // before any scan.
        if (field_14140 == null || field_14140.method_5682() == null) return;
        if (!field_14140.method_7337()) return;

        class_1661 inv = field_14140.method_31548();
        int invSize = inv.method_5439();
        // The arrays are sized to the whole inventory, so every slot could be recorded; foundCount
        // marks how many entries are filled, and only indices below it are valid.
        int[] snapSlots = new int[invSize];
        class_1799[] snapItems = new class_1799[invSize];
        int foundCount = 0;

        for (int i = 0; i < invSize; i++) {
            class_1799 stack = inv.method_5438(i);
            if (!stack.method_7960() && stack.method_7947() > stack.method_7914()) {
                snapSlots[foundCount] = i;
                snapItems[foundCount] = stack.method_7972();
                foundCount++;
            }
        }

        class_1799 cursor = field_14140.field_7512.method_34255();
        boolean hasCursorSnap = !cursor.method_7960() && cursor.method_7947() > cursor.method_7914();
        class_1799 cursorSnap = hasCursorSnap ? cursor.method_7972() : class_1799.field_8037;

        // When nothing is over-stacked, no task is queued.
        if (foundCount == 0 && !hasCursorSnap) return;

        // Lambdas can capture only final or effectively final locals, and foundCount changes
        // inside the loop, so it is copied here.
        final int count = foundCount;
        final int[] slots = snapSlots;
        final class_1799[] items = snapItems;

        // Deferred twice so the over-stacked snapshots are restored after later clamping
        field_14140.method_5682().execute(() -> {
            field_14140.method_5682().execute(() -> {
                // The restore is dropped when method_5805 is false or method_31481 is true at the
                // time the task runs.
                if (!field_14140.method_5805() || field_14140.method_31481()) return;

                for (int k = 0; k < count; k++) {
                    int slot = slots[k];
                    // This bounds check guards against the inventory reporting fewer slots than
                    // when the copies were taken.
                    if (slot < field_14140.method_31548().method_5439()) {
                        class_1799 current = field_14140.method_31548().method_5438(slot);
                        // A slot is rewritten only if it still holds a non-empty stack that
                        // method_31577 matches with the copy; for example, a copy of 100 items
                        // goes back over a slot later cut to 64 of the same item, while a slot
                        // whose item changed is left alone.
                        if (!current.method_7960() && class_1799.method_31577(current, items[k])) {
                            field_14140.method_31548().method_5447(slot, items[k]);
                        }
                    }
                }

                if (hasCursorSnap) {
                    class_1799 cursorNow = field_14140.field_7512.method_34255();
                    if (!cursorNow.method_7960() && class_1799.method_31577(cursorNow, cursorSnap)) {
                        field_14140.field_7512.method_34254(cursorSnap);
                    }
                }

                // Both handlers are synced after every restore pass, even when no slot matched.
                field_14140.field_7512.method_7623();
                field_14140.field_7498.method_7623();
            });
        });
    }
}
