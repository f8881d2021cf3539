// Stand-in for Minecraft's Rarity (plain, for running the mod without the game).
package net.minecraft;

public enum class_1814 {
    field_8906(class_124.field_1068),  // COMMON
    field_8907(class_124.field_1054),  // UNCOMMON
    field_8903(class_124.field_1075),  // RARE
    field_8904(class_124.field_1076);  // EPIC

    public final class_124 field_8908;  // formatting (the item name's colour)

    class_1814(class_124 formatting) { field_8908 = formatting; }
}
