// Stand-in for Minecraft's EntityAttribute (plain, for running the mod without the game).
package net.minecraft;

public class class_1320 {
    private final String translationKey;
    private final double fallback, min, max;

    public class_1320(String translationKey, double fallback, double min, double max) {
        this.translationKey = translationKey;
        this.fallback = fallback;
        this.min = min;
        this.max = max;
    }

    double defaultValueForStandIn() { return fallback; }
    /**
     * Clamps every attribute, unlike Minecraft, where only the clamped subclass clamps.
     */
    double clampForStandIn(double v) { return Double.isNaN(v) ? min : Math.max(min, Math.min(max, v)); }

    @Override public String toString() { return translationKey; }
}
