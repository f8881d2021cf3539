// Stand-in for Minecraft's GenerationStep (plain, for running the mod without the game).
package net.minecraft;

public class class_2893 {
    public static class class_2894 {
    }
}
