// Stand-in for Minecraft's Difficulty (plain, for running the mod without the game).
package net.minecraft;

public enum class_1267 {
    field_5801("peaceful"),  // PEACEFUL
    field_5805("easy"),  // EASY
    field_5802("normal"),  // NORMAL
    field_5807("hard");  // HARD

    private final String name;
    class_1267(String name) { this.name = name; }
    public String method_5460() { return name; }  // getName
}
