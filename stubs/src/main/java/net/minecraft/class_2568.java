// Stand-in for Minecraft's HoverEvent (plain, for running the mod without the game).
package net.minecraft;

public class class_2568 {
    private final class_5247<?> action;
    private final Object contents;

    public <T> class_2568(class_5247<T> action, T contents) { this.action = action; this.contents = contents; }

    @Override public boolean equals(Object o) { return o instanceof class_2568 e && e.action == action && e.contents.equals(contents); }
    @Override public int hashCode() { return 31 * action.hashCode() + contents.hashCode(); }
    @Override public String toString() { return "HoverEvent{action=" + action + ", value='" + contents + "'}"; }

    /**
     * Minecraft also has show-item and show-entity actions; this stub has only show-text.
     */
    public static class class_5247<T> {
        public static final class_5247<class_2561> field_24342 = new class_5247<>("show_text");  // SHOW_TEXT

        private final String name;

        private class_5247(String name) { this.name = name; }

        @Override public String toString() { return "<action " + name + ">"; }
    }
}
