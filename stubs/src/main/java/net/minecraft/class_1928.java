// Stand-in for Minecraft's GameRules (plain, for running the mod without the game).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1928 {
    public static final class_4313<class_4310> field_19396 = new class_4313<>("doDaylightCycle", true);  // DO_DAYLIGHT_CYCLE

    private final Map<class_4313<?>, class_4315<?>> rules = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends class_4315<T>> T method_20746(class_4313<T> key) {  // get
        return (T) rules.computeIfAbsent(key, k -> new class_4310(k.defaultValue));
    }

    public boolean method_8355(class_4313<class_4310> key) { return method_20746(key).value; }  // getBoolean

    // Key: the rule's name and its default
    public static final class class_4313<T extends class_4315<T>> {
        private final String name;
        private final boolean defaultValue;
        class_4313(String name, boolean defaultValue) { this.name = name; this.defaultValue = defaultValue; }
        public String getName() { return name; }
        @Override public String toString() { return name; }
    }

    // Rule: one value of the table
    public abstract static class class_4315<T extends class_4315<T>> {
    }

    // BooleanRule
    public static class class_4310 extends class_4315<class_4310> {
        private boolean value;
        class_4310(boolean value) { this.value = value; }
        public boolean get() { return value; }
        /**
         * The server argument is ignored and no change callback fires, unlike Minecraft, whose set
         * notifies the rule's listener.
         */
        public void method_20758(boolean value, net.minecraft.server.MinecraftServer server) { this.value = value; }  // set
        @Override public String toString() { return Boolean.toString(value); }
    }
}
