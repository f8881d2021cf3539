// Stand-in for Minecraft's SoundEvent (plain, for running the mod without the game).
package net.minecraft;

public class class_3414 {
    private final class_2960 id;

    public class_3414(class_2960 id) { this.id = id; }

    @Override public String toString() { return "SoundEvent[" + id + "]"; }
}
