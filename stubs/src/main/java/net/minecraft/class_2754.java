// Stand-in for Minecraft's EnumProperty (plain, for running the mod without the game).
package net.minecraft;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public class class_2754<T extends Comparable<T>> extends class_2769<T> {
    private final List<T> values;

    protected class_2754(String name, Class<T> type, Collection<T> values) {
        super(name, type);
        this.values = List.copyOf(values);
    }

    // of(name, type) / of(name, type, filter) / of(name, type, values...)
    public static <T extends Comparable<T>> class_2754<T> method_11850(String name, Class<T> type) {
        return new class_2754<>(name, type, Arrays.asList(type.getEnumConstants()));
    }
    @SafeVarargs
    public static <T extends Comparable<T>> class_2754<T> method_11851(String name, Class<T> type, T... values) {
        return new class_2754<>(name, type, Arrays.asList(values));
    }

    @Override public Collection<T> getValues() { return values; }
    /**
     * This stub lowercases toString, whereas the game takes the name from the value's asString.
     */
    @Override public String name(T value) { return value.toString().toLowerCase(Locale.ROOT); }
}
