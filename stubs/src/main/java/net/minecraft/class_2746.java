// Stand-in for Minecraft's BooleanProperty (plain, for running the mod without the game).
package net.minecraft;

import java.util.Collection;
import java.util.List;

public class class_2746 extends class_2769<Boolean> {
    private static final List<Boolean> VALUES = List.of(true, false);

    protected class_2746(String name) { super(name, Boolean.class); }

    public static class_2746 method_11825(String name) { return new class_2746(name); }  // of

    @Override public Collection<Boolean> getValues() { return VALUES; }
    @Override public String name(Boolean value) { return value.toString(); }
}
