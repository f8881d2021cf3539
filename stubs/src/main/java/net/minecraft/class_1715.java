// Stand-in for Minecraft's CraftingInventory (plain, for running the mod without the game).
package net.minecraft;

public class class_1715 implements class_1263 {
    private final class_2371<class_1799> stacks;
    private final int width, height;
    private final class_1703 handler;

    public class_1715(class_1703 handler, int width, int height) {
        this.handler = handler;
        this.width = width;
        this.height = height;
        this.stacks = class_2371.method_10213(width * height, class_1799.field_8037);
    }

    public int method_17398() { return width; }  // getWidth
    public int method_17397() { return height; }  // getHeight

    @Override public int method_5439() { return stacks.size(); }
    @Override public boolean method_5442() {
        for (class_1799 s : stacks) if (!s.method_7960()) return false;
        return true;
    }
    @Override public class_1799 method_5438(int slot) { return slot >= 0 && slot < stacks.size() ? stacks.get(slot) : class_1799.field_8037; }
    @Override public class_1799 method_5441(int slot) { return class_1262.method_5428(stacks, slot); }
    @Override public class_1799 method_5434(int slot, int amount) {
        class_1799 s = class_1262.method_5430(stacks, slot, amount);
        if (!s.method_7960() && handler != null) handler.method_7609(this);
        return s;
    }
    @Override public void method_5447(int slot, class_1799 stack) {
        stacks.set(slot, stack);
        // Skips the change callback when there is no handler; the game's crafting inventory
        // notifies its handler unconditionally.
        if (handler != null) handler.method_7609(this);
    }
    @Override public void method_5431() { }
    @Override public boolean method_5443(class_1657 player) { return true; }
    @Override public void method_5448() { for (int i = 0; i < stacks.size(); i++) stacks.set(i, class_1799.field_8037); }
}
