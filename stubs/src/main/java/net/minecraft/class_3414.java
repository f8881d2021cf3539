// Stand-in for Minecraft's SoundEvent (plain, for running the mod without the game).
package net.minecraft;

public class class_3414 {
    private final class_2960 id;

    public class_3414(class_2960 id) { this.id = id; }

    // of(id)
    public static class_3414 method_47908(class_2960 id) { return new class_3414(id); }
    public class_2960 method_14833() { return id; }  // getId

    @Override public String toString() { return "SoundEvent[" + id + "]"; }
}
