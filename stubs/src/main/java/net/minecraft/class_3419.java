// Stand-in for Minecraft's SoundCategory (plain, for running the mod without the game).
package net.minecraft;

public enum class_3419 {
    field_15247("record"),  // RECORDS
    field_15245("block"),  // BLOCKS
    field_15251("hostile"),  // HOSTILE
    field_15254("neutral"),  // NEUTRAL
    field_15248("player"),  // PLAYERS
    field_15256("ambient");  // AMBIENT

    private final String name;
    class_3419(String name) { this.name = name; }
    @Override public String toString() { return name; }
}
