// Stand-in for Minecraft's Formatting (plain, for running the mod without the game).
package net.minecraft;

public enum class_124 {
    field_1063("DARK_GRAY", '8', false),     // DARK_GRAY
    field_1064("DARK_PURPLE", '5', false),   // DARK_PURPLE
    field_1065("GOLD", '6', false),          // GOLD
    field_1080("GRAY", '7', false),          // GRAY
    field_1060("GREEN", 'a', false),         // GREEN
    field_1075("AQUA", 'b', false),          // AQUA
    field_1061("RED", 'c', false),           // RED
    field_1076("LIGHT_PURPLE", 'd', false),  // LIGHT_PURPLE
    field_1054("YELLOW", 'e', false),        // YELLOW
    field_1068("WHITE", 'f', false),         // WHITE
    field_1067("BOLD", 'l', true);           // BOLD

    private final String name;
    private final char code;
    private final boolean modifier;

    class_124(String name, char code, boolean modifier) { this.name = name; this.code = code; this.modifier = modifier; }

    boolean isModifier() { return modifier; }
    String formattingName() { return name; }

    // like the game: the section-sign code, so "" + RED + "x" gives "\u00a7cx"
    @Override public String toString() { return "\u00a7" + code; }
}
