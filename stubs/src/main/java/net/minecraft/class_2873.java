// Stand-in for Minecraft's CreativeInventoryActionC2SPacket (plain, for running the mod without the game).
package net.minecraft;

public class class_2873 implements class_2596<class_3244> {
    private final int slot;
    private final class_1799 stack;

    public class_2873(int slot, class_1799 stack) { this.slot = slot; this.stack = stack; }

    public int method_12479() { return slot; }  // getSlot
    public class_1799 method_12480() { return stack; }  // getItemStack
}
