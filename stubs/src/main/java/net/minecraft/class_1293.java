// Stand-in for Minecraft's StatusEffectInstance (plain, for running the mod without the game).
package net.minecraft;

public class class_1293 {
    private final class_1291 type;
    private int duration;  // ticks; -1 = infinite
    private int amplifier;
    private boolean ambient, showParticles, showIcon;

    public class_1293(class_1291 type) { this(type, 0, 0); }
    public class_1293(class_1291 type, int duration) { this(type, duration, 0); }
    public class_1293(class_1291 type, int duration, int amplifier) { this(type, duration, amplifier, false, true); }
    public class_1293(class_1291 type, int duration, int amplifier, boolean ambient, boolean showParticles) { this(type, duration, amplifier, ambient, showParticles, showParticles); }
    public class_1293(class_1291 type, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this.type = type; this.duration = duration; this.amplifier = amplifier;
        this.ambient = ambient; this.showParticles = showParticles; this.showIcon = showIcon;
    }
    public class_1293(class_1293 other) { this(other.type, other.duration, other.amplifier, other.ambient, other.showParticles, other.showIcon); }

    public class_1291 method_5579() { return type; }  // getEffectType
    public int method_5584() { return duration; }  // getDuration
    public int method_5578() { return amplifier; }  // getAmplifier
    public boolean method_5591() { return ambient; }  // isAmbient

    /** Upgrades this instance with a new one (higher amplifier, or same amplifier and longer duration); true if changed. */
    boolean upgradeForStandIn(class_1293 that) {
        boolean changed = false;
        if (that.amplifier > amplifier) { amplifier = that.amplifier; duration = that.duration; changed = true; }
        else if (that.amplifier == amplifier && (that.duration == -1 || (duration != -1 && that.duration > duration))) { duration = that.duration; changed = true; }
        if (changed) { ambient = that.ambient; showParticles = that.showParticles; showIcon = that.showIcon; }
        return changed;
    }

    /** One tick: applies the effect and counts down; false once it has run out. */
    boolean updateForStandIn(class_1309 entity) {
        if (duration == 0) return false;
        type.tickForStandIn(entity, duration, amplifier);
        if (duration > 0) duration--;
        return duration != 0;
    }

    @Override public String toString() { return type + " x " + (amplifier + 1) + ", Duration: " + duration; }
}
