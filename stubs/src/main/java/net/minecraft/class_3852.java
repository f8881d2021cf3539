// Stand-in for Minecraft's VillagerProfession (plain, for running the mod without the game).
package net.minecraft;

public class class_3852 {
    public static net.minecraft.class_3852 field_17062;  // ?
}
