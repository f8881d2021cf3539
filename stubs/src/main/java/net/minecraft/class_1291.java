// Stand-in for Minecraft's StatusEffect (plain, for running the mod without the game).
package net.minecraft;

import java.util.UUID;

public class class_1291 {
    enum Category { BENEFICIAL, HARMFUL, NEUTRAL }

    private final String id;
    private final Category category;
    private final boolean instant;
    private final UUID modifierId;

    class_1291(String id, Category category, boolean instant) {
        this.id = id; this.category = category; this.instant = instant;
        this.modifierId = UUID.nameUUIDFromBytes(("effect." + id).getBytes());
    }

    public class_2561 method_5560() { return class_2561.method_43471("effect.minecraft." + id); }  // getName

    /** Per-tick effect (regeneration heals, poison/wither hurt, hunger exhausts, ...). */
    void tickForStandIn(class_1309 e, int duration, int amp) {
        switch (id) {
            case "regeneration" -> { if (every(50, amp, duration) && e.method_6032() < e.method_6063()) e.method_6025(1.0f); }
            case "poison" -> { if (every(25, amp, duration) && e.method_6032() > 1.0f) e.method_5643(e.method_48923().method_48831(), 1.0f); }
            case "wither" -> { if (every(40, amp, duration)) e.method_5643(e.method_48923().witherForStandIn(), 1.0f); }
            case "hunger" -> { if (e instanceof class_1657 p) p.method_7344().addExhaustionForStandIn(0.005f * (amp + 1)); }
            case "saturation", "instant_health", "instant_damage" -> applyInstantForStandIn(e, amp);
            // Sets upward speed straight to 0.05 per level (0.1 at amplifier 1) here, unlike
            // Minecraft, whose movement code eases vertical speed toward that value.
            case "levitation" -> e.method_18800(e.method_18798().field_1352, 0.05 * (amp + 1), e.method_18798().field_1350);
            // Clamps downward speed to 0.01 per tick here, unlike Minecraft, which instead lowers
            // gravity to 0.01 while the entity descends.
            case "slow_falling" -> { if (e.method_18798().field_1351 < -0.01) e.method_18800(e.method_18798().field_1352, -0.01, e.method_18798().field_1350); e.field_6017 = 0; }
            default -> { }
        }
    }
    private static boolean every(int base, int amp, int duration) {
        int k = base >> amp;
        return k <= 0 || duration < 0 || duration % k == 0;
    }

    void applyInstantForStandIn(class_1309 e, int amp) {
        switch (id) {
            case "instant_health" -> { if (e.method_5999()) e.method_5643(e.method_48923().method_48831(), 6 << amp); else e.method_6025(Math.max(4 << amp, 0)); }
            case "instant_damage" -> { if (e.method_5999()) e.method_6025(Math.max(4 << amp, 0)); else e.method_5643(e.method_48923().method_48831(), 6 << amp); }
            case "saturation" -> { if (e instanceof class_1657 p) p.method_7344().method_7585(amp + 1, 1.0f); }
            default -> { }
        }
    }

    /** Attribute modifiers and absorption while the effect is active. */
    void onAppliedForStandIn(class_1309 e, int amp) {
        switch (id) {
            case "speed" -> modify(e, class_5134.field_23719, 0.2 * (amp + 1), class_1322.class_1323.field_6331);
            case "slowness" -> modify(e, class_5134.field_23719, -0.15 * (amp + 1), class_1322.class_1323.field_6331);
            case "strength" -> modify(e, class_5134.field_23721, 3.0 * (amp + 1), class_1322.class_1323.field_6328);
            case "weakness" -> modify(e, class_5134.field_23721, -4.0 * (amp + 1), class_1322.class_1323.field_6328);
            case "health_boost" -> modify(e, class_5134.field_23716, 4.0 * (amp + 1), class_1322.class_1323.field_6328);
            case "haste" -> modify(e, class_5134.field_23723, 0.1 * (amp + 1), class_1322.class_1323.field_6331);
            case "mining_fatigue" -> modify(e, class_5134.field_23723, -0.1 * (amp + 1), class_1322.class_1323.field_6331);
            case "absorption" -> e.setAbsorptionForStandIn(Math.max(e.getAbsorptionForStandIn(), 4.0f * (amp + 1)));
            case "glowing" -> e.method_5834(true);
            default -> { }
        }
    }
    void onRemovedForStandIn(class_1309 e) {
        for (class_1320 a : new class_1320[]{class_5134.field_23719, class_5134.field_23721, class_5134.field_23716, class_5134.field_23723}) {
            class_1324 inst = e.method_5996(a);
            if (inst != null) inst.removeModifierForStandIn(modifierId);
        }
        if (id.equals("absorption")) e.setAbsorptionForStandIn(0f);
        if (id.equals("health_boost") && e.method_6032() > e.method_6063()) e.method_6033(e.method_6063());
        if (id.equals("glowing")) e.method_5834(false);
    }
    private void modify(class_1309 e, class_1320 a, double v, class_1322.class_1323 op) {
        class_1324 inst = e.method_5996(a);
        if (inst != null) inst.addModifierForStandIn(new class_1322(modifierId, "effect." + id, v, op));
    }

    @Override public String toString() { return "effect.minecraft." + id; }
}
