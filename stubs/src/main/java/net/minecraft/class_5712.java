// Stand-in for Minecraft's GameEvent (plain, for running the mod without the game).
package net.minecraft;

public class class_5712 {
    public static final class_5712 field_37676 = new class_5712("game_event");  // (the mod only hashes it)
    private final String id;
    public class_5712(String id) { this.id = id; }
    @Override public String toString() { return id; }
}
