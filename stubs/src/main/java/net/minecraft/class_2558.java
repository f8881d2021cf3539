// Stand-in for Minecraft's ClickEvent (plain, for running the mod without the game).
package net.minecraft;

public class class_2558 {
    private final class_2559 action;
    private final String value;

    public class_2558(class_2559 action, String value) { this.action = action; this.value = value; }

    @Override public boolean equals(Object o) { return o instanceof class_2558 e && e.action == action && e.value.equals(value); }
    @Override public int hashCode() { return 31 * action.hashCode() + value.hashCode(); }
    @Override public String toString() { return "ClickEvent{action=" + action + ", value='" + value + "'}"; }

    /**
     * Only two of Minecraft's click actions exist in this stub.
     */
    public enum class_2559 {
        field_11750,  // RUN_COMMAND
        field_11745;  // SUGGEST_COMMAND
        @Override public String toString() { return this == field_11750 ? "run_command" : "suggest_command"; }
    }
}
