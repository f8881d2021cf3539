// Stand-in for Minecraft's IntProperty (plain, for running the mod without the game).
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class class_2758 extends class_2769<Integer> {
    private final List<Integer> values;
    final int min, max;

    /**
     * There are no range checks here; the game rejects a negative min or a max not above min.
     */
    protected class_2758(String name, int min, int max) {
        super(name, Integer.class);
        this.min = min; this.max = max;
        List<Integer> v = new ArrayList<>();
        for (int i = min; i <= max; i++) v.add(i);
        this.values = List.copyOf(v);
    }

    // of(name, min, max)
    public static class_2758 method_11867(String name, int min, int max) { return new class_2758(name, min, max); }

    @Override public Collection<Integer> getValues() { return values; }
    @Override public String name(Integer value) { return value.toString(); }
}
