// Stand-in for Minecraft's Property (plain, for running the mod without the game).
package net.minecraft;

import java.util.Collection;
import java.util.List;

public abstract class class_2769<T extends Comparable<T>> {
    private final String name;
    private final Class<T> type;

    protected class_2769(String name, Class<T> type) { this.name = name; this.type = type; }

    // Stand-in helpers (used by State/StateManager and the other areas).
    public String getName() { return name; }
    public Class<T> getType() { return type; }
    public abstract Collection<T> getValues();
    public Collection<T> method_11898() { return getValues(); }  // getValues
    public abstract String name(T value);
    List<T> valueList() { return List.copyOf(getValues()); }

    @Override public String toString() { return getClass().getSimpleName() + "{name=" + name + ", values=" + getValues() + "}"; }
}
