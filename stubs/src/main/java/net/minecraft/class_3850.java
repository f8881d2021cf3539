// Stand-in for Minecraft's VillagerData (plain, for running the mod without the game).
package net.minecraft;

public class class_3850 {
    public net.minecraft.class_3852 method_16924() { return null; }  // getProfession
}
