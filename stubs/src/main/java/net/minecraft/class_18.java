// Stand-in for Minecraft's PersistentState (plain, for running the mod without the game).
package net.minecraft;

public abstract class class_18 {
    private boolean dirty;

    public abstract class_2487 method_75(class_2487 nbt);  // writeNbt
    public void method_80() { dirty = true; }  // markDirty
    public void setDirty(boolean dirty) { this.dirty = dirty; }
    public boolean isDirty() { return dirty; }
}
