// Stand-in for Minecraft's EntityAttributeInstance (plain, for running the mod without the game).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class class_1324 {
    private final class_1320 attribute;
    private double baseValue;
    private final Map<UUID, class_1322> modifiers = new LinkedHashMap<>();

    public class_1324(class_1320 attribute, double baseValue) { this.attribute = attribute; this.baseValue = baseValue; }

    public void method_6192(double v) { this.baseValue = v; }  // setBaseValue
    public double method_6201() { return baseValue; }  // getBaseValue

    /** base + additions, then * (1 + sum of MULTIPLY_BASE), then * each (1 + MULTIPLY_TOTAL); clamped. */
    public double method_6194() {  // getValue
        // This is recomputed on each call; Minecraft caches the value until the base or a modifier
        // changes.
        double base = baseValue;
        for (class_1322 m : modifiers.values()) if (m.operation == class_1322.class_1323.field_6328) base += m.value;
        double v = base;
        for (class_1322 m : modifiers.values()) if (m.operation == class_1322.class_1323.field_6330) v += base * m.value;
        for (class_1322 m : modifiers.values()) if (m.operation == class_1322.class_1323.field_6331) v *= 1.0 + m.value;
        return attribute.clampForStandIn(v);
    }

    // stand-in helpers (equipment modifiers)
    public void addModifierForStandIn(class_1322 m) { modifiers.put(m.id, m); }
    public void removeModifierForStandIn(UUID id) { modifiers.remove(id); }

    class_1324 copyForStandIn() {
        class_1324 c = new class_1324(attribute, baseValue);
        c.modifiers.putAll(modifiers);
        return c;
    }
}
