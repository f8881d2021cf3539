// Stand-in for Minecraft's Ingredient (plain, for running the mod without the game).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Holds explicit items only; the game's ingredients can also match a whole item tag, which this
 * stub cannot express.
 */
public final class class_1856 implements Predicate<class_1799> {
    public static final class_1856 field_9017 = new class_1856(new class_1799[0]);  // EMPTY
    private final class_1799[] matchingStacks;

    private class_1856(class_1799[] stacks) { this.matchingStacks = stacks; }

    public static class_1856 method_8091(class_1935... items) {  // ofItems
        List<class_1799> l = new ArrayList<>();
        for (class_1935 i : items) if (i != null && i.method_8389() != class_1802.field_8162) l.add(new class_1799(i));
        return l.isEmpty() ? field_9017 : new class_1856(l.toArray(new class_1799[0]));
    }

    public boolean method_8093(class_1799 stack) {  // test
        if (stack == null) return false;
        if (matchingStacks.length == 0) return stack.method_7960();
        for (class_1799 s : matchingStacks) if (s.method_31574(stack.method_7909())) return true;
        return false;
    }

    @Override public boolean test(class_1799 stack) { return method_8093(stack); }
    public boolean method_8103() { return matchingStacks.length == 0; }  // isEmpty
}
