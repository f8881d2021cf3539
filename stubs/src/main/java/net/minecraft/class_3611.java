// Stand-in for Minecraft's Fluid (plain, for running the mod without the game).
package net.minecraft;

public abstract class class_3611 {
    final class_2960 id;
    private final class_3610 defaultState;

    protected class_3611(String id, int level, boolean still) {
        this.id = new class_2960(id);
        this.defaultState = new class_3610(this, level, still);
    }
    public final class_3610 method_15785() { return defaultState; }  // getDefaultState
    public boolean method_15780(class_3611 other) { return other == this; }  // matchesType
    @Override public String toString() { return "Fluid{" + id + "}"; }
}
