// Stand-in for Minecraft's EquipmentSlot (plain, for running the mod without the game).
package net.minecraft;

public enum class_1304 {
    field_6173(false, 0, "mainhand"),  // MAINHAND
    field_6171(false, 1, "offhand"),  // OFFHAND
    field_6166(true, 0, "feet"),  // FEET
    field_6172(true, 1, "legs"),  // LEGS
    field_6174(true, 2, "chest"),  // CHEST
    field_6169(true, 3, "head");  // HEAD

    private final boolean armor;
    private final int index;
    private final String name;
    class_1304(boolean armor, int index, String name) { this.armor = armor; this.index = index; this.name = name; }

    public int method_5927() { return index; }  // getEntitySlotId
    public String method_5923() { return name; }  // getName
}
