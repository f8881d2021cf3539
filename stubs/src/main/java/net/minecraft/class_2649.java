// Stand-in for Minecraft's InventoryS2CPacket (plain, for running the mod without the game).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the fields only for toString; unlike the game packet, it has no buffer write or listener
 * apply.
 */
public class class_2649 implements class_2596<class_2602> {
    private final int syncId, revision;
    private final List<class_1799> contents;
    private final class_1799 cursorStack;

    public class_2649(int syncId, int revision, class_2371<class_1799> contents, class_1799 cursorStack) {
        this.syncId = syncId; this.revision = revision; this.contents = new ArrayList<>(contents); this.cursorStack = cursorStack;
    }

    @Override public String toString() { return "Inventory{syncId=" + syncId + ", revision=" + revision + ", " + contents.size() + " stacks, cursor=" + cursorStack + "}"; }
}
