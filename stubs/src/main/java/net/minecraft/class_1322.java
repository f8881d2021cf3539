// Stand-in for Minecraft's EntityAttributeModifier (plain, for running the mod without the game).
package net.minecraft;

import java.util.UUID;

/**
 * Fields are read directly here; the game's modifier has getters, and its operation enum has
 * numeric ids, which this stub lacks.
 */
public class class_1322 {
    final UUID id;
    final String name;
    final double value;
    final class_1323 operation;

    public class_1322(UUID id, String name, double value, class_1323 operation) {
        this.id = id; this.name = name; this.value = value; this.operation = operation;
    }

    @Override public boolean equals(Object o) { return o instanceof class_1322 m && m.id.equals(id); }
    @Override public int hashCode() { return id.hashCode(); }
    @Override public String toString() { return "AttributeModifier{amount=" + value + ", operation=" + operation + ", name='" + name + "', id=" + id + "}"; }

    public static enum class_1323 {  // Operation
        field_6328,  // ADDITION
        field_6330,  // MULTIPLY_BASE
        field_6331;  // MULTIPLY_TOTAL
    }
}
