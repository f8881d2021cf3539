// Stand-in for Minecraft's AnvilScreenHandler (plain, for running the mod without the game).
package net.minecraft;

public class class_1706 {
    public net.minecraft.class_3915 field_7770;  // levelCost
}
